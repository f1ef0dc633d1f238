/*
 * Interface declaring no methods and extending no other interface.
 */
package com.caldenex.askxywy.listener;

public interface MarkerListener {
}
