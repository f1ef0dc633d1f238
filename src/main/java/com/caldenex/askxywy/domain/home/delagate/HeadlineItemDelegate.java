/*
 * Binds news items whose model is 2 into the headline row layout and wires the row's click
 * handling. convert fills in the title, media name, comment count and relative time, greys the
 * title for read articles when readStateEnabled is set, then loads three photos or the default
 * images and sets the badge. It then attaches fresh listener objects to the more button, the
 * dislike view and the whole row. Those listener classes read actionListener and readStateEnabled
 * straight from this delegate, so changes to these fields take effect on their next click.
 */
package com.caldenex.askxywy.domain.home.delagate;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.news.adapter.VideoListListener;
import com.caldenex.askxywy.news.read.ReadNewsStore;
import com.caldenex.askxywy.util.DateUtils;

import app.image.ImageLoaderHelper;
import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;

import java.util.List;

public class HeadlineItemDelegate implements ItemViewDelegate<NewsListBean>{
    /**
     * May be null; every listener checks it before calling.
     */
    VideoListListener actionListener;
    // when set, titles of already-read articles are shown greyed out
    boolean readStateEnabled;
    /**
     * Fixed at construction; false hides the more button on every row this delegate binds.
     */
    private boolean showMoreButton;


    public HeadlineItemDelegate(VideoListListener listener,boolean showMoreButton){
        this.actionListener = listener;
        this.showMoreButton = showMoreButton;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_headlines_info;
    }

    @Override
    public boolean isForViewType(NewsListBean item, int position) {
        // Only model 2 items are bound by this delegate.
        return item.getModel() == 2;
    }

    @Override
    public void convert(final RecyclerViewHolder viewHolder, final NewsListBean bean, final int position) {
            viewHolder.setText(R.id.tvTitle, bean.getTitle());
            viewHolder.setText(R.id.tvName, bean.getMeidaName());
            viewHolder.setText(R.id.tvCommentNums, bean.getCommentNum()+"评论");
            // createtime is turned into a string before formatting; a null result writes empty
            // text so a recycled row does not keep the previous item's time.
            String time = DateUtils.formatRelativeTime(String.valueOf(bean.getCreatetime()));
            if(time!=null){
                viewHolder.setText(R.id.tvTime,time);
            }else {
                viewHolder.setText(R.id.tvTime,"");
            }


            // readStateEnabled starts false, so by default the title keeps whatever colour the
            // layout or an earlier binding left.
            if(readStateEnabled){
                if (ReadNewsStore.isRead(viewHolder.getConvertView().getContext(), bean.getId())) {
                    viewHolder.setTextColor(R.id.tvTitle, Color.parseColor("#999999"));
                } else {
                    viewHolder.setTextColor(R.id.tvTitle, Color.parseColor("#333333"));
                }
            }


            List<String> iamgesList = bean.getPhoto();
            // Exactly three photos are needed: a list of two or four falls back to all three
            // default drawables.
            if (iamgesList != null && iamgesList.size()==3) {
                ImageLoaderHelper.getInstance().display(iamgesList.get(0), (ImageView) viewHolder.getView(R.id.sdvPic1));
                ImageLoaderHelper.getInstance().display(iamgesList.get(1), (ImageView) viewHolder.getView(R.id.sdvPic2));
                ImageLoaderHelper.getInstance().display(iamgesList.get(2), (ImageView) viewHolder.getView(R.id.sdvPic3));
            }else {
                viewHolder.setImageResource(R.id.sdvPic1,R.drawable.headline_default_pic_1);
                viewHolder.setImageResource(R.id.sdvPic2,R.drawable.headline_default_pic_2);
                viewHolder.setImageResource(R.id.sdvPic3,R.drawable.headline_default_pic_3);
            }


            // no hot flag means the item is pinned
            TextView tvTopic = (TextView) viewHolder.getView(R.id.tvTopic);
            // A hot value other than null, "0" or "1" leaves tvTopic untouched, so a recycled row
            // keeps its earlier badge state.
            if(bean.getHot()==null){
                tvTopic.setVisibility(View.VISIBLE);
                tvTopic.setText("置顶");
            }else if("0".equals(bean.getHot())){
                tvTopic.setVisibility(View.GONE);
            }else if("1".equals(bean.getHot())){
                tvTopic.setVisibility(View.VISIBLE);
                tvTopic.setText("热门");
            }

        if(showMoreButton){
            viewHolder.setOnClickListener(R.id.imgBtnMore, new HeadlineMoreClickListener(this, bean, position));
        }else{
            // Hidden rather than left without a listener, so disabled rows show no inert button.
            viewHolder.setVisible(R.id.imgBtnMore,false);
        }

            viewHolder.setOnClickListener(R.id.tvDislike, new DislikeClickListener(this));

            // The row listener keeps this holder so it can recolour the title right away on click.
            viewHolder.setOnClickListener(R.id.rLayout, new ItemClickListener(this,bean,viewHolder));
    }





}
