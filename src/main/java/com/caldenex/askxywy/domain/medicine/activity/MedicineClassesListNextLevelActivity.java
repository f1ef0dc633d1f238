/*
 * Shows one level of medicine categories as a paged list, and a presenter does the loading.
 * onCreate creates the presenter first and passes it the intent. It then binds the views, using
 * the presenter's level name as the title, wires the back button and requests the first page.
 * Results come back through showItems, which replaces the adapter's rows and refreshes the
 * load-more wrapper around them. When the footer is reached, onLoadMore asks the presenter for the
 * next page. launch starts this screen with the level id and name as extras.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.medicine.category.MedicineListPresenter;
import com.caldenex.askxywy.medicine.model.MedicineCategory;
import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;
import lib.recycler.adapter.base.wrapper.loadmore.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own back-button click listener, its own MedicineListPresenter view and its
 * own footer load-more listener, so presenter callbacks land on the methods below.
 */
public class MedicineClassesListNextLevelActivity extends BaseActivity implements View.OnClickListener,View.OnTouchListener, MedicineListPresenter.MedicineListView ,OnLoadMoreListener{
    private RelativeLayout backLayout;
    private TextView titleText;
    private RecyclerView recyclerView;
    private ClassAdapter adapter;
    private LoadMoreFooterAdapter wrapper;
    /**
     * Created in onCreate before any other step; handleIntent, bindViews, onClick and onLoadMore
     * all call into it.
     */
    MedicineListPresenter presenter;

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
        // Fired by the footer wrapper at the end of the list; the presenter picks the next page
        // and hands the result back through showItems.
        presenter.loadNextPage();
    }

    @Override
    public void showError() {
        wrapper.setLoading(true);
    }

    class ClassViewHolder extends RecyclerView.ViewHolder{
        public View itemView;
        public TextView nameText;
        public ClassViewHolder(View itemView){
            super(itemView);
            this.itemView = itemView;
            nameText = (TextView) this.itemView.findViewById(R.id.item_medicine_classes_name_tv);
        }
    }
    class ClassAdapter extends RecyclerView.Adapter<ClassViewHolder>{
        final MedicineClassesListNextLevelActivity activity = MedicineClassesListNextLevelActivity.this;
        private List<MedicineCategory> items = new ArrayList<MedicineCategory>();
        @Override
        public void onBindViewHolder(ClassViewHolder holder, int position) {
            final MedicineCategory myObj = items.get(position);
            // The row text is the value of getId(); a null value shows as empty text, so a
            // recycled row never keeps the previous row's text.
            final String name = myObj.getId();
            // A new touch listener is set on every bind, so a recycled row carries the category
            // now bound to it, not the one it held before.
            holder.itemView.setOnTouchListener(new MedicineNextLevelTouchListener(this,holder, myObj, name));
            if (name != null)
                holder.nameText.setText(name);
            else
                holder.nameText.setText("");
        }

        @Override
        public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ClassViewHolder(View.inflate(MedicineClassesListNextLevelActivity.this, R.layout.item_medicine_classes_list, null));
        }
        @Override
        public int getItemCount() {
            return items.size();
        }
        /**
         * Replaces the whole row list rather than appending, so the caller must pass every row to
         * show; null or empty input just clears it. Both branches notify, so the list redraws
         * either way.
         */
        public void setData(List<MedicineCategory> items) {
            if (items != null && items.size() > 0) {
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            } else {
                this.items.clear();
                notifyDataSetChanged();
            }
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back_layout:
                presenter.finishActivity();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine_classes_list_next_level);
        // android 6.0以上，将状态栏设置为白色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        presenter = new MedicineListPresenter(this,this);
        // Runs before bindViews, so whatever readIntent stores is in place when bindViews asks for
        // the level name.
        handleIntent();
        bindViews();
        // Must follow bindViews, which assigns backLayout; called earlier, it would dereference a
        // null field.
        setListeners();
        // Comes last because results arrive through showItems, which needs the adapter and wrapper
        // built in bindViews.
        presenter.loadFirstPage();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setStatistical() {
        statistical = "p_ypzs_disease_Three";
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    public void handleIntent() {
        presenter.readIntent(getIntent());
    }

    public void setListeners() {
        backLayout.setOnClickListener(this);
    }

    public void bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.classes_rv);
        adapter = new ClassAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView holds the wrapper, not the adapter, so the footer sits after the rows
        // and refreshes must reach the wrapper.
        wrapper = new LoadMoreFooterAdapter<>(adapter, recyclerView);
        wrapper.setOnLoadMoreListener(this);
        recyclerView.setAdapter(wrapper);


        backLayout = (RelativeLayout) findViewById(R.id.title_bar_back_layout);
        titleText = (TextView) findViewById(R.id.title_bar_title_tv);
        // With no level name, the title keeps the layout's default text.
        if (presenter.getLevelName() != null) {
            titleText.setText(presenter.getLevelName());
        }
    }

    // 提供外部调用的方法
    public static void launch(Context context, String levelId, String levelName) {
        Intent intent = new Intent();
        intent.setClass(context, MedicineClassesListNextLevelActivity.class);
        // The receiving side must look up these same extra keys, or that value comes back absent.
        intent.putExtra("mMedicineIllnessLevelID", levelId);
        intent.putExtra("level_name", levelName);
        context.startActivity(intent);
    }

    @Override
    public void showItems(List<MedicineCategory> list) {
        adapter.setData(list);
        // The wrapper is notified too, because it is the adapter the RecyclerView observes.
        wrapper.notifyDataSetChanged();
    }
}
