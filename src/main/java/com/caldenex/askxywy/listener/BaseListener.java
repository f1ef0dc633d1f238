/*
 * Interface with no methods, which ExtendedListener extends.
 */
package com.caldenex.askxywy.listener;

public interface BaseListener {
}
