/*
 * Models a response carrying one doctor's counters: code and msg at the top, then data, whose only
 * member is a nested DoctorBean. The nested bean holds the doctor id, ten ask_ counters and a
 * closed marker, all as Strings, matching the quoted sample where every value is a quoted number.
 * Reading a counter means walking getData().getDoctor() and parsing the returned text; either
 * level may be null, and there is no logic beyond getters and setters.
 */
package com.caldenex.askxywy.model.entity;

/**
 * 专家主页详情
 */

public class DoctorDetail1714Entity {


    /**
     * code : 200
     * msg : 成功
     * data : {"doctor":{"did":"49240","ask_zd":"333","ask_mf":"33","ask_jf":"555","ask_receive":"12","ask_amount":"11","ask_hlwyy_amount":"21","ask_bdxs":"0","ask_yy":"3","ask_hlwyy":"23","ask_xs":"8","closed":"1"}}
     */

    private int code;
    /**
     * Kept as returned; nothing ties it to code, which defaults to 0.
     */
    private String msg;
    /**
     * Null until set, so getData().getDoctor() throws NullPointerException when the response had
     * no data.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps a single doctor object with no other fields; its getter returns null when that object
     * was absent.
     */
    public static class DataBean {
        /**
         * doctor : {"did":"49240","ask_zd":"333","ask_mf":"33","ask_jf":"555","ask_receive":"12","ask_amount":"11","ask_hlwyy_amount":"21","ask_bdxs":"0","ask_yy":"3","ask_hlwyy":"23","ask_xs":"8","closed":"1"}
         */

        private DoctorBean doctor;

        public DoctorBean getDoctor() {
            return doctor;
        }

        /**
         * Accepts only this nested type; a model.entity.DoctorBean is an unrelated class and
         * cannot be passed here.
         */
        public void setDoctor(DoctorBean doctor) {
            this.doctor = doctor;
        }

        /**
         * This nested class shares its simple name with model.entity.DoctorBean in the same
         * package. Inside DoctorDetail1714Entity, DoctorBean resolves to this nested type, so referring to the
         * other one here needs the full name.
         */
        public static class DoctorBean {
            /**
             * did : 49240
             * ask_zd : 333
             * ask_mf : 33
             * ask_jf : 555
             * ask_receive : 12
             * ask_amount : 11
             * ask_hlwyy_amount : 21
             * ask_bdxs : 0
             * ask_yy : 3
             * ask_hlwyy : 23
             * ask_xs : 8
             * closed : 1
             */

            private String did;
            /**
             * 诊断
             */
            private String ask_zd;
            /**
             * 面访
             */
            private String ask_mf;
            /**
             * 急诊
             */
            private String ask_jf;
            /**
             * 医生接受问题
             */
            private String ask_receive;
            /**
             * 问诊中
             */
            private String ask_amount;
            /**
             * Separate from ask_amount and ask_hlwyy; each counter has its own setter and none is
             * computed from the others.
             */
            private String ask_hlwyy_amount;
            /**
             * Stored as text like the other counters; the sample value "0" is still a non-null
             * String, unlike an absent value, which stays null.
             */
            private String ask_bdxs;
            /**
             * 预约
             */
            private String ask_yy;
            /**
             * Text like the others; the sample "23" must be parsed, for example with
             * Integer.parseInt, before use in sums, and that parse throws on null or non-digits.
             */
            private String ask_hlwyy;
            /**
             * 基本问诊
             */
            private String ask_xs;
            /**
             * Kept as text, with sample value "1"; no method here interprets it.
             */
            private String closed;

            public String getDid() {
                return did;
            }

            public void setDid(String did) {
                this.did = did;
            }

            /**
             * Returns the raw string; for the sample this is "333", not the number 333.
             */
            public String getAsk_zd() {
                return ask_zd;
            }

            public void setAsk_zd(String ask_zd) {
                this.ask_zd = ask_zd;
            }

            public String getAsk_mf() {
                return ask_mf;
            }

            public void setAsk_mf(String ask_mf) {
                this.ask_mf = ask_mf;
            }

            public String getAsk_jf() {
                return ask_jf;
            }

            public void setAsk_jf(String ask_jf) {
                this.ask_jf = ask_jf;
            }

            public String getAsk_receive() {
                return ask_receive;
            }

            public void setAsk_receive(String ask_receive) {
                this.ask_receive = ask_receive;
            }

            public String getAsk_amount() {
                return ask_amount;
            }

            public void setAsk_amount(String ask_amount) {
                this.ask_amount = ask_amount;
            }

            public String getAsk_hlwyy_amount() {
                return ask_hlwyy_amount;
            }

            public void setAsk_hlwyy_amount(String ask_hlwyy_amount) {
                this.ask_hlwyy_amount = ask_hlwyy_amount;
            }

            public String getAsk_bdxs() {
                return ask_bdxs;
            }

            public void setAsk_bdxs(String ask_bdxs) {
                this.ask_bdxs = ask_bdxs;
            }

            public String getAsk_yy() {
                return ask_yy;
            }

            public void setAsk_yy(String ask_yy) {
                this.ask_yy = ask_yy;
            }

            public String getAsk_hlwyy() {
                return ask_hlwyy;
            }

            public void setAsk_hlwyy(String ask_hlwyy) {
                this.ask_hlwyy = ask_hlwyy;
            }

            public String getAsk_xs() {
                return ask_xs;
            }

            public void setAsk_xs(String ask_xs) {
                this.ask_xs = ask_xs;
            }

            public String getClosed() {
                return closed;
            }

            public void setClosed(String closed) {
                this.closed = closed;
            }
        }
    }
}
