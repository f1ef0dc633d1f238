/*
 * Maps an order detail as data holding qid, order_id, amount, created_at and question strings plus
 * a nested doctorinfo block. Gson fills the fixed fields by name, so each getter returns null when
 * its key is missing from the response.
 */
package com.caldenex.askxywy.model.entity;

/**
 * The backend's answer to {@code imask/orderDetail/index}, filled by Gson.
 */
public class OrderDetail1720Entity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DoctorinfoBean doctorinfo;
        private String qid;
        private String order_id;
        /**
         * amount and created_at stay Strings, so the caller must parse them for any numeric or
         * date use.
         */
        private String amount;
        private String created_at;
        private String question;

        public DoctorinfoBean getDoctorinfo() {
            return doctorinfo;
        }

        public String getQid() {
            return qid;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getQuestion() {
            return question;
        }

        /**
         * Doctor fields use camelCase keys such as hsptName and jobTitleName, unlike the
         * underscored keys of the outer record, and each field name must match its key exactly.
         */
        public static class DoctorinfoBean {
            private String photo;
            private String name;
            private String hsptName;
            private String hsptRage;
            private String jobTitleName;
            private String depaPname;

            public String getPhoto() {
                return photo;
            }

            public String getName() {
                return name;
            }

            public String getHsptName() {
                return hsptName;
            }

            public String getHsptRage() {
                return hsptRage;
            }

            public String getJobTitleName() {
                return jobTitleName;
            }

            public String getDepaPname() {
                return depaPname;
            }
        }
    }
}
