/*
 * Parses a raw response, on whichever thread runs this task, into a BaseData and hands it to a
 * ResponseDeliveryTask posted to the owner's main looper. The response's toString() is read as
 * JSON. Code, msg and an optional total are copied, and the body is mapped with Gson to the
 * owner's responseType or kept as the raw string. Parse failures become negative codes with a
 * fixed message, so the callback still gets a BaseData.
 */
package com.caldenex.component.datarequest.neworkWrapper;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import app.network.ApiResponse;
import app.util.JsonUtil;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;


import org.json.JSONException;
import org.json.JSONObject;

class ResponseParseTask implements Runnable {

    final Object     response;
    final DataRequestWrapper.NetworkListener listener;

    ResponseParseTask(DataRequestWrapper.NetworkListener listener,
                      Object response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        Log.d("NETWORK_TAG", "url response: " + response.toString());
        JSONObject jsonObject;
        BaseData data = new BaseData();
        // The owner's tag is set before parsing so it survives a failed parse; a String request
        // tag may replace it later.
        if (listener.owner.tag instanceof String) {
            data.setTag((String) listener.owner.tag);
        }
        if (response instanceof ApiResponse) {
            ApiResponse apiResponse = (ApiResponse) response;
            if (apiResponse != null) {
                // Cached responses are flagged intermediate, which stops ResponseDeliveryTask from
                // reporting their error codes.
                data.setIntermediate(apiResponse.fromCache);
            }
        }
        try {
            jsonObject = JsonUtil.parseObject(response.toString());
            if (jsonObject != null) {
                // getInt and getString throw JSONException when code or msg is missing or
                // mistyped, sending control to the result/content fallback below.
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                if (jsonObject.has("total"))
                    data.setTotal(jsonObject.getInt("total"));
                data.setCode(code);

                // A null or empty msg is replaced by a placeholder so consumers always get a
                // non-empty string.
                if (TextUtils.isEmpty(msg))
                    data.setMsg("HAS_NO_MSG");
                else data.setMsg(msg);

                if (listener.owner.request.getTag() != null && listener.owner.request.getTag() instanceof String)
                    data.setTag(String.valueOf(listener.owner.request.getTag()));

                if (listener.owner.responseType != null) {
                    // The whole response, not one field of it, is mapped onto responseType; a
                    // mismatch throws JsonSyntaxException, which yields code -2.
                    data.setData(new Gson().fromJson(response.toString(), listener.owner.responseType));
                } else {
                    data.setData(response.toString());
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            // Fallback format in which a string "result" field carries the code. For example
            // "-1005" gives code -1005 with a fixed message, while any other number takes its
            // message from "content".
            jsonObject = JsonUtil.parseObject(response.toString());
            int code = 0;
            if (jsonObject.has("result"))
                try {
                    // A non-numeric result such as "abc" throws NumberFormatException, and a
                    // missing content field throws JSONException; both yield -2.
                    code = Integer.parseInt(jsonObject.getString("result"));
                    data.setCode(code);
                    if (code == -1005) {
                        data.setMsg("用户不存在");
                    } else {
                        data.setMsg(jsonObject.getString("content"));
                    }
                } catch (JSONException | NumberFormatException e2) {
                    e2.printStackTrace();
                    data.setCode(-2);
                    data.setMsg("CATCH_A_EXCEPTION");
                }
            else {
                // With neither code nor result present the response is treated as unparseable.
                data.setCode(-1);
                data.setMsg("CATCH_A_EXCEPTION");
            }
        } catch (JsonSyntaxException e2) {
            e2.printStackTrace();
            data.setCode(-2);
            data.setMsg("CATCH_A_EXCEPTION");
        } catch (Exception e) {
            e.printStackTrace();
            // Any other exception during parsing also ends as code -1.
            data.setCode(-1);
            data.setMsg("CATCH_A_EXCEPTION");
        } finally {
            // the result is always delivered on the main thread
            new Handler(listener.owner.context.getMainLooper()).post(new ResponseDeliveryTask(this, data));
        }
    }
}
