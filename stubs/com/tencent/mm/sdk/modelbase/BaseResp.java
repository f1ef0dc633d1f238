// Stand-in for the WeChat open SDK, which no registry serves: WeChat's answer to a request, with
// its result code. With no WeChat app here, no answer comes.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }
}
