/*
 * Stores a payment result string in WXPayEntryActivity's static payResult field.
 */
package com.caldenex.askxywy.feature.pay;

import com.caldenex.askxywy.wxapi.WXPayEntryActivity;

public final class PayResultHolder {

    public static void setPayResult(String result){
        WXPayEntryActivity.payResult = result;
    }
}
