package com.caldenex.askxywy.news.list;

import android.graphics.Color;

import com.netease.nis.captcha.R;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.news.read.ReadNewsStore;
import com.caldenex.askxywy.util.DateUtils;

import b.i.a.a.a.a_2;
import b.i.a.a.a.c_2;

/**
 * Delegate for news items without photos. The title colour reflects the stored read state.
 */
public class NoPhotoNewsDelegate implements a_2<NewsListBean> {
    @Override
    public boolean a(NewsListBean newsListBean, int i) {
        // A null photo list and an empty one both count as having no photo.
        if (newsListBean.getPhoto() == null || newsListBean.getPhoto().size() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void a(c_2 holder, NewsListBean bean, int position) {
        holder.b(2131231826, Color.parseColor("#ffffff"));
        if (bean.getTitle() != null) {
            holder.a(R.id.title, bean.getTitle());
        }
        if (bean.getMeidaName() != null) {
            holder.a(R.id.source, bean.getMeidaName());
        }
        // The creation time is converted to a string first. A null result leaves the time view
        // untouched.
        String relativeTime = DateUtils.formatRelativeTime(String.valueOf(bean.getCreatetime()));
        if (relativeTime != null) {
            holder.a(R.id.time, relativeTime);
        }
        // #999999 marks read items and #333333 unread ones. NewsFavoriteClickListener uses the
        // same pair.
        if (ReadNewsStore.isRead(holder.A().getContext(), bean.getId())) {
            holder.d(R.id.title, Color.parseColor("#999999"));
        } else {
            holder.d(R.id.title, Color.parseColor("#333333"));
        }
        holder.a(2131231826, new NewsFavoriteClickListener(this, bean, holder));
    }

    @Override
    public int a() {
        return 2131362077;
    }
}
