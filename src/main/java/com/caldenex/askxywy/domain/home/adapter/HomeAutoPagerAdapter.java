/*
 * Pager adapter for an auto-scrolling banner. Each page is an ImageView created in code, tagged
 * with a small holder and reused through RecyclingPagerAdapter. getView shows the item's image
 * stretched to fit and attaches a BannerClickListener with the item's web link. That listener
 * reads the package-private context and fromActivity fields. setItems copies the given list into
 * the list already held, and null or empty input clears it.
 */
package com.caldenex.askxywy.domain.home.adapter;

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
 * 自动轮播图适配器
 *
 */
public class HomeAutoPagerAdapter extends RecyclingPagerAdapter {
    private List<AutoScrollPagerBean> items = new ArrayList<>();
    Context context;
    String fromActivity;
    private int placeholderResId;

    public HomeAutoPagerAdapter(Context context, int placeholderResId, String act) {
        this.context = context;
        this.placeholderResId = placeholderResId;
        fromActivity = act;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        // getCount is items.size(), so any position passed in is already below the size and the
        // modulo leaves it unchanged. A larger position would wrap: position 5 with 3 items maps
        // to index 2.
        int index = position % CollectionUtils.sizeOf(items);
        final String weburl = items.get(index).getWeburl();
        if (convertView == null) {
            convertView = new ImageView(context);
            BannerViewHolder holder = new BannerViewHolder();
            holder.image = (ImageView) convertView;
            convertView.setTag(holder);
        }
        // A recycled view is expected to carry the tag set when it was first created.
        BannerViewHolder holder=(BannerViewHolder) convertView.getTag();
        // recycled views must open the link of the banner they now show
        holder.image.setOnClickListener(new BannerClickListener(this, weburl));
        holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
        // Every bind resets the scale type and a transparent background, so a recycled view does
        // not keep earlier styling.
        holder.image.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent));
        String url = items.get(index).getImg();
        // With no image link the load is skipped, so a recycled page can keep showing the previous
        // banner's image.
        if (url != null && !"".equals(url)) {
            ImageDisplayHelper.getInstance().displayStretched(url, holder.image, placeholderResId);
        }
        return convertView;
    }

    private class BannerViewHolder {
        public ImageView image;
    }

    /**
     * Copies the items instead of keeping the caller's list. Null or empty input clears the banner
     * so the count drops to 0, and both branches notify the pager.
     */
    public void setItems(List<AutoScrollPagerBean> list) {
        if (list != null && list.size() > 0) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        } else {
            items.clear();
            notifyDataSetChanged();
        }
    }
}
