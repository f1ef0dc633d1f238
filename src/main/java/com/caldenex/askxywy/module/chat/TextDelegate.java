package com.caldenex.askxywy.module.chat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;

public class TextDelegate implements b.i.a.a.a.a_2<AskQuestionBean> {

    private Context context;

    public TextDelegate(Context context) {
        this.context = context;
    }

    @Override
    public boolean a(AskQuestionBean askQuestionBean, int i) {
        return askQuestionBean.getType() == 6;
    }

    @Override
    public void a(b.i.a.a.a.c_2 holder, AskQuestionBean bean, int i) {
        String text = bean.getContent();
        if (text != null && text.length() > 0) {
            holder.c(R.id.tv_text_content).setVisibility(View.VISIBLE);
            ((TextView) holder.c(R.id.tv_text_content)).setText(text);
        } else {
            holder.c(R.id.tv_text_content).setVisibility(View.GONE);
        }
    }

    @Override
    public int a() {
        return R.layout.item_question_chat_text;
    }


}
