// Plain stand-in for the LinkedME deep-link SDK, which can't be had here: it resolves no link.
package com.microquation.linkedme.android.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * Plain stand-in for the LinkedME deep-link SDK, which can't be had here: what a deep link
 * carried (its channel, its control parameters, the link and whether this is a new install),
 * handed to the handling activity as the intent extra "lmLinkProperties".
 */
public class LinkProperties implements Parcelable {
    private final String channel;
    private final HashMap<String, String> controlParams;
    private final String lmLink;
    private final boolean lmNewUser;

    public LinkProperties(String channel, HashMap<String, String> controlParams, String lmLink, boolean lmNewUser) {
        this.channel = channel;
        this.controlParams = controlParams != null ? controlParams : new HashMap<String, String>();
        this.lmLink = lmLink;
        this.lmNewUser = lmNewUser;
    }

    public String getChannel() {
        return channel;
    }

    public HashMap<String, String> getControlParams() {
        return controlParams;
    }

    public String getLMLink() {
        return lmLink;
    }

    public boolean isLMNewUser() {
        return lmNewUser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel);
        dest.writeSerializable(controlParams);
        dest.writeString(lmLink);
        dest.writeInt(lmNewUser ? 1 : 0);
    }

    @SuppressWarnings("unchecked")
    public static final Creator<LinkProperties> CREATOR = new Creator<LinkProperties>() {
        @Override
        public LinkProperties createFromParcel(Parcel in) {
            return new LinkProperties(in.readString(), (HashMap<String, String>) in.readSerializable(),
                    in.readString(), in.readInt() == 1);
        }

        @Override
        public LinkProperties[] newArray(int size) {
            return new LinkProperties[size];
        }
    };
}
