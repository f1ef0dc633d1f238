/*
 * Declares no methods of its own and inherits none through ExtendedListener.
 */
package com.caldenex.askxywy.listener;

public interface ResultCallback extends ExtendedListener {
}
