/*
 * Plain holder for one medicine list row, filled by MedicineListController from either the
 * by-category or the by-illness response; the setters store values as given.
 */
package com.caldenex.askxywy.medicine.model;

public class MedicineItem {
    /**
     * Holds the text form of the entry's id, produced by String.valueOf.
     * MedicineListController.openDetail ignores a null or empty id.
     */
    private String id;
    private String name;
    private String company;
    private String imageUrl;

    public void setCompany(String company) {
        this.company = company;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }
}
