package com.caldenex.askxywy.api;

import vendor.base.request.callback.DataCallback;
import vendor.base.request.callback.ErrorCallback;
import vendor.base.request.context.RequestContext;
import vendor.base.request.core.BaseRequest;
import app.session.UserSession;
import com.caldenex.askxywy.model.entity.LiveUserFanslistInteractorEntity;
import com.caldenex.askxywy.network.ApiParams;
import com.caldenex.askxywy.request.ApiUrls;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

/**
 * 我的粉丝列表接口
 */
public class LiveFansRequest extends BaseRequest implements ResponseCallback {

    public LiveFansRequest(RequestContext requestContext, ErrorCallback errorCallback, DataCallback successCallback) {
        super(requestContext, errorCallback, successCallback);
    }

    @Override
    public void execute() {
        ApiParams params = new ApiParams();
        // No token or page parameter is sent, so every call asks for the same list for the user in
        // the session at execute time.
        params.with("os", "android").with("pro", "PRO_ID_PLACEHOLDER").with("api", "1553")
                .with("source", "xywyapp").with("version", "1.0").with("user_id", UserSession.getInstance().getUserId());

        // Signing must come before the sign parameter is added, since the signature is computed
        // over the set as it stands.
        String sign = RequestBuilder.buildSign(params,"SIGN_KEY_PLACEHOLDER");
        params.with("sign", sign);
        RequestBuilder.buildGetRequest(ApiUrls.wwsBaseUrl, "live/user/fansList?", params, this, LiveUserFanslistInteractorEntity.class, -1, false);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onResponse(BaseData baseData) {
        // The reply goes to the inherited notifyResult, whatever its content.
        notifyResult(baseData);
    }
}
