/*
 * Maps a flat data array of first-level medicine classes, each an id and name pair that Gson reads
 * into fixed fields; getData() is null when the data key is absent.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code yao/classes/first}, filled by Gson.
 */
public class MedicineClassesFirstLevel1417Entity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
