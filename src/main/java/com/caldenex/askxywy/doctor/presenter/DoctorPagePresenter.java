/*
 * Backs a doctor question page: loadPageData fetches the question detail, and PageDataCallback
 * passes it to bindPageData. bindPageData fills the title, description, doctor, replies text,
 * related questions and chat records for the view. loadDoctorAskInfo then fetches the doctor's ask
 * info for DoctorInfoCallback, which uses visitType and the doctor built by bindPageData, so it
 * must run after page data has been bound. Loading dialogs come from LoadingHelper.
 */
package com.caldenex.askxywy.doctor.presenter;

import android.app.Activity;
import android.content.Intent;

import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;
import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;
import com.caldenex.askxywy.domain.doctor.container.DocQuestionIMItemContainer;
import com.caldenex.askxywy.domain.doctor.container.DoctorQaCard;
import com.caldenex.askxywy.domain.hotdoc.activity.PopularDepartmentActivity;
import com.caldenex.askxywy.domain.base.LoadingHelper;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.model.entity.DoctorDetail1714Entity;
import com.caldenex.askxywy.model.entity.QuestionDetail1832Entity;
import com.caldenex.askxywy.request.DataRequestTask;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoctorPagePresenter extends LoadingHelper {

    /**
     * PageDataCallback passes the question title and the formatted description to showError, and
     * passes replies to showPage as the comment count.
     */
    public interface DoctorPageView {
        void showPage(DoctorBean bean, String commentNum, List<DoctorQaCard.QaItem> items,
                List<DocQuestionIMItemContainer.ChatRecord> chatRecords);
        void showError(String title, String describe);
    }

    Activity activity;
    DoctorPageView view;
    DoctorBean doctor;

    String describe;
    String title;

    String replies;

    List<DoctorQaCard.QaItem> questionItems = new ArrayList<>();
    List<DocQuestionIMItemContainer.ChatRecord> chatItems = new ArrayList<>();

    private String depId;

    // 0：专家会诊页面，1：检查订单后支付
    int visitType = 0;

    /**
     * Each request task is built on first use and restarted on later calls, so it keeps the
     * arguments of the call that built it.
     */
    private DataRequestTask doctorRequest;
    private DataRequestTask infoRequest;
    private String patientSex;
    private String patientAge;
    private String patientPhoto;

    public DoctorPagePresenter(Activity activity, DoctorPageView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
    }

    public void openSpecialVisit(){
        SpecialDocVisitActivity.start(activity);
    }

    public void openDepartment() {
        if (depId != null) {
            Intent intent = new Intent();
            intent.putExtra("dep_id", depId);
            intent.setClass(activity, PopularDepartmentActivity.class);
            activity.startActivity(intent);
        }

    }

    /**
     * doctor is null until bindPageData runs, so this needs page data first.
     */
    public void openDoctorPage(){
        DocPageActivity.startActivity(activity, doctor.getUser_id(), "");
    }

    public void loadDoctorAskInfo(){
        AnalyticsHelper.trackEvent(activity,"b_rmwd_jswd_xqy_xmyswz_allclick");
        // Without a user id nothing is requested; the task built on the first call is reused even
        // if the doctor changes later.
        if (doctor.getUser_id() != null) {
            if (infoRequest == null) {
                HashMap<String, String> map = new HashMap<>();

                map.put("id", doctor.getUser_id());
                DoctorInfoCallback callback = new DoctorInfoCallback(this);
                infoRequest = new DataRequestTask(activity, callback, 16, map, null,
                        DoctorDetail1714Entity.class);
            }
            infoRequest.start();
        }

    }


    /**
     * synchronized stops two concurrent first calls from building two tasks; user_id is read only
     * when the task is first built, so later ids are ignored.
     */
    public synchronized void loadPageData(String user_id) {



        if (doctorRequest == null) {
            HashMap<String, String> map = new HashMap<>();

            map.put("id", user_id);
            PageDataCallback callback = new PageDataCallback(this);
            doctorRequest = new DataRequestTask(activity, callback, 9, map, null,
                    QuestionDetail1832Entity.class);
        }
        doctorRequest.start();

    }

    void bindPageData(QuestionDetail1832Entity ent) {

        // A null entity or null data leaves every field unchanged; without a patient, the patient
        // fields keep their earlier values.
        if (ent != null && ent.getData()!=null) {
            depId = ent.getData().getDepa_pid();
            title = ent.getData().getTitle();
            describe = ent.getData().getDescribe();
            if(ent.getData().getPatient()!=null){
                patientSex = ent.getData().getPatient().getPatient_sex();
                patientAge = ent.getData().getPatient().getPatient_age();
                patientPhoto = ent.getData().getPatient().getPhoto();
            }
            /**要显示在聊天中的问题描述**/
            if(describe!=null)
            describe = TextUtil.formatText(describe);

            // Sex and age are prepended only when both are non-empty: sex "F", age "30" and text
            // "cough" give "(F,30)cough", and a null description gives "(F,30)".
            if(patientAge!=null&&patientSex!=null&&patientAge.length()>0&&patientSex.length()>0){
                describe = "("+patientSex+","+patientAge+")"+(describe!=null?describe:"");
            }


            // A new bean is built on every bind, even when the response has no doctor; in that
            // case its user id stays null, so loadDoctorAskInfo requests nothing.
            doctor = new DoctorBean();
            if (ent.getData().getDoctor()!=null){
                QuestionDetail1832Entity.DataBean.DoctorBean mDoctorBean = ent.getData().getDoctor();
                doctor.setName(mDoctorBean.getReal_name());
                doctor.setUser_id(mDoctorBean.getId());
                doctor.setPhoto(mDoctorBean.getPhoto());
                doctor.setHospital(mDoctorBean.getHos_name());
                doctor.setHospital_level(mDoctorBean.getRank());
                doctor.setJob(mDoctorBean.getClinic());
                doctor.setDepartment_id_1(ent.getData().getDepa_pid());
            }

            replies = ent.getData().getReplies();

            // Questions and chat records are appended to the existing lists; nothing here clears
            // them.
            if(ent.getData().getQues_list()!=null && ent.getData().getQues_list().size()>0){
                for(QuestionDetail1832Entity.DataBean.QuesListBean quesListBean : ent.getData().getQues_list()) {
                    DoctorQaCard.QaItem item = new DoctorQaCard.QaItem();
                    item.setTitle(quesListBean.getTitle());
                    item.setId(quesListBean.getId());
                    questionItems.add(item);
                }
            }
            List<QuestionDetail1832Entity.DataBean.ChatBean> mChatBeans = ent.getData().getChat();
            if(mChatBeans!=null&&mChatBeans.size()>0){
                for(QuestionDetail1832Entity.DataBean.ChatBean chatBeam : mChatBeans){
                    DocQuestionIMItemContainer.ChatRecord record = new DocQuestionIMItemContainer.ChatRecord();
                    // q_a "1" gets type 2 with the doctor's photo and "2" gets type 1 with the
                    // patient's photo; any other value leaves type and image unset, but the record
                    // is still added.
                    if ("1".equals(chatBeam.getQ_a())){
                        record.setType(2);
                        record.setImageUrl(doctor.getPhoto());
                    }else if ("2".equals(chatBeam.getQ_a())){
                        record.setType(1);
                        record.setImageUrl(patientPhoto);
                    }
                    record.setKind(1);
                    record.setText(chatBeam.getContent());
                    chatItems.add(record);
                }
            }
        }
    }

}
