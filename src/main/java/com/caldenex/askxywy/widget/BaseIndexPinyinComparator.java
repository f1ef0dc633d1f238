/*
 * Orders index beans so any entry tagged "#" sorts after every other entry, while the remaining
 * entries are ordered by plain string comparison of their pinyin.
 */
package com.caldenex.askxywy.widget;

import com.caldenex.askxywy.model.entity.BaseIndexPinyinBean;

import java.util.Comparator;

class BaseIndexPinyinComparator implements Comparator<BaseIndexPinyinBean> {
    final IndexBar bar;

    BaseIndexPinyinComparator(IndexBar indexBar) {
        bar = indexBar;
    }

    @Override
    public int compare(BaseIndexPinyinBean first, BaseIndexPinyinBean second) {
        if (first.getBaseIndexTag().equals("#")) {
            // Two "#" entries compare as equal, so they keep a consistent place at the end.
            return second.getBaseIndexTag().equals("#") ? 0 : 1;
        }
        if (second.getBaseIndexTag().equals("#")) {
            return -1;
        }
        return first.getBaseIndexPinyin().compareTo(second.getBaseIndexPinyin());
    }
}
