/*
 * Callback that receives the picked photos together with a Boolean flag named isOri.
 */
package com.caldenex.askxywy.community.activity;

import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;

import java.util.List;

// 返回选择的图片合集
public interface PhotoSelectListener {
    void onPhotosSelected(List<PhotoInfo> photos, Boolean isOri);

}
