/*
 * A second Gson type token for an ArrayList of AreaEntity, with the same shape as the area token;
 * it only stores the activity it was built with.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import com.google.gson.reflect.TypeToken;
import com.caldenex.askxywy.model.entity.AreaEntity;

import java.util.ArrayList;

class OrderPhoneDocListV3HospitalTypeToken extends TypeToken<ArrayList<AreaEntity>>
{
    final OrderPhoneDocListActivityV3 activity;

    OrderPhoneDocListV3HospitalTypeToken(OrderPhoneDocListActivityV3 activity)
    {
        this.activity = activity;
    }
}
