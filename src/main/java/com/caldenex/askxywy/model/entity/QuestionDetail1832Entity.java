/*
 * Read-only holder for one question's detail: data wraps a single DataBean with a title,
 * description, reply text, a patient, a doctor, a list of related questions and a list of chat
 * entries. Every field is private, with a getter and no setter or constructor, so values arrive
 * only through reflective writes and anything never written stays null. Readers go from data to
 * DataBean to a nested bean, and each step can be null, so each needs its own check.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class QuestionDetail1832Entity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String depa_pid;
        private String title;
        private String describe;
        private PatientBean patient;
        private DoctorBean doctor;
        /**
         * replies is kept as text, not a number, so code that counts or compares it must parse it
         * first and handle text that is not numeric.
         */
        private String replies;
        /**
         * Both lists are handed out as the objects held here, not as copies, so changes a caller
         * makes show up in this entity; either list is null, not empty, when it was never written.
         */
        private List<QuesListBean> ques_list;
        private List<ChatBean> chat;

        public String getDepa_pid() {
            return depa_pid;
        }

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public PatientBean getPatient() {
            return patient;
        }

        public DoctorBean getDoctor() {
            return doctor;
        }

        public String getReplies() {
            return replies;
        }

        public List<QuesListBean> getQues_list() {
            return ques_list;
        }

        public List<ChatBean> getChat() {
            return chat;
        }

        public static class DoctorBean {
            private String real_name;
            private String id;
            private String photo;
            private String hos_name;
            private String rank;
            private String clinic;

            public String getReal_name() {
                return real_name;
            }

            public String getId() {
                return id;
            }

            public String getPhoto() {
                return photo;
            }

            public String getHos_name() {
                return hos_name;
            }

            public String getRank() {
                return rank;
            }

            public String getClinic() {
                return clinic;
            }
        }

        public static class QuesListBean {
            private String title;
            private String id;

            public String getTitle() {
                return title;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * q_a is a plain String; nothing here limits its values or gives them meaning, so any
         * branching on it belongs to the caller.
         */
        public static class ChatBean {
            private String q_a;
            private String content;

            public String getQ_a() {
                return q_a;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * patient_age is a String like the other fields, so it may hold non-numeric text and must
         * be parsed before any arithmetic.
         */
        public static class PatientBean {
            private String patient_sex;
            private String patient_age;
            private String photo;

            public String getPatient_sex() {
                return patient_sex;
            }

            public String getPatient_age() {
                return patient_age;
            }

            public String getPhoto() {
                return photo;
            }
        }
    }
}
