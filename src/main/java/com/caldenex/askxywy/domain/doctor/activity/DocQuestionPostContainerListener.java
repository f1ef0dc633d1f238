/*
 * Gives the post question activity a listener object for post item container actions, holding only
 * a reference to that activity.
 */
package com.caldenex.askxywy.domain.doctor.activity;

import com.caldenex.askxywy.domain.doctor.container.DocQuestionPostItemContainer;

class DocQuestionPostContainerListener implements DocQuestionPostItemContainer.PostActionListener {
    final DocQuestionDetailPostActivity activity;

    DocQuestionPostContainerListener(DocQuestionDetailPostActivity activity) {
        this.activity = activity;
    }

    /**
     * Defers to Object's identity-based hash.
     */
    public int hashCode() {
        return super.hashCode();
    }
}
