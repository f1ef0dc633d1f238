package com.caldenex.askxywy.domain.doctor.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Splits subjectText across two views: the subject view (tagListView) keeps the first laid-out line, and the rest
 * goes to consultTitleView with an end ellipsis.
 */
class DocPageEllipsisListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DocPageActivity page; 
    DocPageEllipsisListener(DocPageActivity page) {
        this.page = page;
    }

    @Override
    public void onGlobalLayout() {
        page.subjectText.length();
        page.tagListView.getLayout();
        int lineStart = page.tagListView.getLayout().getLineStart(0);
        int firstEnd = page.tagListView.getLayout().getLineEnd(0);
        // This is the number of characters on line one. For example, 30 characters with 12 fitting
        // moves 18 to the second view.
        int firstLineLength = firstEnd - lineStart;
        // text that does not fit on the first line goes to the second view
        if(firstLineLength<page.subjectText.length()){
            String subText = page.subjectText.substring(firstLineLength);
            page.consultTitleView.setText(subText);
            page.consultTitleView.setEllipsize(TextUtils.TruncateAt.END);
            page.consultTitleView.setVisibility(View.VISIBLE);
        }
        page.consultCountView.setVisibility(View.VISIBLE);
        // The listener is removed only once there is text, so a layout pass made before the text
        // arrives runs again.
        if(page.subjectText.length()>0){
            page.tagListView.getViewTreeObserver().removeOnGlobalLayoutListener(page.layoutListener);
        }
    }
}
