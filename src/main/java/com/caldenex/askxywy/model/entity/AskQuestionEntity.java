/*
 * Read-only model of a nested reply: a DataBean holding one QuestionBean, a list of AnswerBean
 * entries that each carry their own list of ZhuiwenBean entries, and one DocinfoBean with name,
 * hospital, job, photo and subject text. Every field is private, has only a getter, and is never
 * assigned in this code, so each stays null until it is set by reflection. Callers go from getData
 * to question, answer or docinfo and must null-check each step.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code club/followUp/index} and {@code club/userQuesDetail/ask}, filled by Gson.
 */
public class AskQuestionEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private QuestionBean question;
        /**
         * The list keeps the order it arrived in. Nothing here sorts answers or removes
         * duplicates, and a never-set list is null rather than empty.
         */
        private List<AnswerBean> answer;
        private DocinfoBean docinfo;

        public QuestionBean getQuestion() {
            return question;
        }

        public List<AnswerBean> getAnswer() {
            return answer;
        }

        public DocinfoBean getDocinfo() {
            return docinfo;
        }

        public static class QuestionBean {
            private String did;
            /**
             * The picture list may be null or empty, so check its size before indexing.
             */
            private List<String> picture;
            private String detail;

            public String getDid() {
                return did;
            }

            public List<String> getPicture() {
                return picture;
            }

            public String getDetail() {
                return detail;
            }
        }

        public static class AnswerBean {
            private String rid;
            private String content;
            /**
             * Each answer has its own nested list, so one answer can give null here while another
             * gives a filled list.
             */
            private List<ZhuiwenBean> zhuiwen;

            public String getRid() {
                return rid;
            }

            public String getContent() {
                return content;
            }

            public List<ZhuiwenBean> getZhuiwen() {
                return zhuiwen;
            }

            /**
             * uid, ruid and content are all plain strings, so any id is compared as text.
             */
            public static class ZhuiwenBean {
                private String uid;
                private String ruid;
                private String content;

                public String getUid() {
                    return uid;
                }

                public String getRuid() {
                    return ruid;
                }

                public String getContent() {
                    return content;
                }
            }
        }

        /**
         * DocinfoBean is separate from the doctor blocks in the other entity classes. Its five
         * text fields are read only through these getters.
         */
        public static class DocinfoBean {
            private String realname;
            private String hospital;
            private String job;
            private String photo;
            private String subject;

            public String getRealname() {
                return realname;
            }

            public String getHospital() {
                return hospital;
            }

            public String getJob() {
                return job;
            }

            public String getPhoto() {
                return photo;
            }

            public String getSubject() {
                return subject;
            }
        }
    }
}
