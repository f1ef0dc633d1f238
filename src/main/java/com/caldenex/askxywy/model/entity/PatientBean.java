/*
 * Mutable holder for one patient record of seven strings, each read and written through paired
 * getters and setters.
 */
package com.caldenex.askxywy.model.entity;

public class PatientBean {
    /**
     * birth and age are stored independently, and nothing here derives one from the other, so a
     * caller that sets one must set the other itself.
     */
    private String birth;
    private String name;
    private String phone;
    private String gender;
    private String id;
    private String age;
    private String identify;

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }
}
