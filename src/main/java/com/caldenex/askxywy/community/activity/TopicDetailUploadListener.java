/*
 * Receives the outcome of the reply photo uploads on the topic detail screen and sends the reply
 * only if every upload succeeded. The photo list and the dialog's thumbnails are updated first in
 * every case. The text is then checked for being empty or longer than 1500 characters, and the
 * network for being available; each failing check ends with a toast.
 */
package com.caldenex.askxywy.community.activity;

import android.text.TextUtils;

import app.session.UserSession;

import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;

import java.util.List;

class TopicDetailUploadListener implements PhotoSelectListener {
    final TopicDetailActivty activity;

    TopicDetailUploadListener(TopicDetailActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotosSelected(List<PhotoInfo> bimps, Boolean success) {
        activity.photos = bimps;
        activity.replyDialog.updateImages(activity.photos);
        if (!success) {
            IconToastUtils.showToast(activity, "图片上传失败请重新上传", 1);
        } else {
            String content = activity.replyDialog.getInputText();
            if (TextUtils.isEmpty(content)) {
                activity.showToast("评论内容不能为空");
            } else {
                if (content.length() > 1500) {
                    activity.showToast("评论内容字数限制在1500个字以内");
                } else {
                    //当网络连接时再发送吧
                    if (CookieHelper.isNetworkAvailable(activity)) {
                        // The text is read again from the dialog and the activity joins the
                        // uploaded photos' URLs; the answer goes to replyCallback.
                        XywyApiRequests.addReply(activity.topicId, UserSession.getInstance().getUserId(), activity.replyDialog.getInputText(),
                                activity.joinPhotoUrls(bimps), activity.replyCallback, null);
                    } else
                        activity.showToast("亲，请检查您的手机是否联网");
                }
            }
        }
    }
}
