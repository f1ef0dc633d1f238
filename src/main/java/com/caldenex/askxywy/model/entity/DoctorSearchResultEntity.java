/*
 * Maps a search response: data holds an items list, and each item is a flat record of ten String
 * fields read through getters. With no setters, values come only from reflective mapping; every
 * field, including id and cout, is text and reads null when absent.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code zhuanjia/doctor/query}, filled by Gson.
 */
public class DoctorSearchResultEntity {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Null when unset and possibly empty; check both before reading items.
         */
        private List<ItemsEntity> items;

        public List<ItemsEntity> getItems() {
            return items;
        }

        public static class ItemsEntity {
            private String img;
            /**
             * Text like the other fields, so parse it before any numeric comparison or sort.
             */
            private String cout;
            private String name;
            private String titl;
            private String dep;
            private String ftitl;
            private String hoslevl;
            private String pro;
            private String hosname;
            private String id;

            public String getImg() {
                return img;
            }

            public String getCout() {
                return cout;
            }

            public String getName() {
                return name;
            }

            public String getTitl() {
                return titl;
            }

            public String getDep() {
                return dep;
            }

            public String getFtitl() {
                return ftitl;
            }

            public String getHoslevl() {
                return hoslevl;
            }

            public String getPro() {
                return pro;
            }

            public String getHosname() {
                return hosname;
            }

            public String getId() {
                return id;
            }
        }
    }
}
