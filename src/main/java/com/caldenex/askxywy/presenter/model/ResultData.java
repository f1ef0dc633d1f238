/*
 * A mutable, Serializable record of one booking result: type, time, a person's name, hospital,
 * departments, doctor name, booking number and two address strings, each with a plain getter and
 * setter. No setter validates or trims its input, so null or empty values are stored and returned
 * as given.
 */
package com.caldenex.askxywy.presenter.model;

import java.io.Serializable;

public class ResultData implements Serializable {
    private String booking_type;
    /**
     * booking_time is a String, so no format is checked, and comparing two times compares text:
     * "9:00" sorts after "10:00".
     */
    private String booking_time;
    private String name;
    private String hospital;
    private String departments;
    private String doctor_name;
    /**
     * booking_number is text, so the leading zeros in a value such as "007" are kept, which a
     * numeric type would drop.
     */
    private String booking_number;
    /**
     * get_address_prove and hospital_address are separate fields; setting one leaves the other
     * untouched.
     */
    private String get_address_prove;
    private String hospital_address;

    public String getBooking_type() {
        return booking_type;
    }

    public void setBooking_type(String booking_type) {
        this.booking_type = booking_type;
    }

    public String getBooking_time() {
        return booking_time;
    }

    public void setBooking_time(String booking_time) {
        this.booking_time = booking_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getDepartments() {
        return departments;
    }

    public void setDepartments(String departments) {
        this.departments = departments;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getBooking_number() {
        return booking_number;
    }

    public void setBooking_number(String booking_number) {
        this.booking_number = booking_number;
    }

    public String getGet_address_prove() {
        return get_address_prove;
    }

    public void setGet_address_prove(String get_address_prove) {
        this.get_address_prove = get_address_prove;
    }

    public String getHospital_address() {
        return hospital_address;
    }

    public void setHospital_address(String hospital_address) {
        this.hospital_address = hospital_address;
    }
}
