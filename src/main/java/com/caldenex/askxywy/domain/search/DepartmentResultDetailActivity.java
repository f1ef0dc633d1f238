/*
 * Shows a department search result as a doctor list under an expandable header. onCreate sets a
 * white status bar on API 23 and up. It then builds the load-more listener, then the adapter
 * chain, then fills the list, and each step uses what the step before it set. The doctor adapter
 * is wrapped by a header adapter that carries the header view. That is wrapped in turn by a
 * load-more footer adapter, and the footer adapter is the one the RecyclerView displays.
 */
package com.caldenex.askxywy.domain.search;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import lib.recycler.adapter.base.wrapper.HeaderFooterAdapter;
import lib.recycler.adapter.base.wrapper.loadmore.OnLoadMoreListener;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 科室搜索结果详情页
 */
public class DepartmentResultDetailActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private HeaderFooterAdapter headerAdapter;
    OnLoadMoreListener loadListener;
    private DoctorListAdapter doctorAdapter;
    LoadMoreFooterAdapter wrapperAdapter;
    private View headerView;
    private TextView headerTitle;
    /**
     * True while the header title may show 100 lines and false while it is capped at 4; onClick
     * flips it on each tap of show_more.
     */
    private boolean expanded=false;
    /**
     * Appends five default-constructed DoctorBean objects to the current list. It then posts a
     * DepartmentRefreshRunnable for this activity to the main looper, so that runnable runs after
     * the current message finishes rather than inline.
     */
    final void showPreview(){
        List<DoctorBean> data =new ArrayList<>();
        for(int i = 0;i<5;i++){
            data.add( new DoctorBean());
        }
        doctorAdapter.appendData(data);
        new Handler(getMainLooper()).post(new DepartmentRefreshRunnable(this));
    }
    private void initLoadListener(){
        loadListener = new DepartmentRefreshListener(this);
    }
    /**
     * Replaces the whole list with twenty default-constructed DoctorBean objects, then refreshes
     * the outermost adapter so the header and footer rows are redrawn along with the doctor rows.
     */
    private void loadData() {
        List<DoctorBean> data =new ArrayList<>();
        for(int i = 0;i<20;i++){
            data.add( new DoctorBean());
        }
        doctorAdapter.replaceData(data);
        wrapperAdapter.refresh();
    }

    private void initViews() {
        recyclerView =(RecyclerView) findViewById(R.id.recycler_view);
        headerView= View.inflate(this,R.layout.doctorlistheader,null);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        doctorAdapter =new DoctorListAdapter(this);
        headerAdapter=new HeaderFooterAdapter<>(doctorAdapter);
        headerAdapter.addHeaderView(headerView);

        wrapperAdapter = new LoadMoreFooterAdapter<>(headerAdapter, recyclerView);
        // initLoadListener must already have run; otherwise a null listener is registered here.
        wrapperAdapter.setOnLoadMoreListener(loadListener);
        recyclerView.setAdapter(wrapperAdapter);
        headerTitle=(TextView)(headerView.findViewById(R.id.doctor_title));
        headerView.findViewById(R.id.show_more).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.show_more){
            if(!expanded){
                headerTitle.setMaxLines(100);
                expanded=true;
            }else{
                headerTitle.setMaxLines(4);
                expanded=false;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_result_detail);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor("#ffffff"));
            View decorView = getWindow().getDecorView();
            // The light-status-bar flag gives dark icons on the white bar, and LAYOUT_FULLSCREEN
            // lets content lay out beneath the bar; the light flag exists only from API 23, hence
            // the version check.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initLoadListener();
        initViews();
        loadData();
    }

    @Override
    public void setStatistical() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
