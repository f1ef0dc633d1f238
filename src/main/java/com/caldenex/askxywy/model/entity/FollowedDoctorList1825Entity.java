/*
 * A plain data holder for a response made of an int code, a message string and a nested data
 * object, which carries a count and a list of records of ten string fields each. Nested static
 * classes mirror that nesting, and each field is read and written only through a getter and setter
 * pair that stores or returns it unchanged, with no checks.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * 获取发帖我的关注
 */
public class FollowedDoctorList1825Entity {

    /**
     * Same envelope shape as DoctorDetailPage1822Entity, but a separate class. Under Gson's default naming each
     * field name is its JSON key, and a missing code reads as 0.
     */
    private int code;
    /**
     * Stays null until setData is called, so callers must check it before calling getList or
     * getCount.
     */
    private DataBean data;
    private String msg;

    public static class DataBean {

        /**
         * Held as a String rather than a number, so callers parse it themselves; no code here ties
         * it to the size of list.
         */
        private String count;
        /**
         * Null until set; setList keeps the given reference, so later changes to that list show
         * through getList.
         */
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Every field of an entry is a String that is null by default, and the underscore names
         * such as hos_name carry over unchanged into the getter and setter names.
         */
        public static class ListBean {

            private String addtime;
            private String attuid;
            private String clinic;
            private String hos_name;
            private String major_first;
            private String photo;
            private String rank;
            private String real_name;
            /**
             * Nothing here limits status or type to particular values.
             */
            private String status;
            private String type;

            public String getAddtime() {
                return addtime;
            }

            public String getAttuid() {
                return attuid;
            }

            public String getClinic() {
                return clinic;
            }

            public String getHos_name() {
                return hos_name;
            }

            public String getMajor_first() {
                return major_first;
            }

            public String getPhoto() {
                return photo;
            }

            public String getRank() {
                return rank;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setAttuid(String attuid) {
                this.attuid = attuid;
            }

            public void setClinic(String clinic) {
                this.clinic = clinic;
            }

            public void setHos_name(String hos_name) {
                this.hos_name = hos_name;
            }

            public void setMajor_first(String major_first) {
                this.major_first = major_first;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }

    /**
     * Returns 0 when setCode was never called, since an int field defaults to 0.
     */
    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
