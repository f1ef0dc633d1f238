/*
 * Callback contract with one method, refresh, that implementers use to redraw photo content.
 */
package com.caldenex.askxywy.photo;

public interface PhotoRefreshListener {
	public void refresh();
}
