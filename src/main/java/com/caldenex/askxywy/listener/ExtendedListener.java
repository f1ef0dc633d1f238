/*
 * Adds no methods to BaseListener; ResultCallback builds on it.
 */
package com.caldenex.askxywy.listener;

public interface ExtendedListener extends BaseListener {
}
