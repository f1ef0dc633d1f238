/*
 * Builds a doctor's consultation list screen: a two-tab pager whose pages list answered and
 * pending questions, plus a back control and a bottom consult button. The constructor inflates the
 * layout and wires the tabs, the pager and both lists; loadQuestions then fetches the first page
 * of each list through two paged requests whose callbacks turn responses into QuestionItems via
 * buildItemsFor. All doctor data comes from the ContainerCallback, which also receives page
 * changes, consult clicks and refresh requests. The bottom button branches on the doctor's
 * instant-answer flag and the login state before it creates an IM order.
 */
package com.caldenex.askxywy.domain.doctor.container;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nis.captcha.R;
import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;
import com.caldenex.askxywy.model.entity.DocAnswerListEntity;
import com.caldenex.askxywy.model.entity.DocReplyListEntity;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.request.PagedRequest;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;
import com.caldenex.askxywy.widget.tablayout.SlidingTabLayoutV1;
import com.caldenex.oauth.activities.LoginActivity;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DocQuestionListActivityContainer implements View.OnClickListener {
    /**
     * Source of the doctor and receiver of events; each use here first checks it for null.
     */
    private ContainerCallback callback;
    Context context;
    /**
     * Row data for the first page, answered questions; the list shows it through answeredAdapter,
     * which adds the load-more footer.
     */
    QuestionAdapter answeredItems;
    LoadMoreFooterAdapter answeredAdapter;
    /**
     * Created on the first loadQuestions call and reused afterwards, so later loads go through the
     * same request and callback.
     */
    PagedRequest answeredRequest;
    /**
     * Row data for the second page, pending questions, shown through pendingAdapter.
     */
    QuestionAdapter pendingItems;
    private ViewPager viewPager;
    private SlidingTabLayoutV1 tabLayout;
    LoadMoreFooterAdapter pendingAdapter;
    private PAdapter pagerAdapter;
    PagedRequest pendingRequest;
    private ViewGroup rootView;

    /**
     * Forwards a page change to the callback; with no callback it is dropped.
     */
    final void notifyPageSelected() {
        if (this.callback != null) {
            this.callback.onPageChanged();
        }
    }

    /**
     * Called from onClick before the IM order request is sent.
     */
    final void notifyConsultClicked() {
        if (this.callback != null) {
            this.callback.onConsultClicked();
        }
    }

    /**
     * The adapters are created and the callback stored before initViews, because initViews wraps
     * the adapters and reads the doctor's name from the callback, so getDoctor must already return
     * a doctor here.
     */
    public DocQuestionListActivityContainer(Context context, ContainerCallback callback) {
        this.answeredItems = new QuestionAdapter();
        this.pendingItems = new QuestionAdapter();
        this.context = context;
        this.callback = callback;
        this.rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_doc_question_list, null, false);
        initViews(this.rootView);
    }

    /**
     * Both the back control and the bottom button share this handler and are told apart by view
     * id.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.mine_medicine_Lback && this.callback != null) {
            this.callback.onRefreshRequested();
        }
        if (v.getId() == R.id.bottom && this.callback != null) {
            DoctorBean doctorBean = this.callback.getDoctor();
            if (doctorBean != null) {
                // A doctor without instant answering sends the user to the special visit screen,
                // with no login check on that path.
                if (!doctorBean.isService_im()) { // 医生不支持即时问答
                    SpecialDocVisitActivity.start(this.context);
                } else {
                    // 判断用户是否登录
                    if (!UserSession.getInstance().isLoggedIn()) {
                        // Returning here means no order is created for a user who is not logged
                        // in.
                        LoginActivity.startActivity(this.context, "navigator_activity_finish");
                        return;
                    }
                    if (doctorBean.isService_im()) { // 医生支持即时问答
                        notifyConsultClicked();
                        // The same IM price is given to the response listener and to the order
                        // request.
                        String price = doctorBean.getPrice_im();
                        CreateOrderResponseListener orderResponseListener = new CreateOrderResponseListener(this, price);
                        //生成订单
                        XywyApiRequests.createImOrder(doctorBean.getUser_id(), price, orderResponseListener, "");
                    } else {
                        IconToastUtils.showShortToast(this.context, "未开通该服务");
                    }
                }
            }
        }
    }

    // Lets the page callbacks turn a response entity into list items
    static List buildItemsFor(DocQuestionListActivityContainer container, DocReplyListEntity entity, int type) {
        // Overload resolution on the entity type picks the pending-list builder, which takes each
        // row's content from its replies.
        return container.buildItems(entity, type);
    }

    /**
     * Does nothing until the callback yields a doctor. Each call rebuilds both parameter maps with
     * the doctor's id as did and a page size of 10, then restarts both lists at their first page;
     * the answered request uses code 11 and DocAnswerListEntity, the pending one code 10 and
     * DocReplyListEntity.
     */
    public void loadQuestions() {
        if (this.callback != null && this.callback.getDoctor() != null) {
            String doctorId = this.callback.getDoctor().getUser_id();
            if (this.answeredRequest == null) {
                this.answeredRequest = new PagedRequest(this.context, new DocQuestionListFirstPageCallback(this), 11, DocAnswerListEntity.class);
            }
            HashMap<String, String> answeredParams = new HashMap<>();
            answeredParams.put("did", doctorId);
            answeredParams.put("pagesize", "10");
            this.answeredRequest.setParams(answeredParams);
            this.answeredRequest.requestFirstPage();
            if (this.pendingRequest == null) {
                this.pendingRequest = new PagedRequest(this.context, new DocQuestionListSecondPageCallback(this), 10, DocReplyListEntity.class);
            }
            HashMap<String, String> pendingParams = new HashMap<>();
            pendingParams.put("did", doctorId);
            pendingParams.put("pagesize", "10");
            this.pendingRequest.setParams(pendingParams);
            this.pendingRequest.requestFirstPage();
        }
    }

    // Lets the page callbacks turn a response entity into list items
    static List buildItemsFor(DocQuestionListActivityContainer container, DocAnswerListEntity entity, int type) {
        // Picks the answered-list builder, which takes each row's content from rcon.
        return container.buildItems(entity, type);
    }

    public ViewGroup getRootView() {
        return this.rootView;
    }

    /**
     * Implemented by the host; the container asks for the doctor on every use instead of caching
     * it, so a doctor set later is picked up.
     */
    public interface ContainerCallback {
        DoctorBean getDoctor();

        void onConsultClicked();

        void onPageChanged();

        void onRefreshRequested();
    }

    /**
     * Tabs and pages are added in the same order, answered then pending, so tab 0 shows the
     * answered list and tab 1 the pending list; setViewPager runs only after both pages are in the
     * adapter.
     */
    private void initViews(View rootView) {
        if (this.callback != null) {
            // getDoctor is read without a null check; a null name falls back to the generic title.
            String doctorName = this.callback.getDoctor().getName();
            if (doctorName != null) {
                ((TextView) rootView.findViewById(R.id.title_name)).setText(doctorName + "医生咨询列表");
            } else {
                ((TextView) rootView.findViewById(R.id.title_name)).setText("医生咨询列表");
            }
        }
        this.tabLayout = (SlidingTabLayoutV1) rootView.findViewById(R.id.doc_question_tabs);
        this.tabLayout.setTabSpaceEqual(true);
        this.tabLayout.setIndicatorWidth(62.0f);
        this.tabLayout.setIndicatorHeight(1.5f);
        this.tabLayout.setIndicatorColor(Color.parseColor("#00c8aa"));
        this.tabLayout.setTextSelectColor(Color.parseColor("#00c8aa"));
        this.tabLayout.setTextUnselectColor(Color.parseColor("#333333"));
        this.tabLayout.setTextsize(15.0f);
        this.tabLayout.addTab("有问必答");
        this.tabLayout.addTab("即时问答");
        this.viewPager = (ViewPager) rootView.findViewById(R.id.doc_question_pager);
        this.pagerAdapter = new PAdapter();
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setOnPageChangeListener(new DocQuestionListPageListener(this));
        RecyclerView answerQuestionsList = new RecyclerView(this.context);
        answerQuestionsList.setLayoutManager(new LinearLayoutManager(this.context));
        // The RecyclerView displays the footer adapter, while the row data still lives in
        // answeredItems.
        this.answeredAdapter = new LoadMoreFooterAdapter<>(this.answeredItems, answerQuestionsList);
        this.answeredAdapter.setOnLoadMoreListener(new DocQuestionListAnsweredLoadMoreListener(this));
        answerQuestionsList.setAdapter(this.answeredAdapter);
        this.pagerAdapter.addPage(answerQuestionsList);
        RecyclerView pendingQuestionsList = new RecyclerView(this.context);
        pendingQuestionsList.setLayoutManager(new LinearLayoutManager(this.context));
        // Same wiring as the answered list, with its own footer adapter and load-more listener.
        this.pendingAdapter = new LoadMoreFooterAdapter<>(this.pendingItems, pendingQuestionsList);
        this.pendingAdapter.setOnLoadMoreListener(new DocQuestionListPendingLoadMoreListener(this));
        pendingQuestionsList.setAdapter(this.pendingAdapter);
        this.pagerAdapter.addPage(pendingQuestionsList);
        this.pagerAdapter.notifyDataSetChanged();
        this.tabLayout.setViewPager(this.viewPager);
        rootView.findViewById(R.id.bottom).setOnClickListener(this);
        rootView.findViewById(R.id.mine_medicine_Lback).setOnClickListener(this);
    }

    /**
     * Keeps pre-built page views in the order they were added and hands those same instances to
     * the pager; pages are attached and detached, never recreated.
     */
    public class PAdapter extends PagerAdapter {
        private List<View> views = new ArrayList<>();

        public PAdapter() {
        }

        public void addPage(View page) {
            this.views.add(page);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = this.views.get(position);
            // The page view itself is the key object, which is why isViewFromObject compares by
            // identity.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the page but keeps it in views, so returning to it reattaches the same list
            // with its rows and scroll state.
            container.removeView(this.views.get(position));
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            return v == obj;
        }
    }


    /**
     * Always returns a list, empty when the entity or its data is null or empty, so callers can
     * pass it straight to replaceItems or appendItems. Each row takes name and job from the
     * callback's current doctor, title and qid from the response, content from rcon, and the given
     * type; for example three data beans give three items that share one doctor name.
     */
    private List<QuestionItem> buildItems(DocAnswerListEntity entity, int type) {
        List<QuestionItem> items = new ArrayList<>();
        if (!(entity == null || entity.getData() == null)) {
            List<DocAnswerListEntity.DataBean> answerQuestions = entity.getData();
            if (answerQuestions != null && answerQuestions.size() > 0) {
                for (DocAnswerListEntity.DataBean dataBean : answerQuestions) {
                    QuestionItem item = new QuestionItem();
                    if (!(this.callback == null || this.callback.getDoctor() == null)) {
                        item.setDoctorName(this.callback.getDoctor().getName());
                        item.setJob(this.callback.getDoctor().getJob());
                    }
                    item.setTitle(dataBean.getTitle());
                    item.setContent(dataBean.getRcon());
                    item.setQid(dataBean.getQid());
                    item.setType(type);
                    items.add(item);
                }
            }
        }
        return items;
    }

    /**
     * Same mapping as the answered builder, except that content comes from replies.
     */
    private List<QuestionItem> buildItems(DocReplyListEntity entity, int type) {
        List<QuestionItem> items = new ArrayList<>();
        if (!(entity == null || entity.getData() == null)) {
            List<DocReplyListEntity.DataBean> pendingQuestions = entity.getData();
            if (pendingQuestions != null && pendingQuestions.size() > 0) {
                for (DocReplyListEntity.DataBean dataBean : pendingQuestions) {
                    QuestionItem item = new QuestionItem();
                    if (!(this.callback == null || this.callback.getDoctor() == null)) {
                        item.setDoctorName(this.callback.getDoctor().getName());
                        item.setJob(this.callback.getDoctor().getJob());
                    }
                    item.setTitle(dataBean.getTitle());
                    item.setContent(dataBean.getReplies());
                    item.setQid(dataBean.getQid());
                    item.setType(type);
                    items.add(item);
                }
            }
        }
        return items;
    }

    /**
     * Looks up the four text views once per inflated row so that binding does not search the view
     * tree again.
     */
    class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView contentText;
        public TextView doctorNameText;
        public View itemView;
        public TextView jobText;
        public TextView titleText;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.titleText = (TextView) this.itemView.findViewById(R.id.question_title_text);
            this.contentText = (TextView) this.itemView.findViewById(R.id.question_content_text);
            this.doctorNameText = (TextView) this.itemView.findViewById(R.id.append_name);
            this.jobText = (TextView) this.itemView.findViewById(R.id.job);
        }
    }


    /**
     * Owns the rows of one page; replaceItems swaps the whole list and appendItems adds to its
     * end.
     */
    class QuestionAdapter extends RecyclerView.Adapter<QuestionViewHolder> {
        /**
         * Exposes the outer container to code that holds this adapter.
         */
        final DocQuestionListActivityContainer container = DocQuestionListActivityContainer.this;
        private List<QuestionItem> items = new ArrayList();

        QuestionAdapter() {
        }

        @Override
        public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the layout_ attributes of the row's root view in XML
            // are not applied.
            return new QuestionViewHolder(View.inflate(DocQuestionListActivityContainer.this.context, R.layout.item_doc_question, null));
        }

        @Override
        public void onBindViewHolder(QuestionViewHolder holder, int position) {
            QuestionItem item = this.items.get(position);
            // Every field is set, with empty text for null, because holders are recycled and would
            // otherwise keep an earlier row's text.
            if (item.getTitle() != null) {
                holder.titleText.setText(item.getTitle());
            } else {
                holder.titleText.setText("");
            }
            if (item.getContent() != null) {
                holder.contentText.setText(item.getContent());
            } else {
                holder.contentText.setText("");
            }
            if (item.getDoctorName() != null) {
                // A name X is shown as X医生.
                holder.doctorNameText.setText(item.getDoctorName() + "医生");
            } else {
                holder.doctorNameText.setText("");
            }
            if (item.getJob() != null) {
                holder.jobText.setText(item.getJob());
            } else {
                holder.jobText.setText("");
            }
            // A new listener on each bind ties the click to the item the recycled row now shows.
            holder.itemView.setOnClickListener(new QuestionItemClickListener(this, item));
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        public void replaceItems(List<QuestionItem> incoming) {
            // Null or empty input clears the list and refreshes, so a first page with no results
            // shows no rows rather than stale ones.
            if (incoming == null || incoming.size() <= 0) {
                this.items.clear();
                notifyDataSetChanged();
                return;
            }
            this.items.clear();
            this.items.addAll(incoming);
            notifyDataSetChanged();
        }

        public void appendItems(List<QuestionItem> incoming) {
            // Null or empty input is ignored and triggers no refresh, so an empty later page
            // leaves the existing rows as they are.
            if (incoming != null && incoming.size() > 0) {
                this.items.addAll(incoming);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Row model for both pages; type holds whatever value the builder was given.
     */
    public class QuestionItem {
        private String content;
        private String doctorName;
        private String job;
        private String qid;
        private String title;
        private int type;

        public QuestionItem() {
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setQid(String qid) {
            this.qid = qid;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getType() {
            return this.type;
        }

        public String getDoctorName() {
            return this.doctorName;
        }

        public String getJob() {
            return this.job;
        }

        public String getQid() {
            return this.qid;
        }

        public String getTitle() {
            return this.title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return this.content;
        }
    }
}
