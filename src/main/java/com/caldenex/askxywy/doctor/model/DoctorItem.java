package com.caldenex.askxywy.doctor.model;

/**
 * One doctor row, built by DoctorListLoader.addDoctors from a FollowedDoctorList1825Entity list entry. major comes
 * from getMajor_first and hospital from getHos_name. attuid is the parameter name followDoctor
 * sends its id under.
 */
public class DoctorItem {
    private String hospital;
    private String rank;
    private String attuid;
    private String major;
    private String realName;
    private String clinic;
    private String photo;

    public void setMajor(String major) {
        this.major = major;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setAttuid(String attuid) {
        this.attuid = attuid;
    }

    public void setClinic(String clinic) {
        this.clinic = clinic;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getMajor() {
        return major;
    }

    public String getHospital() {
        return hospital;
    }

    public String getRank() {
        return rank;
    }

    public String getAttuid() {
        return attuid;
    }

    public String getClinic() {
        return clinic;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhoto() {
        return photo;
    }
}
