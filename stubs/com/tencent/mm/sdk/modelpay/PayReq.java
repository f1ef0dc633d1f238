// Stand-in for the WeChat Pay SDK, a billing service that no registry serves: a payment request.
// The stand-in WeChat API takes no request, so nothing is ever paid.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;
}
