package com.caldenex.askxywy.api;

public interface ResultListener {
    /**
     * Reports a pick: its level (1 or 2), the parent index or tab it belongs to, and its id and
     * name.
     */
    void onResult(int level, int index, String id, String name);
}
