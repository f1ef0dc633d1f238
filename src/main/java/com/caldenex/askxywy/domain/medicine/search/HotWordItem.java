/*
 * Holds one hot search word, an id and a display name. The activity skips items whose id or name
 * is null.
 */
package com.caldenex.askxywy.domain.medicine.search;

public class HotWordItem {

    private String id;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
