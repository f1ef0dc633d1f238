/*
 * Returns a list's size, treating a null list as empty with size 0.
 */
package com.caldenex.askxywy.util;

import java.util.List;

public final class CollectionUtils {

    public static <V> int sizeOf(List<V> list) {
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
