package com.caldenex.oauth.widget.wheel.adapters;

import android.content.Context;

import com.caldenex.oauth.widget.adapters.wheel.BaseWheelTextAdapter;

/**
 * The wheel text adapter under the name the time and medication pickers import.
 */
public abstract class WheelTextAdapter extends BaseWheelTextAdapter {

    protected WheelTextAdapter(Context context, int itemResource, int itemTextResource,
                               int currentIndex, int maxTextSize, int minTextSize) {
        super(context, itemResource, itemTextResource, currentIndex, maxTextSize, minTextSize);
    }
}
