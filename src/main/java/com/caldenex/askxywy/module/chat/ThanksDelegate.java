package com.caldenex.askxywy.module.chat;

import android.content.Context;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;

public class ThanksDelegate implements b.i.a.a.a.a_2<AskQuestionBean> {

    Context context;

    public ThanksDelegate(Context context) {
        this.context = context;
    }

    @Override
    public boolean a(AskQuestionBean askQuestionBean, int position) {
        return askQuestionBean.getType() == 4;
    }

    @Override
    public void a(b.i.a.a.a.c_2 holder, AskQuestionBean bean, int position) {
        holder.c(R.id.fl_thank_doctor).setOnClickListener(new ThanksClickListener(this, bean));
    }

    @Override
    public int a() {
        return R.layout.item_question_chat_reward;
    }


}
