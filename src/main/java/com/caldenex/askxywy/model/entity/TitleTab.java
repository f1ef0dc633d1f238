/*
 * A tab entry whose name and id are read-only; lineFlag is the only field with a setter, so it is
 * the only one callers can change.
 */
package com.caldenex.askxywy.model.entity;

public class TitleTab {
    private String sname;
    private String sid;
    private boolean lineFlag;

    public String getSname() {
        return sname;
    }

    public String getSid() {
        return sid;
    }

    public boolean isLineFlag() {
        return lineFlag;
    }

    public void setLineFlag(boolean lineFlag) {
        this.lineFlag = lineFlag;
    }
}
