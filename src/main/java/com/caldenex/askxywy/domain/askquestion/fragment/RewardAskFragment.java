/*
 * Lists the signed-in user's questions in a RecyclerView whose adapter is wrapped by a
 * LoadMoreFooterAdapter, fetching pages from XywyApiRequests.getMyQuestions for the UserSession
 * user id. The initial and load-more requests both send pageIndex, and every non-empty page
 * handled by onRefreshData or onInitData advances it by one. onRefreshData replaces the rows while
 * onInitData appends them, and both first convert the response's list items into MyQuestionBean
 * objects. Each row shows time, status, satisfaction, source and title according to the bean's
 * string codes, and the add button opens SpecialDocVisitActivity.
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
import com.caldenex.askxywy.domain.base.BaseFragmentV1;
import com.caldenex.askxywy.model.entity.MyQuestionBean;
import com.caldenex.askxywy.model.entity.MyQuestionListEntity;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.DateUtils;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import app.session.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬赏问诊、专项问诊fragment
 */
public class RewardAskFragment extends BaseFragmentV1 implements View.OnClickListener {
    private RecyclerView recyclerView;
    /**
     * Inner list adapter. It is never set on the RecyclerView directly, only through
     * loadMoreAdapter, which wraps it.
     */
    private QuestionAdapter adapter;
    /**
     * Footer adapter wrapping adapter. It is what recyclerView displays, so it is notified after
     * each data change, and createEmptyView hands it to the base class.
     */
    private LoadMoreFooterAdapter loadMoreAdapter;//支持下拉刷新资源
    /**
     * Next page to request, starting at 1. After page 1 returns rows it becomes 2, and an empty
     * page leaves it unchanged, so the next request sends the same value again.
     */
    private int pageIndex = 1;//分页数,下拉加载使用
    /**
     * Layout empty_layout_4. It is shown on an empty refresh or any request error, and hidden on a
     * non-empty refresh or by showNoData.
     */
    private View emptyView;//无数据view

    @Override
    public void initViews(View view) {

    }

    /**
     * Only inflates the layout; child views are looked up in bindViews.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reward_ask, container, false);
    }

    @Override
    public void sendRefreshRequest(ResponseCallback callback) {

    }

    /**
     * A non-empty list replaces all rows, while a null or empty list leaves the rows as they are
     * and shows emptyView. getData() of the entity is dereferenced without a check, so the
     * response must carry a data object.
     */
    @Override
    public void onRefreshData(BaseData baseData) {
        MyQuestionListEntity entity = (MyQuestionListEntity) baseData.getData();
        if(entity.getData().getList() != null && entity.getData().getList().size() > 0) {
            adapter.setData(convertToBeans(entity));
            emptyView.setVisibility(View.GONE);
            // Advanced after the rows are applied, so the following load request asks for the next
            // page.
            pageIndex++;
            // The wrapper is notified in addition to the inner adapter's own notifyDataSetChanged
            // in setData.
            loadMoreAdapter.notifyDataSetChanged();
        } else {
            toggleEmptyView(false);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public PullToRefreshView createRefreshView() {
        return null;
    }

    /**
     * Sends the same request as sendInitRequest, for the current pageIndex.
     */
    @Override
    public void sendLoadMoreRequest(ResponseCallback callback) {
        XywyApiRequests.getMyQuestions(UserSession.getInstance().getUserId(), pageIndex, callback, null);
    }

    @Override
    public void onLoadMoreData(BaseData baseData) {

    }

    @Override
    public void sendInitRequest(ResponseCallback callback) {
        // Asks for pageIndex rather than a fixed 1, so it continues from wherever paging has
        // reached.
        XywyApiRequests.getMyQuestions(UserSession.getInstance().getUserId(), pageIndex, callback, null);
    }

    /**
     * Appends to what is already shown; on an empty page emptyView is left as it is.
     */
    @Override
    public void onInitData(BaseData baseData) {
        MyQuestionListEntity entity = (MyQuestionListEntity) baseData.getData();
        if(entity.getData().getList() != null && entity.getData().getList().size() > 0) {
            adapter.addData(convertToBeans(entity));
            // Only a non-empty page advances pageIndex.
            pageIndex++;
            loadMoreAdapter.notifyDataSetChanged();
        } else {
            toggleEmptyView(false);
        }
    }

    /**
     * Must run before any data callback, because adapter, loadMoreAdapter and emptyView are used
     * there and are created here. The inner adapter is built first because LoadMoreFooterAdapter
     * takes it, together with the RecyclerView, in its constructor.
     */
    @Override
    public void bindViews(View root) {
        recyclerView = (RecyclerView) root.findViewById(R.id.id_recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new QuestionAdapter();
        loadMoreAdapter = new LoadMoreFooterAdapter<>(adapter, recyclerView);
        recyclerView.setAdapter(loadMoreAdapter);
        emptyView = root.findViewById(R.id.empty_layout_4);
        root.findViewById(R.id.btn_add).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only btn_add is handled; any other id does nothing.
        switch(view.getId()) {
            case R.id.btn_add:
                SpecialDocVisitActivity.start(getActivity());
                break;
        }
    }

    /**
     * Any request error shows emptyView, even when items are already listed.
     */
    @Override
    public void onRequestError(BaseData baseData) {
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Holds the bound MyQuestionBean rows in items, which setData replaces and addData extends.
     * Every row uses the same view type and layout.
     */
    class QuestionAdapter extends RecyclerView.Adapter<QuestionViewHolder> {
        final RewardAskFragment fragment = RewardAskFragment.this;
        private List<MyQuestionBean> items = new ArrayList<>();

        @Override
        public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(getContext(), getLayoutId(viewType), null);
            return new QuestionViewHolder(view);
        }

        /**
         * Missing time or title is set to an empty string, and the status and satisfaction views
         * are hidden when their codes are absent, so a recycled row does not keep the previous
         * item's values.
         */
        @Override
        public void onBindViewHolder(QuestionViewHolder holder, int i) {
            if(items.size() > 0) {
                MyQuestionBean bean = items.get(i);

                String createtime = bean.getCreatetime();
                // createtime is passed to DateUtils.formatDate only when it is non-empty.
                if(createtime != null && createtime.length() > 0) {
                    String dateStr = DateUtils.formatDate(createtime);
                    holder.timeText.setText(dateStr);
                } else {
                    holder.timeText.setText("");
                }

                // "1" awaiting payment and "2" in service get coloured status text; "3" is split
                // by qgrade; "4" greys status, time and title. Other non-empty values only make the
                // status view visible.
                String qstatus = bean.getQstatus();
                if(qstatus != null && qstatus.length() > 0) {
                    holder.statusText.setVisibility(View.VISIBLE);
                    if(qstatus.equals("1")) {
                        holder.statusText.setText("待付款");
                        holder.statusText.setTextColor(Color.parseColor("#ff9900"));
                        holder.timeText.setTextColor(Color.parseColor("#333333"));
                        holder.titleText.setTextColor(Color.parseColor("#333333"));
                    } else if(qstatus.equals("2")) {
                        holder.statusText.setText("服务中");
                        holder.statusText.setTextColor(Color.parseColor("#2ebef3"));
                        holder.timeText.setTextColor(Color.parseColor("#333333"));
                        holder.titleText.setTextColor(Color.parseColor("#333333"));
                    } else if(qstatus.equals("3")) {
                        if(bean.getQgrade() == 0) {
                            holder.statusText.setText("待评价");
                            holder.statusText.setTextColor(Color.parseColor("#ff9900"));
                        } else {
                            holder.statusText.setText("已完成");
                            holder.statusText.setTextColor(Color.parseColor("#333333"));
                        }
                        holder.timeText.setTextColor(Color.parseColor("#333333"));
                        holder.titleText.setTextColor(Color.parseColor("#333333"));
                    } else if(qstatus.equals("4")) {
                        holder.statusText.setText("已失效");
                        holder.statusText.setTextColor(Color.parseColor("#999999"));
                        holder.timeText.setTextColor(Color.parseColor("#999999"));
                        holder.titleText.setTextColor(Color.parseColor("#999999"));
                    }
                } else {
                    holder.statusText.setVisibility(View.GONE);
                }

                String status = bean.getStatus();
                // status "3" shows 满意 and "4" shows 非常满意; any other value hides the view. Each
                // branch null-checks satisfactionText, which is null when the row layout has no
                // tv_manyi view.
                if(holder.satisfactionText != null && status != null && status.length() > 0 && status.equals("3")) {
                    holder.satisfactionText.setVisibility(View.VISIBLE);
                    holder.satisfactionText.setText("满意");
                } else if(holder.satisfactionText != null && status != null && status.length() > 0 && status.equals("4")) {
                    holder.satisfactionText.setVisibility(View.VISIBLE);
                    holder.satisfactionText.setText("非常满意");
                } else if(holder.satisfactionText != null) {
                    holder.satisfactionText.setVisibility(View.GONE);
                }

                String quesFrom = bean.getQues_from();
                // pay_ques and award show the type icon, mobile and ask hide it; any other source
                // hides payLayout.
                if(quesFrom != null && quesFrom.length() > 0 && quesFrom.equals("pay_ques")) {
                    holder.payLayout.setVisibility(View.VISIBLE);
                    holder.typeIcon.setVisibility(View.VISIBLE);
                    holder.typeText.setText("付费问诊");
                } else if(quesFrom != null && quesFrom.length() > 0 && quesFrom.equals("award")) {
                    holder.payLayout.setVisibility(View.VISIBLE);
                    holder.typeIcon.setVisibility(View.VISIBLE);
                    holder.typeText.setText("悬赏问诊");
                } else if(quesFrom != null && quesFrom.length() > 0 && (quesFrom.equals("mobile") || quesFrom.equals("ask"))) {
                    holder.payLayout.setVisibility(View.VISIBLE);
                    holder.typeIcon.setVisibility(View.GONE);
                    holder.typeText.setText("免费问诊");
                } else {
                    holder.payLayout.setVisibility(View.GONE);
                }

                String title = bean.getTitle();
                if(title != null && title.length() > 0) {
                    holder.titleText.setText(title);
                } else {
                    holder.titleText.setText("");
                }

                // A new RewardQuestionClickListener is attached on every bind, carrying this
                // adapter and the row's bean.
                holder.itemView.setOnClickListener(new RewardQuestionClickListener(this, bean));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Replaces all rows; a null or empty list clears them. Either way the inner adapter is
         * notified.
         */
        public void setData(List<MyQuestionBean> myQuestionBeanList) {
            if(myQuestionBeanList != null && myQuestionBeanList.size() > 0) {
                items.clear();
                items.addAll(myQuestionBeanList);
                notifyDataSetChanged();
            } else {
                items.clear();
                notifyDataSetChanged();
            }
        }

        /**
         * Appends rows. A null or empty list changes nothing and sends no notification.
         */
        public void addData(List<MyQuestionBean> myQuestionBeanList) {
            if(myQuestionBeanList != null && myQuestionBeanList.size() > 0) {
                items.addAll(myQuestionBeanList);
                notifyDataSetChanged();
            }
        }

        /**
         * The argument is ignored; every view type maps to item_my_reward_question.
         */
        private int getLayoutId(int position) {
            return R.layout.item_my_reward_question;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }
    }

    /**
     * Caches the row's child views once per inflated row, so binding does not repeat findViewById.
     */
    class QuestionViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView timeText;
        public LinearLayout payLayout;
        public TextView typeText;
        public ImageView typeIcon;
        public TextView satisfactionText;
        public TextView statusText;
        public TextView titleText;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            payLayout = (LinearLayout) itemView.findViewById(R.id.ll_type);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            typeIcon = (ImageView) itemView.findViewById(R.id.type_img);
            satisfactionText = (TextView) itemView.findViewById(R.id.tv_manyi);
            statusText = (TextView) itemView.findViewById(R.id.tv_is_pingjia);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Copies each list item's twelve fields into a new MyQuestionBean, keeping the response order;
     * for example, a page of three items yields three beans in the same order. The entity's data
     * and list are dereferenced without checks, and both callers test the list before calling.
     */
    private List<MyQuestionBean> convertToBeans(MyQuestionListEntity entity) {
        List<MyQuestionBean> beans = new ArrayList<>();
        for(MyQuestionListEntity.DataBean.ListBean item : entity.getData().getList()) {
            MyQuestionBean bean = new MyQuestionBean();
            bean.setAge(item.getAge());
            bean.setCreatetime(item.getCreatetime());
            bean.setDetail(item.getDetail());
            bean.setGive(item.getGive());
            bean.setOrderid(item.getOrderid());
            bean.setQgrade(item.getQgrade());
            bean.setQid(item.getQid());
            bean.setQstatus(item.getQstatus());
            bean.setSex(item.getSex());
            bean.setTitle(item.getTitle());
            bean.setStatus(item.getStatus());
            bean.setQues_from(item.getQues_from());
            beans.add(bean);
        }

        return beans;
    }

    @Override
    public String getPageName() {
        return null;
    }

    /**
     * Returns the footer adapter to the base class. Before bindViews has run, it returns null.
     */
    @Override
    public LoadMoreFooterAdapter createEmptyView() {
        return loadMoreAdapter;
    }

    @Override
    public Dialog createLoadingDialog() {
        return DialogFactory.createFullScreenDialog(getContext());
    }

    @Override
    public void showNoData() {
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
