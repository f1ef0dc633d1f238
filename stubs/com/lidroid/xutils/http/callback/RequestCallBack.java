// Stand-in for the xUtils library (com.lidroid.xutils), which no registry serves: the download that app.update uses.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Stand-in for xUtils' RequestCallBack (the xUtils library is not served): told on the main thread
 * how far a download has come, and once how it ended.
 */
public abstract class RequestCallBack<T> {

    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
