package com.caldenex.askxywy.activities;

import com.google.gson.reflect.TypeToken;
import com.caldenex.askxywy.model.entity.AreaEntity;

import java.util.ArrayList;

/**
 * Gson type token for a list of areas.
 * <p/>
 */
class AreaListTypeToken extends TypeToken<ArrayList<AreaEntity>> {
    final HotDocListActivityV3 activity;

    /**
     * Subclassing captures ArrayList<AreaEntity>, so Gson can read the element type at runtime.
     */
    AreaListTypeToken(HotDocListActivityV3 activity) {
        this.activity = activity;
    }
}
