/*
 * Read-only model of a doctor's booking page. DataEntity carries the doctor's name, title,
 * hospital, department, address and photo, plus a ScheduleEntity whose rdtime list holds the dated
 * entries. Each RdtimeEntity keeps its date, week, halfday, money, counts and state as plain
 * strings, so callers parse any number themselves. Nothing here assigns the fields, so each stays
 * null until set reflectively. Callers go data, then schedule, then rdtime, and must check each
 * for null.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code zhuanjia/plus/doctor}, filled by Gson.
 */
public class BookingEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private ScheduleEntity schedule;
        private String hospital;
        private String depart;
        private String name;
        private String address;
        private String photo;
        private String title;
        private String teach;
        /**
         * expertId and id are separate fields, and nothing here links them. The caller picks
         * whichever one a later request expects.
         */
        private String expertId;
        private String id;

        public ScheduleEntity getSchedule() {
            return schedule;
        }

        public String getHospital() {
            return hospital;
        }

        public String getDepart() {
            return depart;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getPhoto() {
            return photo;
        }

        public String getTitle() {
            return title;
        }

        public String getTeach() {
            return teach;
        }

        public String getExpertId() {
            return expertId;
        }

        public String getId() {
            return id;
        }

        public static class ScheduleEntity {
            /**
             * Null when never set. Each entry carries its own date, week and halfday, and the list
             * keeps the order it was given in.
             */
            private List<RdtimeEntity> rdtime;

            public List<RdtimeEntity> getRdtime() {
                return rdtime;
            }

            public static class RdtimeEntity {
                private String address;
                /**
                 * already_num, amount and surplus are counts held as text. Parse them before
                 * comparing, because as strings "10" sorts before "9".
                 */
                private String already_num;
                private String amount;
                private String date;
                private String halfday;
                private String id;
                /**
                 * money is text too. Parse it before arithmetic, and handle null or empty.
                 */
                private String money;
                private String msg;
                /**
                 * state and msg are raw strings. Nothing here maps a state to a label or checks it
                 * against surplus.
                 */
                private String state;
                private String surplus;
                private String title;
                private String type;
                private String week;

                public String getAddress() {
                    return address;
                }

                public String getAlready_num() {
                    return already_num;
                }

                public String getAmount() {
                    return amount;
                }

                public String getDate() {
                    return date;
                }

                public String getHalfday() {
                    return halfday;
                }

                public String getId() {
                    return id;
                }

                public String getMoney() {
                    return money;
                }

                public String getMsg() {
                    return msg;
                }

                public String getState() {
                    return state;
                }

                public String getSurplus() {
                    return surplus;
                }

                public String getTitle() {
                    return title;
                }

                public String getType() {
                    return type;
                }

                public String getWeek() {
                    return week;
                }
            }
        }
    }
}
