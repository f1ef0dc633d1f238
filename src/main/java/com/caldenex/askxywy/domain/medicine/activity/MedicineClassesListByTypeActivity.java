/*
 * Shows the categories under one level, picked by id and type, as a vertical list. onCreate makes
 * a LevelPresenter, lets it read the id, name and type extras, sets up the list and the title,
 * attaches the back handler and starts loadData; rows come back through showItems. Each bound row
 * gets a MedicineClassesByTypeTouchListener holding the adapter, holder, item and id, and taps on
 * rows are handled there. The statistics page code depends on both the level type and the level
 * name.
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
import com.caldenex.askxywy.medicine.category.LevelPresenter;
import com.caldenex.askxywy.medicine.model.MedicineCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * 药品知识分类列表
 */
public class MedicineClassesListByTypeActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, LevelPresenter.LevelView{

    private RecyclerView recyclerView;
    private ClassesByTypeAdapter adapter;
    private RelativeLayout actionLayout;
    private TextView titleText;
    /**
     * Package-visible and created in onCreate before any other setup step.
     */
    LevelPresenter presenter;

    /**
     * 展示数据加载状态
     */
    @Override
    public void showLoading() {
        showDialog();
    }

    /**
     * 隐藏数据加载状态，与 showLoading() 配对使用
     */
    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Only rl_back is registered for clicks here; it asks the presenter to finish the screen.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            presenter.finishActivity();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as MedicineClassesListActivity, so both screens share the view ids
        // found in initViews.
        setContentView(R.layout.activity_medicine_classes_list);
        // 设置状态栏颜色为白色，同时字体黑色，仅适用6.0以上手机
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        presenter = new LevelPresenter(this,this);
        // The intent must be read before initViews, which takes the title from getLevelName().
        loadIntentData();
        initViews();
        bindListeners();
        // Loading starts once the adapter is attached, so showItems always has an adapter to fill.
        presenter.loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only level type 1 picks a code: seven fixed level names each map to their own page code.
     * equals is called on the literal, so a null name matches none and throws nothing. For any
     * other type, or a name not listed, the statistical field is left as it was. The ifs are
     * separate, but the names differ, so at most one assignment runs.
     */
    @Override
    public void setStatistical() {
        if(presenter.getLevelType() == 1){
            if ("中西药品".equals(presenter.getLevelName())) {
                statistical = "p_ypzs_zxyp_second";
            }
            if ("家庭常备".equals(presenter.getLevelName())) {
                statistical = "p_ypzs_jtcb_second";
            }
            if ("养生保健".equals(presenter.getLevelName())) {
                statistical = "p_ypzs_Health_care_second";
            }
            if ("医疗器械".equals(presenter.getLevelName())) {
                statistical = "p_ypzs_ylqx_second";
            }
            if ("男科健康".equals(presenter.getLevelName())) {
                statistical = "p_ypzs_Male_health_second";
            }
            if ("母婴专区".equals(presenter.getLevelName())) {
                statistical = "p_ypzs_myzq_second";
            }
            if ("中老年健康".equals(presenter.getLevelName())) {
                statistical = "p_ypzs_zlnjk_second";
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    public void loadIntentData() {
        presenter.readIntent(getIntent());
    }

    public void bindListeners() {
        actionLayout.setOnClickListener(this);
    }


    public void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new ClassesByTypeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        actionLayout = (RelativeLayout) findViewById(R.id.rl_back);
        titleText = (TextView) findViewById(R.id.title_tv);
        // With no level name the title keeps its layout text.
        if (presenter.getLevelName() != null) {
            titleText.setText(presenter.getLevelName());
        }
    }

    /**
     * Passes the id under level_id, the title under level_name and the type as an int under
     * level_class, the extras this screen hands to presenter.readIntent; type 1 is the one
     * setStatistical maps to page codes.
     */
    public static void launch(Context context, String id, String name,int type) {
        Intent intent = new Intent();
        intent.setClass(context, MedicineClassesListByTypeActivity.class);
        intent.putExtra("level_id", id);
        intent.putExtra("level_name", name);
        intent.putExtra("level_class", type);
        context.startActivity(intent);
    }

    /**
     * setItems already notifies the adapter, so the second notify only triggers one more redraw.
     */
    @Override
    public void showItems(List<MedicineCategory> items) {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps its own list of rows, so later changes to the list given to setItems do not show until
     * setItems is called again.
     */
    class ClassesByTypeAdapter extends RecyclerView.Adapter<ClassesByTypeViewHolder> {
        final MedicineClassesListByTypeActivity activity = MedicineClassesListByTypeActivity.this;

        private List<MedicineCategory> items = new ArrayList<MedicineCategory>();


        @Override
        public void onBindViewHolder(ClassesByTypeViewHolder holder, int position) {
            final MedicineCategory item = items.get(position);
            final String id = item.getId();
            // A new touch listener is made on every bind because holders are reused for other
            // positions; it replaces the previous one.
            holder.rootView.setOnTouchListener(new MedicineClassesByTypeTouchListener(this, holder, item, id));
            if (id != null) {
                // The row text is the item's id, or empty when the id is null, so a recycled row
                // never keeps an old label.
                holder.nameText.setText(id);
            } else {
                holder.nameText.setText("");
            }
        }

        @Override
        public ClassesByTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent means the layout params of the item's root are not
            // resolved against the RecyclerView.
            return new ClassesByTypeViewHolder(View.inflate(MedicineClassesListByTypeActivity.this, R.layout.medicine_classes_list_item_layout, null));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Null and empty input both clear the rows; any other input replaces the contents rather
         * than appending.
         */
        public void setItems(List<MedicineCategory> items) {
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

    /**
     * Caches the row root, which gets the touch listener, and its name text view.
     */
    class ClassesByTypeViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public View rootView;

        public ClassesByTypeViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            nameText = (TextView) this.rootView.findViewById(R.id.name);
        }
    }
}
