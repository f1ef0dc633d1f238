package com.caldenex.askxywy.news.read;

import android.content.Context;

import com.caldenex.askxywy.preferences.SharedPrefsHelper;

/**
 * Records which news ids have been read, in one preference string under a single key. isRead
 * searches the store for the id wrapped in delimiters, so an id matches only as a whole entry.
 */
public class ReadNewsStore {
    // Read news ids are kept in one preference string as "&id1&id2&...&".
    public static void markRead(Context context, String id) {
        String news = SharedPrefsHelper.getInstance(context).getString("KEY_HEADNEWS_NEWS_READABLE");
        if (news == null || news.length() == 0) {
            SharedPrefsHelper.getInstance(context).putString("KEY_HEADNEWS_NEWS_READABLE", "&" + id + "&");
            return;
        }
        // The stored string already ends with "&", so only the id and a closing "&" are added.
        // Example: "&12&" plus "34" becomes "&12&34&".
        String str = news + id + "&";
        SharedPrefsHelper.getInstance(context).putString("KEY_HEADNEWS_NEWS_READABLE", str);
    }

    public static boolean isRead(Context context, String id) {
        String str;
        if (id != null) {
            str = "&" + id + "&";
        } else {
            str = null;
        }
        String news = SharedPrefsHelper.getInstance(context).getString("KEY_HEADNEWS_NEWS_READABLE");
        if (news == null || str == null) {
            return false;
        }
        // Delimiters stop partial matches. Example: against "&12&34&", the id "3" looks for "&3&"
        // and returns false, while "34" matches.
        return news.contains(str);
    }
}
