/*
 * Maps data → list → entries holding an id and a name, read into fields that callers cannot
 * change.
 */
package com.caldenex.askxywy.model.entity;

/**
 * The backend's answer to {@code zhuanjia/hospital/list}, filled by Gson.
 */
public class HospitalListEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Because it is named List, this class hides java.util.List inside the file, so DataBean must
     * spell the collection type out in full.
     */
    public static class List {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class DataBean {
        private java.util.List<List> list;

        public java.util.List<List> getList() {
            return list;
        }
    }
}
