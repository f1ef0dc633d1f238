/*
 * A selectable person record that holds identity and contact strings plus a check flag, and that
 * also serves as its own Comparator, moving checked records to the front. It is Serializable and
 * holds only String and boolean fields, so the whole record serializes as is.
 */
package com.caldenex.askxywy.model.entity;

import java.io.Serializable;
import java.util.Comparator;

public class SelectUserModel implements Comparator<SelectUserModel>, Serializable {
    /**
     * check is the only field compare reads; setCheck changes it, so re-sort after toggling if the
     * checked record must come first.
     */
    private boolean check;
    private String id;
    private String phone;
    private String name;
    private String papersnum;
    private String province;
    private String city;
    private String birth;
    private String sex;
    private String relation;
    private String relation_name;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getPapersnum() {
        return papersnum;
    }

    public void setPapersnum(String papersnum) {
        this.papersnum = papersnum;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setRelation_name(String relation_name) {
        this.relation_name = relation_name;
    }

    /**
     * Orders the checked user first; the others keep their order.
     */
    @Override
    public int compare(SelectUserModel first, SelectUserModel second) {
        // compare never reads this, so any instance, checked or not, works as the comparator.
        // Returning 0 for equal flags lets a stable sort such as List.sort keep the order within
        // each group: [A unchecked, B checked, C unchecked] becomes [B, A, C].
        if (first.check == second.check) {
            return 0;
        }
        // Opposite flags give -1 when first is checked and 1 when second is, so compare(a, b) and
        // compare(b, a) always have opposite signs.
        return first.check ? -1 : 1;
    }
}
