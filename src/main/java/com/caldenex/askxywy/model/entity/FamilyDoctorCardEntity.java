/*
 * Maps a doctor card response: data bundles a profile, a list of evaluation entries, several int
 * status flags, a price string and a point count. DataBean and its nested profile and worktime
 * classes implement Serializable, so a DataBean can be written through Java serialization as long
 * as every object it references also can; the outer class does not implement it. Only the profile
 * offers setters, and only for some of its fields, so code can adjust those values after mapping
 * while the rest stay as received.
 */
package com.caldenex.askxywy.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The backend's answer to {@code familyDoctor/doctor/card}, filled by Gson.
 */
public class FamilyDoctorCardEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Declares no serialVersionUID, so the runtime derives one from the class structure; changing
     * fields changes that value, and a copy serialized before the change will not deserialize
     * after it.
     */
    public static class DataBean implements Serializable {
        private UserinfoBean userinfo;
        /**
         * Java serialization of DataBean writes this list too, so it succeeds only if each element
         * is Serializable.
         */
        private List<FamilyDocEvaluateListBean> comment_list;
        /**
         * These int flags read 0 when absent, so 0 cannot tell an unset value from a real zero.
         */
        private int user_jtys_status;
        private int is_ask;
        private int is_plus;
        private int home_open;
        private int is_pay;
        /**
         * Price kept as text while the other numeric values here are ints; parse it before
         * arithmetic.
         */
        private String sortprice;
        private int givepoint;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public List<FamilyDocEvaluateListBean> getComment_list() {
            return comment_list;
        }

        public int getUser_jtys_status() {
            return user_jtys_status;
        }

        public int getIs_ask() {
            return is_ask;
        }

        public int getIs_plus() {
            return is_plus;
        }

        public int getHome_open() {
            return home_open;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public String getSortprice() {
            return sortprice;
        }

        public int getGivepoint() {
            return givepoint;
        }

        public static class UserinfoBean implements Serializable {
            private String starscore;
            private String hosp_level;
            private String nowworktime;
            private String nextworktime;
            private String photo;
            private String username;
            private String job;
            private String subject;
            private String hospital;
            private String ordernum;
            private String h_num;
            private String special;
            /**
             * Nested object serialized along with the profile; null when absent, so check it
             * before reading any day.
             */
            private WorktimeBean worktime;
            private String shortinfo;
            private String honor;
            private String subject1;
            private String subject2;

            public String getStarscore() {
                return starscore;
            }

            /**
             * One of nine profile fields with a setter; nowworktime, nextworktime, ordernum,
             * h_num, worktime, honor, subject1 and subject2 have none, so only the mapped response
             * sets them.
             */
            public void setStarscore(String starscore) {
                this.starscore = starscore;
            }

            public String getHosp_level() {
                return hosp_level;
            }

            public void setHosp_level(String hosp_level) {
                this.hosp_level = hosp_level;
            }

            public String getNowworktime() {
                return nowworktime;
            }

            public String getNextworktime() {
                return nextworktime;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getJob() {
                return job;
            }

            public void setJob(String job) {
                this.job = job;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getHospital() {
                return hospital;
            }

            public void setHospital(String hospital) {
                this.hospital = hospital;
            }

            public String getOrdernum() {
                return ordernum;
            }

            public String getH_num() {
                return h_num;
            }

            public String getSpecial() {
                return special;
            }

            public void setSpecial(String special) {
                this.special = special;
            }

            public WorktimeBean getWorktime() {
                return worktime;
            }

            public String getShortinfo() {
                return shortinfo;
            }

            public void setShortinfo(String shortinfo) {
                this.shortinfo = shortinfo;
            }

            public String getHonor() {
                return honor;
            }

            public String getSubject1() {
                return subject1;
            }

            public String getSubject2() {
                return subject2;
            }

            /**
             * Seven String slots, day1 through day7, each null when absent; day7 is declared
             * first, which has no effect because mapping goes by name. Reading a full set takes
             * all seven getters, as there is no indexed access.
             */
            public static class WorktimeBean implements Serializable {
                private String day7;
                private String day1;
                private String day2;
                private String day3;
                private String day4;
                private String day5;
                private String day6;

                public String getDay7() {
                    return day7;
                }

                public String getDay1() {
                    return day1;
                }

                public String getDay2() {
                    return day2;
                }

                public String getDay3() {
                    return day3;
                }

                public String getDay4() {
                    return day4;
                }

                public String getDay5() {
                    return day5;
                }

                public String getDay6() {
                    return day6;
                }
            }
        }
    }
}
