/*
 * Shows the user's booking referrals in a load-more list inside a pull-to-refresh view.
 * onCreateView inflates the layout, finds the views, installs ReferralAdapter and requests page 1
 * through the shared responseCallback. onRefresh repeats that request, and onLoadMore sends each
 * later page with its own ReferralResponseCallback. Responses switch between the list, empty and
 * status layouts, store the data in firstPageResult or nextPageResult, and post message 1000 or
 * 2000 to handler. pageIndex and firstPageResult are shared by the request methods, the callbacks
 * and onActivityResult.
 */
package com.caldenex.askxywy.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.BookingReferralEntity;
import com.caldenex.askxywy.model.entity.BookingReferralResultEntity;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.views.MyLoadMoreListView;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of booking referrals. Pull-to-refresh reloads page 1 and load-more fetches the next
 * page. Each response callback records the page it was requested for.
 */
public class BookingReferralFragment extends Fragment implements MyLoadMoreListView.LoadMoreListener, PullToRefreshView.OnRefreshListener {
    private View rootView;
    private ImageView statusIcon;
    private TextView statusText;
    private Button actionButton;
    private LinearLayout statusLayout;
    private RelativeLayout loadingLayout;
    private TextView hintText;
    private RelativeLayout emptyLayout;
    MyLoadMoreListView listView;
    PullToRefreshView refreshView;
    ReferralAdapter adapter;
    Context context;
    /**
     * Page-1 callback, shared by the first load and every refresh.
     */
    ReferralResponseCallback responseCallback;
    /**
     * The 1-based page last requested. onRefresh resets it to 1, onLoadMore raises it, and a
     * failed later-page response can lower it again.
     */
    int pageIndex = 1;
    int pageSize = 10;

    /**
     * firstPageResult stays null until a page-1 response passes checkResponse.
     * updateListVisibility and onActivityResult read it without a null check, so they rely on that
     * response having arrived.
     */
    BookingReferralResultEntity firstPageResult, nextPageResult;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The ids are looked up in rootView, so this runs only after onCreateView has inflated it.
     */
    public void initViews() {
        statusIcon = (ImageView) rootView.findViewById(R.id.iv_empty_rl_empty_layout);
        statusText = (TextView) rootView.findViewById(R.id.tv_msg_rl_empty_layout);
        actionButton = (Button) rootView.findViewById(R.id.bt_action_rl_empty_layout);
        statusLayout = (LinearLayout) rootView.findViewById(R.id.ll_status);
        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.rl_loading);
        refreshView = (PullToRefreshView) rootView.findViewById(R.id.pv_refresh_fbf);
        hintText = (TextView) rootView.findViewById(R.id.tv_hint_footer_layout);
        listView = (MyLoadMoreListView) rootView.findViewById(R.id.lv_booking_referral);
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.rl_empty_layout);
    }

    /**
     * Decides from the first page only. A null or empty list hides both the list and the refresh
     * view and shows the empty layout; otherwise the list and the refresh view are shown. The
     * status layout is hidden either way.
     */
    public void updateListVisibility() {
        if (firstPageResult.getData().getList() == null || firstPageResult.getData().getList().size() <= 0) {
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
            refreshView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            statusLayout.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When offline, pageIndex is left unchanged and loadMoreComplete() resets the footer so a
     * later attempt can fire. Example: with pageIndex 2, the request asks for page 3 with a
     * callback whose requestPage is 3.
     */
    @Override
    public void onLoadMore() {
        if (CookieHelper.isNetworkAvailable(context)) {
            // Advanced before the request; the callback is told which page it answers.
            pageIndex++;
            XywyApiRequests.getUserPlusList(pageIndex, pageSize, new ReferralResponseCallback(pageIndex), DatabaseRequestType.FastBooking_list);
        } else {
            IconToastUtils.showToast(context, "亲，请检查您的手机是否联网", 1);
            listView.loadMoreComplete();
        }
    }

    public void showStatus(boolean isShow) {
        // Response callbacks call this, so it bails out once the fragment is detached instead of
        // touching its views.
        if (isDetached()) {
            return;
        }
        if (isShow) {
            statusLayout.setVisibility(View.VISIBLE);
            // The icon and text follow connectivity at the moment of the call, not the response
            // code: online shows the no-data message, offline the no-network one.
            if (CookieHelper.isNetworkAvailable(context)) {
                statusIcon.setBackgroundResource(R.drawable.iv_empty_fast_register_doctor);
                statusText.setText(R.string.error_no_data);
            } else {
                statusIcon.setBackgroundResource(R.drawable.net_error_icon);
                statusText.setText(R.string.error_no_net);
            }
        } else {
            statusLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the XML root's layout params are not applied. context is
        // the hosting activity and is used by the adapter, the toasts and the network checks.
        rootView = inflater.inflate(R.layout.activity_booking_referral, null);
        context = getActivity();
        initViews();
        adapter = new ReferralAdapter(context);
        listView.setAdapter(adapter);
        listView.setLoadMoreListen(this);
        refreshView.setOnRefreshListener(this);
        responseCallback = new ReferralResponseCallback();
        XywyApiRequests.getUserPlusList(pageIndex, pageSize, responseCallback, DatabaseRequestType.FastBooking_list);
        listView.setOnItemClickListener(new BookingReferralItemClickListener(this));
        actionButton.setOnClickListener(new BookingReferralRefreshListener(this));
        return rootView;
    }

    @Override
    public void onRefresh() {
        if (CookieHelper.isNetworkAvailable(context)) {
            // Resetting to 1 first means the next load-more asks for page 2 again.
            pageIndex = 1;
            XywyApiRequests.getUserPlusList(pageIndex, pageSize, responseCallback, DatabaseRequestType.FastBooking_list);
        } else {
            IconToastUtils.showToast(context, "亲，请检查您的手机是否联网", 1);
            refreshView.setRefreshing(false);
        }
    }

    /**
     * Receives 1000 after a successful first page and 2000 after a later page; it is built at
     * construction, before any request is sent.
     */
    private Handler handler = new BookingReferralHandler(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1000 is handled. The "isChange" extra picks the update, and "position"
        // indexes firstPageResult's list, with "-1" meaning no item. Example: isChange "1000" with
        // position "2" sets the third item's state to "4", which getView shows as cancelled in
        // gray; "2000" sets state "2", which is shown as waiting in the main color. A non-numeric
        // position throws NumberFormatException.
        if (resultCode == 1000){
            String isChangeState=data.getStringExtra("isChange");
            String position = data.getStringExtra("position");
            if ("1000".equals(isChangeState)&&!"-1".equals(position)){
                firstPageResult.getData().getList().get(Integer.parseInt(position)).setState("4");
                firstPageResult.getData().getList().get(Integer.parseInt(position)).setState_name("预约已取消");
                adapter.notifyDataSetChanged();
            }else if("2000".equals(isChangeState)&&!"-1".equals(position)){
                firstPageResult.getData().getList().get(Integer.parseInt(position)).setState("2");
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Renders BookingReferralEntity rows. setData keeps the given list object itself rather than a
     * copy, so later edits to that list appear after notifyDataSetChanged().
     */
    class ReferralAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        private List<BookingReferralEntity> items = new ArrayList<>();

        ReferralAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(this.context);
        }

        public void setData(List<BookingReferralEntity> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items != null && !items.isEmpty() ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView and the ViewHolder stored in its tag, so findViewById runs once per
         * inflated row.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View myView;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                myView = inflater.inflate(R.layout.referral_item_layout, null);
                viewHolder.icon = (ImageView) myView.findViewById(R.id.iv_doctor_icon);
                viewHolder.nameText = (TextView) myView.findViewById(R.id.tv_doctor_name_rfri);
                viewHolder.stateText = (TextView) myView.findViewById(R.id.tv_ref_state);
                viewHolder.departmentText = (TextView) myView.findViewById(R.id.tv_doctor_department);
                viewHolder.dateText = (TextView) myView.findViewById(R.id.tv_date_hour_num);
                viewHolder.hospitalText = (TextView) myView.findViewById(R.id.tv_hospital_ref_rfri);
                myView.setTag(viewHolder);
            } else {
                myView = convertView;
                viewHolder = (ViewHolder) myView.getTag();
            }
            BookingReferralEntity entity = items.get(position);
            ImageDisplayHelper.getInstance().displayDefault(entity.getExpert_pic(), viewHolder.icon);
            viewHolder.nameText.setText(entity.getExpert_name());
            viewHolder.departmentText.setText(entity.getDepart());
            viewHolder.dateText.setText(entity.getTodate());
            viewHolder.hospitalText.setText(entity.getHospital());
            // isWaiting is set only for states 1 and 2 and decides the text color below.
            String isWaiting = "";
            String stateStr = "预约已取消";
            if (entity != null) {
                // States 3, 4, 6 and 7 share the cancelled label, 5 and 10 each have their own
                // label, and any unlisted code shows the unknown label.
                if ("1".equals(entity.getState())) {
                    stateStr = "等待审核";
                    isWaiting = "1";
                } else if ("2".equals(entity.getState())) {
                    stateStr = "等待就诊";
                    isWaiting = "1";
                } else if ("3".equals(entity.getState())) {
                    stateStr = "预约已取消";
                } else if ("4".equals(entity.getState())) {
                    stateStr = "预约已取消";
                } else if ("5".equals(entity.getState())) {
                    stateStr = "成功就诊";
                } else if ("6".equals(entity.getState())) {
                    stateStr = "预约已取消";
                } else if ("7".equals(entity.getState())) {
                    stateStr = "预约已取消";
                } else if ("10".equals(entity.getState())) {
                    stateStr = "就诊结束";
                } else {
                    stateStr = "未知";
                }

            } else {
                stateStr = "";
            }
            // Both branches set a color because a recycled row still carries the color of the item
            // it showed before.
            if ("1".equals(isWaiting)) {
                viewHolder.stateText.setTextColor(BookingReferralFragment.this.context.getResources().getColor(R.color.app_main_color));
            } else {
                viewHolder.stateText.setTextColor(BookingReferralFragment.this.context.getResources().getColor(R.color.app_home_gray_bg));
            }
            viewHolder.stateText.setText(stateStr);
            return myView;
        }

        class ViewHolder {
            ImageView icon;
            TextView nameText;
            TextView stateText;
            TextView departmentText;
            TextView dateText;
            TextView hospitalText;
        }
    }

    /**
     * requestPage is fixed when the callback is built, so a response knows its page even if
     * pageIndex has moved since. The no-argument form means page 1.
     */
    class ReferralResponseCallback implements com.caldenex.component.datarequest.neworkWrapper.ResponseCallback {
        private final int requestPage;

        ReferralResponseCallback() {
            this(1);
        }

        ReferralResponseCallback(int requestPage) {
            this.requestPage = requestPage;
        }

        /**
         * The loading layout is hidden on every response. When checkResponse fails, both spinners
         * are stopped first. Page 1 then shows the empty layout for code 50000 or the error status
         * otherwise; a later page either ends the footer or shows a toast.
         */
        @Override
        public void onResponse(BaseData response) {
            loadingLayout.setVisibility(View.GONE);
            if (!RequestBuilder.checkResponse(getActivity(), response, false)) {
                refreshView.setRefreshing(false);
                listView.loadMoreComplete();
                if (requestPage == 1) {
                    if (response.getCode() == 50000) {//无数据
                        listView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        statusLayout.setVisibility(View.GONE);
                        refreshView.setVisibility(View.GONE);
                    } else {//异常
                        showStatus(true);
                    }
                } else {
                    if (response.getCode() == 50000) {
                        // Rolled back only if no newer request has changed pageIndex. Example: a
                        // failed page 3 with pageIndex 3 sets it to 2, so the next load-more
                        // retries page 3; if a refresh already reset it to 1, it stays 1.
                        if (pageIndex == requestPage) pageIndex--;
                        listView.loadMoreEnd("已经到底了");
                    } else {
                        if (pageIndex == requestPage) pageIndex--;
                        if (!response.isIntermediate()) {
                            Toast.makeText(context, "获取更多数据失败，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else {
                statusLayout.setVisibility(View.GONE);
                showStatus(false);
                if (requestPage == 1) {
                    // The inner result code is checked separately: 10000 posts message 1000, 50000
                    // shows the empty layout, and any other code shows the error status. The
                    // refresh spinner stops in all three cases.
                    firstPageResult = (BookingReferralResultEntity) response.getData();
                    if(firstPageResult.getCode() == 10000){
                        handler.sendEmptyMessage(1000);
                    }else if(firstPageResult.getCode() == 50000){//无数据
                        listView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        statusLayout.setVisibility(View.GONE);
                        refreshView.setVisibility(View.GONE);
                    }else{//异常
                        showStatus(true);
                    }
                    refreshView.setRefreshing(false);
                } else {
                    // Later pages are stored without an inner code check and handed on with
                    // message 2000.
                    nextPageResult = (BookingReferralResultEntity) response.getData();
                    handler.sendEmptyMessage(2000);
                    listView.loadMoreComplete();
                }
            }
        }
    }
}
