/*
 * Result listener bound to a PayActivityV2. Its hashCode defers to Object, so hashing stays
 * identity-based.
 */
package com.caldenex.askxywy.domain.pay;

class PayV2ControlListener implements PayActivityControl.PayResultListener{

    final PayActivityV2 activity;

    PayV2ControlListener(PayActivityV2 activity)
    {
        this.activity = activity;
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
}
