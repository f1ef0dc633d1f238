/*
 * Empty marker interface; DeleteRequester implements it and gains no methods.
 */
package com.caldenex.askxywy.news.request;

public interface RequestCallback {
}
