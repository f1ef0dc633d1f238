/*
 * Recycler item delegate that renders items of type AskQuestionBean.TYPE_5 as a reply photo. It
 * loads the bean's picture into the image view and wires the wrapper to a PictureClickListener,
 * which starts the photo preview.
 */
package com.caldenex.askxywy.module.chat;

import app.image.ImageLoaderHelper;
import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;
import android.content.Context;
import android.widget.ImageView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;

public class ImageDelegate implements ItemViewDelegate<AskQuestionBean> {

    /**
     * Package-private so PictureClickListener can start the preview from it.
     */
    Context context;
    /**
     * Set on the first bind and never cleared, so isLoaded reports whether any item has been
     * bound.
     */
    private boolean loaded = false;

    public ImageDelegate(Context context) {
        this.context = context;
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public boolean isForViewType(AskQuestionBean askQuestionBean, int position) {
        return askQuestionBean.getType() == AskQuestionBean.TYPE_5;
    }

    @Override
    public void convert(RecyclerViewHolder holder, AskQuestionBean bean, int position) {
        loaded = true;
        ImageLoaderHelper.getInstance().display(bean.getPicture(), (ImageView) holder.getView(R.id.img_question_reply));
        holder.setOnClickListener(R.id.img_wrapper, new PictureClickListener(this, bean));
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_question_chat_reply_photo;
    }


}
