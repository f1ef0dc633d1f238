/*
 * Drives the first-level list of a two-pane picker over AreaLevelKindEntity items, in the same way
 * as AreaAdapter: a tap, through AreaLevelKindClickListener, marks one item and reports it with
 * type 1 and parentId. In expandable mode, binding the marked row builds an
 * AreaLevelKindChildAdapter from that item's getData list and sets it on the second ListView.
 * Unmarked rows get the grey area background, and without expandable every row is white.
 * setChildListView must be called before a marked row is bound when expandable is on.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.api.ResultListener;
import com.caldenex.askxywy.model.entity.AreaLevelKindEntity;

import java.util.ArrayList;

public class AreaLevelKindAdapter extends BaseAdapter {

  /**
   * Package-visible so the click listener can reset and set each entity's tag; those tags are the
   * only selection state.
   */
  ArrayList<AreaLevelKindEntity> areaLevelKinds = new ArrayList<>();
  private Context context;
  private boolean expandable;
  private ListView childListView;
  private ResultListener listener;
  private int parentId;

  public AreaLevelKindAdapter(Context context, ResultListener listener) {
    this.context = context;
    this.listener = listener;
  }

  final void dispatchSelect(int position) {
    //一级地区数据选择回调，类型为1
    listener.onResult(1, parentId,
        areaLevelKinds.get(position).getId(),
        areaLevelKinds.get(position).getName());
  }

  @Override
  public int getCount() {
    return this.areaLevelKinds.size();
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0L;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    AreaLevelKindViewHolder viewHolder;
    if (convertView == null) {
      convertView = LayoutInflater.from(this.context).inflate(
          R.layout.category_item, null);
      viewHolder = new AreaLevelKindViewHolder();
      viewHolder.container = convertView.findViewById(R.id.category_container);
      viewHolder.nameText = ((TextView) convertView.findViewById(R.id.category_name));
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (AreaLevelKindViewHolder) convertView.getTag();
    }
    if (expandable) {
      // Runs on every bind of the marked row, so each rebind after a click installs a new child
      // adapter with the current parentId as its type.
      if (this.areaLevelKinds.get(position).isTag()) {
        viewHolder.container
            .setBackgroundColor(Color.WHITE);
        AreaLevelKindChildAdapter childAdapter = new AreaLevelKindChildAdapter(this.context, listener);
        childAdapter.setAreaLevelKinds(this.areaLevelKinds.get(position).getData());
        childAdapter.setType(parentId);
        this.childListView.setAdapter(childAdapter);
      } else {
        viewHolder.container.setBackgroundColor(this.context.getResources().getColor(R.color.area_color_bg));
      }
    } else {
      viewHolder.container.setBackgroundColor(Color.WHITE);
    }
    viewHolder.nameText.setText(this.areaLevelKinds.get(position).getName());
    viewHolder.container.setOnClickListener(new AreaLevelKindClickListener(this, position));
    // Fires on every bind of the last row and always reports entry 0; for a one-item list that row
    // is both first and last, so binding it reports it.
    if (this.areaLevelKinds.size() - 1 == position) {//列表拉到底部，自动选中第一个地区列表
      listener.onResult(1, this.parentId,
          areaLevelKinds.get(0).getId(),
          areaLevelKinds.get(0).getName());
    }
    return convertView;
  }

  public void setParentId(int parentId) {
    this.parentId = parentId;
  }

  public void setExpandable(boolean expandable) {
    this.expandable = expandable;
  }

  /**
   * Empties the current list, then holds the caller's list by reference; no refresh is triggered
   * here.
   */
  public void setAreaLevelKinds(ArrayList<AreaLevelKindEntity> areaLevelKinds) {
    this.areaLevelKinds.clear();
    this.areaLevelKinds = areaLevelKinds;
  }

  public void setChildListView(ListView childListView) {
    this.childListView = childListView;
  }

  static class AreaLevelKindViewHolder {
    View container;
    TextView nameText;
  }
}
