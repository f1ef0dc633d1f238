/*
 * Maps search results as data → info → entries with imagesMain, nameCompany, id and name; Gson
 * matches keys by field name, so field order does not matter.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code yao/search/index}, filled by Gson.
 */
public class MedicineSearch1795Entity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        /**
         * Holds the same four keys as the list InfoBean classes but is its own type, so code
         * written for one needs converting to use another.
         */
        public static class InfoBean {
            private String imagesMain;
            private String nameCompany;
            private String id;
            private String name;

            public String getImagesMain() {
                return imagesMain;
            }

            public String getNameCompany() {
                return nameCompany;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
