/*
 * Orders map entries by key in case-sensitive String order, so "Z" sorts before "a"; buildSign
 * uses it.
 */
package com.caldenex.askxywy.request;

import java.util.Comparator;
import java.util.Map;

final class KeyComparator implements Comparator<Map.Entry<String, String>> {
    @Override
    public int compare(Map.Entry<String, String> first, Map.Entry<String, String> second) {
        return first.getKey().compareTo(second.getKey());
    }
}
