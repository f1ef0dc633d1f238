/*
 * Click handler for PictureDelegate items. It puts the bean's picture URL into a single PhotoInfo
 * and starts PhotoPreviewActivity from the delegate's context, in the same way as
 * PictureClickListener does for an ImageDelegate owner.
 */
package com.caldenex.askxywy.module.chat;

import android.view.View;

import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;
import com.caldenex.component.uimodules.photoPicker.PhotoPreviewActivity;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;

import java.util.ArrayList;

class PicturePreviewClickListener implements View.OnClickListener {
    final PictureDelegate owner;
    final AskQuestionBean bean;

    PicturePreviewClickListener(PictureDelegate pictureDelegate, AskQuestionBean bean) {
        this.owner = pictureDelegate;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // Only this one picture is previewed; other items in the list are not included.
        String url = this.bean.getPicture();
        ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
        PhotoInfo photoInfo = new PhotoInfo();
        photoInfo.setNetWorkUrl(url);
        photoInfos.add(photoInfo);
        PhotoPreviewActivity.start(owner.context, photoInfos);
    }
}
