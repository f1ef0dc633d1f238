package com.caldenex.askxywy.module.chat;

import android.content.Context;
import android.widget.ImageView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;

public class ImageDelegate implements b.i.a.a.a.a_2<AskQuestionBean> {

    Context context;
    private boolean loaded = false;

    public ImageDelegate(Context context) {
        this.context = context;
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public boolean a(AskQuestionBean askQuestionBean, int position) {
        return askQuestionBean.getType() == AskQuestionBean.TYPE_5;
    }

    @Override
    public void a(b.i.a.a.a.c_2 holder, AskQuestionBean bean, int position) {
        loaded = true;
        b.h.b.a.a.a_2.a().a(bean.getPicture(), (ImageView) holder.c(R.id.img_question_reply));
        holder.a(R.id.img_wrapper, new PictureClickListener(this, bean));
    }

    @Override
    public int a() {
        return R.layout.item_question_chat_reply_photo;
    }


}
