/*
 * Stores medicine search keywords under one shared-preferences key as a single delimited string.
 * Saving adds a new keyword at the front, reading splits the string into a list, removing cuts out
 * one entry, and clearing writes an empty string.
 */
package com.caldenex.askxywy.domain.medicine.search;

import android.content.Context;

import com.caldenex.askxywy.preferences.SharedPrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryStore {

    // Keywords are kept newest first in one string, each followed by this separator
    private final String separator = "&!!*&*&!";

    private Context context;

    public SearchHistoryStore(Context context) {
        this.context = context;
    }

    public void saveKeyword(String keyword) {
        String value = SharedPrefsHelper.getInstance(context).getString("KEY_MEDICINE_SEARCH_HIS");
        // Prefixing a separator lets the first entry match the same pattern as the rest. With
        // history a then b, the check looks for separator, b, separator in separator a separator b
        // separator, so a repeated keyword is neither saved again nor moved to the front.
        if ((separator + value).contains(separator + keyword + separator))
            return;

        keyword = keyword + separator;
        if (value != null && value.length() > 0) {
            keyword = keyword + value;
        }

        SharedPrefsHelper.getInstance(context).putString("KEY_MEDICINE_SEARCH_HIS", keyword);
    }

    public List<String> getKeywords() {
        List<String> history = new ArrayList<>();

        String results = SharedPrefsHelper.getInstance(context).getString("KEY_MEDICINE_SEARCH_HIS");
        if (results != null && results.length() > 0) {
            String value = results;
            while (value.length() > 0) {
                // 8 is the separator's length, so each pass cuts one keyword and its separator off
                // the front.
                int end = value.indexOf(separator);
                String keyword = value.substring(0, end);
                value = value.substring(end + 8, value.length());

                if (keyword != null && keyword.length() > 0)
                    history.add(keyword);
            }
        }

        return history;
    }

    public void clearKeywords() {
        SharedPrefsHelper.getInstance(context).putString("KEY_MEDICINE_SEARCH_HIS", "");
    }

    /**
     * When the keyword is first, the prefixed string loses the whole match. Otherwise the match,
     * together with the separator ending the previous entry, becomes one separator, so the entries
     * on either side stay split. For example, removing b from a, b, c leaves a and c.
     */
    public void removeKeyword(String keyword) {
        String value = SharedPrefsHelper.getInstance(context).getString("KEY_MEDICINE_SEARCH_HIS");
        String prefixed = separator + value;

        if (prefixed.indexOf(separator + keyword + separator) == 0) {
            String result = prefixed.replace(separator + keyword + separator, "");
            SharedPrefsHelper.getInstance(context).putString("KEY_MEDICINE_SEARCH_HIS", result);
        } else {
            value = value.replace(separator + keyword + separator, separator);
            SharedPrefsHelper.getInstance(context).putString("KEY_MEDICINE_SEARCH_HIS", value);
        }
    }
}
