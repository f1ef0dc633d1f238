package com.caldenex.oauth.service.network;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.caldenex.component.datarequest.neworkWrapper.BaseData;

/**
 * Checks the answers of the signed account and app requests.
 */
public final class ApiSigner {

    /**
     * The code of an accepted request.
     */
    public static final int CODE_SUCCESS = 10000;

    private ApiSigner() {
    }

    /**
     * True when the server accepted the request (code 10000). With showError, a final rejection
     * shows the server's message; cached (intermediate) answers show nothing.
     */
    public static boolean checkResponse(Context context, BaseData data, boolean showError) {
        if (data == null) {
            return false;
        }
        if (data.getCode() == CODE_SUCCESS) {
            return true;
        }
        if (showError && context != null && !data.isIntermediate() && !TextUtils.isEmpty(data.getMsg())) {
            Toast.makeText(context, data.getMsg(), Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
