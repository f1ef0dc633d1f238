/*
 * Holds one question record as twelve fields with paired setters and getters and no other logic.
 * qgrade and qid are ints defaulting to 0, and the other ten are Strings defaulting to null.
 * Nothing links the fields, so status and qstatus, for example, are stored independently and
 * neither is derived from the other.
 */
package com.caldenex.askxywy.model.entity;

public class MyQuestionBean {

    /**
     * age is a String here, so a numeric comparison needs parsing first, and null or non-numeric
     * text must be handled.
     */
    private String age;
    private String createtime;
    private String detail;
    private String give;
    private String orderid;
    private int qgrade;
    /**
     * Primitive, so an unset qid reads as 0, which a caller cannot tell apart from a stored 0.
     */
    private int qid;
    private String qstatus;
    private String ques_from;
    private String sex;
    private String status;
    private String title;

    public void setAge(String age) {
        this.age = age;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setGive(String give) {
        this.give = give;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setQgrade(int qgrade) {
        this.qgrade = qgrade;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }

    public void setQstatus(String qstatus) {
        this.qstatus = qstatus;
    }

    public void setQues_from(String ques_from) {
        this.ques_from = ques_from;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAge() {

        return age;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDetail() {
        return detail;
    }

    public String getGive() {
        return give;
    }

    public String getOrderid() {
        return orderid;
    }

    public int getQgrade() {
        return qgrade;
    }

    public int getQid() {
        return qid;
    }

    public String getQstatus() {
        return qstatus;
    }

    public String getQues_from() {
        return ques_from;
    }

    public String getSex() {
        return sex;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }
}
