/*
 * Maps the detail of a single booking as one flat data object of twelve String fields: two ids,
 * province and city, speciality2_name, ill, user_name, idCard, phone, state and start and end
 * times. Only state has a setter, so code can update the status after mapping while the other
 * values stay as received.
 */
package com.caldenex.askxywy.model.entity;

/**
 * The backend's answer to {@code zhuanjia/fastPlus/detail}, filled by Gson.
 */
public class FastDetailsEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String nplus_id;
        private String province;
        private String city;
        private String speciality2_name;
        private String ill;
        private String user_name;
        /**
         * Personal values held as plain text; anything that logs or serializes this object exposes
         * them.
         */
        private String idCard;
        private String phone;
        private String state;
        private String start_time;
        private String end_time;
        private String plus_id;

        public String getNplus_id() {
            return nplus_id;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getSpeciality2_name() {
            return speciality2_name;
        }

        public String getIll() {
            return ill;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getPhone() {
            return phone;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getPlus_id() {
            return plus_id;
        }
    }
}
