/*
 * Binds live wrapper items whose type is "MULTIPLE" to a five-slot layout. convert gathers each
 * slot's cover, title, status, amount and name views into parallel arrays indexed 0 to 4. It fills
 * one slot per entry of the wrapper's list, clears the remaining slots, and loads the first
 * entry's user portrait into the shared avatar. Each filled cover gets a LiveLoginClickListener
 * that opens login for logged-out users.
 */
package com.caldenex.askxywy.news.list;

import android.widget.ImageView;
import android.widget.TextView;

import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.news.live.LiveItemWrapper;
import com.caldenex.askxywy.model.entity.NewsLiveEntity;
import app.image.ImageLoaderHelper;

import java.util.List;

public class LiveMultipleDelegate implements ItemViewDelegate<LiveItemWrapper> {

  @Override
  public boolean isForViewType(LiveItemWrapper item, int position) {
    // Matching uses the exact type string, so a null type does not match.
    return "MULTIPLE".equals(item.getType());
  }

  @Override
  public int getItemViewLayoutId() {
    return R.layout.list_item_live_two;
  }

  @Override
  public void convert(final RecyclerViewHolder holder, final LiveItemWrapper item, int position) {
    List<NewsLiveEntity.DataBean> beans = item.getBeans();
    // The view arrays are built from this holder's views on every bind.
    ImageView[] imageViews = new ImageView[]{((ImageView) holder.getView(R.id.ai_one)),
        ((ImageView) holder.getView(R.id.ai_two)), ((ImageView) holder.getView(R.id.ai_three)), ((ImageView) holder
        .getView(R.id.ai_four)),
        ((ImageView) holder.getView(R.id.ai_five))};
    TextView[] titleViews = new TextView[]{((TextView) holder.getView(R.id.title_one)), ((TextView) holder.getView(R.id.title_two)),
        ((TextView) holder.getView(R.id.title_three)), ((TextView) holder.getView(R.id.title_four)), ((TextView) holder.getView(R.id
        .title_five))};
    TextView[] statusViews = new TextView[]{((TextView) holder.getView(R.id.menu_status_one)), ((TextView) holder.getView(R.id
        .menu_status_two)), ((TextView) holder.getView(R.id.menu_status_three)), ((TextView) holder.getView(R.id
        .menu_status_four)), ((TextView) holder.getView(R.id.menu_status_five))};
    TextView[] amountViews = new TextView[]{((TextView) holder.getView(R.id.amount_one)), ((TextView) holder.getView(R.id.amount_two)), ((TextView) holder
        .getView(R.id.amount_three)), ((TextView) holder.getView(R.id.amount_four)), ((TextView) holder.getView(R.id.amount_five))};
    TextView[] nameViews = new TextView[]{((TextView) holder.getView(R.id.name_one)), ((TextView) holder.getView(R.id.name_two)), ((TextView) holder
        .getView(R.id.name_three)), ((TextView) holder.getView(R.id.name_four)), ((TextView) holder.getView(R.id.mane_five))};

    // Slots are filled by index. beans must hold at most five entries, or the index runs past the
    // arrays. Slots past the list's size are cleared.
    for (int i = 0; i < beans.size(); i++) {
      NewsLiveEntity.DataBean dataBean = beans.get(i);
      ImageLoaderHelper.getInstance()
          .display(dataBean.getCover(), imageViews[i]);
      titleViews[i].setText(dataBean.getName());
      // Concatenation with an empty string turns the amount into text before it reaches setText.
      amountViews[i].setText("" + dataBean.getAmount());
      NewsLiveEntity.DataBean.UserBean user = dataBean.getUser();
      // A null user leaves the name slot with whatever text it already had.
      if (user != null) {
        nameViews[i].setText(user.getName());
      }
      // State 1 enables the status view and labels it 直播; any other state disables it and labels
      // it 回放.
      if (dataBean.getState() == 1) {
        statusViews[i].setEnabled(true);
        statusViews[i].setText("直播");
      } else {
        statusViews[i].setEnabled(false);
        statusViews[i].setText("回放");
      }
      imageViews[i].setOnClickListener(new LiveLoginClickListener(this));
    }
    // Example: two entries fill slots 0 and 1, and this loop clears slots 2 to 4, dropping their
    // images and click listeners so stale covers from a recycled row neither show nor respond.
    for (int i = beans.size(); i < imageViews.length; i++) {
      imageViews[i].setImageDrawable(null);
      imageViews[i].setOnClickListener(null);
      titleViews[i].setText("");
      amountViews[i].setText("");
      nameViews[i].setText("");
      statusViews[i].setText("");
    }
    // Expects the list to hold at least one entry, since the avatar is taken from the first
    // entry's user; a null user leaves the avatar untouched.
    NewsLiveEntity.DataBean.UserBean user = beans.get(0)
        .getUser();
    if (user != null) {

      ImageLoaderHelper.getInstance()
          .display(user.getPortrait(), (ImageView) holder.getView(R.id.avatar));
    }
  }
}
