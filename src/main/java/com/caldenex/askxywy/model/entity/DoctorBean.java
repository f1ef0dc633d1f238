/*
 * Serializable bean describing one doctor: identity and department ids, hospital details, several
 * prices, counters, a reason list, and service and selection flags. Almost every member is a plain
 * field with a getter and setter and no validation; getPrice_im is the one getter that transforms
 * its value. Several fields carry defaults (doctor_rank 1, rating 0, type and user_jtys_status 0,
 * booleans false), so an unset bean still reports those values rather than null.
 */
package com.caldenex.askxywy.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class DoctorBean implements Serializable {
    /**
     * Declares 21 String fields at once; id, doctor_id and expert_id are three separate fields
     * with their own setters, so filling one leaves the others null.
     */
    private String doctor_id, major_first, major_second, photo, serviceNum, name, id, price, price_jtys, department, job, hospital, department_id_1, department_id_2, city, expert_id, hospital_level, province, note, rank, weekPrice;

    private String fans_num;
    private String doctor_url;
    private String hos_addr;
    private String hos_tel;
    private String introduce;
    /**
     * price_dhys is returned exactly as stored while price_im is truncated by its getter, so for
     * the same input "9.9" one reads "9.9" and the other "9".
     */
    private String price_dhys, price_im;
    /**
     * 热门医生数据
     */
    private int hot_doctor_price, hot_doctor_diff_price;
    /**
     * Unlike the two int hot-doctor prices declared just above, which default to 0, the discount
     * price is a String and stays null until set.
     */
    private String hot_doctor_discount_price;
    private String score;
    /**
     * Starts at 1, not 0, and is unrelated to the String field rank; the two are set separately.
     */
    private int doctor_rank = 1;
    /**
     * Defaults to 0.0f, so a doctor with no rating set reads as zero rather than missing.
     */
    private float rating = 0;
    private String subject;
    private String hospitalid;
    /**
     * When non-null, Java serialization of this bean also writes this list, which requires each
     * Reasons element to be Serializable; otherwise writing the bean fails with
     * NotSerializableException.
     */
    private ArrayList<DoctorDetailPage1822Entity.DataBean.Reasons> reason;
    private boolean star;
    private boolean focus;
    /**
     * Read through getIsselected() rather than an is-prefixed getter, unlike the other boolean
     * fields here.
     */
    private boolean isselected;
    /**
     * Defaults to 0; it is a bare int with no named constants, so the meaning of each value is
     * defined outside this class.
     */
    private int user_jtys_status = 0;

    private String user_id;

    //服务列表
    private boolean service_jtys;
    /**
     * The four service flags default to false, so a bean with none set offers no service according
     * to these getters.
     */
    private boolean service_dhys;
    private boolean service_im;
    private boolean service_guahao;


    /**
     * Defaults to 0 and is stored unchecked; any int passed to setType is kept as is.
     */
    private int type = 0;


    public String getCity() {
        return city;
    }

    public String getDepartment() {
        return department;
    }

    public String getDepartment_id_1() {
        return department_id_1;
    }

    public String getDepartment_id_2() {
        return department_id_2;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    /**
     * Returns 1 for a bean whose rank was never set.
     */
    public int getDoctor_rank() {
        return doctor_rank;
    }

    public String getDoctor_url() {
        return doctor_url;
    }

    public String getExpert_id() {
        return expert_id;
    }


    public String getFans_num() {
        return fans_num;
    }

    public String getHos_addr() {
        return hos_addr;
    }


    public String getHos_tel() {
        return hos_tel;
    }

    public String getHospital() {
        return hospital;
    }

    public String getHospital_level() {
        return hospital_level;
    }

    public String getHospitalid() {
        return hospitalid;
    }

    public int getHot_doctor_diff_price() {
        return hot_doctor_diff_price;
    }

    public String getHot_doctor_discount_price() {
        return hot_doctor_discount_price;
    }

    public int getHot_doctor_price() {
        return hot_doctor_price;
    }

    public String getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public boolean getIsselected() {
        return isselected;
    }

    public String getJob() {
        return job;
    }

    public String getMajor_first() {
        return major_first;
    }

    public String getMajor_second() {
        return major_second;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_dhys() {
        return price_dhys;
    }

    /**
     * The only price getter that normalises its value. Every other price is returned exactly as
     * stored. A null or empty value is passed through as it is, but a non-numeric string throws
     * NumberFormatException.
     */
    public String getPrice_im() {
        if (price_im != null && price_im.length() > 0) {
            // Parses as float, then casts to int, which drops the fraction toward zero: "29.9"
            // gives "29", " 15.5 " gives "15" because surrounding whitespace is accepted, and
            // "-0.5" gives "0"; values beyond int range clamp to Integer.MAX_VALUE or MIN_VALUE.
            return (int) Float.parseFloat(price_im) + "";
        }
        return price_im;
    }

    public String getPrice_jtys() {
        return price_jtys;
    }

    public String getProvince() {
        return province;
    }

    public String getRank() {
        return rank;
    }

    /**
     * Returns the float as stored; nothing bounds it to a range.
     */
    public float getRating() {
        return rating;
    }

    /**
     * Returns the stored list itself, not a copy, or null when never set.
     */
    public ArrayList<DoctorDetailPage1822Entity.DataBean.Reasons> getReason() {
        return reason;
    }

    public String getScore() {
        return score;
    }

    public String getServiceNum() {
        return serviceNum;
    }

    public String getSubject() {
        return subject;
    }

    public int getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getUser_jtys_status() {
        return user_jtys_status;
    }

    public String getWeekPrice() {
        return weekPrice;
    }

    public boolean isFocus() {
        return focus;
    }

    public boolean isService_dhys() {
        return service_dhys;
    }

    public boolean isService_guahao() {
        return service_guahao;
    }

    public boolean isService_im() {
        return service_im;
    }

    public boolean isService_jtys() {
        return service_jtys;
    }

    public boolean isStar() {
        return star;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDepartment_id_1(String department_id_1) {
        this.department_id_1 = department_id_1;
    }

    public void setDepartment_id_2(String department_id_2) {
        this.department_id_2 = department_id_2;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public void setDoctor_rank(int doctor_rank) {
        this.doctor_rank = doctor_rank;
    }

    public void setDoctor_url(String doctor_url) {
        this.doctor_url = doctor_url;
    }

    public void setExpert_id(String expert_id) {
        this.expert_id = expert_id;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public void setHos_addr(String hos_addr) {
        this.hos_addr = hos_addr;
    }

    public void setHos_tel(String hos_tel) {
        this.hos_tel = hos_tel;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setHospital_level(String hospital_level) {
        this.hospital_level = hospital_level;
    }

    public void setHospitalid(String hospitalid) {
        this.hospitalid = hospitalid;
    }

    public void setHot_doctor_diff_price(int hot_doctor_diff_price) {
        this.hot_doctor_diff_price = hot_doctor_diff_price;
    }

    public void setHot_doctor_discount_price(String hot_doctor_discount_price) {
        this.hot_doctor_discount_price = hot_doctor_discount_price;
    }

    public void setHot_doctor_price(int hot_doctor_price) {
        this.hot_doctor_price = hot_doctor_price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setMajor_first(String major_first) {
        this.major_first = major_first;
    }

    public void setMajor_second(String major_second) {
        this.major_second = major_second;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_dhys(String price_dhys) {
        this.price_dhys = price_dhys;
    }

    public void setPrice_im(String price_im) {
        this.price_im = price_im;
    }

    public void setPrice_jtys(String price_jtys) {
        this.price_jtys = price_jtys;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    /**
     * Keeps the caller's list object, so later changes to that list show through getReason().
     */
    public void setReason(ArrayList<DoctorDetailPage1822Entity.DataBean.Reasons> reason) {
        this.reason = reason;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setServiceNum(String serviceNum) {
        this.serviceNum = serviceNum;
    }

    public void setService_dhys(boolean service_dhys) {
        this.service_dhys = service_dhys;
    }

    public void setService_guahao(boolean service_guahao) {
        this.service_guahao = service_guahao;
    }

    public void setService_im(boolean service_im) {
        this.service_im = service_im;
    }

    public void setService_jtys(boolean service_jtys) {
        this.service_jtys = service_jtys;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_jtys_status(int user_jtys_status) {
        this.user_jtys_status = user_jtys_status;
    }

    public void setWeekPrice(String weekPrice) {
        this.weekPrice = weekPrice;
    }
}
