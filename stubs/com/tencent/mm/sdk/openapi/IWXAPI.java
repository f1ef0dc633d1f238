// Stand-in for the WeChat open SDK, which no registry serves: the WeChat API.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    boolean isWXAppSupportAPI();

    int getWXAppSupportAPI();
}
