/*
 * Collects the server answers for a batch of photo uploads and reports to a PhotoSelectListener
 * when the expected number of answers has arrived. Each answer is matched to its photo through the
 * response tag, which holds the photo's index in the list. A good answer writes the network URL
 * and size into that PhotoInfo. An answer that fails the check or has a code other than 10000
 * marks the whole batch as failed.
 */
package com.caldenex.askxywy.community.activity;

import android.content.Context;

import com.caldenex.askxywy.request.ResponseChecker;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoUploadCallback implements ResponseCallback {
    PhotoSelectListener listener;
    List<PhotoInfo> photos = new ArrayList<>();
    /**
     * Answers received so far, compared with expectedCount after every response.
     */
    int responseCount;
    int expectedCount;
    /**
     * Starts true and, once any answer sets it false, stays false for the batch.
     */
    private boolean success = true;
    private Context context;

    public PhotoUploadCallback(Context context, int count, List<PhotoInfo> photoList, PhotoSelectListener listener) {
        this.context = context;
        expectedCount = count;
        photos = photoList;
        this.listener = listener;
    }

    @Override
    public void onResponse(BaseData data) {
        responseCount++;
        if (ResponseChecker.checkResponse(context, data, false)) {
            if (data.getCode() == 10000) {
                try {
                    JSONObject responseObj = new JSONObject((String) data.getData());
                    String url = responseObj.getJSONObject("data").getString("url");
                    int width = responseObj.getJSONObject("data").getInt("width");
                    int height = responseObj.getJSONObject("data").getInt("height");
                    // An answer without a tag, or with an index past the list end, updates no
                    // photo but still counts toward the total.
                    if (null != data.getTag()) {
                        int index = Integer.valueOf(data.getTag());
                        if (photos.size() > index) {
                            photos.get(index).isUpdate = true;
                            photos.get(index).netWorkUrl = url;
                            photos.get(index).setWidth(width);
                            photos.get(index).setHeight(height);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged; success keeps its current value.
                    e.printStackTrace();
                }
            } else
                success = false;
        } else
            success = false;
        // report once all uploads have answered
        if (responseCount == expectedCount) {
            // The equality test fires once; e.g. with 3 uploads the listener is called on the
            // third answer, receiving the same list that was passed in, now updated.
            listener.onPhotosSelected(photos, success);
        }
    }
}
