/*
 * Maps a booking list response carrying an int code next to data, which holds a list of entries
 * with ids, state, times, a date, a name and location. state and state_name have setters, so code
 * can change an entry's status after mapping.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code zhuanjia/fastPlus/list}, filled by Gson.
 */
public class FastBookingListEntity {
    private DataEntity data;
    /**
     * Reads 0 when the response has no code key, so a missing code looks the same as the value 0.
     */
    private int code;

    public DataEntity getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataEntity {
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private String plus_id;
            private String state;
            /**
             * start_time, end_time and todate are text; nothing here parses them or checks their
             * order.
             */
            private String start_time;
            private String end_time;
            private String todate;
            private String uname;
            private String province;
            private String city;
            private String nplus_id;
            private String state_name;

            public String getPlus_id() {
                return plus_id;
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

            public String getTodate() {
                return todate;
            }

            public String getUname() {
                return uname;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getNplus_id() {
                return nplus_id;
            }

            public void setState_name(String state_name) {
                this.state_name = state_name;
            }
        }
    }
}
