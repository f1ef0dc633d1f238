/*
 * Click handler for a reply item's retry view. It hands the item position and bean to the owning
 * ReplyDelegate's listener as action code 1, under the Bundle keys ACTION_DATA_POS and
 * ACTION_DATA_ITEM.
 */
package com.caldenex.askxywy.module.chat;

import android.os.Bundle;
import android.view.View;

import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;

class ReplyClickListener implements View.OnClickListener {
    final ReplyDelegate owner;
    final int position;
    final AskQuestionBean bean;

    ReplyClickListener(ReplyDelegate replyDelegate, int i, AskQuestionBean bean) {
        this.owner = replyDelegate;
        this.position = i;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // With no listener, as after the one-argument constructor, the tap does nothing.
        if (this.owner.listener != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("ACTION_DATA_POS", this.position);
            bundle.putSerializable("ACTION_DATA_ITEM", this.bean);
            this.owner.listener.onResult(1, bundle);
        }
    }
}
