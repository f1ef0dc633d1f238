package com.caldenex.oauth.widget.wheel.views;

/**
 * Told when a wheel's current item changes.
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
