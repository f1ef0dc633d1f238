/*
 * Extends StateListener with onListLoaded, which receives a whole loaded list.
 */
package com.caldenex.askxywy.news.request;

import com.caldenex.askxywy.module.StateListener;

import java.util.List;

public interface ListDataCallback<T> extends StateListener<T> {

    void onListLoaded(List<T> list);
}
