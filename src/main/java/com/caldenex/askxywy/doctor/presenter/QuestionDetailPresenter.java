/*
 * Loads one public question with its answers and turns the reply into the fields a question-detail
 * view shows. loadQuestion sends the request. ConsultDataCallback receives the reply, and
 * bindQuestionData fills in the title, detail, the docinfo doctor, the related questions and the
 * answers. bindQuestionData also records the author of the first answer as firstAnswerer.
 * loadDoctorInfo then fetches that answerer's details through AnswererInfoCallback, which reads
 * fromDocPage (set by readIntentExtras) to pick the next screen. Each of the two request tasks is
 * built once and reused on later calls.
 */
package com.caldenex.askxywy.doctor.presenter;

import android.app.Activity;
import android.content.Intent;

import com.caldenex.askxywy.domain.base.LoadingHelper;
import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;
import com.caldenex.askxywy.domain.doctor.container.DocQuestionPostItemContainer;
import com.caldenex.askxywy.domain.doctor.container.DoctorQaCard;
import com.caldenex.askxywy.domain.hotdoc.activity.HotDocListActivityV1;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.model.entity.DoctorDetail1714Entity;
import com.caldenex.askxywy.model.entity.PublicQuestionDetail1835Entity;
import com.caldenex.askxywy.request.DataCallback;
import com.caldenex.askxywy.request.DataRequestTask;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuestionDetailPresenter extends LoadingHelper {

    /**
     * Receives the parsed question data through QuestionDetailView.
     */
    QuestionDetailView listener;
    Activity activity;
    String title;
    String detail;
    /**
     * 问题所属科室ID
     */
    private String ksId;
    /**
     * Built from the reply's docinfo block by bindQuestionData.
     */
    DoctorBean doctorInfo;
    String department;
    private String sex;
    private String age;
    /**
     * Items are appended on each bindQuestionData call and are not cleared here.
     */
    List<DoctorQaCard.QaItem> questionList = new ArrayList<>();

    /**
     * Stays null until a bind sees at least one answer. openDoctorPage and loadDoctorInfo read it
     * without a null check, so they must run after such a bind.
     */
    DoctorBean firstAnswerer;

    /**
     * Like questionList, this list is appended to on each bind and not cleared here.
     */
    List<DocQuestionPostItemContainer.PostItem> answerList = new ArrayList<>();
    /**
     * 1表示是从医生主页点击过来的，否则为0
     */
    int fromDocPage = 0;

    public QuestionDetailPresenter(Activity activity, QuestionDetailView listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;


    }

    public void openDepartmentList() {
        // Opens the all-departments list only after a question has supplied a department id; the
        // id itself is not passed on.
        if (ksId != null) {
            HotDocListActivityV1.start(activity, "全部科室");
        }
    }

    public void openDoctorPage() {
        DocPageActivity.startActivity(activity, firstAnswerer.getUser_id(), "");
    }

    public void loadDoctorInfo() {
        AnalyticsHelper.trackEvent(activity, "b_rmwd_jswd_xqy_xmyswz_allclick");
        // Nothing is requested when the answerer has no id.
        if (firstAnswerer.getUser_id() != null) {
            // The task and its AnswererInfoCallback are created on the first call and reused.
            // Later calls restart the same request with the id captured first, even if
            // firstAnswerer has since changed.
            if (userInfoRequest == null) {
                HashMap<String, String> param = new HashMap<>();
                param.put("id", firstAnswerer.getUser_id());
                DataCallback callback = new AnswererInfoCallback(this);

                userInfoRequest = new DataRequestTask(activity, callback,
                        16, param, null,
                        DoctorDetail1714Entity.class);
            }
            userInfoRequest.start();
        }
    }

    private DataRequestTask userInfoRequest;

    public void readIntentExtras(Intent intent) {
        // Defaults to 0 when the extra is absent. Only an explicit 1 enables the order flow in
        // AnswererInfoCallback.
        fromDocPage = intent.getIntExtra("isFromDocPage", 0);
    }

    /**
     * synchronized keeps two concurrent first calls from creating two tasks. The task keeps the
     * first qid, so later calls restart that same request.
     */
    public synchronized void loadQuestion(String qid) {
        if (detailRequest == null) {
            HashMap<String, String> param = new HashMap<>();
            param.put("qid", qid);
            ConsultDataCallback callback = new ConsultDataCallback(this);
            detailRequest = new DataRequestTask(activity,
                    callback, 12, param, null,
                    PublicQuestionDetail1835Entity.class);
        }
        detailRequest.start();

    }

    private DataRequestTask detailRequest;

    void bindQuestionData(PublicQuestionDetail1835Entity entity1835) {
        // Without data, nothing changes and values from an earlier bind remain.
        if (entity1835 == null || entity1835.getData() == null) {
            return;
        }

        // Question fields update only when the question block is present.
        if (entity1835.getData().getQuestion() != null) {
            title = entity1835.getData().getQuestion().getTitle();
            detail = entity1835.getData().getQuestion().getDetail();
            ksId = entity1835.getData().getQuestion().getKs_id();
            sex = entity1835.getData().getQuestion().getSex();
            age = entity1835.getData().getQuestion().getAge();
        }
        if (detail != null) {
            // Cleaning runs before the sex and age prefix is added, so the prefix itself is never
            // cleaned.
            detail = TextUtil.cleanText(detail);
        }
        // The prefix is added only when both values are non-empty. For example, sex "F", age "30"
        // and detail "Headache" give "(F,30)Headache", and a null detail gives "(F,30)".
        if (age != null && sex != null && age.length() > 0 && sex.length() > 0) {
            detail = "(" + sex + "," + age + ")" + (detail != null ? detail : "");
        }


        // 下面是“问”
        String doctorId = "";
        String doctorName = "";
        String doctorAvatar = "";
        String doctorHospitalName = "";
        String doctorHospitalLevel = "";
        String doctorJob = "";
        // A fresh DoctorBean is made on each bind. When docinfo is absent it stays empty rather
        // than null.
        doctorInfo = new DoctorBean();

        if (entity1835.getData().getDocinfo() != null) {
            PublicQuestionDetail1835Entity.DataBean.DocinfoBean docInfoEntity = entity1835
                    .getData().getDocinfo();

            doctorName = docInfoEntity.getRealname();
            doctorId = docInfoEntity.getDid();
            doctorAvatar = docInfoEntity.getPhoto();
            doctorHospitalName = docInfoEntity.getHospital();
            doctorHospitalLevel = docInfoEntity.getHosp_level();
            doctorJob = docInfoEntity.getJob();

            doctorInfo.setName(doctorName);
            doctorInfo.setUser_id(doctorId);
            doctorInfo.setPhoto(doctorAvatar);
            doctorInfo.setHospital(doctorHospitalName);
            doctorInfo.setHospital_level(doctorHospitalLevel);
            doctorInfo.setJob(doctorJob);
            // The department id comes from the question's ks_id and is set only when the question
            // block exists.
            if (entity1835.getData().getQuestion() != null) {
                doctorInfo.setDepartment_id_1(entity1835.getData().getQuestion().getKs_id());
            }
        }

        // Each related question becomes a QaItem carrying only its title and id.
        if (entity1835.getData().getQues_list() != null
                && entity1835.getData().getQues_list().size() > 0) {
            for (PublicQuestionDetail1835Entity.DataBean.QuesListBean entity : entity1835.getData()
                    .getQues_list()) {
                DoctorQaCard.QaItem item = new DoctorQaCard.QaItem();
                item.setTitle(entity.getTitle());
                item.setId(entity.getId());
                questionList.add(item);
            }
        }
        // 下面是“答”
        List<PublicQuestionDetail1835Entity.DataBean.AnswerBean> data = entity1835.getData()
                .getAnswer();
        if (data != null && data.size() > 0) {
            // i counts from 1, so only the first answer's author becomes firstAnswerer.
            int i = 0;
            for (PublicQuestionDetail1835Entity.DataBean.AnswerBean dataEntity : data) {
                i++;
                DocQuestionPostItemContainer.PostItem entity = new DocQuestionPostItemContainer.PostItem();

                String doctorFrom, hisName, hisAvatar, hisJob, hisId, hisHospitalLevel;
                doctorFrom = dataEntity.getHospital();
                hisName = dataEntity.getRealname();
                hisJob = dataEntity.getJob();
                hisAvatar = dataEntity.getPhoto();
                hisId = dataEntity.getUid();
                hisHospitalLevel = dataEntity.getHosp_level();

                DoctorBean author = new DoctorBean();
                author.setName(hisName);
                author.setPhoto(hisAvatar);
                author.setJob(hisJob);
                author.setUser_id(hisId);
                author.setHospital(doctorFrom);
                author.setHospital_level(hisHospitalLevel);
                if (i == 1) {
                    firstAnswerer = author;
                }
                entity.setDoctor(author);
                entity.setContent(dataEntity.getContent());

                // Each answer gets its own reply list, which is empty when there are no zhuiwen
                // entries.
                List<DocQuestionPostItemContainer.ReplyItem> list = new ArrayList<>();
                List<PublicQuestionDetail1835Entity.DataBean.AnswerBean.ZhuiwenBean> zhuiwenList = dataEntity
                        .getZhuiwen();
                if (zhuiwenList != null && zhuiwenList.size() > 0) {
                    for (PublicQuestionDetail1835Entity.DataBean.AnswerBean.ZhuiwenBean zhuiwen : zhuiwenList) {
                        DocQuestionPostItemContainer.ReplyItem commentItemEntity = new DocQuestionPostItemContainer.ReplyItem();
                        commentItemEntity.setReferenceId(zhuiwen.getAddtime());
                        commentItemEntity.setContent(zhuiwen.getContent());
                        commentItemEntity.setAuthorName(zhuiwen
                                .getId());
                        commentItemEntity.setDoctorReply(zhuiwen.isPic_path());
                        commentItemEntity.setCreateTime(zhuiwen
                                .getRuid());
                        commentItemEntity.setId(zhuiwen.getUid());
                        list.add(commentItemEntity);
                    }
                }
                entity.setReplies(list);
                // Every answer receives the question's pid as its selected reply id.
                if (entity1835.getData().getQuestion() != null) {
                    entity.setSelectedReplyId(entity1835.getData()
                            .getQuestion().getPid());
                }
                answerList.add(entity);
            }
        }
    }

    // 解析数据结束

    public interface QuestionDetailView {
        void showMessage(String title, String desc);

        /**
         * Receives the docinfo doctor, the title, both lists built by bindQuestionData and the
         * first answerer.
         */
        void showQuestionDetail(DoctorBean doctor, String title, List<DoctorQaCard.QaItem> questionList, List<DocQuestionPostItemContainer.PostItem> answerList, DoctorBean firstAnswerer);
    }
}
