/*
 * Models a server response that pairs an int status code and a message with a list of doctor
 * records. Both the outer class and the static nested DataBean are field holders whose getters and
 * setters pass values through unchanged, with no validation and no required call order. Each
 * DataBean carries 40 String fields with the same names as RecommendOrderDoctorEntity.DataBean
 * minus score_rate, so code that reads score_rate cannot use this type in its place. Neither class
 * is Serializable, and a freshly built instance has code 0 and every reference field null.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class RecommendPhoneDoctorEntity {

    /**
     * A primitive int, so an instance whose code was never set reports 0 rather than null.
     */
    private int code;
    /**
     * Reads back null until setMsg is called.
     */
    private String msg;

    /**
     * Null until setData runs, so iterating what getData returns on a new instance throws
     * NullPointerException.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Keeps the given list itself, so later changes the caller makes to that list are seen through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One doctor record; being static, it can be created with new
     * RecommendPhoneDoctorEntity.DataBean() without an outer object.
     */
    public static class DataBean {
        /**
         * Despite count-like names, answer_num, article_num, ask_num, help_num, plus_num and
         * vote_num are Strings, so sorting them compares text: "9" sorts after "10". Parse them
         * before arithmetic or numeric ordering.
         */
        private String answer_num;
        private String article_num;
        private String ask_num;
        private String askrang;
        private String city;
        private String dep_pinyin;
        private String depart;
        private String department;
        private String evaluation;
        private String expert_id;
        private String goodat;
        private String help_num;
        private String honor;
        /**
         * hos_pinyin and hospital are unrelated as far as this class goes: setting hospital does
         * not update hos_pinyin, and the same holds for dep_pinyin and department.
         */
        private String hos_pinyin;
        private String hospital;
        private String id;
        private String info;
        /**
         * Each is_ field is a String flag, so a check uses equals against a String literal. An
         * unset flag is null, so calling equals on the field throws NullPointerException, while
         * calling equals on the literal does not.
         */
        private String is_ask;
        private String is_phone;
        private String is_plus;
        private String is_schedule;
        private String lev;
        private String level;
        private String name;
        /**
         * phone_num is a String like the counts; Integer.parseInt on null or empty text throws
         * NumberFormatException.
         */
        private String phone_num;
        private String photo;
        private String photo_a;
        private String photo_c;
        private String photo_original;
        private String pinyin;
        /**
         * plus_num and plus_url are independent fields; nothing here keeps them consistent with
         * is_plus.
         */
        private String plus_num;
        private String plus_url;
        private String province;
        private String teach;
        private String title;
        private String uname;
        /**
         * userid, expert_id and id are separate Strings, and no setter derives one from another.
         */
        private String userid;
        private String uuidDepart;
        private String uuidHospital;
        private String vote_num;

        public String getAnswer_num() {
            return answer_num;
        }

        public String getArticle_num() {
            return article_num;
        }

        public String getAsk_num() {
            return ask_num;
        }

        public String getAskrang() {
            return askrang;
        }

        public String getCity() {
            return city;
        }

        public String getDep_pinyin() {
            return dep_pinyin;
        }

        public String getDepart() {
            return depart;
        }

        public String getDepartment() {
            return department;
        }

        public String getEvaluation() {
            return evaluation;
        }

        public String getExpert_id() {
            return expert_id;
        }

        public String getGoodat() {
            return goodat;
        }

        public String getHelp_num() {
            return help_num;
        }

        public String getHonor() {
            return honor;
        }

        public String getHos_pinyin() {
            return hos_pinyin;
        }

        public String getHospital() {
            return hospital;
        }

        public String getId() {
            return id;
        }

        public String getInfo() {
            return info;
        }

        public String getIs_ask() {
            return is_ask;
        }

        public String getIs_phone() {
            return is_phone;
        }

        public String getIs_plus() {
            return is_plus;
        }

        public String getIs_schedule() {
            return is_schedule;
        }

        public String getLev() {
            return lev;
        }

        public String getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getPhone_num() {
            return phone_num;
        }

        /**
         * photo and its variants photo_a, photo_c and photo_original are set separately, so a
         * record may have some of them set and others null.
         */
        public String getPhoto() {
            return photo;
        }

        public String getPhoto_a() {
            return photo_a;
        }

        public String getPhoto_c() {
            return photo_c;
        }

        public String getPhoto_original() {
            return photo_original;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getPlus_num() {
            return plus_num;
        }

        public String getPlus_url() {
            return plus_url;
        }

        public String getProvince() {
            return province;
        }

        public String getTeach() {
            return teach;
        }

        public String getTitle() {
            return title;
        }

        public String getUname() {
            return uname;
        }

        public String getUserid() {
            return userid;
        }

        public String getUuidDepart() {
            return uuidDepart;
        }

        public String getUuidHospital() {
            return uuidHospital;
        }

        public String getVote_num() {
            return vote_num;
        }

        public void setAnswer_num(String answer_num) {
            this.answer_num = answer_num;
        }

        public void setArticle_num(String article_num) {
            this.article_num = article_num;
        }

        public void setAsk_num(String ask_num) {
            this.ask_num = ask_num;
        }

        public void setAskrang(String askrang) {
            this.askrang = askrang;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDep_pinyin(String dep_pinyin) {
            this.dep_pinyin = dep_pinyin;
        }

        public void setDepart(String depart) {
            this.depart = depart;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public void setEvaluation(String evaluation) {
            this.evaluation = evaluation;
        }

        public void setExpert_id(String expert_id) {
            this.expert_id = expert_id;
        }

        public void setGoodat(String goodat) {
            this.goodat = goodat;
        }

        public void setHelp_num(String help_num) {
            this.help_num = help_num;
        }

        public void setHonor(String honor) {
            this.honor = honor;
        }

        public void setHos_pinyin(String hos_pinyin) {
            this.hos_pinyin = hos_pinyin;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setIs_ask(String is_ask) {
            this.is_ask = is_ask;
        }

        public void setIs_phone(String is_phone) {
            this.is_phone = is_phone;
        }

        public void setIs_plus(String is_plus) {
            this.is_plus = is_plus;
        }

        public void setIs_schedule(String is_schedule) {
            this.is_schedule = is_schedule;
        }

        public void setLev(String lev) {
            this.lev = lev;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone_num(String phone_num) {
            this.phone_num = phone_num;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setPhoto_a(String photo_a) {
            this.photo_a = photo_a;
        }

        public void setPhoto_c(String photo_c) {
            this.photo_c = photo_c;
        }

        public void setPhoto_original(String photo_original) {
            this.photo_original = photo_original;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setPlus_num(String plus_num) {
            this.plus_num = plus_num;
        }

        public void setPlus_url(String plus_url) {
            this.plus_url = plus_url;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setTeach(String teach) {
            this.teach = teach;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        /**
         * uuidDepart and uuidHospital are plain Strings; no format is checked when they are set.
         */
        public void setUuidDepart(String uuidDepart) {
            this.uuidDepart = uuidDepart;
        }

        public void setUuidHospital(String uuidHospital) {
            this.uuidHospital = uuidHospital;
        }

        /**
         * Like the other setters, stores the value as passed, with no trimming, parsing or null
         * check.
         */
        public void setVote_num(String vote_num) {
            this.vote_num = vote_num;
        }
    }
}
