/*
 * Mutable holder for one calendar entry: a title, a description, and start and end as long values.
 * Nothing here checks that end follows start or fixes the unit of the longs, so callers must agree
 * on both.
 */
package com.caldenex.askxywy.model.entity;

public class CalendarsBean {
    private String title;
    private String description;
    /**
     * Both longs start at 0, so an unset entry reads as 0 rather than as missing.
     */
    private long startDate_long;
    private long endDate_long;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getStartDate_long() {
        return startDate_long;
    }

    public void setStartDate_long(long startDate_long) {
        this.startDate_long = startDate_long;
    }

    public long getEndDate_long() {
        return endDate_long;
    }

    public void setEndDate_long(long endDate_long) {
        this.endDate_long = endDate_long;
    }
}
