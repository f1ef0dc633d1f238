/*
 * Holds one patient's phone, name, birthday and sex as strings. It is Serializable, so it can be
 * put whole into an Intent or Bundle extra.
 */
package com.caldenex.askxywy.domain.askquestion.model;

import java.io.Serializable;

public class AskQuestionPatientBean implements Serializable {
    private String phone;
    private String name;
    /**
     * No format is checked here: birthday and sex are kept exactly as they are set.
     */
    private String birthday;
    private String sex;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
