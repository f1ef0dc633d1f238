/*
 * Binds live wrapper items whose type is "SINGLE" to a one-entry layout showing the entry's name,
 * amount and cover, plus the user's name and avatar when a user is present. Tapping the body goes
 * through LiveSingleLoginClickListener, which opens login for logged-out users.
 */
package com.caldenex.askxywy.news.list;

import android.webkit.URLUtil;
import android.widget.ImageView;

import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.news.live.LiveItemWrapper;
import com.caldenex.askxywy.model.entity.NewsLiveEntity;
import app.image.ImageLoaderHelper;

public class LiveSingleDelegate implements ItemViewDelegate<LiveItemWrapper> {


  @Override
  public boolean isForViewType(final LiveItemWrapper item, int position) {
    return "SINGLE".equals(item.getType());
  }

  @Override
  public int getItemViewLayoutId() {
    return R.layout.live_item_one_logout;
  }

  @Override
  public void convert(final RecyclerViewHolder holder, final LiveItemWrapper item, int position) {
    NewsLiveEntity.DataBean beanWrapper = item.getBean();
    holder.setText(R.id.tv_title_news, beanWrapper.getName());
    holder.setText(R.id.live_amount, "" + beanWrapper.getAmount());
    ImageLoaderHelper.getInstance()
        .display(beanWrapper.getCover(), ((ImageView) holder.getView(R.id.live_logo)));
    NewsLiveEntity.DataBean.UserBean user = beanWrapper.getUser();
    // A null user leaves the name and avatar views unchanged.
    if (user != null) {
      holder.setText(R.id.name, user.getName());
      // Only an http or https portrait URL is handed to the image loader; anything else, including
      // null or empty, shows the default avatar.
      if (URLUtil.isNetworkUrl(user.getPortrait())) {
        ImageLoaderHelper.getInstance()
            .display(user.getPortrait(), ((ImageView) holder.getView(R.id.live_user_avatar)));
      } else {
        holder.setImageResource(R.id.live_user_avatar, R.drawable.ic_avatar_default);
      }
    }
    holder.setOnClickListener(R.id.web_view, new LiveSingleLoginClickListener(this));
  }
}
