/*
 * Result listener bound to a PayActivityV3. Its hashCode defers to Object, so hashing stays
 * identity-based.
 */
package com.caldenex.askxywy.domain.pay;

class PayV3ControlListener implements PayActivityControl.PayResultListener{

    final PayActivityV3 activity;

    PayV3ControlListener(PayActivityV3 activity)
    {
        this.activity = activity;
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
}
