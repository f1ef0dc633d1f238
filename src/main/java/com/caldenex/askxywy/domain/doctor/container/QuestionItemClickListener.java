/*
 * Opens the detail screen for a tapped question row in the doctor's question list adapter. Type 1
 * opens the picture-and-text detail and type 2 the chat detail, each with the row's question id;
 * other types do nothing.
 */
package com.caldenex.askxywy.domain.doctor.container;

import android.view.View;

import com.caldenex.askxywy.domain.doctor.activity.DocQuestionDetailIMActivity;
import com.caldenex.askxywy.domain.doctor.activity.DocQuestionDetailPostActivity;

class QuestionItemClickListener implements View.OnClickListener {
    final DocQuestionListActivityContainer.QuestionAdapter itemContainer;
    final DocQuestionListActivityContainer.QuestionItem item;

    /**
     * One instance is made per row, which ties the tap to that row's item.
     */
    QuestionItemClickListener(DocQuestionListActivityContainer.QuestionAdapter itemContainer, DocQuestionListActivityContainer.QuestionItem item) {
        this.itemContainer = itemContainer;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // 判断如果是1图文跳图文详情页面，2答疑跳答疑详情页面
        if (item.getType() == 1) {
            DocQuestionDetailPostActivity.startActivity(itemContainer.container.context, item.getQid());
        } else if (item.getType() == 2) {
            DocQuestionDetailIMActivity.startActivity(itemContainer.container.context, item.getQid());
        }
    }
}
