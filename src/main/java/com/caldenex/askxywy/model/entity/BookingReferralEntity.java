package com.caldenex.askxywy.model.entity;

public class BookingReferralEntity {
    private String expert_pic;
    private String expert_name;
    private String depart;
    private String todate;
    private String hospital;
    private String state;
    private String plus_id;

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

    public String getPlus_id() {
        return plus_id;
    }
}
