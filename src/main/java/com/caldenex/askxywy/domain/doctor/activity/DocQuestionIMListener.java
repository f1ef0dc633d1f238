/*
 * Holds the IM detail activity for the bottom bar's action callbacks and declares no methods of
 * its own.
 */
package com.caldenex.askxywy.domain.doctor.activity;

import com.caldenex.askxywy.domain.doctor.container.DocQuestionIMItemContainer;

class DocQuestionIMListener implements DocQuestionIMItemContainer.IMActionListener{
    final DocQuestionDetailIMActivity activity;

    DocQuestionIMListener(DocQuestionDetailIMActivity activity) {
        this.activity = activity;
    }
}
