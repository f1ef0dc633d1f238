/*
 * Holds the detail of one paid question: data wraps a QuestionEntity with text, tags, time, order
 * id and type, and a DocinfoEntity with the doctor's name, photo and further descriptive strings.
 * Each field has only a getter, so with Gson's default naming it is filled from the JSON key of
 * the same name, and a missing key leaves it null.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code imask/payQuesDetail/index}, filled by Gson.
 */
public class QuestionDetailForPayEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private QuestionEntity question;
        private DocinfoEntity docinfo;

        public QuestionEntity getQuestion() {
            return question;
        }

        public DocinfoEntity getDocinfo() {
            return docinfo;
        }

        public static class QuestionEntity {
            /**
             * give is a String, so readers that need a number must parse it and handle non-numeric
             * text.
             */
            private String give;
            private String id;
            private String title;
            private String detail;
            /**
             * tag is the only list here; it is returned as held, not copied, and is null, not
             * empty, when the key is absent.
             */
            private List<String> tag;
            /**
             * intime is a String, so no date or time format is checked or parsed here.
             */
            private String intime;
            private String orderid;
            private String q_type;

            public String getGive() {
                return give;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDetail() {
                return detail;
            }

            public List<String> getTag() {
                return tag;
            }

            public String getIntime() {
                return intime;
            }

            public String getOrderid() {
                return orderid;
            }

            public String getQ_type() {
                return q_type;
            }
        }

        /**
         * Every doctor field is a String, hosp_level included, so comparing two values compares
         * text: "10" sorts before "9".
         */
        public static class DocinfoEntity {
            private String realname;
            private String photo;
            private String job;
            private String hospital;
            private String hosp_level;
            private String subject;

            public String getRealname() {
                return realname;
            }

            public String getPhoto() {
                return photo;
            }

            public String getJob() {
                return job;
            }

            public String getHospital() {
                return hospital;
            }

            public String getHosp_level() {
                return hosp_level;
            }

            public String getSubject() {
                return subject;
            }
        }
    }
}
