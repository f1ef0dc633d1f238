/*
 * Maps a medicine search page: a total count beside a data array of entries with image, name,
 * price and nameCompany, all filled by Gson.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code yao/search/info}, filled by Gson.
 */
public class MedicineInfoEntity {
    /**
     * total and price are Strings, so arithmetic needs parsing first; either is null when its key
     * is absent.
     */
    private String total;
    private List<MedicineInfo> data;

    public String getTotal() {
        return total;
    }

    public List<MedicineInfo> getData() {
        return data;
    }

    public static class MedicineInfo {
        private String image;
        private String name;
        private String price;
        private String nameCompany;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getNameCompany() {
            return nameCompany;
        }
    }
}
