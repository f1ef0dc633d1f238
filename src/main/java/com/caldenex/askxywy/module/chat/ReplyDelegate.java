package com.caldenex.askxywy.module.chat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;
import com.caldenex.askxywy.domain.base.ItemActionListener;

public class ReplyDelegate implements b.i.a.a.a.a_2<AskQuestionBean> {

    private Context context;
    ItemActionListener listener;

    public ReplyDelegate(Context context, ItemActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public ReplyDelegate(Context context) {
        this.context = context;
    }

    @Override
    public boolean a(AskQuestionBean askQuestionBean, int position) {
        return askQuestionBean.getType() == 1;
    }

    @Override
    public void a(b.i.a.a.a.c_2 holder, AskQuestionBean bean, int position) {
        String text = bean.getContent();
        ((TextView) holder.c(R.id.txt_question_type_content)).setText(text);
        if (!bean.getIs_success()) {
            holder.c(R.id.tv_retry).setVisibility(View.VISIBLE);
        } else {
            holder.c(R.id.tv_retry).setVisibility(View.GONE);
        }
        holder.c(R.id.tv_retry).setOnClickListener(new ReplyClickListener(this, position, bean));
    }

    @Override
    public int a() {
        return R.layout.item_question_chat_reply;
    }

}
