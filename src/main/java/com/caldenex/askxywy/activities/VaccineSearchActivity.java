/*
 * Screen that lists vaccines by one of three types chosen with tab buttons. onCreate sets the
 * layout, binds views with Butter Knife, wires listeners, styles the first tab and requests the
 * list for type "0". Each tab click restyles the tabs, sets vaccineType and requests again through
 * VaccineSearchResponseCallback. organizeData replaces the held vaccineList with a copy of a given
 * list.
 */
package com.caldenex.askxywy.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.model.entity.VaccineDetail;
import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.widget.IndexBar;
import com.caldenex.askxywy.widget.decoration.EmptyStateView;
import android.support.v7.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class VaccineSearchActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.title_back)
    RelativeLayout title_back;
    @Bind(R.id.title_text)
    TextView title_text;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    RecyclerView.Adapter adapter;
    TextView titleView;
    IndexBar indexBar;
    @Bind(R.id.search)
    RelativeLayout search;

    DividerItemDecoration loadingView;
    View emptyView;
    EmptyStateView statusView;
    /**
     * Set to this in onCreate; VaccineSearchWebListener uses it as the context for opening the web
     * page and for analytics.
     */
    VaccineSearchActivity selfRef;
    /**
     * Created on the first organizeData call, then cleared and refilled on later calls rather than
     * reallocated.
     */
    List<VaccineDetail> vaccineList;
    private int page = 1;
    /**
     * Sent with each list request: "0", "1" or "2" for the first, second and third tab.
     */
    private String vaccineType;
    private TextView firstTab;
    private TextView secondTab;
    private TextView thirdTab;
    @Bind(R.id.load_failed_text)
    TextView load_failed_text;

    private void initData() {
        loadData();
    }

    private void loadData() {
        requestVaccineList();
    }

    private void initViews() {
        // title_back and search come from Butter Knife, so initViews must run after
        // ButterKnife.bind.
        title_back.setOnClickListener(new VaccineSearchBackListener(this));
        recyclerView = (RecyclerView) findViewById(R.id.rv_demo);
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        search.setOnClickListener(new VaccineSearchWebListener(this));

        View panelView = findView(R.id.panel_view);
        panelView.setOnClickListener(new ShowPanelClickListener(this));

        // emptyView must be found before selectTab is first called, because selectTab hides it.
        emptyView = findView(R.id.rl_check_empty);

        firstTab = findView(R.id.tv_first_tab);
        firstTab.setOnClickListener(this);
        secondTab = findView(R.id.tv_second_tab);
        secondTab.setOnClickListener(this);
        thirdTab = findView(R.id.tv_third_tab);
        thirdTab.setOnClickListener(this);
        load_failed_text.setText("暂无相关信息");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccine_search);
        AnalyticsHelper.trackEvent(this, "p_zys");
        // Binding comes after setContentView so the views exist, and before initViews, which reads
        // the bound fields.
        ButterKnife.bind(this);
        title_text.setText("查疫苗");
        selfRef = this;
        vaccineType = "0";
        initViews();
        // Styles the first tab as selected to match vaccineType "0" before the first request goes
        // out.
        selectTab(firstTab, secondTab, thirdTab);
        initData();
    }

    @Override
    public void onClick(View v) {
        // Views with any other id fall through and do nothing.
        switch (v.getId()) {
            case R.id.tv_first_tab:
                selectTab(firstTab, secondTab, thirdTab);
                vaccineType = "0";
                requestVaccineList();
                break;
            case R.id.tv_second_tab:
                // The order of the two unselected tabs does not matter; both get the same style.
                selectTab(secondTab, firstTab, thirdTab);
                vaccineType = "1";
                requestVaccineList();
                break;
            case R.id.tv_third_tab:
                selectTab(thirdTab, secondTab, firstTab);
                vaccineType = "2";
                requestVaccineList();
                break;
        }
    }

    public void requestVaccineList() {
        // Each request shows the dialog and builds a fresh callback bound to this activity.
        showDialog();
        VaccineSearchResponseCallback callback = new VaccineSearchResponseCallback(this);
        // Only vaccineType varies between calls; the other three arguments are fixed at empty
        // strings.
        ApiRequests.getVaccineList("", vaccineType, callback, "");
    }

    void organizeData(List<VaccineDetail> list) {
        // Reusing the list keeps the same object for anything already holding it; the contents are
        // replaced on every call.
        if (vaccineList == null) {
            vaccineList = new ArrayList<>();
        } else {
            vaccineList.clear();
        }
        // list must be non-null; an empty list leaves vaccineList empty.
        for (int i = 0; i < list.size(); i++) {
            vaccineList.add(list.get(i));
        }
    }

    @Override
    public void setStatistical() {
    }

    /**
     * Every call restyles all three tabs, so none keeps a stale selected look, and hides the empty
     * view.
     */
    private void selectTab(TextView selectd, TextView unSelected1, TextView unSelected2) {
        selectd.setBackground(getResources().getDrawable(R.drawable.shape_tab_selected));
        selectd.setTextColor(getResources().getColor(R.color.white));
        unSelected1.setBackground(getResources().getDrawable(R.drawable.shape_tab_unselected));
        unSelected1.setTextColor(getResources().getColor(R.color.tab_unselected_txt));
        unSelected2.setBackground(getResources().getDrawable(R.drawable.shape_tab_unselected));
        unSelected2.setTextColor(getResources().getColor(R.color.tab_unselected_txt));
        emptyView.setVisibility(View.GONE);
    }
}
