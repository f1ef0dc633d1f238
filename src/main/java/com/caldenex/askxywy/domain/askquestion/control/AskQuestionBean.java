/*
 * Serializable data holder for one question entry. It holds the doctor's id, name and photo, the
 * question id, text, picture and avatar, and two integers: type and class_type. It has only
 * getters and setters, with no logic.
 */
package com.caldenex.askxywy.domain.askquestion.control;

import java.io.Serializable;

public class AskQuestionBean implements Serializable {

    /**
     * These are public static but not final, so any code can reassign them. Nothing in this class
     * reads them or ties them to type or class_type.
     */
    public static int TYPE_1 = 1;
    public static int TYPE_2 = 2;
    public static int TYPE_3 = 3;
    public static int TYPE_4 = 4;
    public static int TYPE_5 = 5;

    /**
     * Has no default, so like type it reads 0 until a setter runs.
     */
    private int class_type;
    private int type; // 问题类型
    private String did; // 医生ID
    private String doc_name; // 医生姓名
    private String doc_photo; // 医生头像
    private String qid; // 问题ID
    private String content; // 问题内容
    private String photo; // 头像
    private String picture; // 问题图片
    /**
     * A newly built bean reports success until setIs_success(false) is called.
     */
    private boolean is_success = true; // 是否成功

    public int getClass_type() {
        return class_type;
    }

    public String getContent() {
        return content;
    }

    public String getDid() {
        return did;
    }

    public String getDoc_name() {
        return doc_name;
    }

    public String getDoc_photo() {
        return doc_photo;
    }

    public boolean getIs_success() {
        return is_success;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPicture() {
        return picture;
    }

    public String getQid() {
        return qid;
    }

    public int getType() {
        return type;
    }

    public void setClass_type(int class_type) {
        this.class_type = class_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setDoc_name(String doc_name) {
        this.doc_name = doc_name;
    }

    public void setDoc_photo(String doc_photo) {
        this.doc_photo = doc_photo;
    }

    public void setIs_success(boolean is_success) {
        this.is_success = is_success;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
