/*
 * Shows the medicines matching one keyword in a paged list. The keyword comes from the "name"
 * extra set by start, and the presenter reads it before the views are built. initViews puts it in
 * the title, and the adapter bolds it in each name. The result adapter is wrapped in a
 * LoadMoreFooterAdapter, whose load-more events ask the presenter for the next page. The presenter
 * answers through ResultCallback, and each showResults call replaces the whole list.
 */
package com.caldenex.askxywy.domain.medicine.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.medicine.model.MedicineItem;
import com.caldenex.askxywy.util.DensityUtil;
import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;
import com.caldenex.askxywy.widget.RoundRectDrawable;
import lib.recycler.adapter.base.wrapper.loadmore.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MedicineSearchResultActivity extends BaseActivity implements View.OnClickListener, MedicineSearchResultPresenter.ResultCallback, OnLoadMoreListener {

    MedicineSearchResultPresenter presenter;

    private RelativeLayout backLayout;
    private TextView titleText;
    private RecyclerView resultRecycler;

    private ResultAdapter resultAdapter;
    private LoadMoreFooterAdapter loadMoreAdapter;

    /**
     * No statistics name is set for this screen.
     */
    @Override
    public void setStatistical() {

    }

    /**
     * Puts the name under the "name" extra, and onCreate hands the intent to
     * presenter.readKeyword.
     */
    public static void start(Context context, String name) {
        Intent intent = new Intent();
        intent.setClass(context, MedicineSearchResultActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_medicine_search_result);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The order matters. The presenter must exist for readIntent, and the keyword must be read
        // before initViews sets the title. The first page is requested last, once the adapters
        // exist.
        presenter = new MedicineSearchResultPresenter(this, this);

        readIntent();
        initViews();
        bindListeners();
        presenter.loadFirstPage();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void readIntent() {
        presenter.readKeyword(getIntent());
    }

    private void bindListeners() {
        backLayout.setOnClickListener(this);
    }

    private void initViews() {
        backLayout = (RelativeLayout) findViewById(R.id.action_back);
        titleText = (TextView) findViewById(R.id.text_title);
        // The title keeps its layout text when the keyword is null or empty.
        if (presenter.getKeyword() != null && presenter.getKeyword().length() > 0)
            titleText.setText(presenter.getKeyword());

        resultRecycler = (RecyclerView) findViewById(R.id.recycler_result);

        resultAdapter = new ResultAdapter();

        resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The footer adapter wraps resultAdapter and is the adapter the RecyclerView shows, so
        // refreshes go through it.
        loadMoreAdapter = new LoadMoreFooterAdapter<>(resultAdapter, resultRecycler);
        loadMoreAdapter.setOnLoadMoreListener(this);
        resultRecycler.setAdapter(loadMoreAdapter);
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onLoadMore() {
        presenter.loadNextPage();
    }

    /**
     * Replaces the adapter's items, then notifies the wrapper, which is the adapter the
     * RecyclerView observes.
     */
    @Override
    public void showResults(List<MedicineItem> results) {
        resultAdapter.setItems(results);
        loadMoreAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the footer's loading flag and leaves the list contents as they are.
     */
    @Override
    public void showEmpty() {
        loadMoreAdapter.setLoading(true);
    }

    @Override
    public void onClick(View v) {
        // Back goes through the presenter rather than calling finish here.
        if (v.getId() == R.id.action_back) {
            presenter.finishActivity();
        }
    }

    /**
     * One row per medicine: the name with the keyword bolded, the company below it, and a
     * thumbnail.
     */
    class ResultAdapter extends RecyclerView.Adapter<ResultViewHolder> {
        final MedicineSearchResultActivity activity = MedicineSearchResultActivity.this;

        private List<MedicineItem> items = new ArrayList<>();

        @Override
        public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(MedicineSearchResultActivity.this, R.layout.view_medicine_result_row, null);
            return new ResultViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ResultViewHolder holder, int position) {
            final MedicineItem item = items.get(position);
            // The touch listener and border are set before the null check, so a null item still
            // gets a bordered, touchable row.
            holder.rowView.setOnTouchListener(new TouchHighlightListener(this, holder, item));

            // The drawable is built for contentLayout and set on that same view, found again by
            // id.
            RoundRectDrawable roundRectDrawable = new RoundRectDrawable(holder.contentLayout);
            roundRectDrawable.setStrokeColor("#eeeeee");
            roundRectDrawable.setStrokeWidth(DensityUtil.dpToPx(0.5f));
            holder.rowView.findViewById(R.id.layout_content).setBackground(roundRectDrawable);

            if (item == null)
                return;

            String name = item.getName();
            if (name != null) {
                Spannable span = new SpannableString(name);
                // The keyword is read from the presenter on each bind. For example, "para" in
                // "paracetamol" bolds characters 0 to 4, and no match leaves plain text.
                if (presenter.getKeyword() != null) {
                    int start = name.indexOf(presenter.getKeyword());
                    if (start >= 0) {
                        span.setSpan(new StyleSpan(Typeface.BOLD), start, start + presenter.getKeyword().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                holder.nameView.setText(span);
            } else {
                // Set to empty so that a reused holder does not keep the previous item's name.
                holder.nameView.setText("");
            }

            String company = item.getCompany();
            if (company != null) {
                holder.descView.setText(company);
            } else {
                holder.descView.setText("");
            }

            String image = item.getImageUrl();
            if (image != null && image.length() > 0) {
                ImageDisplayHelper.getInstance().displayPlain(image, holder.thumbView);
            } else {
                // Cleared so that a recycled row does not show the previous item's image.
                holder.thumbView.setImageDrawable(null);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Copies the given list into the rows, and null or empty clears them.
         */
        public void setItems(List<MedicineItem> results) {
            if (results != null && results.size() > 0) {
                items.clear();
                items.addAll(results);
                notifyDataSetChanged();
            } else {
                items.clear();
                notifyDataSetChanged();
            }
        }
    }

    class ResultViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout contentLayout;
        public View rowView;
        public ImageView thumbView;
        public TextView nameView;
        public TextView descView;

        public ResultViewHolder(View itemView) {
            super(itemView);

            this.rowView = itemView;
            this.thumbView = (ImageView) this.rowView.findViewById(R.id.image_thumb);
            this.contentLayout = (FrameLayout) this.rowView.findViewById(R.id.layout_content);
            this.nameView = (TextView) this.rowView.findViewById(R.id.item_text1);
            this.descView = (TextView) this.rowView.findViewById(R.id.item_text2);
        }
    }
}
