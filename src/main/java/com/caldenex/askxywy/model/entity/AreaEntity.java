/*
 * An area with an id, a name and child areas of the same type, so areas nest into a tree. tag is a
 * flag that callers set and read.
 */
package com.caldenex.askxywy.model.entity;

import java.util.ArrayList;

public class AreaEntity {
    private boolean tag;
    private String id;
    private String name;
    /**
     * It has no setter and stays null unless filled from outside the class.
     */
    private ArrayList<AreaEntity> childList;

    public boolean isTag() {
        return tag;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<AreaEntity> getChildList() {
        return childList;
    }
}
