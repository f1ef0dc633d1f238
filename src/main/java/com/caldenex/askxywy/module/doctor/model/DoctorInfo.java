/*
 * Plain mutable holder for a doctor's name, avatar, hospital and score, with no validation. The
 * string fields start null and the score starts at 0.
 */
package com.caldenex.askxywy.module.doctor.model;

/**
 * 医生信息
 */
public class DoctorInfo {

    private String doctorName;
    private String avatar;
    private String hospital;
    /**
     * A float, so scores may be fractional; nothing limits its range.
     */
    private float score;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getHospital() {
        return hospital;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
