/*
 * A named item with an id and a nested list of the same type in data. tag, kind and level are set
 * by callers, while name, id and data are only read.
 */
package com.caldenex.askxywy.model.entity;

import java.util.ArrayList;

public class AreaLevelKindEntity {
    private boolean tag;
    private String kind;
    private String level;
    private String name;
    private String id;
    /**
     * Null unless filled from outside the class; guard before looping.
     */
    private ArrayList<AreaLevelKindEntity> data;

    public boolean isTag() {
        return tag;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public ArrayList<AreaLevelKindEntity> getData() {
        return data;
    }
}
