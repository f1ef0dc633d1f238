/*
 * Holds one question's detail as a data object with four parts: question and docinfo objects, a
 * ques_list list and an answer list. Each answer carries its own zhuiwen list. Readers walk down
 * from getData() into these parts, and each object or list is null when its key is absent. There
 * are getters only, so values arrive when the object is deserialised.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class PublicQuestionDetail1835Entity {
    /**
     * Null when the reply has no data key, so every read below starts with a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * question and docinfo are single objects, while ques_list and answer are arrays mapped to
         * lists.
         */
        private QuestionBean question;
        private DocinfoBean docinfo;
        /**
         * List entries keep JSON order; a missing key gives null and an empty array gives an empty
         * list.
         */
        private List<QuesListBean> ques_list;
        private List<AnswerBean> answer;

        public QuestionBean getQuestion() {
            return question;
        }

        public DocinfoBean getDocinfo() {
            return docinfo;
        }

        public List<QuesListBean> getQues_list() {
            return ques_list;
        }

        public List<AnswerBean> getAnswer() {
            return answer;
        }

        public static class DocinfoBean {
            /**
             * DocinfoBean and AnswerBean both hold realname, photo, hospital, hosp_level and job,
             * but they are separate types, so a change to one is not picked up by the other.
             */
            private String realname;
            /**
             * did here and uid in AnswerBean are separate keys, and nothing in these types relates
             * them.
             */
            private String did;
            private String photo;
            private String hospital;
            private String hosp_level;
            private String job;

            public String getRealname() {
                return realname;
            }

            public String getDid() {
                return did;
            }

            public String getPhoto() {
                return photo;
            }

            public String getHospital() {
                return hospital;
            }

            public String getHosp_level() {
                return hosp_level;
            }

            public String getJob() {
                return job;
            }
        }

        public static class QuesListBean {
            /**
             * Each entry holds only a title and an id, both strings.
             */
            private String title;
            private String id;

            public String getTitle() {
                return title;
            }

            public String getId() {
                return id;
            }
        }

        public static class AnswerBean {
            private String hospital;
            private String realname;
            private String job;
            private String photo;
            private String uid;
            private String hosp_level;
            private String content;
            /**
             * Nested list per answer; null when that answer has no zhuiwen key.
             */
            private List<ZhuiwenBean> zhuiwen;

            public String getHospital() {
                return hospital;
            }

            public String getRealname() {
                return realname;
            }

            public String getJob() {
                return job;
            }

            public String getPhoto() {
                return photo;
            }

            public String getUid() {
                return uid;
            }

            public String getHosp_level() {
                return hosp_level;
            }

            public String getContent() {
                return content;
            }

            public List<ZhuiwenBean> getZhuiwen() {
                return zhuiwen;
            }

            public static class ZhuiwenBean {
                private String addtime;
                private String content;
                private String id;
                /**
                 * A boolean, unlike every other field here, so a missing key reads false.
                 */
                private boolean pic_path;
                private String ruid;
                /**
                 * ruid and uid are two distinct keys in two fields.
                 */
                private String uid;

                public String getAddtime() {
                    return addtime;
                }

                public String getContent() {
                    return content;
                }

                public String getId() {
                    return id;
                }

                public boolean isPic_path() {
                    return pic_path;
                }

                public String getRuid() {
                    return ruid;
                }

                public String getUid() {
                    return uid;
                }
            }
        }

        public static class QuestionBean {
            /**
             * sex and age arrive as strings like the rest, so callers parse age before numeric
             * use.
             */
            private String title;
            private String detail;
            private String ks_id;
            private String sex;
            private String age;
            private String pid;

            public String getTitle() {
                return title;
            }

            public String getDetail() {
                return detail;
            }

            public String getKs_id() {
                return ks_id;
            }

            public String getSex() {
                return sex;
            }

            public String getAge() {
                return age;
            }

            public String getPid() {
                return pid;
            }
        }
    }
}
