/*
 * Drives the doctor card screen: loadDoctorInfo fetches the doctor detail for the id given to
 * setDoctorId, and bindDoctorData copies the response into doctorBean and the reward, evaluation
 * and question lists. The open and start methods route user actions to other screens, web pages or
 * order checks, and most of them first require a logged-in session, sending the user to login
 * otherwise. expertId, oldId and doctorBean stay null until a response with data has been bound,
 * so calls that depend on them do nothing before that, except startImConsult, which fails on
 * doctorBean.
 */
package com.caldenex.askxywy.doctor.presenter;

import android.app.Activity;
import android.content.Intent;

import com.caldenex.askxywy.domain.base.RequestCallback;
import com.caldenex.askxywy.domain.doctor.activity.DocInfoActivity;
import com.caldenex.askxywy.domain.doctor.activity.DocThanksListActivity;
import com.caldenex.askxywy.domain.doctor.container.RecentQuestionsPanel;
import com.caldenex.askxywy.domain.estimate.activity.EstimateListActivity;
import com.caldenex.askxywy.domain.orderdoctor.activity.OrderDocListActivity;
import com.caldenex.askxywy.booking.dialog.BookingDialog;
import com.caldenex.askxywy.module.doctor.model.DoctorInfo;
import com.caldenex.askxywy.module.doctor.model.OrderInfo;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.model.entity.DoctorDetailPage1822Entity;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.request.DataRequestTask;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.web.AppLinkRouter;
import com.caldenex.oauth.activities.LoginActivity;

import app.session.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 医生名片：加载医生信息并打开相关页面
 */
public class DoctorCardPresenter extends RequestCallback {

    Activity activity;
    DoctorCardView listener;
    public DoctorBean doctorBean;
    private String doctorType;
    private String doctorId;
    private String expertId;

    /**
     * Taken from the response's old_id and used as the doctor id for booking and the order list,
     * in place of doctorId.
     */
    private String oldId;

    /**
     * Filled by bindDoctorData for the listener's show methods; entries are only appended, and
     * nothing in this class clears these lists.
     */
    List<OrderInfo> rewards = new ArrayList<OrderInfo>();
    List<DoctorInfo> evaluations = new ArrayList<DoctorInfo>();
    List<RecentQuestionsPanel.RecentQuestionItem> questions = new ArrayList<RecentQuestionsPanel.RecentQuestionItem>();

    /**
     * Within this class only the listener's onShow and onDismiss are called; the data methods are
     * not invoked here.
     */
    public interface DoctorCardView extends StateListener {
        void onDataLoaded();

        void showDoctor(DoctorBean doctorBean);

        void showRewards(List<OrderInfo> rewards);

        void showEvaluations(List<DoctorInfo> evaluation);

        void showQuestions(List<RecentQuestionsPanel.RecentQuestionItem> questions);

    }
    public DoctorCardPresenter(DoctorCardView listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * The listener may be null, so loading-state changes are forwarded only when one is set. They
     * go crossed, as in DoctorRewardPresenter: the screen's onDismiss shows the loading dialog.
     */
    @Override
    protected void onShow() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    protected void onDismiss() {
        if (listener != null) {
            listener.onShow();
        }
    }

    /**
     * Opens the family-doctor web page for doctorId when a login model exists, otherwise the login
     * page; the event is tracked either way.
     */
    public void openFamilyDoctorPage(){

        AnalyticsHelper.trackEvent(activity,"b_yscard_jtys");

        if (UserSession.getInstance().getLoginModel() == null) {
            AppLinkRouter.openLoginPage(activity, "navigator_activity_finish");
        } else {
            AppLinkRouter.openWebUrl(activity, ApiUrls.doctorCenterUrl+doctorId);
        }
    }

    public void openEstimateList() {
        EstimateListActivity.start(activity, doctorId);
    }

    public void openThanksList() {
        DocThanksListActivity.launch(activity, doctorId);
    }

    /**
     * For a logged-in user, opens the expert web page built from expertId: expertId "123" gives
     * zhuanjiaDetailUrl + "123.htm?fromurl=xywy_app".
     */
    public void openDhysPage(){

        AnalyticsHelper.trackEvent(activity,"b_yscard_dhys");

        if (UserSession.getInstance().getLoginModel() == null) {
            // 没登录跳转登录
            AppLinkRouter.openLoginPage(activity, "navigator_activity_finish");
        } else {
            // expertId is null only before bindDoctorData has run with data, because
            // String.valueOf never returns null.
            if (expertId != null) {
                AppLinkRouter.openWebUrl(activity, ApiUrls.zhuanjiaDetailUrl + this.expertId
                        + ".htm?fromurl=xywy_app");
            }
        }


    }
    /**
     * Requires login, then an IM-enabled doctor; onShow runs before the order query, and the IM
     * price text is sent as the order type. doctorBean must already be bound, or the isService_im
     * call throws NullPointerException.
     */
    public void startImConsult(){

        AnalyticsHelper.trackEvent(activity,"b_yscard_twzx");

        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.startActivity(activity, "navigator_activity_finish");
            return;
        }
        if (doctorBean.isService_im()) {
            onShow();
            String type = doctorBean.getPrice_im();
            XywyApiRequests.getQuesOrders(doctorId, type, new OrderCheckListener(this, type), "");
        }
        else {
            IconToastUtils.showShortToast(activity, "未开通该服务");
        }
    }

    /**
     * setDoctorId must be called first; otherwise the map holds null for doctor_id. The response
     * goes to ResultRequestCallback.
     */
    public void loadDoctorInfo () {

        HashMap<String, String> args = new HashMap<String, String>();
        args.put("doctor_id", doctorId);

        new DataRequestTask(activity, new ResultRequestCallback(this), 4, args, null, DoctorDetailPage1822Entity.class).start();

    }


    /**
     * Requires login, then sends doctorId as attuid with att_type "2", or "3" when doctorType is
     * "专家"; doctorType is known only after bindDoctorData, so before that "2" is always sent.
     */
    public void toggleAttention(){

        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.startActivity(activity, "navigator_activity_finish");
            return;
        }

        HashMap<String, String> args = new HashMap<String, String>();
        args.put("attuid", doctorId);
        args.put("att_type", "2");

        // HashMap.put replaces the earlier value, so only one att_type is sent.
        if ("专家".equals(doctorType)){
            args.put("att_type", "3");
        }

        args.put("user_type", "1");

        new DataRequestTask(activity, new FinishRequestCallback(this), 5, args, null, null).start();
    }

    /**
     * Creates doctorBean on first use and reuses it after that; ent must not be null. With null
     * data only the bean creation happens. The type branch maps 专家 to type 1 and 普通 to type 0, and
     * any other text leaves the type as it was.
     */
    void bindDoctorData(DoctorDetailPage1822Entity ent) {

        if (doctorBean == null) {
            doctorBean = new DoctorBean();
        }

        DoctorDetailPage1822Entity.DataBean dataBean = ent.getData();

        if (dataBean != null) {

            // String.valueOf always returns text, so after this both ids are non-null and the null
            // checks in openDhysPage, openAppointment and openOrderList pass.
            expertId = String.valueOf(dataBean.getExpert_id());
            oldId = String.valueOf(dataBean.getOld_id());

            if (dataBean.getDetails() != null){

                doctorType = dataBean.getDetails().getDoctor_type();

                if ("专家".equals(doctorType)){
                    doctorBean.setType(1);
                }else if ("普通".equals(doctorType)){
                    doctorBean.setType(0);
                }

                doctorBean.setServiceNum( String.valueOf(dataBean.getDetails().getHelps()) );
                doctorBean.setScore( String.valueOf( dataBean.getDetails().getEvaluation()) );
                doctorBean.setHos_addr(dataBean.getDetails().getHospital_address());
                doctorBean.setHos_tel(dataBean.getDetails().getHospital_phone());
                // Star reasons replace the bean's list only when the response has at least one; an
                // empty or missing list keeps the previous value.
                if (dataBean.getDetails().getStar_reason() != null && dataBean.getDetails().getStar_reason().size() != 0) {
                    doctorBean.setReason(dataBean.getDetails().getStar_reason());
                }

            }

            // The bean's user id comes from doctorId set through setDoctorId, not from the
            // response.
            doctorBean.setUser_id(doctorId);
            doctorBean.setName(dataBean.getReal_name());
            doctorBean.setPhoto(dataBean.getPhoto());
            doctorBean.setHospital(dataBean.getHos_name());
            doctorBean.setSubject(dataBean.getBe_good_at());
            doctorBean.setFans_num(String.valueOf( dataBean.getFuns_amount()) );

            doctorBean.setPrice_im(String.valueOf( dataBean.getImwd_price()) );
            doctorBean.setPrice_jtys(String.valueOf( dataBean.getFd_price()) );

            doctorBean.setPrice_dhys(String.valueOf( dataBean.getDhys_price()) );

            doctorBean.setIntroduce(dataBean.getIntroduce());
            doctorBean.setProvince(""+dataBean.getProvince());
            doctorBean.setCity(""+dataBean.getCity());
            doctorBean.setHospitalid(""+dataBean.getHospitalid());
            doctorBean.setMajor_first(""+dataBean.getMajor_first());
            doctorBean.setMajor_second(""+ dataBean.getMajor_second());
            doctorBean.setRank(""+dataBean.getRank());

            // Each service flag, and the focus flag below, is true only when the response value is
            // exactly 1; 0, 2 or any other value turns it off.
            if (1 == dataBean.getImwd_assign()){
                doctorBean.setService_im(true);
            }else{
                doctorBean.setService_im(false);
            }

            if (1 == dataBean.getFamilyDoctor()){
                doctorBean.setService_jtys(true);
            }else{
                doctorBean.setService_jtys(false);
            }

            if (1 == dataBean.getDhys()){
                doctorBean.setService_dhys(true);
            }else{
                doctorBean.setService_dhys(false);
            }

            if (1 == dataBean.getJiahao()){
                doctorBean.setService_guahao(true);
            }else{
                doctorBean.setService_guahao(false);
            }

            if (1 == dataBean.getAtt_status()){
                doctorBean.setFocus(true);
            }else{
                doctorBean.setFocus(false);
            }

            if (dataBean.getDetails() != null) {
                doctorBean.setHospital_level(dataBean.getDetails().getRank());
                doctorBean.setJob(dataBean.getDetails().getClinic());
                if(dataBean.getDetails().getIs_star() == 1){
                    doctorBean.setStar(true);
                }else{
                    doctorBean.setStar(false);
                }
                doctorBean.setDepartment(dataBean.getDetails().getSubject_name());
            }

            if (dataBean.getReward_list() != null) {
                DoctorDetailPage1822Entity.DataBean.RewardListBean bean = dataBean.getReward_list();

                if (bean.getList() != null && bean.getList().size() > 0) {

                    for (DoctorDetailPage1822Entity.DataBean.RewardListBean.ListBean listBean : bean.getList()) {
                        OrderInfo info = new OrderInfo();
                        info.setDepartment(listBean.getUsername());
                        info.setStatus(listBean.getAmount());
                        info.setTime(listBean.getPhoto());
                        info.setContent(listBean.getNote());
                        // Every reward entry takes the doctor's name as its title, so setName
                        // above must run before this loop. The reward's username, amount, photo
                        // and note go into OrderInfo's department, status, time and content
                        // fields.
                        info.setTitle(doctorBean.getName());
                        rewards.add(info);
                    }

                }
            }

            if (dataBean.getComments_list() != null) {
                DoctorDetailPage1822Entity.DataBean.CommentsListBean bean = dataBean.getComments_list();
                if (bean != null) {
                    if (bean.getEvaluation() != null &&
                            bean.getEvaluation().getList() != null &&
                            bean.getEvaluation().getList().size() > 0) {

                        List<DoctorDetailPage1822Entity.DataBean.CommentsListBean.EvaluationBean.ListBeanX> list =
                                bean.getEvaluation().getList();
                        for (DoctorDetailPage1822Entity.DataBean.CommentsListBean.EvaluationBean.ListBeanX listBeanX :
                                list) {

                            // The comment's username, content and add-time text go into
                            // DoctorInfo's doctor name, avatar and hospital fields.
                            DoctorInfo info = new DoctorInfo();
                            info.setDoctorName(listBeanX.getUsername());
                            info.setAvatar(listBeanX.getContent());
                            info.setHospital(listBeanX.getAddtime_str());
                            // The shown score is the larger of effect and attitude, and a missing
                            // one counts as 0: effect "4" and attitude "5" give 5.0. A non-numeric
                            // value makes Float.parseFloat throw NumberFormatException, which
                            // stops the binding.
                            float score1 = 0;
                            float score2 = 0;
                            if(listBeanX.getEffect() != null){
                                score1 = Float.parseFloat(listBeanX.getEffect());
                            }
                            if(listBeanX.getAttitude() != null){
                                score2 = Float.parseFloat(listBeanX.getAttitude());
                            }
                           if(score1 > score2){
                               info.setScore(score1);
                           }else{
                               info.setScore(score2);
                           }
                            evaluations.add(info);
                        }
                    }

                }
            }

            // Each recent question keeps its title, its rcon text as content, and its qid.
            if (dataBean.getQues_list() != null) {
                List<DoctorDetailPage1822Entity.DataBean.QuesListBean> quesListBeans = dataBean.getQues_list();
                if(quesListBeans != null && quesListBeans.size() > 0) {

                    for (DoctorDetailPage1822Entity.DataBean.QuesListBean listBean : quesListBeans) {
                        RecentQuestionsPanel.RecentQuestionItem questionItem = new RecentQuestionsPanel
                                .RecentQuestionItem();
                        questionItem.setTitle(listBean.getTitle());
                        questionItem.setContent(listBean.getRcon());
                        questionItem.setQid(listBean.getQid());
                        questions.add(questionItem);
                    }
                }
            }
        }

    }
    /**
     * Requires login, then opens the booking dialog for oldId, passing startActivityForResult
     * through to BookingDialog; before data is bound oldId is null and nothing opens.
     */
    public void openAppointment(boolean startActivityForResult){
        AnalyticsHelper.trackEvent(activity,"b_yscard_yygh");
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.startActivity(activity, "navigator_activity_finish");
            return;
        }
        if (oldId != null) {
            new BookingDialog(activity, startActivityForResult).showForDoctor(String.valueOf(oldId));
        }

    }

    /**
     * Requires login, then opens the doctor order list keyed by oldId, passing the location and
     * major filters, the flag as "isStart" and the given bean as "mData".
     */
    public void openOrderList(String province,String city,String hospitalid,String major_first,String major_second,boolean startActivityForResult,DoctorBean mData) {

        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.startActivity(activity, "navigator_activity_finish");
            return;
        }

        if (oldId != null) {
            activity.startActivity(new Intent(activity, OrderDocListActivity.class)
                    .putExtra("doctor_id", oldId)
                    .putExtra("province", province)
                    .putExtra("city", city)
                    .putExtra("hospitalid", hospitalid)
                    .putExtra("major_first", major_first)
                    .putExtra("isStart",startActivityForResult)
                    .putExtra("mData",mData)
                    .putExtra("major_second", major_second));
        }
    }

    /**
     * Passes doctorBean as held, which is null before any data has been bound.
     */
    public void openDoctorInfo() {
        DocInfoActivity.launch(activity, doctorBean);
    }

    /**
     * Call this before loadDoctorInfo and the actions that read doctorId.
     */
    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
