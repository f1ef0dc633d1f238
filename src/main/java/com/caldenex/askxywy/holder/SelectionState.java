/*
 * Holds one selection: a map of sub-entries grouped under parent entries, a primary and a
 * secondary chosen entry, and a confirmed flag. The fields are independent: callers set and read
 * each one on its own, and isChecked, isConfirmed and isSingleLevel all return the same confirmed
 * flag.
 */
package com.caldenex.askxywy.holder;

import com.caldenex.askxywy.model.entity.CommonStringEntry;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SelectionState {
    /**
     * Insertion-ordered map from a group entry to its sub-entries, so iteration keeps the order in
     * which groups were put. It stays null until setGroupedItems is called.
     */
    private LinkedHashMap<CommonStringEntry,ArrayList<CommonStringEntry>> groupedItems;
    private CommonStringEntry primaryItem;
    private CommonStringEntry secondaryItem;
    private boolean confirmed = false;

    public LinkedHashMap<CommonStringEntry,ArrayList<CommonStringEntry>> getGroupedItems() {
        return groupedItems;
    }

    public void setSecondaryItem(CommonStringEntry secondaryItem) {
        this.secondaryItem = secondaryItem;
    }

    public CommonStringEntry getPrimaryItem(){
        return primaryItem;
    }

    public CommonStringEntry getSecondaryItem(){
        return secondaryItem;
    }
    
    public boolean isChecked(){
        return confirmed;
    }

    public void setGroupedItems(LinkedHashMap<CommonStringEntry,ArrayList<CommonStringEntry>> groupedItems) {
        this.groupedItems = groupedItems;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    /**
     * A confirmed state is a flat list: its groups have no sub-items, so a pick in the first list
     * is final. Reads the same field as isConfirmed().
     */
    public boolean isSingleLevel() {
        return confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setPrimaryItem(CommonStringEntry primaryItem) {
        this.primaryItem = primaryItem;
    }
    
}
