/*
 * Immutable name-and-id pair, set once by the constructor and compared on both parts by sameWith.
 */
package com.caldenex.askxywy.model.entity;

import android.text.TextUtils;

public class CommonStringEntry {
    private String name;
    private String id;

    public CommonStringEntry(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    /**
     * True when the other entry has the same name and id.
     */
    public boolean sameWith(CommonStringEntry other) {
        // TextUtils.equals treats two nulls as equal, so two entries with null name and id match.
        // equals and hashCode are not overridden, so lists and sets still compare entries by
        // identity.
        return other != null && TextUtils.equals(name, other.name) && TextUtils.equals(id, other.id);
    }
}
