/*
 * Sends a signed GET request for the home-page data and passes the parsed reply back through the
 * base request's callbacks. The constructor stores a department id and four integer flags.
 * execute() turns them into string query parameters next to the session token and user id, signs
 * the set, appends the signature and dispatches the request with this object as the response
 * callback. onResponse hands the result to the inherited notifyResult.
 */
package com.caldenex.askxywy.api;

import vendor.base.request.callback.DataCallback;
import vendor.base.request.callback.ErrorCallback;
import vendor.base.request.context.RequestContext;
import vendor.base.request.core.BaseRequest;
import app.session.UserSession;
import com.caldenex.askxywy.model.entity.IndexHome3InteractorEntity;
import com.caldenex.askxywy.network.ApiParams;
import com.caldenex.askxywy.request.ApiUrls;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

public class IndexHomeRequest extends BaseRequest implements ResponseCallback {

    /**
     * The 272 initializer never survives construction, because the only constructor overwrites
     * departId.
     */
    private int departId = 272;
    /**
     * Each flag is sent unchecked as its decimal text, so 1 goes out as "1".
     */
    private int isExpert, isReward, isJtys, isLunbo;

    // the departId argument selects the department sent with the request
    public IndexHomeRequest(RequestContext requestContext, ErrorCallback errorCallback, DataCallback successCallback, int departId, int isExpert, int isReward, int isJtys, int isLunbo) {
        super(requestContext, errorCallback, successCallback);
        this.departId = departId;
        this.isExpert = isExpert;
        this.isReward = isReward;
        this.isJtys = isJtys;
        this.isLunbo = isLunbo;
    }

    @Override
    public void execute() {

        ApiParams params = new ApiParams();
        // The token and user id are read from the session when execute() runs, not when the
        // request object is built.
        params.with("token",UserSession.getInstance().getToken()).with("os", "android").with("pro","PRO_ID_PLACEHOLDER")
                .with("api", "1515").with("source", "xywyapp").with("version", "1.0")
                .with("user_id", UserSession.getInstance().getUserId()).with("depart_id",String.valueOf(departId))
                .with("is_zhuanjia",String.valueOf(isExpert)).with("is_reward",String.valueOf(isReward)).with("is_jtys",String.valueOf(isJtys))
                .with("is_lunbo",String.valueOf(isLunbo));

        // The signature covers only the parameters added before this line, so any parameter added
        // later is left out of it.
        String sign = RequestBuilder.buildSign(params,"SIGN_KEY_PLACEHOLDER");
        params.with("sign", sign);
        RequestBuilder.buildGetRequest(ApiUrls.wwsBaseUrl, "xywyapp/index_home_3/index?", params, this, IndexHome3InteractorEntity.class, -1, false);
    }

    /**
     * Cancelling does nothing here.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onResponse(BaseData baseData) {
        notifyResult(baseData);
    }
}
