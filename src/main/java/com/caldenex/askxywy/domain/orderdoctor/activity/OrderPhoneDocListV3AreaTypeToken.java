/*
 * Gson type token for an ArrayList of AreaEntity; subclassing keeps the generic argument readable
 * at runtime, and the activity reference is only stored.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import com.google.gson.reflect.TypeToken;
import com.caldenex.askxywy.model.entity.AreaEntity;

import java.util.ArrayList;

class OrderPhoneDocListV3AreaTypeToken extends TypeToken<ArrayList<AreaEntity>>
{
    final OrderPhoneDocListActivityV3 activity;

    OrderPhoneDocListV3AreaTypeToken(OrderPhoneDocListActivityV3 activity)
    {
        this.activity = activity;
    }
}
