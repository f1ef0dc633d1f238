/*
 * Models a booking-detail response: an int code, a message and a nested DataEntity carrying the
 * booking itself. Both classes are plain getter and setter holders with no checks, so each field
 * is whatever was last set, or null or 0 by default. Callers read getCode() and getMsg(), then go
 * through getData() to the booking fields; nothing here enforces that order or validates any
 * value.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * 预约详情
 */
public class BookingDetailEntity {

    /**
     * Defaults to 0 when never set, so this class alone cannot tell a zero code from a missing
     * one.
     */
    private int code;
    private String msg;
    /**
     * Null until set; getData().getUname() and similar calls throw NullPointerException if the
     * response had no data.
     */
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Every field except list and picture is a String, including ages, dates, timestamps and
     * yes/no flags, so any arithmetic or comparison needs the caller to parse the text first.
     */
    public static class DataEntity {
        /**
         * uname 病人姓名
         * city 病人城市
         * hospital_address 医院地址
         * ill 疾病名称
         * reason 就诊原因
         * sex 病人性别
         * province 病人省份
         * movephone 病人联系方式
         * lasthospital 过往门诊
         * address 联系地址
         * title 头衔
         * expert 专家名字
         * age 病人年龄
         * hopital 医院名字
         * todate_timestamp 预约时间时间戳
         * canceltime 预约取消时间
         * addtime 发起预约时间
         * objective 就诊目的
         * depart 科室
         */

        // 订单状态
        private String state;

        private String uname;
        private String city;
        private String hospital_address;
        private String ill;
        /**
         * A list of strings separate from picture; its getter returns this same object, not a
         * copy.
         */
        private List<String> list;
        private String reason;
        private String sex;
        private String age;
        private String province;
        private String movephone;
        private String lasthospital;
        private String address;
        private String title;
        private String expert;
        private String hopital;
        /**
         * Set independently of todate_timestamp; nothing here keeps the two values in agreement.
         */
        private String todate;
        private String canceltime;
        private String addtime;
        private String objective;
        private String depart;

        /**
         * can_get_date, is_get, register and auditdate are raw strings that this class only stores
         * and returns, without interpreting them.
         */
        private String can_get_date;

        private String is_get;

        /**
         * 预约id
         */
        private String plus_id;

        /**
         * 预约类型
         */
        private String plus_type;
        //预约时间戳
        private String todate_timestamp;

        private String register;

        private String auditdate;

        /**
         * 是否可以取消
         */
        private String is_cancel;

        /**
         * 是否能诊断
         */
        private String isdiagnosis;

        /**
         * Distinct from can_get_date and is_get; each has its own getter and setter and none is
         * derived from another.
         */
        private String getdate;

        private String goodat;

        private String expert_id;

        private String expert_pic;

        /**
         * One statement declares both lastresult and papersnum; they are still independent fields
         * with separate getters and setters.
         */
        private String lastresult, papersnum;//上次就诊结果
        /**
         * Null until set; getPicture() hands back this same list, so adding or removing entries
         * through it changes the entity.
         */
        private List<String> picture;//诊断照片

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getHospital_address() {
            return hospital_address;
        }

        public void setHospital_address(String hospital_address) {
            this.hospital_address = hospital_address;
        }

        public String getIll() {
            return ill;
        }

        public void setIll(String ill) {
            this.ill = ill;
        }

        /**
         * Returns the stored reference or null; callers iterating it must check for null first.
         */
        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getMovephone() {
            return movephone;
        }

        public void setMovephone(String movephone) {
            this.movephone = movephone;
        }

        public String getLasthospital() {
            return lasthospital;
        }

        public void setLasthospital(String lasthospital) {
            this.lasthospital = lasthospital;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getExpert() {
            return expert;
        }

        public void setExpert(String expert) {
            this.expert = expert;
        }

        public String getHopital() {
            return hopital;
        }

        public void setHopital(String hopital) {
            this.hopital = hopital;
        }

        public String getTodate() {
            return todate;
        }

        public void setTodate(String todate) {
            this.todate = todate;
        }

        public String getCanceltime() {
            return canceltime;
        }

        public void setCanceltime(String canceltime) {
            this.canceltime = canceltime;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getObjective() {
            return objective;
        }

        public void setObjective(String objective) {
            this.objective = objective;
        }

        public String getDepart() {
            return depart;
        }

        public void setDepart(String depart) {
            this.depart = depart;
        }


        /**
         * Returned as raw text; which values mean which state is left to the caller.
         */
        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }


        /**
         * Returned as stored text, so leading zeros or non-digit characters pass through
         * untouched.
         */
        public String getPlus_id() {
            return plus_id;
        }

        public void setPlus_id(String plus_id) {
            this.plus_id = plus_id;
        }

        /**
         * The timestamp comes back as a String; convert it, for example with Long.parseLong,
         * before comparing or doing arithmetic, and a null or non-numeric value makes that parse
         * throw.
         */
        public String getTodate_timestamp() {
            return todate_timestamp;
        }

        public void setTodate_timestamp(String todate_timestamp) {
            this.todate_timestamp = todate_timestamp;
        }

        public String getRegister() {
            return register;
        }

        public void setRegister(String register) {
            this.register = register;
        }

        public String getAuditdate() {
            return auditdate;
        }

        public void setAuditdate(String auditdate) {
            this.auditdate = auditdate;
        }


        /**
         * Like is_cancel and is_get, this flag is text; the getter returns it unchanged with no
         * check.
         */
        public String getIsdiagnosis() {
            return isdiagnosis;
        }

        public void setIsdiagnosis(String isdiagnosis) {
            this.isdiagnosis = isdiagnosis;
        }

        public String getGetdate() {
            return getdate;
        }

        public void setGetdate(String getdate) {
            this.getdate = getdate;
        }

        public String getGoodat() {
            return goodat;
        }

        public void setGoodat(String goodat) {
            this.goodat = goodat;
        }

        public String getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(String expert_id) {
            this.expert_id = expert_id;
        }

        public String getExpert_pic() {
            return expert_pic;
        }

        public void setExpert_pic(String expert_pic) {
            this.expert_pic = expert_pic;
        }

        /**
         * plus_type is text as well; any branching on it happens outside this class.
         */
        public String getPlus_type() {
            return plus_type;
        }

        public void setPlus_type(String plus_type) {
            this.plus_type = plus_type;
        }

        public String getCan_get_date() {
            return can_get_date;
        }

        public void setCan_get_date(String can_get_date) {
            this.can_get_date = can_get_date;
        }

        public String getIs_get() {
            return is_get;
        }

        public void setIs_get(String is_get) {
            this.is_get = is_get;
        }

        public String getLastresult() {
            return lastresult;
        }

        public void setLastresult(String lastresult) {
            this.lastresult = lastresult;
        }

        public String getPapersnum() {
            return papersnum;
        }

        public void setPapersnum(String papersnum) {
            this.papersnum = papersnum;
        }

        public List<String> getPicture() {
            return picture;
        }

        public void setPicture(List<String> picture) {
            this.picture = picture;
        }

        /**
         * Returns the raw cancel flag unchanged, or null if never set; the caller decides which
         * value allows cancelling.
         */
        public String getIs_cancel() {
            return is_cancel;
        }

        public void setIs_cancel(String is_cancel) {
            this.is_cancel = is_cancel;
        }
    }


}
