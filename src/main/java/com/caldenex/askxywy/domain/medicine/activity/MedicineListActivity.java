/*
 * Shows a paged list of medicines for a category or illness taken from the launching Intent. A
 * MedicineListController holds the data and drives this activity through the callback methods:
 * showLoading, hideLoading, onItemsLoaded and onLoadFailed. The activity forwards load-more
 * requests from a LoadMoreFooterAdapter that wraps the inner MedicineListAdapter. onCreate must
 * run its steps in order: the Intent is parsed before the views read the presenter's name, title
 * and illness flag, the views are found before listeners are bound, and only then is the first
 * refresh requested. A header scroll view toggles between two heights.
 */
package com.caldenex.askxywy.domain.medicine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.medicine.category.MedicineListController;
import com.caldenex.askxywy.medicine.model.MedicineItem;
import com.caldenex.askxywy.util.DensityUtil;
import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;
import com.caldenex.askxywy.widget.RoundRectDrawable;

import java.util.ArrayList;
import java.util.List;

import lib.recycler.adapter.base.wrapper.loadmore.OnLoadMoreListener;

public class MedicineListActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, MedicineListController.MedicineListCallback, OnLoadMoreListener {

    /**
     * Package-private, not private.
     */
    MedicineListController presenter;
    private RecyclerView recyclerView;
    private MedicineListAdapter adapter;
    private RelativeLayout layoutFooter;
    private LoadMoreFooterAdapter wrapperAdapter;
    private TextView tvHeader;
    private TextView tvDescription;
    private ScrollView scrollView;
    private RelativeLayout layoutExpand;
    private ImageView ivExpand;
    /**
     * When true, the next tap on layoutExpand sets the scroll view to 300dp and the zk icon, then
     * clears the flag. When false, the tap sets it to 100dp and the sq icon, then sets the flag.
     */
    private boolean expanded = true;
    private TextView tvTopTitle;
    private TextView tvTopSubtitle;
    private LinearLayout layoutTop;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine_list);
        // The light status bar flag exists only from API 23. Older devices keep the default status
        // bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Must exist before loadIntentData and initViews, since both go through it.
        presenter = new MedicineListController(this, this);
        loadIntentData();
        initViews();
        bindListeners();
        // Runs last so any callback it triggers finds the adapters and views already set up.
        presenter.refresh();
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        presenter.parseIntent(intent);
    }

    private void bindListeners() {
        // Both views are assigned in initViews. Binding before it would call setOnClickListener on
        // null.
        layoutFooter.setOnClickListener(this);
        layoutExpand.setOnClickListener(this);
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_medicine_list);
        adapter = new MedicineListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The wrapper, not the inner adapter, is set on the RecyclerView, so it owns the footer
        // position and reports load-more requests through onLoadMore.
        wrapperAdapter = new LoadMoreFooterAdapter(adapter, recyclerView);
        wrapperAdapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(wrapperAdapter);
        layoutTop = (LinearLayout) findViewById(R.id.layout_top);
        tvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        tvTopSubtitle = (TextView) findViewById(R.id.tv_top_subtitle);
        ivExpand = (ImageView) findViewById(R.id.iv_expand);
        layoutExpand = (RelativeLayout) findViewById(R.id.layout_expand);
        // The top block is shown only for illness lists. A null medicine name becomes empty text
        // there, but tvHeader below keeps its layout text in that case.
        if(presenter.isIllness()){
            layoutTop.setVisibility(View.VISIBLE);
            if(presenter.getMedicineName() != null){
                tvTopTitle.setText(presenter.getMedicineName());
            } else {
                tvTopTitle.setText("");
            }
        } else {
            layoutTop.setVisibility(View.GONE);
        }
        tvHeader = (TextView) findViewById(R.id.tv_header);
        if(presenter.getMedicineName() != null){
            tvHeader.setText(presenter.getMedicineName());
        }
        tvDescription = (TextView) findViewById(R.id.tv_intro);
        tvDescription.setText(presenter.getTitle());
        layoutFooter = (RelativeLayout) findViewById(R.id.layout_add);
        scrollView = (ScrollView) findViewById(R.id.scrollview);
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
        presenter.loadMore();
    }

    @Override
    public void onLoadFailed() {
        wrapperAdapter.setLoading(true);
    }

    @Override
    public void onClick(View v) {
        // The two ids differ, so at most one branch runs per click.
        if(v.getId() == R.id.layout_add){
            presenter.closeActivity();
        }
        if (v.getId() == R.id.layout_expand){
            if(expanded){
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                layoutParams.height = DensityUtil.dpToPx(300);
                scrollView.setLayoutParams(layoutParams);
                ivExpand.setImageResource(R.drawable.zk);
                expanded = false;
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                layoutParams.height = DensityUtil.dpToPx(100);
                scrollView.setLayoutParams(layoutParams);
                ivExpand.setImageResource(R.drawable.sq);
                expanded = true;
            }
        }
    }

    @Override
    public void onItemsLoaded(List<MedicineItem> items) {
        // setData already notifies the inner adapter. The wrapper is notified too so its footer
        // row is recounted. A null content leaves the subtitle with whatever text it already had.
        adapter.setData(items);
        wrapperAdapter.notifyDataSetChanged();
        if(presenter.getContent() !=  null){
            tvTopSubtitle.setText(presenter.getContent());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setStatistical() {
        // Stores this screen's statistics key in the inherited statistical field.
        statistical="p_ypzs_drugs_List";
    }

    /**
     * The extras keys are id, name and type, and isIllness is stored as an int under type.
     */
    public static void launch(Context context, String id, String title, int isIllness){

        Intent intent = new Intent();
        intent.setClass(context, MedicineListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", title);
        intent.putExtra("type",isIllness);
        context.startActivity(intent);
    }


    class MedicineListAdapter extends RecyclerView.Adapter<MedicineListViewHolder>{


        /**
         * Never null. setData replaces its contents instead of the reference.
         */
        private List<MedicineItem> items = new ArrayList<>();

        @Override
        public MedicineListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MedicineListViewHolder holder = new MedicineListViewHolder(View.inflate(MedicineListActivity.this, R.layout.item_medicine_list, null));
            return holder;
        }

        @Override
        public void onBindViewHolder(final MedicineListViewHolder holder, int position) {
            // A new listener is attached on every bind and captures the currently bound item and
            // holder. A recycled row therefore opens the item it now shows, not an earlier one.
            final MedicineItem item = items.get(position);
            // Highlights the row while pressed and opens the detail page on release
            holder.rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Same press styling as the category rows, but only the background changes
                    // here, because this layout's text colour is left alone.
                    if(event.getAction() == MotionEvent.ACTION_DOWN){
                        RoundRectDrawable drawable = new RoundRectDrawable(holder.rootView);
                        drawable.setFillColor("#fafafa");
                        v.setBackground(drawable);
                    } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP){
                        RoundRectDrawable drawable = new RoundRectDrawable(holder.rootView);
                        drawable.setFillColor("#ffffff");
                        v.setBackground(drawable);
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        presenter.openDetail(item.getId(), item.getName());
                    }
                    // Consuming every event is needed so that the up event is delivered after the
                    // down.
                    return true;
                }
            });
            // The border drawable is rebuilt on every bind with a 0.5dp grey stroke.
            // holder.layoutContainer and the view found below are the same layout_container view.
            RoundRectDrawable drawable = new RoundRectDrawable(holder.layoutContainer);
            drawable.setStrokeColor("#eeeeee");
            drawable.setStrokeWidth(DensityUtil.dpToPx(0.5f));
            holder.rootView.findViewById(R.id.layout_container).setBackground(drawable);
            if (item != null) {
                String name = item.getName();
                if (name != null) {
                    holder.tvName.setText(name);
                } else {
                    // Null fields are written as empty strings so a recycled row never shows the
                    // previous item's text.
                    holder.tvName.setText("");
                }

                String summary = item.getCompany();
                if (summary != null) {
                    holder.tvSummary.setText(summary);
                } else {
                    holder.tvSummary.setText("");
                }
                String iconUrl = item.getImageUrl();
                // A null or empty URL skips the image load and clears ivIcon.
                if(iconUrl != null && iconUrl.length() > 0){
                    ImageDisplayHelper.getInstance().displayPlain(iconUrl, holder.ivIcon);
                } else {
                    // Without clearing, a recycled holder would keep the previous row's image.
                    holder.ivIcon.setImageDrawable(null);
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * A null or empty list clears the rows, so getItemCount becomes 0. Otherwise the new items
         * replace the old ones in the same order. Both paths notify.
         */
        public void setData(List<MedicineItem> items){
            if(items != null && items.size() > 0){
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            } else {
                this.items.clear();
                notifyDataSetChanged();
            }
        }
    }



    /**
     * Looks up the child views once per inflated row so binding does not repeat findViewById.
     */
    class MedicineListViewHolder extends RecyclerView.ViewHolder{

        public View rootView;
        public ImageView ivIcon;
        public FrameLayout layoutContainer;
        public TextView tvName;
        public TextView tvSummary;

        public MedicineListViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ivIcon = (ImageView) this.rootView.findViewById(R.id.iv_icon);
            layoutContainer = (FrameLayout) this.rootView.findViewById(R.id.layout_container);
            tvName = (TextView) this.rootView.findViewById(R.id.tv_name);
            // The summary view is the tv_company view, and the adapter fills it with the item's
            // company.
            tvSummary = (TextView) this.rootView.findViewById(R.id.tv_company);
        }
    }

}
