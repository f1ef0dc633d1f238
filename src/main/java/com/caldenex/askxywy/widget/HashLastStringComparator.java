/*
 * Orders strings so "#" sorts after every other value, and the rest follow natural string order;
 * for example "B" comes before "C", and "C" before "#".
 */
package com.caldenex.askxywy.widget;

import java.util.Comparator;

class HashLastStringComparator implements Comparator<String> {
    final IndexBar bar;

    HashLastStringComparator(IndexBar indexBar) {
        bar = indexBar;
    }

    @Override
    public int compare(String first, String second) {
        if (first.equals("#")) {
            return 1;
        }
        if (second.equals("#")) {
            return -1;
        }
        return first.compareTo(second);
    }
}
