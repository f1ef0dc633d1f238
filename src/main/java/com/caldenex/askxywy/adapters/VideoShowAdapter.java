/*
 * A multi-item adapter for VideoShowBean whose only registered delegate is a VideoShowDelegate
 * built with the same context.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;

import com.caldenex.askxywy.video.delegate.VideoShowDelegate;
import com.caldenex.askxywy.model.entity.VideoShowBean;

import lib.recycler.adapter.multi.MultiItemAdapter;

public class VideoShowAdapter extends MultiItemAdapter<VideoShowBean> {
    public VideoShowAdapter(Context context) {
        super(context);
        addItemDelegate(new VideoShowDelegate(context));
    }
}
