/*
 * Holds one evaluation entry of six strings and implements Parcelable so entries can be passed
 * through an Intent or Bundle. writeToParcel and the Parcel constructor form a pair that must stay
 * in step.
 */
package com.caldenex.askxywy.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneDocEvaluateListBean implements Parcelable {
    private String illname;
    private String effect;
    private String attitude;
    private String content;
    private String username;
    private String userid;

    public String getIllname() {
        return illname;
    }

    public String getEffect() {
        return effect;
    }

    public String getAttitude() {
        return attitude;
    }

    public String getContent() {
        return content;
    }

    public String getUsername() {
        return username;
    }

    public String getUserid() {
        return userid;
    }

    @Override
    public int describeContents() {
        // Returning 0 says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data is read back by position, so this write order must match the read order in
        // the constructor field for field; swapping two lines shifts every value after them.
        dest.writeString(this.illname);
        dest.writeString(this.effect);
        dest.writeString(this.attitude);
        dest.writeString(this.content);
        dest.writeString(this.username);
        dest.writeString(this.userid);
    }

    protected PhoneDocEvaluateListBean(Parcel in) {
        this.illname = in.readString();
        this.effect = in.readString();
        this.attitude = in.readString();
        this.content = in.readString();
        this.username = in.readString();
        this.userid = in.readString();
    }

    /**
     * Android looks up this public static final field named CREATOR to rebuild instances; newArray
     * returns an array of nulls of the given size.
     */
    public static final Creator<PhoneDocEvaluateListBean> CREATOR = new Creator<PhoneDocEvaluateListBean>() {
        @Override
        public PhoneDocEvaluateListBean createFromParcel(Parcel source) {
            return new PhoneDocEvaluateListBean(source);
        }

        @Override
        public PhoneDocEvaluateListBean[] newArray(int size) {
            return new PhoneDocEvaluateListBean[size];
        }
    };
}
