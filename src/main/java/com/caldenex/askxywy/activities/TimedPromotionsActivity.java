/*
 * Shows a paged list of discounted family doctors under a drop-down filter menu with area,
 * department and sort tabs. onCreate binds views, builds the three filter popups from asset JSON
 * and builds the list panel. onResume, menu close and load-more each call loadPage, which writes
 * the page into the shared params map and requests promotions with this activity as callback.
 * onResponse replaces the list on page 1, appends later pages, marks the end past the last page,
 * or shows the error view. The filter click listeners write into params, pageSize and the adapters
 * held here.
 */
package com.caldenex.askxywy.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.DiscountFamilyDocAdapter;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.model.entity.DiscountFamilyDocDataEntity;
import com.caldenex.askxywy.model.entity.DiscountFamilyDocEntity;
import com.caldenex.askxywy.model.entity.PromotionsEntity;
import com.caldenex.askxywy.model.entity.PromotionsMenuEntity;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.GsonHelper;
import com.caldenex.askxywy.views.filtermenu.DropDownMenu;
import com.caldenex.askxywy.views.filtermenu.FilterDefaultAdapter;
import com.caldenex.askxywy.views.filtermenu.FilterListAdapter;
import com.caldenex.askxywy.views.filtermenu.FilterTextListAdapter;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.askxywy.views.recyclerView.BaseRecyclerAdapter;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimedPromotionsActivity extends BaseActivity implements ResponseCallback,  BaseRecyclerAdapter.ItemClickListener,BaseRecyclerAdapter.OnLoadMoreListener, DropDownMenu.OnDropMenuListener, View.OnClickListener {

    /**
     * Tab titles in the same order as the popups added to popupViews: area, department, sort.
     */
    private String[] menuTitles = { "全部区域", "全部科室", "排序" };
    @Bind(R.id.tv_title_light)
    TitleViewWithBack mTitle;
    @Bind(R.id.dropDownMenu)
    DropDownMenu mFilterMenu;
    private List<View> popupViews=new ArrayList<View>();
    private LayoutInflater inflater;
    /**
     * page is the page being requested, while currentPage is the last page accepted by onResponse;
     * load-more asks for currentPage + 1.
     */
    int page;
    /**
     * Sort row labels; SortItemClickListener sends position + 1, so 服务人数 is sort 1 and 评价最高 is
     * sort 2.
     */
    String[] sortTitles={"服务人数","评价最高"};


    FilterDefaultAdapter areaAdapter;//地区
    FilterListAdapter areaListAdapter;
    private ListView areaListView, areaSubListView;

    FilterDefaultAdapter departmentAdapter;//部门
    FilterListAdapter departmentListAdapter;
    private ListView departmentListView, departmentSubListView;


    FilterTextListAdapter sortAdapter;//排序


    /*************家庭医生初始化相关**********************************/
    private DiscountFamilyDocAdapter doctorListAdapter;
    /**
     * Query parameters for every promotions request; filter listeners add their keys and loadPage
     * overwrites "page" on each call.
     */
    Map<String,String> params=new HashMap<>();
    private PullToRefreshView refreshView;
    private RecyclerView recyclerView;
    private LinearLayout errorView;
    private TextView countText;
    private int currentPage=0;
    /**
     * Starts at 10; SortItemClickListener replaces it with 12 or 13.
     */
    public int pageSize=10;

    public static void start(Context context){
        Intent intent=new Intent(context,TimedPromotionsActivity.class);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timed_promotions);
        ButterKnife.bind(this);
        initViews();
    }


    /**
     * Reloads from page 1 on every resume, including the first one after onCreate, so returning to
     * the screen refreshes the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page=1;
        loadPage(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        XywyApiRequests.logResult(DatabaseRequestType.TimedPromotions);
    }

    @Override
    public void setStatistical() {statistical = "p_promotion";}

    /**
     * inflater must be set before the popups are inflated. initFilterAdapters must run before
     * initDropDownMenu, because it fills popupViews, which setUpMenu receives.
     */
    private void initViews(){
        inflater = LayoutInflater.from(this);
        mTitle.setTitleText(R.string.timed_promotions_title);
        mTitle.setRightBtnVisibility(View.GONE);
        mTitle.setRightImageVisibility(View.GONE);
        initFilterAdapters();
        initDropDownMenu();
    }


    private void initDropDownMenu() {
        // This inflated panel holds the pull-to-refresh list and error view and is given to the
        // menu as its content below the tabs.
        View listContentView= inflater.inflate(R.layout.layout_timed_promotions_list, null);
        refreshView = (PullToRefreshView)listContentView.findViewById(R.id.refresh_view);
        recyclerView = (RecyclerView)listContentView.findViewById(R.id.recyclerView);
        errorView = (LinearLayout)listContentView.findViewById(R.id.error);
        countText = (TextView) listContentView.findViewById(R.id.tv_countText);
        refreshView.setOnRefreshListener(new TimedPromotionsRefreshListener(this));
        doctorListAdapter = new DiscountFamilyDocAdapter(TimedPromotionsActivity.this);

        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(recyclerLayoutManager);
        recyclerView.setAdapter(doctorListAdapter);

        // Passing this registers the activity as OnLoadMoreListener, so reaching the loading
        // footer calls onLoadMore.
        doctorListAdapter.setLoadingView(R.layout.layout_loading_more, this);
        doctorListAdapter.setLoadMoreView(R.layout.layout_load_more);
        doctorListAdapter.setNoMoreView(R.layout.layout_no_more);
        doctorListAdapter.setOnItemClickListener(this);
        mFilterMenu.setUpMenu(Arrays.asList(menuTitles), popupViews,listContentView);

    }



    /**
     * Each of area and department gets two linked lists from one asset JSON file. The left list
     * shows the top-level entries. The right list starts with the subs of the first entry. Both
     * parsed menus must have a non-empty data list, since get(0) is read unguarded.
     */
    private void initFilterAdapters() {
        String jsonDepartment=CommonUtil.readAssetText("promotions_department.json", this);
        PromotionsMenuEntity menuDepartment= GsonHelper.getInstance().fromJson(jsonDepartment, PromotionsMenuEntity.class);

        String jsonArea=CommonUtil.readAssetText("promotions_area.json",this);
        PromotionsMenuEntity menuArea= GsonHelper.getInstance().fromJson(jsonArea, PromotionsMenuEntity.class);

        View contentAreaView=inflater.inflate(R.layout.layout_timed_promotions_filter,null);
        areaListView = (ListView) contentAreaView.findViewById(R.id.lv_city);
        areaSubListView = (ListView) contentAreaView.findViewById(R.id.lv_area);

        areaAdapter=new FilterDefaultAdapter(this, menuArea.getData());
        areaListView.setAdapter(areaAdapter);
        areaListAdapter = new FilterListAdapter(this, menuArea.getData().get(0).getSubs());
        areaSubListView.setAdapter(areaListAdapter);

        View contentDepartmentView=inflater.inflate(R.layout.layout_timed_promotions_filter,null);
        departmentListView = (ListView) contentDepartmentView.findViewById(R.id.lv_city);
        departmentSubListView = (ListView) contentDepartmentView.findViewById(R.id.lv_area);

        departmentAdapter=new FilterDefaultAdapter(this, menuDepartment.getData());
        departmentListView.setAdapter(departmentAdapter);
        departmentListAdapter = new FilterListAdapter(this,menuDepartment.getData().get(0).getSubs());
        departmentSubListView.setAdapter(departmentListAdapter);

        //单排
        View contentSortView=new ListView(this);
        ListView sortListView = (ListView) contentSortView;
        sortListView.setDividerHeight(0);
        sortAdapter=new FilterTextListAdapter(this, Arrays.asList(sortTitles)) ;
        sortListView.setAdapter(sortAdapter);

        // Added in area, department, sort order to line up with menuTitles.
        popupViews.add(contentAreaView);
        popupViews.add(contentDepartmentView);
        popupViews.add(contentSortView);


        areaListView.setOnItemClickListener(new TimedPromotionsProvinceClickListener(this));
        areaSubListView.setOnItemClickListener(new TimedPromotionsCityClickListener(this));
        departmentListView.setOnItemClickListener(new TimedPromotionsItemClickListener(this));
        departmentSubListView.setOnItemClickListener(new FilterItemClickListener(this));
        sortListView.setOnItemClickListener(new SortItemClickListener(this));
        mFilterMenu.setOnDropMenuListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter menu and only leaves the screen when the menu is
        // already closed.
        if(mFilterMenu.isOpen()){
            mFilterMenu.closeMenu(false);
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onResponse(BaseData data) {
        // Ends the pull-to-refresh spinner whatever the outcome of the response.
        if (refreshView.isRefreshing()) {
            refreshView.setRefreshing(false);
        }
       if (data != null) {
            if (RequestBuilder.checkResponse(TimedPromotionsActivity.this, data, false)) {
                PromotionsEntity result = (PromotionsEntity) data.getData();
               // Only code 10000 updates the list; other codes leave it unchanged and just dismiss
               // the dialog below.
               if (result.getCode()==10000) {

                   DiscountFamilyDocDataEntity resultData= result.getData();

                    List<DiscountFamilyDocEntity> temp = resultData.getList();
                   if(resultData.getTotalpage()==0){
                       showErrorView();
                       return;
                   }else {
                       // A page within totalpage is accepted. Example: with totalpage 3, page 2
                       // appends its doctors. Page 4 calls loadMoreEnd and adds no data.
                       if (page <= resultData.getTotalpage()) {
                           currentPage = page;
                           // Page 1 clears the adapter before adding, so a refresh or filter
                           // change replaces the list instead of appending to it; an empty first
                           // page shows the error view instead.
                           if (currentPage == 1) {
                               //当前页等于第一页情况
                               if (temp == null || temp.isEmpty()) {
                                   showErrorView();
                                   return;
                               } else {
                                   doctorListAdapter.clearData();
                               }
                           }
                           doctorListAdapter.addData(temp);
                           doctorListAdapter.loadMoreComplete();
                       } else {
                           doctorListAdapter.loadMoreEnd();
                       }
                   }
                }

            } else {
               showToast(data.getMsg());
               showErrorView();
            }

            loadingDialog.dismiss();
        }
    }


    @Override
    public void onItemClick(int position) {
        // The doctor's uid string is parsed with Integer.valueOf, which throws
        // NumberFormatException for a non-numeric uid.
        FamilyDoctorCardActivity.start(TimedPromotionsActivity.this, Integer.valueOf(doctorListAdapter.getItem(position).getUid()), -1, 0);
    }

    /**
     * Without network it goes straight to the error view and sends no request.
     */
    final void loadPage(int page){
        if (CookieHelper.isNetworkAvailable(TimedPromotionsActivity.this)) {
            // Checking isShowing avoids showing the loading view again while a request's dialog is
            // still up.
            if (!loadingDialog.isShowing()) {
                showLoadingView();
            }

            params.put("page",""+page);
            XywyApiRequests.getPromotions(params,TimedPromotionsActivity.this, DatabaseRequestType.TimedPromotions);
        } else {
            showErrorView();
        }
    }


    @Override
    public void onLoadMore() {
        // Builds on currentPage rather than page, so a page beyond totalpage that was refused does
        // not advance the next request.
        page = currentPage + 1;
        loadPage(page);
    }

    @Override
    public void onMenuClosed() {
        // Closing the menu undoes any error state and reloads page 1 with whatever filter values
        // were written into params while it was open.
        refreshView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        page = 1;
        loadPage(page);
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        refreshView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        TextView tv_loadstate = (TextView) errorView.findViewById(R.id.tv_loadstate);
        ImageView imageView = (ImageView) errorView.findViewById(R.id.iv_loading);
        if (CookieHelper.isNetworkAvailable(TimedPromotionsActivity.this)) {
            imageView.setBackgroundResource(R.drawable.ic_load_failed);
            tv_loadstate.setText(R.string.load_failed_retry);
        } else {
            imageView.setBackgroundResource(R.drawable.ic_no_network);
            tv_loadstate.setText(R.string.network_error);
        }
    }


    @Override
    public void showLoadingView() {
        // Hides the activity's own error panel whenever loading starts, so a retry does not show
        // both.
        super.showLoadingView();
        errorView.setVisibility(View.GONE);
    }
}
