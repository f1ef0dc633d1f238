/*
 * Feeds ad images to a recycling view pager, optionally as a long looping strip. getCount gives
 * 2000 virtual pages when infiniteLoop is on and there is more than one ad. getView maps each
 * virtual position back to an ad with position modulo the ad count, sets a placeholder background,
 * loads the image and attaches a PagerAdClickListener that reports taps to listener.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.salvage.RecyclingPagerAdapter;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.ADInfo;
import com.caldenex.askxywy.util.CollectionUtils;

import java.util.List;

public class PagerAdapter extends RecyclingPagerAdapter {


    public static int infiniteCount = 2000;
    Context context;
    List<ADInfo> adInfos;
    OnPageClickListener listener;
    private boolean infiniteLoop;
    private int placeholderRes;

    @Override
    public int getCount() {
        // infinite loop
        if (adInfos.size() == 1) {
            // A single ad never loops, so the pager then has exactly one page.
            return adInfos.size();
        }
        return infiniteLoop ? infiniteCount : CollectionUtils.sizeOf(adInfos);
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {

        // Each page is a bare ImageView with its holder stored in the tag, so a recycled view
        // skips creation.
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = new ImageView(context);
            holder.image = (ImageView) view;
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.image.setScaleType(ImageView.ScaleType.FIT_XY);

        holder.image.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ad_placeholder));
        // For example, position 1003 with 3 ads picks the ad at index 1.
        final String imageUrl = adInfos.get(position % CollectionUtils.sizeOf(adInfos)).getImageUrl();
        holder.image.setOnClickListener(new PagerAdClickListener(this, imageUrl, position));


        String url = adInfos.get(position % CollectionUtils.sizeOf(adInfos)).getImageUrl();

        // With an empty or null URL, the page shows only the placeholder background.
        if (url != null && !"".equals(url)) {
            ImageDisplayHelper.getInstance().displayStretched(url, holder.image, placeholderRes);
        }

        return view;
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    public static class ViewHolder {

        private ImageView image;
    }
}
