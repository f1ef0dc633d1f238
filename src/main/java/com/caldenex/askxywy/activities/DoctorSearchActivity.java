/*
 * Doctor search results screen. start rejects an empty query with a toast; otherwise it opens this
 * activity with the query as an extra. onCreate binds the views, then initViews calls initData,
 * which puts the query into the search box and builds three filter groups (area, doctor title,
 * hospital level) from bundled JSON assets. initViews then hands these groups and the list
 * listeners to the ConditionsChoiceListView. requestSearch shows a progress dialog and passes the
 * filter ids and page to XywyApiRequests with one reused callback.
 */
package com.caldenex.askxywy.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.DoctorSearchAdapter;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.holder.SelectionState;
import com.caldenex.askxywy.model.entity.CommonStringEntry;
import com.caldenex.askxywy.model.entity.DoctorSearchFilterEntity;
import com.caldenex.askxywy.model.entity.PromotionsMenuEntity;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.util.GsonHelper;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.views.ConditionsChoiceListView;
import com.caldenex.askxywy.views.MyLoadMoreListView;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class DoctorSearchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key shared by start, which writes the query, and initData, which reads it back.
     */
    private static String searchExtraKey = "searchContent";
    @Bind(R.id.mMainView)
    ConditionsChoiceListView     mMainView;
    @Bind(R.id.search_tv)
    NoMenuEditText               mSearchTv;
    @Bind(R.id.search)
    LinearLayout                 mSearch;
    @Bind(R.id.cancelBtn)
    TextView                     mCancelBtn;
    /**
     * LinkedHashMap keeps the order of the JSON asset, so entries appear as listed there. Values
     * stay null because initData puts only keys.
     */
    private LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> areaMap = new
            LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>>();
    private LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> titleMap = new
            LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>>();
    DoctorSearchAdapter searchAdapter;

    /**
     * Results page index, starting at 1. It is package-private, like the selections and query
     * below, so the listener objects built with this activity can reach them.
     */
    int                          page =   1;
    String selectedArea = "";
    String selectedTitle = "";
    String selectedLevel = "";
    String searchText = "";
    private ArrayList<SelectionState> filterGroups = new ArrayList<SelectionState>();
    /**
     *=====================================================================
     *
     *
     * 请求回调
     *
     *
     */

    private ResponseCallback requestCallback;

    /**
     * Arguments are passed in this order: key, deptid, levelid, jobscode, then page. The callback
     * is created on the first call and reused by every later call, so every response reaches the
     * same listener object.
     */
    final void requestSearch(String key, String deptid, String levelid, String jobscode, int pageIndex) {
        showDialog();
        if(requestCallback==null) requestCallback = new DoctorSearchResponseListener( this );
        XywyApiRequests.searchDoctors(key, deptid, levelid, jobscode, pageIndex, requestCallback,
                null);
    }
    /**
     * =====================================================================
     *
     *
     * 监听器
     *
     */

    private MyLoadMoreListView.LoadMoreListener loadMoreListener;

    @Override
    public void setStatistical() {
        statistical = "p_ssjglb";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_doctor);
        ButterKnife.bind(this);
        initViews();
        initListeners();
    }

    /**
     * Initial view object;
     */
    private void initViews() {
        initData();
        // Keyboard actions on the search box go to SearchSubmitListener; onClick below only logs a
        // tap on the box.
        mSearchTv.setOnEditorActionListener(new SearchSubmitListener(this));
        // Messages shown when a search finds nothing: that no doctor was found, and a hint to try
        // other keywords such as name, disease or hospital.
        mMainView.setLoadFailedTexts("没有找到您要找的医生...","请尝试其他关键词，如\"姓名、疾病、医院\"");
        // initData has already filled filterGroups, so the view receives all three groups here.
        mMainView.setDataInMain(filterGroups);
        mMainView.setChoiceLstViewOnItemClick(new ConditionsSelectionListener(this));
        // The listener is created only when the field is empty, so it is never replaced once set.
        if (loadMoreListener == null) {
            loadMoreListener = new DoctorSearchLoadMoreListener(this);
        }
        mMainView.mMainLV.setLoadMoreListen(loadMoreListener);
        mMainView.mMainLV.setOnItemClickListener(new DoctorSearchItemClickListener(this));
        mMainView.notifyTabViews();
    }

    /**
     * Initial listener;
     */
    private void initListeners() {
        mCancelBtn.setOnClickListener(this);
        mSearchTv.setOnClickListener(this);
    }

    /**
     * 进来之后，数据的初始化
     */
    private void initData() {
        Bundle b = getIntent().getExtras();
        // The query normally comes from start. setSelection puts the cursor after its last
        // character, so a four-character query leaves the cursor at position 4.
        searchText = (String) b.get(searchExtraKey);
        // An empty or null query leaves the search box as the layout defines it.
        if ( !TextUtils.isEmpty( searchText ) ) {
            mSearchTv.setText(searchText);
            mSearchTv.setSelection( searchText.length() );
        }

        String areaString = CommonUtil.readAssetText("promotions_area.json", this);
        PromotionsMenuEntity areaEntry = GsonHelper.getInstance().fromJson(areaString,
                PromotionsMenuEntity.class);
        SelectionState mAreaSelectionState = new SelectionState();
        for (PromotionsMenuEntity.SubsEntity sub : areaEntry.getData()) {
            // The area id is turned into a string by concatenation, so an id of 11 becomes "11".
            areaMap.put(new CommonStringEntry(sub.getName(), sub.getId() + ""), null);
        }
        mAreaSelectionState.setGroupedItems(areaMap);
        mAreaSelectionState.setConfirmed(true);

        String titleString = CommonUtil.readAssetText("doctor_search_filter_doc_title.json", this);
        DoctorSearchFilterEntity titleEntry = GsonHelper.getInstance().fromJson(titleString,
                DoctorSearchFilterEntity.class);
        SelectionState mTitleSelectionState = new SelectionState();
        for (CommonStringEntry sub : titleEntry.getData()) {
            titleMap.put(sub, null);
        }
        mTitleSelectionState.setGroupedItems(titleMap);
        mTitleSelectionState.setConfirmed(true);

        String levelString = CommonUtil.readAssetText("doctor_search_filter_hospital_level.json", this);
        DoctorSearchFilterEntity levelEntry = GsonHelper.getInstance().fromJson(levelString, DoctorSearchFilterEntity
                .class);
        LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> myHospitalLevelMap = new
                LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>>();
        SelectionState mHospitalLevelSelectionState =new SelectionState();
        for (CommonStringEntry sub : levelEntry.getData()) {
            myHospitalLevelMap.put(sub, null);
        }
        mHospitalLevelSelectionState.setGroupedItems(myHospitalLevelMap);
        mHospitalLevelSelectionState.setConfirmed(true);

        // filterGroups ends up with three groups in this order: area first, then doctor title,
        // then hospital level.
        filterGroups.add(mAreaSelectionState);
        filterGroups.add(mTitleSelectionState);
        filterGroups.add(mHospitalLevelSelectionState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                finish();
                break;
            case R.id.search_tv:
                // A tap on the search box only records this analytics event; it does not run a
                // search.
                final String CLICK_COMMON_SEARCH = "b_ssjglb_ssk";
                AnalyticsHelper.trackEvent(this, CLICK_COMMON_SEARCH);
                break;

        }
    }


    // 跳转至搜索页
    public static void start(Activity context, String searchContent) {

        // An empty or null query shows a toast asking for a keyword, and no activity is opened.
        if (TextUtils.isEmpty(searchContent)) {
            IconToastUtils.showToast(XywyApp.getAppContext(), "请输入搜索关键字", 1);
            return;
        }

        Intent intent = new Intent();
        intent.putExtra(searchExtraKey, searchContent);
        intent.setClass(context, DoctorSearchActivity.class);
        context.startActivity(intent);
    }
}
