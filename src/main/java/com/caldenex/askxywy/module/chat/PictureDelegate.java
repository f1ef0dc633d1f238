/*
 * Recycler item delegate for items of type 3 that shows a published picture with a tap-to-preview
 * wrapper and a retry view. The retry view's visibility follows the bean's success flag. Taps on
 * it go through ActionClickListener to the optional ItemActionListener.
 */
package com.caldenex.askxywy.module.chat;

import app.image.ImageLoaderHelper;
import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;
import com.caldenex.askxywy.domain.base.ItemActionListener;

public class PictureDelegate implements ItemViewDelegate<AskQuestionBean> {

    Context context;
    /**
     * Null when the single-argument constructor is used; ActionClickListener then ignores retry
     * taps.
     */
    ItemActionListener listener;

    public PictureDelegate(Context context) {
        this.context = context;
    }

    public PictureDelegate(Context context, ItemActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(AskQuestionBean askQuestionBean, int position) {
        return askQuestionBean.getType() == 3;
    }

    @Override
    public void convert(RecyclerViewHolder holder, AskQuestionBean bean, int position) {
        ImageLoaderHelper.getInstance().display(bean.getPicture(), (ImageView) holder.getView(R.id.img_publish_photo));
        holder.setOnClickListener(R.id.img_wrapper, new PicturePreviewClickListener(this, bean));
        // Both branches set visibility because the holder is reused across items; setting only one
        // state would leave a recycled view showing the previous item's retry state.
        if (!bean.getIs_success()) {
            holder.getView(R.id.tv_retry_picture).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_retry_picture).setVisibility(View.GONE);
        }
        holder.getView(R.id.tv_retry_picture).setOnClickListener(new ActionClickListener(this, position, bean));
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_question_chat_publish;
    }

}
