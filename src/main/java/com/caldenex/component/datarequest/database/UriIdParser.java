/*
 * Returns DEFAULT_ID when the path lacks the marker, so callers can tell an explicit id from none.
 */
package com.caldenex.component.datarequest.database;

import android.net.Uri;

/**
 * Reads an id appended to a URI path after "===".
 */
public class UriIdParser {

    public static final int DEFAULT_ID = -100000000;
    public static final String ID_SPLIT_FLAG = "===";

    public static int getIdFromPath(Uri uri) {
        int id;
        String path = uri.getPath();
        int index = path.indexOf(ID_SPLIT_FLAG);
        if (index == -1) {
            id = DEFAULT_ID;
        } else {
            // The text after the first "===" must be an int: "/a===42" gives 42, while "/a===x"
            // throws NumberFormatException.
            id = Integer.valueOf(path.substring(index + ID_SPLIT_FLAG.length()));
        }
        return id;
    }
}
