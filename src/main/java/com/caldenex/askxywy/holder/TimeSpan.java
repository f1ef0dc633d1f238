/*
 * Mutable pair of long start and end values; nothing here checks that start is not after end.
 */
package com.caldenex.askxywy.holder;

/**
 * 开始，结束时间段
 */
public class TimeSpan {
    private long start;
    private long end;

    public long getEnd() {
        return end;
    }

    public long getStart() {
        return start;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setStart(long start) {
        this.start = start;
    }
}
