/*
 * Backs the second-level area list: each row shows a child area's name on white, and a tap reports
 * that child through ResultListener with type 2. The second callback argument is the value given
 * to setType, which AreaAdapter sets to its own parentId.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.api.ResultListener;
import com.caldenex.askxywy.model.entity.AreaEntity;

import java.util.ArrayList;

public class AreaChildAdapter extends BaseAdapter {

  /**
   * Starts empty so getCount returns 0 until setAreas is called; setAreas keeps the caller's list
   * by reference.
   */
  private ArrayList<AreaEntity> areas = new ArrayList();
  private Context context;
  private ResultListener listener;
  private int type;

  public AreaChildAdapter(Context context, ResultListener resultListener) {
    this.context = context;
    this.listener = resultListener;
  }

  public void setAreas(ArrayList<AreaEntity> areas) {
    this.areas = areas;
  }

  public void setType(int type) {
    this.type = type;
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
    AreaViewHolder viewHolder;
    if (convertView == null) {
      convertView = LayoutInflater.from(this.context).inflate(
          R.layout.category_item, null);
      viewHolder = new AreaViewHolder();
      viewHolder.container = convertView.findViewById(R.id.category_container);
      viewHolder.nameText = (TextView) convertView.findViewById(R.id.category_name);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (AreaViewHolder) convertView.getTag();
    }
    //设置背景色为白色
    viewHolder.container.setBackgroundColor(Color.WHITE);
    viewHolder.nameText.setText(this.areas.get(position).getName());
    // A new listener is attached on every bind so a recycled row reports the position it now
    // shows, not the one it was built for.
    viewHolder.container.setOnClickListener(new AreaChildClickListener(this, position));
    return convertView;
  }

  /**
   * position must be a valid index into areas; the callback gets 2, type, then that child's id and
   * name.
   */
  public void notifySelected(int position) {
    listener.onResult(2, type,
        areas.get(position).getId(),
        areas.get(position).getName());
  }

  static class AreaViewHolder {
    View container;
    TextView nameText;
  }
}
