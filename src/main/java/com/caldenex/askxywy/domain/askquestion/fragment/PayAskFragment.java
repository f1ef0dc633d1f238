/*
 * Lists questions in a RecyclerView wrapped by a load-more footer adapter, ten per page.
 * Base-class hooks drive the requests: sendInitRequest and sendLoadMoreRequest fetch page pageNo
 * under separate tags, and onRefreshData and onInitData turn each response into QuestionInfo rows
 * through toQuestionModels. pageNo is the shared cursor: refresh resets it to 1, a non-empty first
 * page sets it to 2, and each further non-empty page increments it. Tapping a row that is waiting
 * for payment calls startPayRequest, which requests the order and stores a marker in
 * PayResultHolder.
 */
package com.caldenex.askxywy.domain.askquestion.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;
import com.caldenex.askxywy.domain.askquestion.model.QuestionInfo;
import com.caldenex.askxywy.domain.base.BaseFragmentV1;
import com.caldenex.askxywy.feature.pay.PayResultHolder;
import com.caldenex.askxywy.model.entity.Queslist1708Entity;
import com.caldenex.askxywy.model.entity.Queslist1708EntityV1;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.DateUtils;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.activities.LoginActivity;

import app.network.RequestManager;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.List;

public class PayAskFragment extends BaseFragmentV1 implements View.OnClickListener {

    /**
     * The next page to request, counted from 1. It only moves when a response arrives.
     */
    private int pageNo = 1;
    private RecyclerView recyclerView;
    private PayAskAdapter adapter;
    /**
     * This footer wrapper, not adapter, is what the RecyclerView holds, which is why data changes
     * notify both.
     */
    private LoadMoreFooterAdapter listAdapter;
    /**
     * The empty-page layout. It is shown for an empty first page or on onRequestError, and hidden
     * when rows arrive or by showNoData.
     */
    private View emptyView;

    private ResponseCallback currentRequest;
    /**
     * These objects serve only as identity tags for XywyApiRequests and RequestManager.cancel;
     * nothing synchronizes on them. Each kind of request has its own tag so it can be cancelled
     * separately.
     */
    private Object firstPageLock = new Object();
    private Object moreLock = new Object();

    /**
     * Keeps its own QuestionInfo list. It reads fields under the reused names filled in by
     * toQuestionModels.
     */
    class PayAskAdapter extends RecyclerView.Adapter<PayAskViewHolder> {
        final PayAskFragment fragment = PayAskFragment.this;

        private List<QuestionInfo> items = new ArrayList<>();

        @Override
        public PayAskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the inflater does not apply the row layout's root
            // layout params.
            return new PayAskViewHolder(View.inflate(getContext(), getItemLayoutId(viewType), null));
        }

        @Override
        public void onBindViewHolder(PayAskViewHolder holder, int position) {

            // With an empty list nothing is bound, and the holder keeps whatever it showed before.
            if (items.size() > 0) {
                final QuestionInfo info = items.get(position);

                // getAuthor carries the creation time. A null or empty value clears the text so
                // that a recycled row does not keep its old date.
                String time = info.getAuthor();
                if (time != null && time.length() > 0) {
                    String date = DateUtils.formatDate(time);
                    holder.timeText.setText(date);
                } else {
                    holder.timeText.setText("");
                }

                // getCategory is the server status as a string, and each known code sets the
                // status label and colours. For example, "1" gives an orange label with dark text,
                // while "4" and "8" grey out the whole row. An unlisted code leaves the status
                // visible with the label and colours last set on this holder.
                String category = info.getCategory();
                if (category != null && category.length() > 0) {
                    holder.statusText.setVisibility(View.VISIBLE);
                    if (category.equals("1")) {
                        holder.statusText.setText("待支付");
                        holder.statusText.setTextColor(Color.parseColor("#ff9900"));
                        holder.timeText.setTextColor(Color.parseColor("#333333"));
                        holder.contentText.setTextColor(Color.parseColor("#333333"));
                    } else if (category.equals("2")) {
                        holder.statusText.setText("服务中");
                        holder.statusText.setTextColor(Color.parseColor("#2ebef3"));
                        holder.timeText.setTextColor(Color.parseColor("#333333"));
                        holder.contentText.setTextColor(Color.parseColor("#333333"));
                    } else if (category.equals("3")) {
                        holder.statusText.setText("待评价");
                        holder.statusText.setTextColor(Color.parseColor("#ff9900"));
                        holder.timeText.setTextColor(Color.parseColor("#333333"));
                        holder.contentText.setTextColor(Color.parseColor("#333333"));
                    } else if (category.equals("4")) {
                        holder.statusText.setText("已完成");
                        holder.statusText.setTextColor(Color.parseColor("#999999"));
                        holder.timeText.setTextColor(Color.parseColor("#999999"));
                        holder.contentText.setTextColor(Color.parseColor("#999999"));
                    } else if (category.equals("8")) {
                        holder.statusText.setText("问题关闭");
                        holder.statusText.setTextColor(Color.parseColor("#999999"));
                        holder.timeText.setTextColor(Color.parseColor("#999999"));
                        holder.contentText.setTextColor(Color.parseColor("#999999"));
                    } else if (category.equals("7")) {
                        holder.statusText.setText("待完善");
                        holder.statusText.setTextColor(Color.parseColor("#2ebef3"));
                        holder.timeText.setTextColor(Color.parseColor("#333333"));
                        holder.contentText.setTextColor(Color.parseColor("#333333"));
                    } else if (category.equals("5")) {
                        holder.statusText.setText("投诉中");
                        holder.statusText.setTextColor(Color.parseColor("#2ebef3"));
                        holder.timeText.setTextColor(Color.parseColor("#333333"));
                        holder.contentText.setTextColor(Color.parseColor("#333333"));
                    } else if (category.equals("6")) {
                        holder.statusText.setText("问题关闭");
                        holder.statusText.setTextColor(Color.parseColor("#2ebef3"));
                        holder.timeText.setTextColor(Color.parseColor("#333333"));
                        holder.contentText.setTextColor(Color.parseColor("#333333"));
                    } else if (category.equals("9")) {
                        holder.statusText.setText("系统分配中");
                        holder.statusText.setTextColor(Color.parseColor("#2ebef3"));
                        holder.timeText.setTextColor(Color.parseColor("#333333"));
                        holder.contentText.setTextColor(Color.parseColor("#333333"));
                    }
                } else {
                    holder.statusText.setVisibility(View.GONE);
                }

                // getSource carries the price, and the yuan suffix is appended, so "30" becomes
                // "30元". A null price reaches setText as null, which shows empty text.
                String proce = info.getSource();
                if (proce != null) {
                    proce = proce + "元";
                }
                holder.priceText.setText(proce);
                // Defaults for a paid consultation; the type checks below override them.
                holder.payLayout.setVisibility(View.VISIBLE);
                holder.arrowIcon.setVisibility(View.VISIBLE);
                holder.typeText.setText("付费问诊");
                // getPageSize carries the question type. Type 2 is labelled reward-paid, and type
                // 1 free, with price and arrow hidden. Any other value keeps the paid label with
                // price and arrow shown.
                if (info.getPageSize() == 2) {
                    holder.typeText.setText("悬赏付费");
                    holder.priceText.setVisibility(View.VISIBLE);
                    holder.arrowIcon.setVisibility(View.VISIBLE);

                } else if (info.getPageSize() == 1) {
                    holder.typeText.setText("免费问诊");
                    holder.priceText.setVisibility(View.GONE);
                    holder.arrowIcon.setVisibility(View.GONE);
                } else {
                    holder.arrowIcon.setVisibility(View.VISIBLE);
                    holder.priceText.setVisibility(View.VISIBLE);
                }

                // getTime carries the question message text.
                String content = info.getTime();
                if (content != null && content.length() > 0) {

                    holder.contentText.setText(content);
                } else {
                    holder.contentText.setText("");
                }

                // The listener is set on every bind, so a recycled holder's listener uses the info
                // of the row it now shows.
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Payment starts only for types 2 or 3 whose status is "1". The qid stored
                        // in title is sent as the order id, with an empty key.
                        switch (info.getPageSize()) {
                            case 2:
                            case 3:
                                if ("1".equals(info.getCategory())) {
                                    startPayRequest(info.getTitle(), "");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Replaces the whole list; a null or empty argument just clears it. Both paths notify this
         * inner adapter.
         */
        public void setItems(List<QuestionInfo> data) {
            if (data != null && data.size() > 0) {
                this.items.clear();
                items.addAll(data);
                notifyDataSetChanged();
            } else {
                this.items.clear();
                notifyDataSetChanged();
            }
        }

        /**
         * Adds rows to the end. A null or empty argument changes nothing and sends no
         * notification.
         */
        public void appendItems(List<QuestionInfo> data) {
            if (data != null && data.size() > 0) {
                items.addAll(data);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // There is only one view type, so getItemLayoutId ignores its argument.
            return 0;
        }

        private int getItemLayoutId(int viewType) {
            return R.layout.layout_item_qadetail_pay_ask;
        }
    }

    class PayAskViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        public TextView timeText;
        public TextView statusText, priceText, typeText, contentText;
        public ImageView arrowIcon;
        public LinearLayout payLayout;

        /**
         * Looks up each row view once, when the holder is created; onBindViewHolder then only sets
         * values on these fields.
         */
        public PayAskViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            timeText = (TextView) rootView.findViewById(R.id.qtitlepayask);
            payLayout = (LinearLayout) rootView.findViewById(R.id.headpayask_layout);
            typeText = (TextView) rootView.findViewById(R.id.payasktype);
            arrowIcon = (ImageView) rootView.findViewById(R.id.qjiantoupayask);
            priceText = (TextView) rootView.findViewById(R.id.qpricepayask);
            statusText = (TextView) rootView.findViewById(R.id.qstatuspayask);
            contentText = (TextView) rootView.findViewById(R.id.qcontenttext);

        }

    }

    /**
     * Builds the list: a linear layout manager, with the row adapter wrapped by the footer
     * adapter. It must run before any data callback, since those use adapter, listAdapter and
     * emptyView.
     */
    @Override
    public void bindViews(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_pay_ask);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PayAskAdapter();
        listAdapter = new LoadMoreFooterAdapter<>(adapter, recyclerView);
        recyclerView.setAdapter(listAdapter);
        emptyView = rootView.findViewById(R.id.ll_empty_page_pay_ask);
        // The button on the empty page is handled in onClick, which opens SpecialDocVisitActivity.
        rootView.findViewById(R.id.special_view_now_pay_ask).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.special_view_now_pay_ask:
                SpecialDocVisitActivity.start(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshData(BaseData mData) {
        // 请求结果回调
        Queslist1708Entity hReportList = (Queslist1708Entity) mData.getData();
        // Only the list itself is checked for null or empty. An empty first page shows emptyView.
        List<Queslist1708Entity.DataBean.NewQuesBean.ListBeanX> list = hReportList.getData().getNew_ques().getList();
        if (list != null && list.size() > 0) {
            // Replaces rather than appends, so a refresh drops any pages loaded earlier.
            adapter.setItems(toQuestionModels(hReportList));
            emptyView.setVisibility(View.GONE);
            // Page 1 is now shown, so the next page request asks for page 2.
            pageNo = 2;
            listAdapter.notifyDataSetChanged();
        } else {
            // 初次刷新，没数据
            adapter.setItems(null);
            listAdapter.notifyDataSetChanged();
            toggleEmptyView(false);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public PullToRefreshView createRefreshView() {
        return null;
    }

    @Override
    public void showNoData() {
        // Hides the empty page. onRefreshData and onRequestError are what show it.
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void initViews(View rootView) {

    }

    @Override
    public LoadMoreFooterAdapter createEmptyView() {
        // Returns the same footer adapter the RecyclerView uses, so it is null if called before
        // bindViews.
        return listAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pay_ask, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void sendInitRequest(ResponseCallback myCallback) {
        // The callback is kept so that refresh can resend with it. It stays null until this
        // method has run once.
        currentRequest = myCallback;
        // Requests page pageNo with a page size of 10, parsed as Queslist1708EntityV1 and tagged
        // with firstPageLock.
        XywyApiRequests.getQuesList(String.valueOf(pageNo), "10", myCallback, firstPageLock, Queslist1708EntityV1.class);
    }

    @Override
    public void sendRefreshRequest(ResponseCallback myCallback) {

    }

    @Override
    public void onInitData(BaseData mData) {
        Queslist1708Entity hReportList = (Queslist1708Entity) mData.getData();
        // Unlike onRefreshData, the list is not null-checked here. A non-empty page is appended
        // and advances pageNo; for example, with pageNo at 2 it ends at 3.
        if (hReportList.getData().getNew_ques().getList().size() > 0) {
            adapter.appendItems(toQuestionModels(hReportList));
            pageNo++;
            listAdapter.notifyDataSetChanged();
        } else {
            // 没有更多
            toggleEmptyView(false);
        }
    }

    @Override
    public void onLoadMoreData(BaseData mData) {

    }

    @Override
    public void onRequestError(BaseData mData) {
        // Shows the empty page even when rows are already listed; the adapter's items stay as they
        // are.
        emptyView.setVisibility(View.VISIBLE);

    }

    @Override
    public void sendLoadMoreRequest(ResponseCallback myCallback) {
        // Uses the same cursor and page size as sendInitRequest but is tagged with moreLock. Since
        // pageNo only advances when a reply arrives, two load-more requests sent before a reply
        // would ask for the same page.
        XywyApiRequests.getQuesList(String.valueOf(pageNo), "10", myCallback, moreLock, Queslist1708EntityV1.class);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Reset after super.refresh() and before resending, so the request below asks for page 1.
        pageNo = 1;
        // The dialog is shown only if it exists and is not already visible.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        sendInitRequest(currentRequest);
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onDestroy() {
        // Every outstanding request of this fragment is cancelled by tag before super.onDestroy() runs.
        RequestManager.cancel(firstPageLock);
        RequestManager.cancel(moreLock);
        // actionLock is declared further down, next to startPayRequest, which tags the order
        // request with it.
        RequestManager.cancel(actionLock);
        super.onDestroy();
    }

    @Override
    public Dialog createLoadingDialog() {
        return DialogFactory.createFullScreenDialog(getContext());
    }

    /**
     * Maps each server row onto QuestionInfo by reusing its fields. author holds createtime, time
     * holds message, content holds orderid, and title holds qid. category holds status as a
     * string, tag holds did, source holds price, and pageSize holds type. The adapter reads them
     * back under these names.
     */
    private List<QuestionInfo> toQuestionModels(Queslist1708Entity entity) {
        List<QuestionInfo> list = new ArrayList<>();
        for (Queslist1708Entity.DataBean.NewQuesBean.ListBeanX bean : entity.getData().getNew_ques().getList()) {
            QuestionInfo info = new QuestionInfo();
            info.setAuthor(bean.getCreatetime());
            info.setTime(bean.getMessage());
            info.setContent(bean.getOrderid());
            info.setTitle(bean.getQid());
            // String.valueOf turns a numeric status such as 1 into "1", the form the adapter
            // compares against.
            info.setCategory(String.valueOf(bean.getStatus()));
            info.setTag(bean.getDid());
            info.setSource(bean.getPrice());
            // parseInt throws NumberFormatException when type is null or not a whole number. For
            // example, "2" gives 2 but "" fails, which stops the whole conversion.
            info.setPageSize(Integer.parseInt(bean.getType()));

            list.add(info);
        }

        return list;
    }

    private Object actionLock = new Object();

    /**
     * 请求支付
     */
    void startPayRequest(String orderId, final String key) {
        // When nobody is logged in, the login screen opens and the method returns before any
        // dialog or request.
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.startActivity(getActivity(), "navigator_activity_finish");
            return;
        }
        // The dialog is shown before the call, and each callback path below dismisses it.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        XywyApiRequests.getQuesOrders(orderId, key, new ResponseCallback() {
            @Override
            public void onResponse(BaseData mData) {
                // When checkResponse fails, onRequestFailed dismisses the dialog and the early
                // return leaves PayResultHolder untouched. Only a passing response stores the key.
                if (!RequestBuilder.checkResponse(getActivity(), mData, false)) { onRequestFailed(mData); return; }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                // 保存onResume回调标记
                PayResultHolder.setPayResult(key);
            }

            // Reached from onResponse when the check fails. It only dismisses the dialog and shows
            // no message here.
            public void onRequestFailed(BaseData mData) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        }, actionLock);
    }
}
