/*
 * Lists live-message items in a RecyclerView through MultiItemAdapter, which dispatches each
 * LiveItemWrapper to one of the two registered delegates, LiveMultipleDelegate or
 * LiveSingleDelegate, to bind its row.
 */
package com.caldenex.askxywy.news.adapter;

import android.content.Context;

import com.caldenex.askxywy.domain.news.live.LiveItemWrapper;
import com.caldenex.askxywy.domain.news.live.NewsLivePresenter;
import com.caldenex.askxywy.news.list.LiveMultipleDelegate;
import com.caldenex.askxywy.news.list.LiveSingleDelegate;

import lib.recycler.adapter.multi.MultiItemAdapter;

/**
 * 直播消息的列表适配器<p>
 */
public class LiveListAdapter extends MultiItemAdapter<LiveItemWrapper> {
    public LiveListAdapter(Context context, NewsLivePresenter newsLivePresenter) {
        super(context);
        addItemDelegate(new LiveMultipleDelegate());
        addItemDelegate(new LiveSingleDelegate());
    }
}
