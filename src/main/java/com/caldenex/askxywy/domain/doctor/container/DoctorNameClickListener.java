/*
 * Opens the doctor's page when a post's name and info area is tapped, passing the post doctor's
 * user id and an empty string.
 */
package com.caldenex.askxywy.domain.doctor.container;

import android.view.View;

import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;

class DoctorNameClickListener implements View.OnClickListener {
    final DocQuestionPostItemContainer postContainer;
    final DocQuestionPostItemContainer.PostItem postItem;

    DoctorNameClickListener(DocQuestionPostItemContainer postContainer, DocQuestionPostItemContainer.PostItem postItem) {
        this.postContainer = postContainer;
        this.postItem = postItem;
    }

    @Override
    public void onClick(View v) {
        // The doctor is read from the item at tap time, not when the listener is built.
        DocPageActivity.startActivity(postContainer.context,postItem.getDoctor().getUser_id(),"");
    }
}
