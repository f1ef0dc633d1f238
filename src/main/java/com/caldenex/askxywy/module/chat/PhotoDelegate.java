/*
 * Recycler item delegate for items whose type is 2. It binds the bean's text content into one view
 * and, when a photo is present, shows it in an image view through ImageDisplayHelper's default
 * display.
 */
package com.caldenex.askxywy.module.chat;

import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;
import com.caldenex.askxywy.image.ImageDisplayHelper;

public class PhotoDelegate implements ItemViewDelegate<AskQuestionBean> {

    private Context context;
    /**
     * Becomes true on the first convert call and stays true; isLoaded exposes it.
     */
    private boolean loaded = false;

    public PhotoDelegate(Context context) {
        this.context = context;
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public boolean isForViewType(AskQuestionBean askQuestionBean, int position) {
        return askQuestionBean.getType() == 2;
    }

    @Override
    public void convert(RecyclerViewHolder holder, AskQuestionBean bean, int position) {
        loaded = true;
        String text = bean.getContent();
        ((TextView) holder.getView(R.id.txt_question_img_content)).setText(text);

        // A null or empty photo skips the image load and leaves the image view untouched.
        if (bean.getPhoto() != null && bean.getPhoto().length() > 0)
            ImageDisplayHelper.getInstance().displayDefault(bean.getPhoto(), (ImageView) holder.getView(R.id.img_question_img));
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_question_chat_photo;
    }


}
