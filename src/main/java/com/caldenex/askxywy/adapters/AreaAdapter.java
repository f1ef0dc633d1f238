/*
 * Backs the first-level list of a two-pane area picker: each row shows an area's name, and a tap
 * marks that area, rebinds the list and reports the area through ResultListener with type 1 and
 * parentId. When expandable is on, binding the marked row builds an AreaChildAdapter from that
 * area's child list and sets it on the second ListView, so the second pane follows the marked row.
 * Unmarked rows get the grey area background, and when expandable is off every row is white and
 * the child list is never touched. setChildListView must be called before a marked row is bound in
 * expandable mode.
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
import com.caldenex.askxywy.model.entity.AreaEntity;

import java.util.ArrayList;

public class AreaAdapter extends BaseAdapter {

  /**
   * Package-visible so AreaAdapterClickListener can move the selection tag; the entities' tags are
   * the only record of which row is selected.
   */
  ArrayList<AreaEntity> areas = new ArrayList();
  private Context context;
  private boolean expandable;
  private ListView childListView;
  private ResultListener listener;
  private int parentId;

  public AreaAdapter(Context context, ResultListener listener) {
    this.context = context;
    this.listener = listener;
  }

  /**
   * Reads id and name from the entity the click listener has just tagged; position must be a valid
   * index into areas.
   */
  final void dispatchSelect(int position) {
    //一级地区数据选择回调，类型为1
    listener.onResult(1, parentId,
        areas.get(position).getId(),
        areas.get(position).getName());
  }

  @Override
  public int getCount() {
    return this.areas.size();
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
    Object viewHolder;
    if (convertView == null) {
      convertView = LayoutInflater.from(this.context).inflate(
          R.layout.category_item, null);
      viewHolder = new AreaViewHolder();
      ((AreaViewHolder) viewHolder).container = convertView.findViewById(R.id.category_container);
      ((AreaViewHolder) viewHolder).nameText = ((TextView) convertView.findViewById(R.id.category_name));
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (AreaViewHolder) convertView.getTag();
    }
    if (expandable) {
      // Runs on every bind of the marked row, so each rebind after a click installs a new child
      // adapter whose type is the current parentId.
      if (this.areas.get(position).isTag()) {
        //选中列表项以后，列表项的背景颜色为白色，表示位于当前选中的列表
        ((AreaViewHolder) viewHolder).container
            .setBackgroundColor(Color.WHITE);
        //设置二级地区adapter
        AreaChildAdapter areaChildAdapter = new AreaChildAdapter(
            this.context, this.listener);
        //取出二级地区数据进行设置
        areaChildAdapter.setAreas(this.areas.get(position).getChildList());
        areaChildAdapter.setType(this.parentId);
        this.childListView.setAdapter(areaChildAdapter);
      } else {
        //非选中状态的最外层地区列表，都被设置为统一灰色
        ((AreaViewHolder) viewHolder).container
            .setBackgroundColor(this.context.getResources().getColor(R.color.area_color_bg));
      }
    } else {
      //不需要二级地区，背景色全部设置为白色
      ((AreaViewHolder) viewHolder).container.setBackgroundColor(Color.WHITE);
    }
    ((AreaViewHolder) viewHolder).nameText.setText(this.areas.get(position).getName());
    ((AreaViewHolder) viewHolder).container.setOnClickListener(new AreaAdapterClickListener(this, position));
    //如果列表已经达到最底部，那么在这里表示自动选择最左侧的第一个地区列表
    if (this.areas.size() - 1 == position) {//列表拉到底部，自动选中第一个地区列表
      // Fires on every bind of the last row, including rebinds after a click, and always reports
      // entry 0 whichever row is marked; with a single area, row 0 is also the last row.
      listener.onResult(1, this.parentId,
          areas.get(0).getId(),
          areas.get(0).getName());
    }
    return convertView;
  }

  public void setParentId(int parentId) {
    this.parentId = parentId;
  }

  public void setExpandable(boolean expandable) {
    //设置是否需要二级地区展示
    this.expandable = expandable;
  }

  /**
   * Empties the list held so far, then keeps a reference to the caller's list; it does not call
   * notifyDataSetChanged, so the caller refreshes the view.
   */
  public void setAreas(ArrayList<AreaEntity> areas) {
    this.areas.clear();
    this.areas = areas;
  }


  public void setChildListView(ListView childListView) {
    this.childListView = childListView;
  }

  static class AreaViewHolder {
    View container;
    TextView nameText;
  }
}
