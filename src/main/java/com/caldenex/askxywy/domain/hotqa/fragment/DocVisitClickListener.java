/*
 * Click handler for the question icon in the header, which starts SpecialDocVisitActivity from the
 * hosting activity held by the fragment.
 */
package com.caldenex.askxywy.domain.hotqa.fragment;

import android.view.View;

import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;

class DocVisitClickListener implements View.OnClickListener {
    final HotQaFragment fragment;

    DocVisitClickListener(HotQaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SpecialDocVisitActivity.start(fragment.activity);
    }
}
