/*
 * Callback with one method that receives a message string.
 */
package com.caldenex.askxywy.listener;

public interface MessageListener {
    void showMessage(String message);
}
