/*
 * Sends a signed GET request for one page of the live video list and forwards the parsed reply to
 * the base request's callbacks. The page number given to the constructor is sent as the "page"
 * parameter next to fixed client fields and the session user id. The set is signed before the
 * signature is appended, and the reply is parsed as LiveUserLivelistInteractorEntity.
 */
package com.caldenex.askxywy.api;

import vendor.base.request.callback.DataCallback;
import vendor.base.request.callback.ErrorCallback;
import vendor.base.request.context.RequestContext;
import vendor.base.request.core.BaseRequest;
import app.session.UserSession;
import com.caldenex.askxywy.model.entity.LiveUserLivelistInteractorEntity;
import com.caldenex.askxywy.network.ApiParams;
import com.caldenex.askxywy.request.ApiUrls;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

/**
 * 直播视频列表接口
 */
public class LiveListRequest extends BaseRequest implements ResponseCallback {
    //页码
    private int page;

    /**
     * The page is stored without a range check; the load-more task passes the fragment's current
     * page plus one.
     */
    public LiveListRequest(RequestContext requestContext, ErrorCallback errorCallback, DataCallback successCallback, int page) {
        super(requestContext, errorCallback, successCallback);
        this.page = page;
    }

    @Override
    public void execute() {
        ApiParams params = new ApiParams();
        params.with("os", "android").with("pro", "PRO_ID_PLACEHOLDER").with("api", "1552")
                .with("source", "xywyapp").with("version", "1.0").with("user_id", UserSession.getInstance().getUserId())
                .with("page",String.valueOf(page));

        String sign = RequestBuilder.buildSign(params,"SIGN_KEY_PLACEHOLDER");
        params.with("sign", sign);
        RequestBuilder.buildGetRequest(ApiUrls.wwsBaseUrl, "live/user/attenliveList?", params, this, LiveUserLivelistInteractorEntity.class, -1, false);

    }

    /**
     * Cancelling does nothing here.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onResponse(BaseData baseData) {
        // The reply is forwarded to the inherited notifyResult unchanged.
        notifyResult(baseData);
    }
}
