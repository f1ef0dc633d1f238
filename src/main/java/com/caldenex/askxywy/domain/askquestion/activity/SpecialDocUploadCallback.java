/*
 * Handles the pre-ask response for SpecialDocVisitActivityV1. On a passing check, it starts a new
 * thread running PicUploadTask, which waits for picture uploads and then sends the question with
 * the stored delegate as its callback. On failure, it dismisses the loading dialog if one exists
 * and toasts any server message.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.app.Dialog;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

/**
 * 前置请求的返回处理，成功后在子线程中提交问题
 */
class SpecialDocUploadCallback implements ResponseCallback {

    final SpecialDocVisitActivityV1 activity;
    /**
     * Callback passed to beforeAsk after the picture URLs are joined.
     */
    final ResponseCallback delegate ;

    SpecialDocUploadCallback(SpecialDocVisitActivityV1 activity, ResponseCallback delegate){
        this.delegate = delegate ;
        this.activity = activity ;
    }

    @Override
    public void onResponse(BaseData data) {
        if (RequestBuilder.checkResponse(activity, data, false)) {
            // 这里用线程等待，保证此时数据正常上传！
            new Thread(new PicUploadTask(SpecialDocUploadCallback.this)).start();
        } else {
            Dialog loadingDialog = activity.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            String errorInfo = data.getMsg();
            if (errorInfo != null && errorInfo.length() > 0) {
                IconToastUtils.showShortToast(XywyApp.getAppContext(), errorInfo);
            }
        }
    }
}
