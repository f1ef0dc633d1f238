/*
 * Holds a response made of an int code, a String msg and a DataBean. The DataBean in turn holds
 * String total, hos and dep plus a list of ListBean records. No method computes or validates:
 * getters return stored values and setters overwrite them. Every ListBean field is a String,
 * including those whose names end in _num, so any arithmetic or ordering on them needs parsing by
 * the caller. Chained reads such as getData().getList() need a null check at each link.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class OrderPhoneDocListEntity {

    /**
     * Primitive, so it reads as 0 until setCode is called and an unset code looks the same as a
     * stored 0.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs, so getData().getList() throws NullPointerException on an instance
     * whose data was never set.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * total is a String and is not tied by any code to list.size(), so neither should be used
         * to bound the other.
         */
        private String total;
        private String hos;
        private String dep;
        /**
         * Null until setList is called. getList returns this same reference, so edits made through
         * it change the bean.
         */
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public String getHos() {
            return hos;
        }

        public String getDep() {
            return dep;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setHos(String hos) {
            this.hos = hos;
        }

        public void setDep(String dep) {
            this.dep = dep;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Every field is a String, with no numeric or boolean types. An unset field reads as null,
         * not as an empty string or 0, and numeric text must be parsed before use, where
         * Integer.parseInt throws NumberFormatException on null or malformed input.
         */
        public static class ListBean {

            /**
             * photo, photo_a, photo_c and photo_original are four independent fields; setting one
             * leaves the others untouched.
             */
            private String photo;
            private String goodat;
            private String num;
            private String hos_pinyin;
            private String plus_url;
            private String plus_num;
            private String department;
            private String lev;
            /**
             * userid, expert_id and id are three separate String fields. Nothing here copies one
             * into another, so each must be set on its own.
             */
            private String userid;
            private String uname;
            private String answer_num;
            private String lel;
            private String uuidDepart;
            private String expert_id;
            private String pinyin;
            private String vote_num;
            private String hospital;
            private String level;
            private String phone_num;
            private String title;
            private String uuidHospital;
            private String is_phone;
            private String article_num;
            private String is_plus;
            /**
             * Although held as text, score_rate needs Double.parseDouble or similar before any
             * numeric use, and that call throws on null or malformed input.
             */
            private String score_rate;
            private String info;
            private String askrang;
            private String help_num;
            private String is_schedule;
            private String honor;
            private String ask_num;
            private String province;
            private String is_ask;
            private String photo_c;
            private String depart;
            private String photo_a;
            private String evaluation;
            private String teach;
            private String is_star;
            private String name;
            private String dep_pinyin;
            private String city;
            private String photo_original;
            private String id;

            /**
             * id's accessors sit ahead of the others but behave like every other pair here, a
             * plain store and return.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPhoto() {
                return photo;
            }

            public String getGoodat() {
                return goodat;
            }

            public String getNum() {
                return num;
            }

            public String getHos_pinyin() {
                return hos_pinyin;
            }

            public String getPlus_url() {
                return plus_url;
            }

            public String getPlus_num() {
                return plus_num;
            }

            public String getDepartment() {
                return department;
            }

            public String getLev() {
                return lev;
            }

            public String getUserid() {
                return userid;
            }

            public String getUname() {
                return uname;
            }

            public String getAnswer_num() {
                return answer_num;
            }

            public String getLel() {
                return lel;
            }

            /**
             * Accessor names follow the field spelling exactly, as getUuidDepart and
             * getUuidHospital, unlike the underscored names used for most other fields.
             */
            public String getUuidDepart() {
                return uuidDepart;
            }

            public String getExpert_id() {
                return expert_id;
            }

            public String getPinyin() {
                return pinyin;
            }

            public String getVote_num() {
                return vote_num;
            }

            public String getHospital() {
                return hospital;
            }

            public String getLevel() {
                return level;
            }

            public String getPhone_num() {
                return phone_num;
            }

            public String getTitle() {
                return title;
            }

            public String getUuidHospital() {
                return uuidHospital;
            }

            /**
             * The is_ fields (is_phone, is_plus, is_schedule, is_ask, is_star) are Strings, so a
             * flag test has to compare text, and a null from an unset field must be handled before
             * calling equals on it.
             */
            public String getIs_phone() {
                return is_phone;
            }

            public String getArticle_num() {
                return article_num;
            }

            public String getIs_plus() {
                return is_plus;
            }

            public String getScore_rate() {
                return score_rate;
            }

            public String getInfo() {
                return info;
            }

            public String getAskrang() {
                return askrang;
            }

            public String getHelp_num() {
                return help_num;
            }

            public String getIs_schedule() {
                return is_schedule;
            }

            public String getHonor() {
                return honor;
            }

            public String getAsk_num() {
                return ask_num;
            }

            public String getProvince() {
                return province;
            }

            public String getIs_ask() {
                return is_ask;
            }

            public String getPhoto_c() {
                return photo_c;
            }

            public String getDepart() {
                return depart;
            }

            public String getPhoto_a() {
                return photo_a;
            }

            public String getEvaluation() {
                return evaluation;
            }

            public String getTeach() {
                return teach;
            }

            public String getIs_star() {
                return is_star;
            }

            public String getName() {
                return name;
            }

            public String getDep_pinyin() {
                return dep_pinyin;
            }

            public String getCity() {
                return city;
            }

            public String getPhoto_original() {
                return photo_original;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setGoodat(String goodat) {
                this.goodat = goodat;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setHos_pinyin(String hos_pinyin) {
                this.hos_pinyin = hos_pinyin;
            }

            public void setPlus_url(String plus_url) {
                this.plus_url = plus_url;
            }

            public void setPlus_num(String plus_num) {
                this.plus_num = plus_num;
            }

            public void setDepartment(String department) {
                this.department = department;
            }

            public void setLev(String lev) {
                this.lev = lev;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public void setAnswer_num(String answer_num) {
                this.answer_num = answer_num;
            }

            public void setLel(String lel) {
                this.lel = lel;
            }

            public void setUuidDepart(String uuidDepart) {
                this.uuidDepart = uuidDepart;
            }

            public void setExpert_id(String expert_id) {
                this.expert_id = expert_id;
            }

            public void setPinyin(String pinyin) {
                this.pinyin = pinyin;
            }

            public void setVote_num(String vote_num) {
                this.vote_num = vote_num;
            }

            public void setHospital(String hospital) {
                this.hospital = hospital;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setPhone_num(String phone_num) {
                this.phone_num = phone_num;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUuidHospital(String uuidHospital) {
                this.uuidHospital = uuidHospital;
            }

            public void setIs_phone(String is_phone) {
                this.is_phone = is_phone;
            }

            public void setArticle_num(String article_num) {
                this.article_num = article_num;
            }

            public void setIs_plus(String is_plus) {
                this.is_plus = is_plus;
            }

            public void setScore_rate(String score_rate) {
                this.score_rate = score_rate;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public void setAskrang(String askrang) {
                this.askrang = askrang;
            }

            public void setHelp_num(String help_num) {
                this.help_num = help_num;
            }

            public void setIs_schedule(String is_schedule) {
                this.is_schedule = is_schedule;
            }

            public void setHonor(String honor) {
                this.honor = honor;
            }

            public void setAsk_num(String ask_num) {
                this.ask_num = ask_num;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setIs_ask(String is_ask) {
                this.is_ask = is_ask;
            }

            public void setPhoto_c(String photo_c) {
                this.photo_c = photo_c;
            }

            public void setDepart(String depart) {
                this.depart = depart;
            }

            public void setPhoto_a(String photo_a) {
                this.photo_a = photo_a;
            }

            public void setEvaluation(String evaluation) {
                this.evaluation = evaluation;
            }

            public void setTeach(String teach) {
                this.teach = teach;
            }

            public void setIs_star(String is_star) {
                this.is_star = is_star;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDep_pinyin(String dep_pinyin) {
                this.dep_pinyin = dep_pinyin;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setPhoto_original(String photo_original) {
                this.photo_original = photo_original;
            }
        }
    }
}
