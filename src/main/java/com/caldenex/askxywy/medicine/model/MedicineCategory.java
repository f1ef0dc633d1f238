package com.caldenex.askxywy.medicine.model;

/**
 * Plain holder of a medicine category's id and name as strings, with a getter and a setter for
 * each and no checks.
 */
public class MedicineCategory {
    private String id;
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
