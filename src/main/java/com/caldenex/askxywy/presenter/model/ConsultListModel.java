/*
 * Holds a list of consultation entries. Each inner ConsultItem carries doctor and order fields,
 * and every value is a String, including price, rating and count, so any numeric handling is left
 * to callers.
 */
package com.caldenex.askxywy.presenter.model;

import java.util.List;

public class ConsultListModel {
    /**
     * There is no default value, so getItems returns null until setItems runs. The list reference
     * is stored as passed, so the caller's later changes to it show up here.
     */
    List<ConsultItem> items;

    public List<ConsultItem> getItems() {
        return items;
    }

    public void setItems(List<ConsultItem> items) {
        this.items = items;
    }

    /**
     * This is a non-static inner class, so creating an item needs an enclosing instance (outer.new
     * ConsultItem()), and each item keeps a reference to it.
     */
    public class ConsultItem {

        /**
         * The first nine fields are public and can be set directly or through setters; the last
         * five are private and reachable only through accessors.
         */
        public String doctorName;
        public String doctorTitle;
        public   String hospital;
        public String department;
        public String avatarUrl;
        /**
         * price, rating and consultCount stay as received text; nothing is parsed here.
         */
        public String price;
        public String rating;
        public String consultCount;
        /**
         * intro has a setter but no getter, so it can only be read through this public field.
         */
        public String intro;
        private String orderId;
        private String status;
        private String createTime;
        private String userId;
        private String remark;

        public String getUserId() {
            return userId;
        }

        public String getDoctorTitle() {
            return doctorTitle;
        }

        public String getHospital() {
            return hospital;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDepartment() {
            return department;
        }

        public String getRemark() {
            return remark;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getRating() {
            return rating;
        }

        public String getConsultCount() {
            return consultCount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setDoctorTitle(String doctorTitle) {
            this.doctorTitle = doctorTitle;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setConsultCount(String consultCount) {
            this.consultCount = consultCount;
        }
    }
}
