/*
 * Process-wide holder for the reward question being composed: the picked pictures, reward money,
 * order id, disease label and description, question id, title and description, plus age, sex and
 * doctor id. Screens share it through getInstance, which creates the single instance on first
 * call. getPictureMap turns the pictures into upload form fields, and getPayment picks the payment
 * channel from the logged-in user's source. reset, setNull and resetNull clear state between
 * questions.
 */
package com.caldenex.askxywy.domain.reward.model;

import app.session.UserSession;

import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class RewardModel {

    private static RewardModel    INSTANCE;
    /**
     * These are the form field names for uploaded images, indexed by picture position.
     */
    private String[]              imageParams = {"imgfile", "imgfile1", "imgfile2"};
    private List<PhotoInfo>       pictureList;
    private String                rewardMoney; // 当前悬赏金额
    private String                orderId; // 订单id
    private String                label; // 疾病标签
    private String                ques_from; // 提问来源
    private String                questionId; // 问题ID
    private String                questionTitle;
    private String                diseaseDescribe; // 疾病描述内容

    private String                age;
    private String                sex;
    private String                doctorId;

    private String questionDescribe;

    private RewardModel() {
    }

    /**
     * The instance is created on first call. After setNull or resetNull, the next call builds a
     * fresh, empty instance.
     */
    public static RewardModel getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RewardModel();
        }
        return INSTANCE;
    }


    public String getAge() {
        return this.age;
    }

    public String getDiseaseDescribe() {
        return this.diseaseDescribe;
    }

    public String getDoctorId() {
        return this.doctorId;
    }

    public String getLabel() {
        return this.label;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getPayment() {
        // Any user source other than "alipay", including null, maps to "wechat". getLoginModel
        // must return non-null.
        if ("alipay".equals(UserSession.getInstance().getLoginModel().getUsersource())) {
            return "alipay";
        } else {
            return "wechat";
        }
    }

    public List<PhotoInfo> getPictureList() {
        return this.pictureList;
    }

    /**
     * Two photos give imgfile for the first file and imgfile1 for the second. Keys come from
     * imageParams, so the list must hold at most three photos, and each entry must be non-null. A
     * null list gives an empty map.
     */
    public HashMap<String, File> getPictureMap() {
        HashMap<String, File> map = new HashMap<String, File>();
        if (this.pictureList != null) {
            for (int i = 0; i < this.pictureList.size(); i++) {
                PhotoInfo info = this.pictureList.get(i);
                File pic = new File(info.getPhotoPath());
                map.put(imageParams[i], pic);
            }
        }
        return map;
    }

    public String getQues_from() {
        return this.ques_from;
    }

    public String getQuestionDescribe() {
        return this.questionDescribe;
    }

    public String getQuestionId() {
        return this.questionId;
    }

    public String getQuestionTitle() {
        return this.questionTitle;
    }

    public String getRewardMoney() {
        return this.rewardMoney;
    }

    public String getSex() {
        return this.sex;
    }

    public boolean isAppointDoctor() {
        // Returns false regardless of doctorId.
        return false;
    }

    /**
     * Joins the elements with a full-width comma. If reading an element throws, the error is
     * logged and both the element and its separator are skipped, so a failing middle element of
     * three yields "a，c".
     */
    public String parseArrayToString(JSONArray array) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < array.length(); i++) {
            try {
                builder.append(array.get(i));
                if (i != (array.length() - 1)) {
                    builder.append("，");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    //自己定制分割逗号集合
    public String parseArrayToString(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (String str : list) {
            if (builder.length() > 0) {
                builder.append("，");
            }
            builder.append(str);
        }
        return builder.toString();
    }

    /**
     * Clears only the question-specific fields. age, sex, pictureList, ques_from, questionTitle
     * and questionDescribe keep their values.
     */
    public void reset() {
        label = null;
        diseaseDescribe = null;
        rewardMoney = null;
        orderId = null;
        questionId = null;
        doctorId = null;
    }

    /**
     * Drops the shared instance. Callers still holding the old object keep using it, and
     * getInstance then creates a new one.
     */
    public void resetNull() {
        INSTANCE = null;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setDiseaseDescribe(String diseaseDescribe) {
        this.diseaseDescribe = diseaseDescribe;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * This has the same effect as resetNull.
     */
    public void setNull() {
        INSTANCE = null;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPictureList(List<PhotoInfo> pictureList) {
        this.pictureList = pictureList;
    }

    public void setQues_from(String ques_from) {
        this.ques_from = ques_from;
    }

    public void setQuestionDescribe(String questionDescribe) {
        this.questionDescribe = questionDescribe;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setRewardMoney(String rewardMoney) {
        this.rewardMoney = rewardMoney;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
