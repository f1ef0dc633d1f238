/*
 * Maps the response as one data object of counters, status strings and patient fields, plus a
 * nested doctor object. Callers read through getData() and then getDoctor(), and both are null
 * when their keys are absent.
 */
package com.caldenex.askxywy.model.entity;

/**
 * The backend's answer to {@code imask/quesDetail/index}, filled by Gson.
 */
public class QuesDetail1707Entity {
    /**
     * Null when the reply has no data key.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when data has no doctor key, whatever the rest of data holds.
         */
        private DoctorBean doctor;
        /**
         * remain_ask_times, remain_time and reply_accept are ints, so a missing key reads 0 and
         * cannot be told apart from a 0 that was sent.
         */
        private int remain_ask_times;
        private int remain_time;
        /**
         * status and closed are separate string keys, and nothing here derives one from the other.
         */
        private String status;
        private String closed;
        private int reply_accept;
        private String type;
        /**
         * amount is text, so parse it before arithmetic; ask_amount on the doctor is a different
         * key.
         */
        private String amount;
        /**
         * Patient name, age and sex are all strings, age included.
         */
        private String patient_name;
        private String patient_age;
        private String patient_sex;

        public DoctorBean getDoctor() {
            return doctor;
        }

        public int getRemain_ask_times() {
            return remain_ask_times;
        }

        public int getRemain_time() {
            return remain_time;
        }

        public String getStatus() {
            return status;
        }

        public String getClosed() {
            return closed;
        }

        public int getReply_accept() {
            return reply_accept;
        }

        public String getType() {
            return type;
        }

        public String getAmount() {
            return amount;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public String getPatient_age() {
            return patient_age;
        }

        public String getPatient_sex() {
            return patient_sex;
        }

        public static class DoctorBean {
            private String name;
            /**
             * These names mix camelCase with the snake_case used elsewhere in this file; each
             * field binds by its own spelling, so renaming one detaches it from its key.
             */
            private String hsptName;
            private String jobTitleName;
            private String photo;
            private String depaPname;
            private String did;
            private String ask_amount;

            public String getName() {
                return name;
            }

            public String getHsptName() {
                return hsptName;
            }

            public String getJobTitleName() {
                return jobTitleName;
            }

            public String getPhoto() {
                return photo;
            }

            public String getDepaPname() {
                return depaPname;
            }

            public String getDid() {
                return did;
            }

            public String getAsk_amount() {
                return ask_amount;
            }
        }
    }
}
