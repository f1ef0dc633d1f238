/*
 * Read-only list of name-and-id pairs under data. The list and each entry's fields stay null until
 * set reflectively, so check before reading.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class DepartmentLinkage1761Entity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
