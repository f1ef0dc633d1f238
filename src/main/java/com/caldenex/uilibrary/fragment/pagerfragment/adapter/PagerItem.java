/*
 * Holds one page's title, which the pager adapter reads for page labels.
 */
package com.caldenex.uilibrary.fragment.pagerfragment.adapter;

public class PagerItem<T> {
    private String title;

    public PagerItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
