/*
 * Gson type token for ArrayList<AreaLevelKindEntity>; subclassing TypeToken keeps the generic
 * element type available at runtime for deserializing that list.
 */
package com.caldenex.askxywy.activities;

import com.google.gson.reflect.TypeToken;
import com.caldenex.askxywy.model.entity.AreaLevelKindEntity;

import java.util.ArrayList;

class HospitalAreaLevelTypeToken extends TypeToken<ArrayList<AreaLevelKindEntity>> {
    final HospitalListActivity activity;

    HospitalAreaLevelTypeToken(HospitalListActivity hospitalListActivity) {
        this.activity = hospitalListActivity;
    }
}
