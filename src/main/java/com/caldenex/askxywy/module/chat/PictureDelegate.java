package com.caldenex.askxywy.module.chat;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;
import com.caldenex.askxywy.domain.base.ItemActionListener;

public class PictureDelegate implements b.i.a.a.a.a_2<AskQuestionBean> {

    Context context;
    ItemActionListener listener;

    public PictureDelegate(Context context) {
        this.context = context;
    }

    public PictureDelegate(Context context, ItemActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean a(AskQuestionBean askQuestionBean, int position) {
        return askQuestionBean.getType() == 3;
    }

    @Override
    public void a(b.i.a.a.a.c_2 holder, AskQuestionBean bean, int position) {
        b.h.b.a.a.a_2.a().a(bean.getPicture(), (ImageView) holder.c(R.id.img_publish_photo));
        holder.a(R.id.img_wrapper, new PicturePreviewClickListener(this, bean));
        if (!bean.getIs_success()) {
            holder.c(R.id.tv_retry_picture).setVisibility(View.VISIBLE);
        } else {
            holder.c(R.id.tv_retry_picture).setVisibility(View.GONE);
        }
        holder.c(R.id.tv_retry_picture).setOnClickListener(new ActionClickListener(this, position, bean));
    }

    @Override
    public int a() {
        return R.layout.item_question_chat_publish;
    }

}
