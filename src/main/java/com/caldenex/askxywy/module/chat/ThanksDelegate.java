/*
 * Recycler item delegate for items of type 4. Its only binding is a click handler on the
 * thank-doctor frame, which opens the thanks submission through ThanksClickListener.
 */
package com.caldenex.askxywy.module.chat;

import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;
import android.content.Context;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;

public class ThanksDelegate implements ItemViewDelegate<AskQuestionBean> {

    /**
     * Package-private so ThanksClickListener can start its activity from it.
     */
    Context context;

    public ThanksDelegate(Context context) {
        this.context = context;
    }

    @Override
    public boolean isForViewType(AskQuestionBean askQuestionBean, int position) {
        return askQuestionBean.getType() == 4;
    }

    @Override
    public void convert(RecyclerViewHolder holder, AskQuestionBean bean, int position) {
        holder.getView(R.id.fl_thank_doctor).setOnClickListener(new ThanksClickListener(this, bean));
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_question_chat_reward;
    }


}
