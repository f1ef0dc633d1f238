/*
 * Opens the detail screen for one question when its row is tapped, passing the item's id as the
 * "id" extra. The screen is chosen from the list adapter's selected tab at click time, not at bind
 * time.
 */
package com.caldenex.askxywy.domain.hotqa.adapter;

import android.content.Intent;
import android.view.View;

import com.caldenex.askxywy.domain.doctor.activity.DocQuestionDetailIMActivity;
import com.caldenex.askxywy.domain.doctor.activity.DocQuestionDetailPostActivity;
import com.caldenex.askxywy.model.entity.QAItem;

class QaItemClickListener implements View.OnClickListener {
    final QaItemDelegate owner;
    final QAItem item;

    QaItemClickListener(QaItemDelegate owner, QAItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Tab 1 is the club list and opens the post detail, while 0 is the IM list and opens the
        // IM detail. Any other value starts nothing.
        if (owner.adapter.getSelectedTab() == 1) {
            owner.context.startActivity(new Intent(owner.context, DocQuestionDetailPostActivity.class)
                    .putExtra("id", item.getId()));
        } else if (owner.adapter.getSelectedTab() == 0) {
            owner.context.startActivity(new Intent(owner.context, DocQuestionDetailIMActivity.class)
                    .putExtra("id", item.getId()));
        }
    }
}
