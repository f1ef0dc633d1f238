/*
 * Shows a paged list of fast-booking referrals with pull-to-refresh, load-more, and a status panel
 * for errors or an empty result. onResume, onRefresh and onLoadMore set page and then send
 * XywyApiRequests.getFastBookingList, each with a new ReferralResponseListener that records the
 * page it was built for. From that page and the response code, the listener chooses between the
 * empty layout, the status panel, a toast or the no-more footer, and it sends usable data on to
 * handler as message 1000 (first page) or 2000 (later page). The first page is kept in the static
 * bookingList, which onActivityResult edits in place when another activity returns result code
 * 1000.
 */
package com.caldenex.askxywy.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
import com.caldenex.askxywy.model.entity.FastBookingListEntity;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.views.MyLoadMoreListView;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 指定转诊的list
 */
public class FastReferralFragment extends Fragment implements MyLoadMoreListView.LoadMoreListener, PullToRefreshView.OnRefreshListener {

    /**
     * Inflated in onCreateView; initViews looks every view up from it, so it has to be set first.
     */
    private View rootView;
    /**
     * Activity captured in onCreateView; the adapter reads its colors through it and the
     * later-page failure toast uses it.
     */
    private Context context;

    MyLoadMoreListView listView;
    PullToRefreshView refreshView;
    FastReferralAdapter adapter;
    ReferralResponseListener callback;


    /**
     * Page currently asked for, starting at 1. onLoadMore raises it before sending, a failed later
     * page lowers it again, and onResume and onRefresh reset it to 1. Example: at page 2,
     * load-more sends 3; if page 3 fails, page falls back to 2 and the next load-more asks for 3
     * again.
     */
    int page = 1;
    /**
     * Rows per request, sent unchanged with every page number.
     */
    int pageSize = 10;

    private LinearLayout statusLayout;
    private ImageView statusIcon;
    private TextView statusText;
    private Button retryButton;
    private RelativeLayout loadingLayout;
    private RelativeLayout emptyLayout;
    private TextView hintText;


    /**
     * Static, so it is shared by every instance of this fragment and outlives any one of them. It
     * is replaced by each successful first-page response and read by updateEmptyState and
     * onActivityResult, which both dereference it without a null check.
     */
    static FastBookingListEntity bookingList;

    /**
     * Latest successful later-page result, written just before message 2000 goes to handler.
     */
    FastBookingListEntity moreBookingList;


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Restarts paging from the first page, through the same listener type as refresh and
     * load-more.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reset before the listener is built, so the listener records page 1 and any later-page
        // reply still in flight is then treated as stale.
        page = 1;
        XywyApiRequests.getFastBookingList(page, pageSize, new ReferralResponseListener(), DatabaseRequestType.FastBooking_list);
    }

    /**
     * Gets message 1000 after a usable first page and 2000 after a later page; it is constructed
     * with this fragment.
     */
    private Handler handler = new FastReferralHandler(this);

    /**
     * Needs rootView, so onCreateView calls it right after inflating; every later view access
     * relies on these fields.
     */
    public void initViews() {
        statusIcon = (ImageView) rootView.findViewById(R.id.status_icon);
        statusText = (TextView) rootView.findViewById(R.id.status_text);
        retryButton = (Button) rootView.findViewById(R.id.btn_retry);
        statusLayout = (LinearLayout) rootView.findViewById(R.id.status_layout);
        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.loading_warp);
        refreshView = (PullToRefreshView) rootView.findViewById(R.id.prv_homeList);
        hintText = (TextView) rootView.findViewById(R.id.tv_to_other);
        listView = (MyLoadMoreListView) rootView.findViewById(R.id.list_hotspot);
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.empty_rl);
    }
    /**
     * Shows the list and the pull-to-refresh container when the first-page list has at least one
     * row, and shows the empty layout otherwise. The status panel is hidden in both cases. A null
     * list counts as empty, but bookingList and its data must be non-null.
     */
    public void updateEmptyState() {
        if (bookingList.getData().getList() != null && bookingList.getData().getList().size() > 0) {
            listView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            statusLayout.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
            refreshView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        // Without network the page number is left as it is and the footer is released at once, so
        // the next scroll can try the same page again.
        if (CookieHelper.isNetworkAvailable(getActivity())) {
            // Raised before the listener is created, so the listener records the new page number.
            page++;
            XywyApiRequests.getFastBookingList(page, pageSize, new ReferralResponseListener(), DatabaseRequestType.FastBooking_list);

        } else {
            IconToastUtils.showToast(getActivity(), "亲，请检查您的手机是否联网", 1);
            listView.loadComplete();
        }
    }

    /**
     * Does nothing while isDetached() is true. With b true, the current connectivity picks the icon and
     * text: server error when online, no internet when offline.
     */
    public void showStatus(boolean b) {
        if (!isDetached()) {
            if (b) {
                statusLayout.setVisibility(View.VISIBLE);
                if (CookieHelper.isNetworkAvailable(getActivity())) {
                    statusIcon.setBackgroundResource(R.drawable.hint_server_error);
                    statusText.setText(R.string.server_error);
                } else {
                    statusIcon.setBackgroundResource(R.drawable.hint_grey);
                    statusText.setText(R.string.no_internet);
                }
            } else {
                statusLayout.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_common, null);
        context = getActivity();
        initViews();
        // The adapter starts with an empty list, so getCount is 0 until setItems is called.
        adapter = new FastReferralAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setLoadMoreListen(this);
        refreshView.setOnRefreshListener(this);

        // The retry button sends page 1 with this listener; the other requests each pass a fresh
        // one.
        callback = new ReferralResponseListener();

        // Item clicks and the retry button are handled by helper listeners that receive this
        // fragment.
        listView.setOnItemClickListener(new FastReferralItemClickListener(this));
        retryButton.setOnClickListener(new FastReferralRefreshListener(this));
        return rootView;

    }

    /**
     * One listener per request serves both first-page and later-page responses. The page captured
     * when the listener is created tells them apart.
     */
    class ReferralResponseListener implements ResponseCallback {
        /**
         * Initialized when the listener is constructed, from the value of page at that moment;
         * every caller changes page first and then creates the listener.
         */
        final int requestPage = page;

        @Override
        public void onResponse(BaseData response) {
            // The loading layout is hidden on every response, stale ones included.
            loadingLayout.setVisibility(View.GONE);
            if (requestPage != 1 && requestPage != page) {
                // A later page whose paging has since been restarted no longer applies.
                listView.loadComplete();
                return;
            }
            // On a failed check, both the refresh spinner and the load-more footer are released
            // before the code is examined, so neither stays stuck whatever follows.
            if (!RequestBuilder.checkResponse(getActivity(), response, false)) {
                refreshView.setRefreshing(false);
                listView.loadComplete();
                if (requestPage == 1) {
                    // Code 50000 on the first page shows the empty layout instead of the error
                    // panel.
                    if (response.getCode() == 50000){
                        listView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        statusLayout.setVisibility(View.GONE);
                        refreshView.setVisibility(View.GONE);
                    }else {
                        showStatus(true);
                    }
                } else {
                    // On a later page, 50000 means there are no further rows: page is stepped back
                    // to the last page actually loaded and the footer shows its end text. Example:
                    // page 4 answered with 50000 leaves page at 3.
                    if (response.getCode() == 50000) {
                        page--;
                        listView.showNoMore("已经到底了");
                    } else {
                        page--;
                        // Other later-page failures also step page back; the toast is skipped for
                        // intermediate responses.
                        if (!response.isIntermediate()) {
                            Toast.makeText(context, "获取更多数据失败，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else {
                statusLayout.setVisibility(View.GONE);
                showStatus(false);
                if (requestPage == 1) {
                    // Replaces the shared static list with this response's data; the cast assumes
                    // this request type returns a FastBookingListEntity.
                    bookingList = (FastBookingListEntity) response.getData();
                    // A response that passed the check still carries its own code: 10000 hands the
                    // list to handler, 50000 shows the empty layout, and any other value shows the
                    // status panel.
                    if (bookingList.getCode() == 10000) {
                        handler.sendEmptyMessage(1000);
                    } else if (bookingList.getCode() == 50000){
                        listView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        statusLayout.setVisibility(View.GONE);
                        refreshView.setVisibility(View.GONE);
                    }else {
                        showStatus(true);
                    }
                    refreshView.setRefreshing(false);
                } else {
                    // Later pages are not merged here; the result is stored and left to handler
                    // through message 2000.
                    moreBookingList = (FastBookingListEntity) response.getData();
                    handler.sendEmptyMessage(2000);
                    listView.loadComplete();
                }
            }
        }
    }
    @Override
    public void onRefresh() {
        // With network, refresh resets page to 1 before building the listener, so pending
        // later-page replies become stale. Without network only the spinner is stopped and page
        // keeps its value.
        if (CookieHelper.isNetworkAvailable(getActivity())) {
            page = 1;
            XywyApiRequests.getFastBookingList(page, pageSize, new ReferralResponseListener(), DatabaseRequestType.FastBooking_list);

        } else {
            IconToastUtils.showToast(getActivity(), "亲，请检查您的手机是否联网", 1);
            refreshView.setRefreshing(false);
        }
    }

    /**
     * Builds each booking row from the item's state, plus_id, time and location fields, using the
     * list it was last given.
     */
    class FastReferralAdapter extends BaseAdapter {
        private List<FastBookingListEntity.DataEntity.ListEntity> items = new ArrayList<>();
        private Context context;
        private LayoutInflater inflater;

        FastReferralAdapter(Context cxt) {
            context = cxt;
            inflater = LayoutInflater.from(cxt);
        }



        /**
         * Keeps the caller's list itself, not a copy, so later changes to that list appear on the
         * next notifyDataSetChanged.
         */
        public void setItems(List<FastBookingListEntity.DataEntity.ListEntity> data) {
            items = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null or empty list yields 0 rows.
            if (items != null && !items.isEmpty()) {
                return items.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position serves as the id, so ids follow row order rather than the booking.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ReferralItemHolder holder;
            // Rows are inflated once and then reused; the holder stored in the view's tag avoids
            // repeating the findViewById calls.
            if (view == null) {
                holder = new ReferralItemHolder();
                view = inflater.inflate(R.layout.item_list_refferal, null);
                holder.nameView = (TextView) view.findViewById(R.id.name);
                holder.stateView = (TextView) view.findViewById(R.id.state);
                holder.addressView = (TextView) view.findViewById(R.id.city);
                holder.timeView = (TextView) view.findViewById(R.id.create_time);
                view.setTag(holder);
            } else {
                holder = (ReferralItemHolder) view.getTag();
            }
            FastBookingListEntity.DataEntity.ListEntity item = items.get(i);
            String text = "";
            String color = "";
            // A null item leaves the state text empty and in the normal color.
            if (item != null) {
                // Without a plus_id the time shown depends on the state; with a plus_id the time
                // is always todate.
                if (TextUtils.isEmpty(item.getPlus_id())) {
                    // A switch on a String throws NullPointerException when getState() returns
                    // null, so every item needs a state.
                    switch (item.getState()) {
                        case "1"://待审核
                            // Shows the start time, a dash, and the end time without its first
                            // five characters, so end_time needs at least five characters; for
                            // example, a ten-character end_time contributes its last five. If
                            // either time is missing, the status word is shown instead.
                            if (!TextUtils.isEmpty(item.getStart_time()) && !TextUtils.isEmpty(item.getEnd_time())) {
                                holder.timeView.setText(item.getStart_time() + "-" + item.getEnd_time().substring(5));
                            } else {
                                holder.timeView.setText("待审核");
                            }
                            text = "等待审核";
                            color = "1";
                            break;
                        case "2"://等待就诊,就诊日期
                            holder.timeView.setText(item.getTodate());
                            text = "等待就诊";
                            color = "1";
                            break;
                        case "3"://审核未通过
                            text = "审核未通过";
                            color = "0";
                            if (!TextUtils.isEmpty(item.getStart_time()) && !TextUtils.isEmpty(item.getEnd_time())) {
                                holder.timeView.setText(item.getStart_time() + "-" + item.getEnd_time().substring(5));
                            } else {
                                holder.timeView.setText("审核未通过");
                            }
                            break;
                        case "4"://已取消
                            text = "预约已取消";
                            color = "0";
                            if (!TextUtils.isEmpty(item.getStart_time()) && !TextUtils.isEmpty(item.getEnd_time())) {
                                holder.timeView.setText(item.getStart_time() + "-" + item.getEnd_time().substring(5));
                            } else {
                                holder.timeView.setText("已取消");
                            }
                            break;
                        case "10"://就诊结束,就诊日期
                            text = "就诊结束";
                            color = "0";
                            holder.timeView.setText(item.getTodate());
                            break;
                        // Unrecognized states get the default label in the highlight color and a
                        // blank time.
                        default:
                            holder.timeView.setText("");
                            text = "确认中";
                            color = "1";
                            break;
                    }
                } else {
                    switch (item.getState()) {
                        case "1"://待审核
                            text = "等待审核";
                            color = "1";
                            break;
                        case "2"://等待就诊
                            text = "等待就诊";
                            color = "1";
                            break;
                        case "3"://审核未通过
                            text = "审核未通过";
                            color = "0";
                            break;
                        case "4"://已取消
                            text = "预约已取消";
                            color = "0";
                            break;
                        case "10"://就诊结束
                            text = "就诊结束";
                            color = "0";
                            break;
                        default:
                            text = "确认中";
                            color = "1";
                            break;
                    }
                    // Set after the switch, so todate is shown whatever the state.
                    holder.timeView.setText(item.getTodate());
                }
                holder.nameView.setText(item.getUname());
                holder.addressView.setText(item.getProvince() + " " + item.getCity());
            }
            // Color code "1" (waiting states and the default) gets the highlight color; "0" and
            // the empty value from a null item get the normal color.
            if ("1".equals(color)) {
                holder.stateView.setTextColor(FastReferralFragment.this.context.getResources().getColor(R.color.text_hightlight));
            } else {
                holder.stateView.setTextColor(FastReferralFragment.this.context.getResources().getColor(R.color.text_normal));
            }
            holder.stateView.setText(text);
            return view;
        }

        /**
         * Caches the four text views of one row so that getView can refill a reused row.
         */
        class ReferralItemHolder {
            TextView nameView;
            TextView stateView;
            TextView timeView;
            TextView addressView;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 is handled. data must then be non-null, and its position extra
        // must parse as an index into bookingList's list; "-1" means there is no row to change.
        if (resultCode == 1000) {
            String feedback = data.getStringExtra("isChange");
            String flag = data.getStringExtra("position");
            // isChange 1000 marks the row as cancelled (state 4 plus its label); isChange 2000
            // sets state 2 and leaves state_name unchanged.
            if ("1000".equals(feedback) && !"-1".equals(flag)) {

                bookingList.getData().getList().get(Integer.parseInt(flag)).setState("4");
                bookingList.getData().getList().get(Integer.parseInt(flag)).setState_name("预约已取消");
                adapter.notifyDataSetChanged();
            } else if ("2000".equals(feedback) && !"-1".equals(flag)) {
                bookingList.getData().getList().get(Integer.parseInt(flag)).setState("2");
                adapter.notifyDataSetChanged();
            }
        }
    }
}
