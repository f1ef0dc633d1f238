/*
 * Supplies banner image pages to a recycling pager. setItems replaces the backing list, getCount
 * reports its size, and getView builds or reuses one ImageView per page. Each page loads the image
 * from its item's img field and gets a BannerClickListener that carries the item's weburl.
 * Positions are reduced modulo CollectionUtils.sizeOf(pagerItems) before indexing, so a position's
 * item is always looked up through that remainder.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.salvage.RecyclingPagerAdapter;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.AutoScrollPagerBean;
import com.caldenex.askxywy.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线咨询广告适配器   在线咨询中的  广告banner
 */
public class ConsultOnlinePagerAdapter extends RecyclingPagerAdapter {
    Context context;
    String categoryName;
    /**
     * Resource id passed to displayStretched along with each image URL.
     */
    private int placeholderId;
    private List<AutoScrollPagerBean> pagerItems = new ArrayList<>();

    /**
     * @param mContext    Context
     * @param placeholder int
     */
    public ConsultOnlinePagerAdapter(Context mContext, int placeholder, String categoryName) {
        this.context = mContext;
        this.placeholderId = placeholder;
        this.categoryName = categoryName;
    }

    @Override
    public int getCount() {
        return pagerItems.size();
    }


    @Override
    public View getView(final int position, View view, ViewGroup container) {
        String weburl = pagerItems.get(
                position % CollectionUtils.sizeOf(pagerItems)).getWeburl();

        final BannerViewHolder holder;
        View convertView = view;
        // With no recycled view, the new ImageView is itself the page root and carries its holder
        // as its tag.
        if (convertView == null) {
            holder = new BannerViewHolder();
            holder.image = new ImageView(context);
            convertView = holder.image;
            convertView.setTag(holder);
        } else {
            holder = (BannerViewHolder) convertView.getTag();
        }
        // The listener is replaced on every bind, so a reused view opens the weburl of its current
        // position, not the one it was built for.
        holder.image.setOnClickListener(new BannerClickListener(this, weburl));
        holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
        // The scale type and background are applied on every bind, whether the view is new or
        // reused.
        holder.image.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.banner_bg));
        String url = pagerItems.get(
                position % CollectionUtils.sizeOf(pagerItems)).getImg();
        // A null or empty URL skips the image request entirely.
        if (url != null && !"".equals(url)) {
            ImageDisplayHelper.getInstance().displayStretched(url, holder.image,
                    placeholderId);
        }
        return convertView;
    }

    /**
     * The given banners are copied into this adapter's own list. Null or empty input clears the
     * list. The change is signalled through notifyDataSetChanged() in both cases.
     */
    public void setItems(List<AutoScrollPagerBean> pagers) {
        if (pagers != null && pagers.size() > 0) {
            pagerItems.clear();
            pagerItems.addAll(pagers);
            notifyDataSetChanged();

        } else {
            pagerItems.clear();
            notifyDataSetChanged();
        }
    }

    private class BannerViewHolder {
        public ImageView image;
    }

}
