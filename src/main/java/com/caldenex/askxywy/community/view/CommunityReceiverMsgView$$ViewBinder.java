/*
 * Binds the seven view fields of CommunityReceiverMsgView by resource id with ButterKnife's
 * Finder, and clears them again on unbind. Each lookup goes through findRequiredView, so every one
 * of these ids must exist in the inflated layout.
 */
package com.caldenex.askxywy.community.view;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

public class CommunityReceiverMsgView$$ViewBinder<T extends com.caldenex.askxywy.community.view.CommunityReceiverMsgView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The quoted field description is handed to the Finder along with the id so that a missing
        // or wrongly typed view can be reported by field name; castView converts the found View to
        // the field's declared type.
        target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.list_item, "field 'mListView'"), R.id.list_item, "field 'mListView'");
        target.swipIndex = finder.castView((View) finder.findRequiredView(source, R.id.id_swipe_ly, "field 'swipIndex'"), R.id.id_swipe_ly, "field 'swipIndex'");
        target.loadFailedImageview = finder.castView((View) finder.findRequiredView(source, R.id.load_failed_imageview, "field 'loadFailedImageview'"), R.id.load_failed_imageview, "field 'loadFailedImageview'");
        target.loadFailedText = finder.castView((View) finder.findRequiredView(source, R.id.load_failed_text, "field 'loadFailedText'"), R.id.load_failed_text, "field 'loadFailedText'");
        target.reload = finder.castView((View) finder.findRequiredView(source, R.id.reload, "field 'reload'"), R.id.reload, "field 'reload'");
        target.loadFailedView = finder.castView((View) finder.findRequiredView(source, R.id.load_failed_view, "field 'loadFailedView'"), R.id.load_failed_view, "field 'loadFailedView'");
        target.progressSymptom = finder.castView((View) finder.findRequiredView(source, R.id.progress_symptom, "field 'progressSymptom'"), R.id.progress_symptom, "field 'progressSymptom'");
    }

    /**
     * Sets every field bound in bind back to null, so the target stops holding the views after it
     * is unbound.
     */
    @Override
    public void unbind(T target) {
        target.mListView = null;
        target.swipIndex = null;
        target.loadFailedImageview = null;
        target.loadFailedText = null;
        target.reload = null;
        target.loadFailedView = null;
        target.progressSymptom = null;
    }
}
