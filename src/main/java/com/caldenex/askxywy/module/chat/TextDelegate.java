/*
 * Recycler item delegate for items of type 6 that shows the bean's content as plain text and hides
 * the text view when there is none.
 */
package com.caldenex.askxywy.module.chat;

import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;

public class TextDelegate implements ItemViewDelegate<AskQuestionBean> {

    private Context context;

    public TextDelegate(Context context) {
        this.context = context;
    }

    @Override
    public boolean isForViewType(AskQuestionBean askQuestionBean, int i) {
        return askQuestionBean.getType() == 6;
    }

    @Override
    public void convert(RecyclerViewHolder holder, AskQuestionBean bean, int i) {
        String text = bean.getContent();
        // Null and empty content both hide the view. Otherwise the view is made visible again,
        // since a recycled holder may arrive hidden.
        if (text != null && text.length() > 0) {
            holder.getView(R.id.tv_text_content).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_text_content)).setText(text);
        } else {
            holder.getView(R.id.tv_text_content).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_question_chat_text;
    }


}
