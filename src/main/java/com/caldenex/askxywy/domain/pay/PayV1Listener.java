/*
 * Implements the pay library's ResultCallback for PayActivityV1 with empty callbacks, so success
 * and failure reports cause no action here.
 */
package com.caldenex.askxywy.domain.pay;

import app.pay.ResultCallback;

class PayV1Listener implements ResultCallback{

    final PayActivityV1 activity;

    PayV1Listener(PayActivityV1 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(String payMethod)
    {
    }

    @Override
    public void onSuccess(String payMethod, Object result)
    {
    }
}
