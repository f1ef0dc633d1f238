/*
 * A mutable holder of six strings, each with a getter and a setter and no checks, so any value,
 * null included, is stored and returned exactly as given. timestamp is a String, so no time format
 * is enforced, and data is one more free-form string.
 */
package com.caldenex.askxywy.presenter.model;

public class BookingInfo {
    /**
     * docId and doctType are independent fields; setting one neither changes nor checks the other.
     */
    private String docId;
    private String doctType;
    private String dataId;
    private String timestamp;
    private String appointmentType;
    private String data;

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getDoctType() {
        return doctType;
    }

    public void setDoctType(String doctType) {
        this.doctType = doctType;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getAppointmentType() {
        return appointmentType;
    }

    public void setAppointmentType(String appointmentType) {
        this.appointmentType = appointmentType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
