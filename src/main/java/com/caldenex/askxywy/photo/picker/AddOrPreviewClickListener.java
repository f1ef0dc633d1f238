/*
 * Click handler for the photo grid: a tap on the trailing position opens the pick-options dialog,
 * and any other tap opens a preview of the selected photos.
 */
package com.caldenex.askxywy.photo.picker;

import com.caldenex.askxywy.domain.reward.adapter.PhotoGridAdapter;
import com.caldenex.component.uimodules.photoPicker.PreDeletePhotoActivity;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;

import java.util.ArrayList;

class AddOrPreviewClickListener implements PhotoGridAdapter.PhotoClickListener {
    final PhotoPickerManager owner;

    AddOrPreviewClickListener(PhotoPickerManager owner) {
        this.owner = owner;
    }

    @Override
    public void onPhotoClick(final int pos) {
        // 点击最后的“添加”项时弹出选择框，否则预览已选图片
        if (pos == owner.photos.size()) {
            owner.showPickOptions();
        } else {
            // The cast holds because the manager creates photos as an ArrayList and never
            // reassigns it. The preview reports its result under previewRequestCode, which the
            // host routes to onPreviewResult.
            PreDeletePhotoActivity.start(owner.activity, owner.fragment, (ArrayList<PhotoInfo>) owner.photos, pos, owner.previewRequestCode);
        }
    }
}
