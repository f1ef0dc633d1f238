/*
 * Parcelable record of one family-doctor review: reviewer id and name, star rating, date and text,
 * all Strings. writeToParcel and the Parcel constructor move the five fields in one fixed order,
 * and CREATOR rebuilds instances from a Parcel.
 */
package com.caldenex.askxywy.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 家庭医生评价列表
 */
public class FamilyDocEvaluateListBean implements Parcelable {

    private String g_uid;//评论用户id
    private String g_rname;//评价人姓名
    private String g_stat;//评价星级
    private String g_date;//评论时间
    private String g_cons;//评论内容

    public String getG_cons() {
        return g_cons;
    }

    public String getG_date() {
        return g_date;
    }

    public String getG_rname() {
        return g_rname;
    }

    public String getG_stat() {
        return g_stat;
    }

    public String getG_uid() {
        return g_uid;
    }

    public void setG_cons(String g_cons) {
        this.g_cons = g_cons;
    }

    public void setG_date(String g_date) {
        this.g_date = g_date;
    }

    public void setG_rname(String g_rname) {
        this.g_rname = g_rname;
    }

    public void setG_stat(String g_stat) {
        this.g_stat = g_stat;
    }

    public void setG_uid(String g_uid) {
        this.g_uid = g_uid;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes uid, stat, date, rname, cons, which differs from the declaration order; the
        // constructor reads in this same sequence, and changing either side alone would shift
        // values into the wrong fields.
        dest.writeString(this.g_uid);
        dest.writeString(this.g_stat);
        dest.writeString(this.g_date);
        dest.writeString(this.g_rname);
        dest.writeString(this.g_cons);
    }

    protected FamilyDocEvaluateListBean(Parcel in) {
        this.g_uid = in.readString();
        this.g_stat = in.readString();
        this.g_date = in.readString();
        this.g_rname = in.readString();
        this.g_cons = in.readString();
    }

    public static final Creator<FamilyDocEvaluateListBean> CREATOR = new Creator<FamilyDocEvaluateListBean>() {
        @Override
        public FamilyDocEvaluateListBean createFromParcel(Parcel source) {
            return new FamilyDocEvaluateListBean(source);
        }

        @Override
        public FamilyDocEvaluateListBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new FamilyDocEvaluateListBean[size];
        }
    };
}
