/*
 * Shows the signed-in user's questions as a paged list in a RecyclerView, fetched ten at a time
 * through XywyApiRequests.getQuesList. The base-class callbacks drive it: sendInitRequest and
 * sendLoadMoreRequest start requests for the current pageNo, and onInitData and onRefreshData turn
 * the parsed Queslist1708EntityV1 into QuestionInfo rows with convertToItems. QuestionAdapter
 * holds those rows behind a LoadMoreFooterAdapter. Its onBindViewHolder picks the doctor, reward
 * and status-button display from each row's type and status codes. Each row's buttons get
 * listeners that hold the row item, and submitOrder checks the login state before requesting an
 * order.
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
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;
import com.caldenex.askxywy.domain.askquestion.model.QuestionInfo;
import com.caldenex.askxywy.domain.base.BaseFragmentV1;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.Queslist1708EntityV1;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.activities.LoginActivity;
import app.network.RequestManager;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * The request and result methods all use recyclerView, adapter, wrapperAdapter and emptyView,
 * which are assigned only in bindViews, so bindViews has to run before any of them.
 */
public class PayAskFragmentV1 extends BaseFragmentV1 implements View.OnClickListener {
    /**
     * Next page number to request, starting at 1. A non-empty page in onInitData moves it up by
     * one, a non-empty refresh sets it to 2, and refresh resets it to 1. Example: a first load
     * that returns rows sends "1" and leaves pageNo at 2, so the next load-more asks for page "2".
     */
    private int pageNo = 1;
    private RecyclerView recyclerView;
    private QuestionAdapter adapter;
    /**
     * Wraps adapter and is the adapter actually attached to recyclerView, so notifications for the
     * list as shown are sent to this object.
     */
    private LoadMoreFooterAdapter wrapperAdapter;
    private View emptyView;
    /**
     * Callback given to the latest sendInitRequest, kept so that refresh can send again with it.
     * It is null until sendInitRequest first runs.
     */
    private ResponseCallback lastRequest;

    /**
     * One tag object per kind of request, so cancelRequests can cancel each kind through
     * RequestManager. sendInitRequest tags with refreshTag and sendLoadMoreRequest tags with
     * loadMoreTag.
     */
    private Object refreshTag = new Object();
    private Object loadMoreTag = new Object();
    private Object pageTag = new Object();

    @Override
    public void cancelRequests() {
        // Cancels this fragment's own tagged requests before the base class runs its cancelling.
        RequestManager.cancel(refreshTag);
        RequestManager.cancel(loadMoreTag);
        RequestManager.cancel(pageTag);
        super.cancelRequests();
    }

    @Override
    public void onInitData(BaseData data) {
        // The cast relies on the response having been parsed into Queslist1708EntityV1, the class
        // that both request methods pass to getQuesList.
        Queslist1708EntityV1 entity = (Queslist1708EntityV1) data.getData();
        // Page 1 replaces the rows shown and later pages are appended. An empty page only toggles
        // the empty view.
        List<Queslist1708EntityV1.DataBean.NewQuesBean.ListBeanX> list = entity.getData().getNew_ques().getList();
        if (list != null && list.size() > 0) {
            //有数据的情况
            if (pageNo == 1) {
                adapter.setData(convertToItems(entity));
            } else {
                adapter.appendData(convertToItems(entity));
            }
            // pageNo advances only when rows arrived, so after an empty page the next request asks
            // for the same page again.
            pageNo++;
            // setData and appendData already notify the inner adapter. This call also notifies the
            // wrapper that recyclerView is bound to.
            wrapperAdapter.notifyDataSetChanged();
        } else {
            toggleEmptyView(false);
        }
    }

    @Override
    public void onRequestError(BaseData data) {
        // emptyView is shown on error and on an empty refresh. It is hidden by showNoData and by
        // a non-empty refresh.
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefreshData(BaseData data) {
        Queslist1708EntityV1 entity = (Queslist1708EntityV1) data.getData();
        List<Queslist1708EntityV1.DataBean.NewQuesBean.ListBeanX> list = entity.getData().getNew_ques().getList();
        // A missing or empty list clears the rows shown and brings up the empty view.
        if (list != null && list.size() > 0) {
            adapter.setData(convertToItems(entity));
            emptyView.setVisibility(View.GONE);
            // Page 1 is now on screen, so the next load-more asks for page 2.
            pageNo = 2;
            wrapperAdapter.notifyDataSetChanged();
        } else {
            // setData(null) clears every row. This is how an empty refresh removes the old list.
            adapter.setData(null);
            wrapperAdapter.notifyDataSetChanged();
            toggleEmptyView(false);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Has an empty body, so a result delivered here adds no rows and does not advance pageNo.
     */
    @Override
    public void onLoadMoreData(BaseData data) {

    }

    @Override
    public void bindViews(View container) {
        recyclerView = (RecyclerView) container.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new QuestionAdapter();
        // The wrapper, not the inner adapter, goes on recyclerView, and createEmptyView hands this
        // same wrapper to the base class.
        wrapperAdapter = new LoadMoreFooterAdapter(adapter, recyclerView);
        recyclerView.setAdapter(wrapperAdapter);
        emptyView = container.findViewById(R.id.emptyview3);

        // btn_ask is the only view in the fragment layout routed to this fragment's onClick.
        container.findViewById(R.id.btn_ask).setOnClickListener(this);
    }

    @Override
    public void initViews(View container) {

    }

    @Override
    public PullToRefreshView createRefreshView() {
        // No pull-to-refresh view is supplied. The method returns null.
        return null;
    }

    /**
     * Has an empty body, so no request is sent and the callback passed in goes unused. refresh
     * sends its request through sendInitRequest instead.
     */
    @Override
    public void sendRefreshRequest(ResponseCallback responseCallback) {

    }

    @Override
    public void onClick(View v) {
        // Only btn_ask is handled. Any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.btn_ask:
                //点击去提问
                SpecialDocVisitActivity.start(getActivity());
                break;
        }
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public LoadMoreFooterAdapter createEmptyView() {
        // Returns the wrapper built in bindViews, so it yields null if called before bindViews.
        return wrapperAdapter;
    }

    @Override
    public Dialog createLoadingDialog() {
        // Builds a full-screen dialog from DialogFactory for use as the loading dialog.
        return DialogFactory.createFullScreenDialog(getContext());
    }

    @Override
    public void showNoData() {
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated layout is returned without being added to
        // container here.
        View contentView = inflater.inflate(R.layout.fragment_answered, container, false);

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void sendInitRequest(ResponseCallback responseCallback) {
        // Kept so that refresh can resend with the same callback.
        lastRequest = responseCallback;
        // Asks for page pageNo with a page size of "10", tagged with refreshTag so cancelRequests
        // can stop it.
        XywyApiRequests.getQuesList(String.valueOf(pageNo), "10",
                responseCallback, refreshTag, Queslist1708EntityV1.class);
    }

    @Override
    public void sendLoadMoreRequest(ResponseCallback responseCallback) {
        // Same endpoint and page size as sendInitRequest, but tagged with loadMoreTag. It uses the
        // pageNo already advanced by the last non-empty result.
        XywyApiRequests.getQuesList(String.valueOf(pageNo), "10",
                responseCallback, loadMoreTag, Queslist1708EntityV1.class);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Reset after super.refresh() so that the request below asks for page 1.
        pageNo = 1;
        // Shows the dialog only if it exists and is not already visible.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Reuses the stored callback. If sendInitRequest has never run, lastRequest is still null
        // at this point.
        sendInitRequest(lastRequest);
    }

    /**
     * Builds one QuestionInfo per list entry. The setters do not match the source fields, and
     * onBindViewHolder reads them back through the same mapping: author holds createtime, time
     * holds message, category holds status as text, pageSize holds type, pageIndex holds
     * repliesNum, status, location and avatar hold patient name, sex and age, and source holds
     * price. Doctor name, photo, depart and hos_name go into price, summary, label and type.
     */
    private List<QuestionInfo> convertToItems(Queslist1708EntityV1 entity) {
        List<QuestionInfo> items = new ArrayList<>();
        for (Queslist1708EntityV1.DataBean.NewQuesBean.ListBeanX question : entity.getData().getNew_ques().getList()) {
            QuestionInfo item = new QuestionInfo();
            item.setDesc(question.getIs_read());
            item.setAuthor(question.getCreatetime());
            item.setTime(question.getMessage());
            item.setContent(question.getOrderid());
            item.setTitle(question.getQid());
            item.setCategory(String.valueOf(question.getStatus()));
            item.setTag(question.getDid());
            item.setSource(question.getPrice());
            // Integer.parseInt throws NumberFormatException when type is null or not a whole
            // number, which ends the whole conversion. Example: type "2" stores 2, which
            // onBindViewHolder treats as the second consultation kind.
            item.setPageSize(Integer.parseInt(question.getType()));
            item.setAvatar(question.getPatient_age());
            item.setLocation(question.getPatient_sex());
            item.setStatus(question.getPatient_name());
            // repliesNum is optional: when it is null, pageIndex keeps QuestionInfo's default. A
            // value that is not a whole number throws NumberFormatException.
            if (question.getRepliesNum() != null) {
                item.setPageIndex(Integer.parseInt(question.getRepliesNum()));
            }
            // Doctor fields are filled only when doctor_info is present. Otherwise they stay
            // unset, and the null checks in onBindViewHolder fall back to the app icon and the
            // placeholder doctor names.
            if (question.getDoctor_info() != null) {
                item.setPrice(question.getDoctor_info().getName());
                item.setSummary(question.getDoctor_info().getPhoto());
                item.setLabel(question.getDoctor_info().getDepart());
                item.setType(question.getDoctor_info().getHos_name());
            }
            items.add(item);
        }
        return items;
    }

    /**
     * Holds the current rows and binds each one to the new_question_list layout. It is the inner
     * adapter that wrapperAdapter wraps.
     */
    class QuestionAdapter extends RecyclerView.Adapter<QuestionViewHolder> {
        /**
         * Reference to the enclosing fragment, reachable by any code that holds this adapter, such
         * as the click listeners built in onBindViewHolder.
         */
        final PayAskFragmentV1 fragment = PayAskFragmentV1.this;
        private List<QuestionInfo> items = new ArrayList<>();

        @Override
        public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View.inflate with a null root does not resolve the row's layout parameters against
            // the RecyclerView.
            return new QuestionViewHolder(View.inflate(getContext(), getLayoutId(viewType), null));
        }

        public void setData(List<QuestionInfo> data) {
            // A non-empty list replaces every row. Null or empty clears the list. Both paths
            // notify.
            if (data != null && data.size() > 0) {
                items.clear();
                items.addAll(data);
                notifyDataSetChanged();
            } else {
                items.clear();
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void appendData(List<QuestionInfo> data) {
            // Null or empty input changes nothing and sends no notification.
            if (data != null && data.size() > 0) {
                items.addAll(data);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // There is a single view type, and getLayoutId ignores viewType and returns the same
            // layout.
            return 0;
        }

        private int getLayoutId(int viewType) {
            return R.layout.new_question_list;
        }

        @Override
        public void onBindViewHolder(final QuestionViewHolder holder, int position) {
            final QuestionInfo item = items.get(position);
            // Holders are recycled, so the steps below set text, images or visibility explicitly,
            // including empty values, to overwrite what an earlier row left.
            holder.arrowView.setVisibility(View.GONE);
            // getAuthor holds the question's createtime, as mapped by convertToItems. DateUtils
            // splits it into month, day, hour and minute.
            String date = item.getAuthor();
            if (date != null && date.length() > 0) {
                int month = com.caldenex.askxywy.util.DateUtils.getMonthOfYear(date);
                int day = com.caldenex.askxywy.util.DateUtils.getDayOfMonth(date);
                int hour = com.caldenex.askxywy.util.DateUtils.getHourOfDay(date);
                int minute = com.caldenex.askxywy.util.DateUtils.getMinuteOfHour(date);

                String strMonth = "";
                // Each part is zero-padded to two digits. Example: month 3, day 7, hour 9 and
                // minute 5 show as "03-07" and "09:05".
                if (month < 10) {
                    strMonth = "0" + String.valueOf(month);
                } else {
                    strMonth = String.valueOf(month);
                }
                String strDay = "";
                if (day < 10) {
                    strDay = "0" + String.valueOf(day);
                } else {
                    strDay = String.valueOf(day);
                }
                String strHour = "";
                if (hour < 10) {
                    strHour = "0" + String.valueOf(hour);
                } else {
                    strHour = String.valueOf(hour);
                }
                String strMin = "";
                if (minute < 10) {
                    strMin = "0" + String.valueOf(minute);
                } else {
                    strMin = String.valueOf(minute);
                }
                String strDate = strMonth + "-" + strDay;
                String strTime = strHour + ":" + strMin;

                holder.dateView.setText(strDate);
                holder.timeView.setText(strTime);
            } else {
                holder.dateView.setText("");
                holder.timeView.setText("");
            }

            // getTime holds the question's message text.
            if (item.getTime() != null && item.getTime().length() > 0) {
                holder.messageView.setText(item.getTime());
            } else {
                holder.messageView.setText("");
            }

            String strDisplayPatientInfo = "";
            // getStatus holds the patient name. A null name gives only the placeholder text, and
            // sex and age are skipped.
            if (item.getStatus() == null) {
                strDisplayPatientInfo = "待完善";
            } else {
                if ((item.getStatus() != null && item.getStatus().length() > 0)) {
                    strDisplayPatientInfo = strDisplayPatientInfo + item.getStatus();
                }
                if ((item.getLocation() != null && item.getLocation().length() > 0)) {
                    // Sex "1" adds one label, and any other non-empty value adds the other.
                    if ("1".equals(item.getLocation())) {
                        strDisplayPatientInfo = strDisplayPatientInfo + "  男";
                    } else {
                        strDisplayPatientInfo = strDisplayPatientInfo + "  女";
                    }
                }
                if ((item.getAvatar() != null && item.getAvatar().length() > 0)) {
                    strDisplayPatientInfo = strDisplayPatientInfo + "  " + item.getAvatar() + "岁";
                }
            }
            // The prefix is added only when something was collected. Example: empty name, sex "2"
            // and age "30" give the prefix followed by "  女  30岁".
            if (strDisplayPatientInfo.length() > 0) {
                strDisplayPatientInfo = "患者： " + strDisplayPatientInfo;
            }
            holder.patientView.setText(strDisplayPatientInfo);
            // Set to true only in the category "8" branch below, then passed to the patient-info
            // button's listener.
            boolean bCanReAsk = false;
            // getPageSize holds the question type. Values 1, 2 and 3 each set the type label,
            // doctor display and reward. Any other value leaves those views as they were last
            // bound.
            if (item.getPageSize() == 1) {
                //免费问诊
                holder.typeView.setText("免费问诊");
                // The real doctor's avatar, name and department appear only when a doctor name
                // exists and the category is "2" or "6", or repliesNum is above 0. Otherwise a
                // generic icon and name are shown.
                if (item != null && (item.getPrice() != null && item.getPrice().length() > 0)) {
                    if ("2".equals(item.getCategory()) || item.getPageIndex() > 0 || "6".equals(item.getCategory())) {
                        if (item.getSummary() != null && item.getSummary().length() > 0) {
                            ImageDisplayHelper.getInstance().displayAvatar(item.getSummary(), holder.doctorAvatarView);
                        } else {
                            holder.doctorAvatarView.setImageResource(R.drawable.ic_app);
                        }
                        if (item.getPrice() != null && item.getPrice().length() > 0) {
                            holder.doctorNameView.setText(item.getPrice());
                        } else {
                            holder.doctorNameView.setText("");
                        }
                        if (item.getLabel() != null && item.getLabel().length() > 0) {
                            holder.departView.setVisibility(View.VISIBLE);
                            holder.departView.setText(item.getLabel());
                        } else {
                            holder.departView.setVisibility(View.GONE);
                        }
                    } else {
                        holder.doctorAvatarView.setImageResource(R.drawable.ic_app);
                        holder.doctorNameView.setText("免费问诊医生");
                        holder.departView.setVisibility(View.GONE);
                    }
                } else {
                    holder.doctorAvatarView.setImageResource(R.drawable.ic_app);
                    holder.doctorNameView.setText("免费问诊医生");
                    holder.departView.setVisibility(View.GONE);
                }

                // Free questions never show a reward.
                holder.rewardView.setVisibility(View.GONE);
            } else if (item.getPageSize() == 2) {
                //悬赏问诊
                holder.typeView.setText("悬赏问诊");
                if (item != null && (item.getPrice() != null && item.getPrice().length() > 0)) {
                    // Same test as the free branch, except that category "6" does not count here.
                    if ("2".equals(item.getCategory()) || item.getPageIndex() > 0) {
                        if (item.getSummary() != null && item.getSummary().length() > 0) {
                            ImageDisplayHelper.getInstance().displayAvatar(item.getSummary(), holder.doctorAvatarView);
                        } else {
                            holder.doctorAvatarView.setImageResource(R.drawable.ic_app);
                        }
                        if (item.getPrice() != null && item.getPrice().length() > 0) {
                            holder.doctorNameView.setText(item.getPrice());
                        } else {
                            holder.doctorNameView.setText("");
                        }
                        if (item.getLabel() != null && item.getLabel().length() > 0) {
                            holder.departView.setVisibility(View.VISIBLE);
                            holder.departView.setText(item.getLabel());
                        } else {
                            holder.departView.setVisibility(View.GONE);
                        }
                    } else {
                        holder.doctorAvatarView.setImageResource(R.drawable.ic_app);
                        // money stays 3 when price is empty and is parsed otherwise.
                        // Float.parseFloat throws on text that is not a number. Example: "5" or
                        // "5.0" give 5 and pick the second label, while "8" falls through to the
                        // last, generic label.
                        float money = 3;
                        String doctorName = "";
                        if (item.getSource() != null && item.getSource().length() > 0) {
                            money = Float.parseFloat(item.getSource());
                        }
                        if (money == 3) {
                            doctorName = "系统随机指派医生";
                        } else if (money == 5) {
                            doctorName = "二甲以上医生";
                        } else if (money == 10) {
                            doctorName = "三甲以上医生";
                        } else {
                            doctorName = "悬赏问诊医生";
                        }
                        holder.doctorNameView.setText(doctorName);
                        holder.departView.setVisibility(View.GONE);
                    }
                } else {
                    // With no doctor name, the same price-to-label mapping picks the doctor text.
                    holder.doctorAvatarView.setImageResource(R.drawable.ic_app);
                    float money = 3;
                    String doctorName = "";
                    if (item.getSource() != null && item.getSource().length() > 0) {
                        money = Float.parseFloat(item.getSource());
                    }
                    if (money == 3) {
                        doctorName = "系统随机指派医生";
                    } else if (money == 5) {
                        doctorName = "二甲以上医生";
                    } else if (money == 10) {
                        doctorName = "三甲以上医生";
                    } else {
                        doctorName = "悬赏问诊医生";
                    }
                    holder.doctorNameView.setText(doctorName);
                    holder.departView.setVisibility(View.GONE);
                }
                // The reward shows the price with "元" appended, so "10" is displayed as "10元". An
                // empty price hides it.
                if (item.getSource() != null && item.getSource().length() > 0) {
                    holder.rewardView.setVisibility(View.VISIBLE);
                    holder.rewardView.setText(item.getSource() + "元");
                } else {
                    holder.rewardView.setVisibility(View.GONE);
                }
            } else if (item.getPageSize() == 3) {
                //指定医生
                holder.typeView.setText("指定医生");
                // Designated-doctor questions always show the doctor fields from the row, with no
                // category check. Empty values fall back to the app icon or empty text.
                if (item.getSummary() != null && item.getSummary().length() > 0) {
                    ImageDisplayHelper.getInstance().displayAvatar(item.getSummary(), holder.doctorAvatarView);
                } else {
                    holder.doctorAvatarView.setImageResource(R.drawable.ic_app);
                }
                if (item.getPrice() != null && item.getPrice().length() > 0) {
                    holder.doctorNameView.setText(item.getPrice());
                } else {
                    holder.doctorNameView.setText("");
                }
                if (item.getLabel() != null && item.getLabel().length() > 0) {
                    holder.departView.setVisibility(View.VISIBLE);
                    holder.departView.setText(item.getLabel());
                } else {
                    holder.departView.setVisibility(View.GONE);
                }
                if (item.getSource() != null && item.getSource().length() > 0) {
                    holder.rewardView.setVisibility(View.VISIBLE);
                    holder.rewardView.setText(item.getSource() + "元");
                } else {
                    holder.rewardView.setVisibility(View.GONE);
                }
            }

            // The category string picks the button text, text color and background. Categories
            // "1", "7" and "8" may also overwrite messageView set above. A value outside "1" to
            // "15" sets none of these here.
            if ("1".equals(item.getCategory())) {
                holder.statusButton.setText("去支付");
                // For category "1" the message becomes the placeholder when it is empty, or when
                // it contains both of the quoted phrases.
                if (item.getTime() == null || item.getTime().length() == 0 || (item.getTime().contains("您购买了") && item.getTime().contains("未付款"))) {
                    holder.messageView.setText("问题：待完善");
                } else {
                    holder.messageView.setText(item.getTime());
                }
                holder.statusButton.setTextColor(Color.parseColor("#fc5348"));
                holder.statusButton.setBackgroundResource(R.drawable.bg_button_red);
            } else if ("2".equals(item.getCategory())) {
                holder.statusButton.setText("服务中");
                holder.statusButton.setTextColor(Color.parseColor("#01c8aa"));
                holder.statusButton.setBackgroundResource(R.color.bg_button_green);
            } else if ("3".equals(item.getCategory())) {
                holder.statusButton.setText("去评价");
                holder.statusButton.setTextColor(Color.parseColor("#01c8aa"));
                holder.statusButton.setBackgroundResource(R.drawable.bg_button_yellow);
            } else if ("4".equals(item.getCategory())) {
                holder.statusButton.setText("已完成");
                holder.statusButton.setTextColor(Color.parseColor("#01c8aa"));
                holder.statusButton.setBackgroundResource(R.color.bg_button_green);
            } else if ("5".equals(item.getCategory())) {
                holder.statusButton.setText("问题审核中");
                holder.statusButton.setTextColor(Color.parseColor("#01c8aa"));
                holder.statusButton.setBackgroundResource(R.color.bg_button_green);
            } else if ("6".equals(item.getCategory())) {
                // Category "6" shows one label for free questions (type 1) and another for every
                // other type.
                if (1 == item.getPageSize()) {
                    holder.statusButton.setText("问题关闭");
                } else {
                    holder.statusButton.setText("投诉成功");
                }

                holder.statusButton.setTextColor(Color.parseColor("#01c8aa"));
                holder.statusButton.setBackgroundResource(R.color.bg_button_green);
            } else if ("7".equals(item.getCategory())) {
                holder.statusButton.setText("去完善信息");
                holder.statusButton.setTextColor(Color.parseColor("#01c8aa"));
                holder.statusButton.setBackgroundResource(R.drawable.bg_button_yellow);
                holder.messageView.setText("问题：待完善");
            } else if ("8".equals(item.getCategory())) {
                //8.已经失效“继续咨询”
                if (item.getTime() != null && item.getTime().contains("已经失效") && item.getTime().contains("继续咨询")) {
                    // Only a message containing both phrases is replaced and allows re-asking.
                    // Otherwise the message and bCanReAsk stay as they were.
                    holder.messageView.setText("问题：待完善");
                    bCanReAsk = true;
                }
                holder.statusButton.setText("问题关闭");
                holder.statusButton.setTextColor(Color.parseColor("#01c8aa"));
                holder.statusButton.setBackgroundResource(R.color.bg_button_green);
            } else if ("9".equals(item.getCategory())) {
                //9.系统分配中
                holder.statusButton.setText("系统分配中");
                holder.statusButton.setTextColor(Color.parseColor("#01c8aa"));
                holder.statusButton.setBackgroundResource(R.color.bg_button_green);

            } else if ("10".equals(item.getCategory())) {
                //退款审核中
                holder.statusButton.setText("退款审核中");
                holder.statusButton.setTextColor(Color.parseColor("#01c8aa"));
                holder.statusButton.setBackgroundResource(R.color.bg_button_green);
            } else if ("11".equals(item.getCategory())) {
                //退款审核中
                holder.statusButton.setText("退款审核中");
                holder.statusButton.setTextColor(Color.parseColor("#01c8aa"));
                holder.statusButton.setBackgroundResource(R.color.bg_button_green);

            } else if ("12".equals(item.getCategory())) {
                //退款失败
                holder.statusButton.setText("退款失败");
                holder.statusButton.setTextColor(Color.parseColor("#01c8aa"));
                holder.statusButton.setBackgroundResource(R.color.bg_button_green);
            } else if ("13".equals(item.getCategory())) {
                //退款审核中
                holder.statusButton.setText("退款审核中");
                holder.statusButton.setTextColor(Color.parseColor("#01c8aa"));
                holder.statusButton.setBackgroundResource(R.color.bg_button_green);
            } else if ("14".equals(item.getCategory())) {
                //退款失败
                holder.statusButton.setText("退款失败");
                holder.statusButton.setTextColor(Color.parseColor("#01c8aa"));
                holder.statusButton.setBackgroundResource(R.color.bg_button_green);
            } else if ("15".equals(item.getCategory())) {
                //退款成功
                holder.statusButton.setText("退款成功");
                holder.statusButton.setTextColor(Color.parseColor("#01c8aa"));
                holder.statusButton.setBackgroundResource(R.color.bg_button_green);
            }
            // New listeners are created on every bind and capture this row's item, so a recycled
            // holder acts on the row it now shows. They receive the adapter, which gives them its
            // fragment reference.
            holder.itemView.findViewById(R.id.btn_status).setOnClickListener(new PayAskV1ItemClickListener(this, item));
            // Passes the re-ask flag computed in the category "8" branch.
            holder.itemView.findViewById(R.id.btn_patient_info).setOnClickListener(new PayAskV1AskClickListener(this, item, bCanReAsk));
        }
    }

    /**
     * Looks up each child view once, when the holder is created, so binding does not search the
     * row's views again.
     */
    class QuestionViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same root view that the superclass stores in its own itemView field.
         */
        public View itemView;
        public TextView timeView;
        public TextView dateView;
        public TextView rewardView;
        public TextView statusButton;
        public TextView messageView;
        public TextView patientView;
        public TextView doctorNameView;
        public TextView departView;
        public ImageView doctorAvatarView;
        public TextView typeView;
        public ImageView arrowView;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            timeView = (TextView) this.itemView.findViewById(R.id.tv_time);
            dateView = (TextView) this.itemView.findViewById(R.id.tv_date);
            rewardView = (TextView) this.itemView.findViewById(R.id.tv_reward);
            statusButton = (TextView) this.itemView.findViewById(R.id.btn_status);
            messageView = (TextView) this.itemView.findViewById(R.id.tv_message);
            patientView = (TextView) this.itemView.findViewById(R.id.tv_patient);
            doctorNameView = (TextView) this.itemView.findViewById(R.id.tv_doctor_name);
            departView = (TextView) this.itemView.findViewById(R.id.tv_depart);
            doctorAvatarView = (ImageView) this.itemView.findViewById(R.id.iv_doctor_avatar);
            typeView = (TextView) this.itemView.findViewById(R.id.tv_type);
            arrowView = (ImageView) this.itemView.findViewById(R.id.iv_arrow);
        }
    }


    /**
     * A signed-out user is sent to LoginActivity and nothing else happens. Only qid and did go
     * into the request. did, price and type are handed to PayAskV1OrderCallback, and an empty
     * category string is passed as the last argument.
     */
    void submitOrder(String qid, String did, String price, String type) {
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.startActivity(getActivity(), "navigator_activity_finish");
            return;
        }

        // The dialog is shown before the request. Nothing in this method dismisses it.
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        String category = "";
        XywyApiRequests.getQuesOrders(qid, did,
                new PayAskV1OrderCallback(this, did, price, type), category);
    }
}
