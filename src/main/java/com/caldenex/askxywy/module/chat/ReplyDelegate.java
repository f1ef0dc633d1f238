/*
 * Recycler item delegate for items of type 1. It shows the bean's text content with a retry view
 * that is visible only when the bean's success flag is false. Taps on the retry view reach the
 * optional listener through ReplyClickListener.
 */
package com.caldenex.askxywy.module.chat;

import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;
import com.caldenex.askxywy.domain.base.ItemActionListener;

public class ReplyDelegate implements ItemViewDelegate<AskQuestionBean> {

    private Context context;
    /**
     * Package-private so ReplyClickListener can read it; stays null with the one-argument
     * constructor.
     */
    ItemActionListener listener;

    public ReplyDelegate(Context context, ItemActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public ReplyDelegate(Context context) {
        this.context = context;
    }

    @Override
    public boolean isForViewType(AskQuestionBean askQuestionBean, int position) {
        return askQuestionBean.getType() == 1;
    }

    @Override
    public void convert(RecyclerViewHolder holder, AskQuestionBean bean, int position) {
        String text = bean.getContent();
        ((TextView) holder.getView(R.id.txt_question_type_content)).setText(text);
        // Visibility is set in both branches because a recycled holder would otherwise keep the
        // previous item's state.
        if (!bean.getIs_success()) {
            holder.getView(R.id.tv_retry).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_retry).setVisibility(View.GONE);
        }
        // The listener is attached even when the view is hidden, but a GONE view receives no
        // clicks.
        holder.getView(R.id.tv_retry).setOnClickListener(new ReplyClickListener(this, position, bean));
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_question_chat_reply;
    }

}
