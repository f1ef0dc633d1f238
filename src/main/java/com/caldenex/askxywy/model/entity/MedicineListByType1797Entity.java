/*
 * One shape serves both endpoints: data holds an info array of medicines, each with id, name,
 * nameCompany and imagesMain, filled by Gson by field name.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code yao/list/illness} and {@code yao/list/type}, filled by Gson.
 */
public class MedicineListByType1797Entity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when info is absent; getInfo() returns the deserialized list itself, so a caller's
         * changes show up in later reads.
         */
        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public static class InfoBean {
            private String id;
            private String name;
            private String nameCompany;
            private String imagesMain;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNameCompany() {
                return nameCompany;
            }

            public String getImagesMain() {
                return imagesMain;
            }
        }
    }
}
