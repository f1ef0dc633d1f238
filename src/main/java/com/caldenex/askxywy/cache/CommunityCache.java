/*
 * Singleton that stores, reads and removes string values in shared preferences under a key built
 * as tag_key_userId, so each signed-in user gets separate entries; for example tag "topic", key
 * "list" and user 42 give "topic_list_42".
 */
package com.caldenex.askxywy.cache;

import app.session.UserSession;

import com.caldenex.askxywy.util.SpUtils;

public final class CommunityCache {
    static CommunityCache instance = new CommunityCache();

    private CommunityCache() {
    }

    public static CommunityCache getInstance() {
        return instance;
    }


    public void remove(String tag, String key) {
        SpUtils.removePref(tag + "_" + key + "_" + UserSession.getInstance().getUserId());
    }

    /**
     * 缓存数据到本地
     */
    public void put(String tag, String key, String values) {
        SpUtils.putPref(tag + "_" + key + "_" + UserSession.getInstance().getUserId(), values);
    }


    /**
     * 获取本地缓存
     */
    public String get(String tag, String key) {
        // When nothing is stored under the key, the default passed to getPref comes back and is
        // returned as an empty string.
        return SpUtils.getPref(tag + "_" + key + "_" + UserSession.getInstance().getUserId(), "").toString();
    }
}
