/*
 * Question detail with its answers, related circles and pay and reward flags. The question and
 * answer parts are read-only, while pay, rwardAverage and reward have setters so callers can
 * change them after parsing. AnswerBean alone is Serializable, which lets AppendAskActivity put
 * one answer into an Intent extra and read it back with getSerializableExtra.
 */
package com.caldenex.askxywy.domain.reward.model;

import java.io.Serializable;
import java.util.List;

public class QuesDetailEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null rather than empty when there are no answers; each entry is one doctor's reply.
         */
        private List<AnswerBean> answer;
        private QuestionBean question;
        /**
         * A boolean, unlike the string is_pay of QuestionBean; the two are separate values.
         */
        private boolean pay;
        private boolean rwardAverage;
        private boolean reward;
        private List<QuanziBean> quanzi;

        public List<AnswerBean> getAnswer() {
            return answer;
        }

        public QuestionBean getQuestion() {
            return question;
        }

        /**
         * Returns whatever was parsed or last set through setPay.
         */
        public boolean isPay() {
            return pay;
        }

        public void setPay(boolean pay) {
            this.pay = pay;
        }

        public void setRwardAverage(boolean rwardAverage) {
            this.rwardAverage = rwardAverage;
        }

        public void setReward(boolean reward) {
            this.reward = reward;
        }

        public List<QuanziBean> getQuanzi() {
            return quanzi;
        }

        /**
         * True once the question's reward has been given, as set by setReward.
         */
        public boolean hasReward() {
            return reward;
        }

        /**
         * Serializable so it can travel as an Intent extra; its fields are all String or int, so
         * each one serializes with it.
         */
        public static class AnswerBean implements Serializable {
            private String realname;
            private String zws;
            /**
             * AppendAskActivity sends rid and uid with a follow-up, so both need to be present
             * there.
             */
            private String rid;
            private String uid;
            private int is_xs;
            private String job;
            private String thanks;
            private String content;
            private String photo;
            /**
             * Int flag; a missing key reads as 0.
             */
            private int is_zw;
            private String nntime;

            public String getRealname() {
                return realname;
            }

            public String getZws() {
                return zws;
            }

            public String getRid() {
                return rid;
            }

            public String getUid() {
                return uid;
            }

            public int getIs_xs() {
                return is_xs;
            }

            public String getJob() {
                return job;
            }

            public String getThanks() {
                return thanks;
            }

            public String getContent() {
                return content;
            }

            public String getPhoto() {
                return photo;
            }

            public int getIs_zw() {
                return is_zw;
            }

            public String getNntime() {
                return nntime;
            }
        }

        public static class QuestionBean {
            /**
             * Kept as a string as received, separate from DataBean's boolean pay.
             */
            private String is_pay;
            private String q_type;
            private String q_status;
            private String give;
            private String supply;
            private String title;
            private String detail;
            private String nntime;
            /**
             * Null when the question has no pictures.
             */
            private List<String> picture;
            /**
             * An int id, while AppendAskActivity and AppendQuestionActivity carry question ids as
             * strings.
             */
            private int id;

            public String getIs_pay() {
                return is_pay;
            }

            public String getQ_type() {
                return q_type;
            }

            public String getQ_status() {
                return q_status;
            }

            public String getGive() {
                return give;
            }

            public String getSupply() {
                return supply;
            }

            public String getTitle() {
                return title;
            }

            public String getDetail() {
                return detail;
            }

            public String getNntime() {
                return nntime;
            }

            public List<String> getPicture() {
                return picture;
            }

            public int getId() {
                return id;
            }
        }

        public static class QuanziBean {
            /**
             * Each circle holds an icon, a name, a description and a url, all strings that are
             * null when left out.
             */
            private String icon_url;
            private String circle_name;
            private String circle_desc;
            private String url;

            public String getIcon_url() {
                return icon_url;
            }

            public String getCircle_name() {
                return circle_name;
            }

            public String getCircle_desc() {
                return circle_desc;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
