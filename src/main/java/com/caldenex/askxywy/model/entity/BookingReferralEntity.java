/*
 * One row of a booking list: expert, department, hospital, date, state and plus_id, all as
 * strings. state and state_name have setters, so a caller can update a row in place, but
 * state_name has no getter here. todate stays the raw text.
 */
package com.caldenex.askxywy.model.entity;

public class BookingReferralEntity {
    private String expert_pic;
    private String expert_name;
    private String depart;
    private String todate;
    private String hospital;
    private String state;
    private String plus_id;
    private String state_name;

    public String getExpert_pic() {
        return expert_pic;
    }

    public String getExpert_name() {
        return expert_name;
    }

    public String getDepart() {
        return depart;
    }

    public String getTodate() {
        return todate;
    }

    public String getHospital() {
        return hospital;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPlus_id() {
        return plus_id;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }
}
