package com.caldenex.askxywy.adapters;

import android.content.Context;

import com.caldenex.askxywy.video.delegate.VideoShowDelegate;
import com.caldenex.askxywy.model.entity.VideoShowBean;

import lib.common.ui.adapter.base.ListAdapter;

/**
 * Row rendering is left entirely to the VideoShowDelegate registered at construction.
 */
public class VideoShowAdapter extends ListAdapter<VideoShowBean> {
    public VideoShowAdapter(Context context) {
        super(context);
        addDelegate(new VideoShowDelegate(context));
    }
}
