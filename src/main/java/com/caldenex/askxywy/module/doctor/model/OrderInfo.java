/*
 * Plain mutable holder for an order's title, department, status, content and time, all kept as
 * strings without parsing or validation.
 */
package com.caldenex.askxywy.module.doctor.model;

/**
 * 订单信息
 */
public class OrderInfo {

    public void setTitle(String title) {
        this.title = title;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setDepartment(String department) {
        this.department = department;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Every field stays null until its setter is called.
     */
    private String title;
    private String department;
    /**
     * Kept as a raw string, so any numeric status must be parsed by whoever reads it.
     */
    private String status;
    private String content;
    /**
     * Stored exactly as given; no date format is enforced.
     */
    private String time;

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getDepartment() {
        return department;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
