/*
 * Captures the generic type ArrayList of AreaEntity for Gson and keeps a reference to the
 * HotDocListActivityV3 that created it.
 */
package com.caldenex.askxywy.activities;

import com.google.gson.reflect.TypeToken;
import com.caldenex.askxywy.model.entity.AreaEntity;

import java.util.ArrayList;

class DepartmentListTypeToken extends TypeToken<ArrayList<AreaEntity>>
{
  final HotDocListActivityV3 activity;

  DepartmentListTypeToken(HotDocListActivityV3 activity) {
    this.activity = activity;
  }
}
