/*
 * Maps a doctor list response: data holds a list of entries, and each entry carries profile text,
 * isonline and home_open flags, a rating, and a nested list of products with category, price and
 * maxnum. All values, including flags and numbers, are Strings with getters only, filled by
 * reflection, and they read null when unset. Callers go getData(), getList(), then each entry's
 * getProduct(), checking each for null.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code familyDoctor/doctor/list}, filled by Gson.
 */
public class FamilyDocListEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private String photo;
            private String h_num;
            private String nickname;
            private String job;
            private String department;
            private String hosp_level;
            private String speciality;
            private String hospital;
            /**
             * Flag kept as text, so compare it with equals against the string the server sends,
             * never with ==.
             */
            private String isonline;
            private String home_open;
            /**
             * Nested list per entry; it may be null or empty independently of the outer list.
             */
            private List<ProductEntity> product;
            private String is_star;
            /**
             * Text, not a number; parse it before comparing ratings.
             */
            private String starscore;
            private String id;
            private String realname;
            private String ordernum;

            public String getPhoto() {
                return photo;
            }

            public String getH_num() {
                return h_num;
            }

            public String getNickname() {
                return nickname;
            }

            public String getJob() {
                return job;
            }

            public String getDepartment() {
                return department;
            }

            public String getHosp_level() {
                return hosp_level;
            }

            public String getSpeciality() {
                return speciality;
            }

            public String getHospital() {
                return hospital;
            }

            public String getIsonline() {
                return isonline;
            }

            public String getHome_open() {
                return home_open;
            }

            public List<ProductEntity> getProduct() {
                return product;
            }

            public String getIs_star() {
                return is_star;
            }

            public String getStarscore() {
                return starscore;
            }

            public String getId() {
                return id;
            }

            public String getRealname() {
                return realname;
            }

            public String getOrdernum() {
                return ordernum;
            }

            public static class ProductEntity {
                private String category;
                /**
                 * price and maxnum are text; parse before arithmetic, and expect a parse error if
                 * a value is empty or not numeric.
                 */
                private String price;
                private String maxnum;

                public String getCategory() {
                    return category;
                }

                public String getPrice() {
                    return price;
                }

                public String getMaxnum() {
                    return maxnum;
                }
            }
        }
    }
}
