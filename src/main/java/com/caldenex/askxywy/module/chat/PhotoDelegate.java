package com.caldenex.askxywy.module.chat;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;
import com.caldenex.askxywy.image.ImageDisplayHelper;

public class PhotoDelegate implements b.i.a.a.a.a_2<AskQuestionBean> {

    private Context context;
    private boolean loaded = false;

    public PhotoDelegate(Context context) {
        this.context = context;
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public boolean a(AskQuestionBean askQuestionBean, int position) {
        return askQuestionBean.getType() == 2;
    }

    @Override
    public void a(b.i.a.a.a.c_2 holder, AskQuestionBean bean, int position) {
        loaded = true;
        String text = bean.getContent();
        ((TextView) holder.c(R.id.txt_question_img_content)).setText(text);

        if (bean.getPhoto() != null && bean.getPhoto().length() > 0)
            ImageDisplayHelper.getInstance().displayDefault(bean.getPhoto(), (ImageView) holder.c(R.id.img_question_img));
    }

    @Override
    public int a() {
        return R.layout.item_question_chat_photo;
    }


}
