/*
 * Holds one medicine reminder as flat fields with matching getters and setters and a toString that
 * prints every field. The class is Serializable but declares no serialVersionUID, so Java computes
 * one from the class shape and changing the fields can stop earlier serialized instances from
 * being read back.
 */
package com.caldenex.askxywy.model.entity;

import java.io.Serializable;

public class MedicineRemindEntity implements Serializable {
    /**
     * 主键
     */
    private int _id;

    /**
     * 药品名称
     */
    private String medicine_name;

    /**
     * 提醒人
     */
    private String remind_person;

    /**
     * 提醒周期
     */
    private String remind_recycle;

    /**
     * 周期类型
     */
    private String remind_recycle_type;

    /**
     * 提醒次数
     */
    private String remind_number;

    /**
     * 提醒时间
     */
    private String remind_time;

    /**
     * 剂量
     */
    private String medicine_weight;

    /**
     * 开始时间
     */
    private String remind_start_time;

    /**
     * 通知id
     */
    private String notify_Id;

    /**
     * 是否通知
     */
    private int remind_is_notify;


    /**
     * 修改时间
     */
    private Long chang_time;

    /**
     * 预期结束时间
     */
    private Long over_time;

    public String getMedicine_name() {
        return medicine_name;
    }

    public void setMedicine_name(String medicine_name) {
        this.medicine_name = medicine_name;
    }

    public String getRemind_person() {
        return remind_person;
    }

    public void setRemind_person(String remind_person) {
        this.remind_person = remind_person;
    }

    /**
     * remind_time is kept as text; no format is checked when it is set.
     */
    public String getRemind_time() {
        return remind_time;
    }

    public void setRemind_time(String remind_time) {
        this.remind_time = remind_time;
    }

    public String getRemind_recycle() {
        return remind_recycle;
    }

    public void setRemind_recycle(String remind_recycle) {
        this.remind_recycle = remind_recycle;
    }

    public String getRemind_recycle_type() {
        return remind_recycle_type;
    }

    public void setRemind_recycle_type(String remind_recycle_type) {
        this.remind_recycle_type = remind_recycle_type;
    }

    /**
     * The count is a String, so it must be parsed before any arithmetic.
     */
    public String getRemind_number() {
        return remind_number;
    }

    public void setRemind_number(String remind_number) {
        this.remind_number = remind_number;
    }

    /**
     * _id is a primitive int, so this returns 0 when no id has been assigned.
     */
    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getMedicine_weight() {
        return medicine_weight;
    }

    public void setMedicine_weight(String medicine_weight) {
        this.medicine_weight = medicine_weight;
    }

    public String getRemind_start_time() {
        return remind_start_time;
    }

    public void setRemind_start_time(String remind_start_time) {
        this.remind_start_time = remind_start_time;
    }

    /**
     * Boxed Long, so null means never set; unboxing it into a long at the call site throws
     * NullPointerException.
     */
    public Long getOver_time() {
        return over_time;
    }

    public void setOver_time(Long over_time) {
        this.over_time = over_time;
    }

    /**
     * The notification id is held as a String even though _id is an int.
     */
    public String getNotify_Id() {
        return notify_Id;
    }

    public void setNotify_Id(String notify_Id) {
        this.notify_Id = notify_Id;
    }

    /**
     * Primitive int, so an unset flag reads as 0; nothing limits it to 0 and 1.
     */
    public int getRemind_is_notify() {
        return remind_is_notify;
    }

    public void setRemind_is_notify(int remind_is_notify) {
        this.remind_is_notify = remind_is_notify;
    }

    /**
     * Also a boxed Long that can be null, unlike the int fields.
     */
    public Long getChang_time() {
        return chang_time;
    }

    public void setChang_time(Long chang_time) {
        this.chang_time = chang_time;
    }

    @Override
    public String toString() {
        // Concatenation turns null fields into the word null, and the two Long times are wrapped
        // in quotes like the Strings; notify_Id is printed after remind_is_notify, not in
        // declaration order. A fresh instance prints _id=0, medicine_name='null' and so on, ending
        // with over_time='null'.
        return "MedicineRemindEntity{" +
                "_id=" + _id +
                ", medicine_name='" + medicine_name + '\'' +
                ", remind_person='" + remind_person + '\'' +
                ", remind_recycle='" + remind_recycle + '\'' +
                ", remind_recycle_type='" + remind_recycle_type + '\'' +
                ", remind_number='" + remind_number + '\'' +
                ", remind_time='" + remind_time + '\'' +
                ", medicine_weight='" + medicine_weight + '\'' +
                ", remind_start_time='" + remind_start_time + '\'' +
                ", remind_is_notify=" + remind_is_notify +
                ", notify_Id='" + notify_Id + '\'' +
                ", chang_time='" + chang_time + '\'' +
                ", over_time='" + over_time + '\'' +
                '}';
    }
}
