/*
 * Backs the second-level list for AreaLevelKindEntity items: rows show names on a white
 * background, and a tap, through AreaLevelKindChildClickListener, reports the item through
 * ResultListener with type 2 and the type value set by the parent adapter. It keeps no selection
 * state of its own.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.api.ResultListener;
import com.caldenex.askxywy.model.entity.AreaLevelKindEntity;

import java.util.ArrayList;

public class AreaLevelKindChildAdapter extends BaseAdapter {

  /**
   * Empty until setAreaLevelKinds is called, so the list shows no rows; the setter stores the
   * caller's list by reference.
   */
  private ArrayList<AreaLevelKindEntity> areaLevelKinds = new ArrayList<>();
  private Context context;
  private ResultListener listener;
  private int type;

  public AreaLevelKindChildAdapter(Context context, ResultListener resultListener) {
    this.context = context;
    this.listener = resultListener;
  }

  public void setAreaLevelKinds(ArrayList<AreaLevelKindEntity> areaLevelKinds) {
    this.areaLevelKinds = areaLevelKinds;
  }

  public void setType(int type) {
    this.type = type;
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
    AreaLevelKindChildViewHolder viewHolder;
    if (convertView == null) {
      convertView = LayoutInflater.from(this.context).inflate(
          R.layout.category_item, null);
      viewHolder = new AreaLevelKindChildViewHolder();
      viewHolder.container = convertView.findViewById(R.id.category_container);
      viewHolder.nameText = ((TextView) convertView.findViewById(R.id.category_name));
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (AreaLevelKindChildViewHolder) convertView.getTag();
    }
    // Every row is white because this list has no selected state to show.
    viewHolder.container.setBackgroundColor(Color.WHITE);
    String name = this.areaLevelKinds.get(position).getName();
    // A null or empty name clears the text, so a recycled view shows no earlier name.
    if (!TextUtils.isEmpty(name)) {
      viewHolder.nameText.setText(name);
    } else {
      viewHolder.nameText.setText("");
    }
    // Rebound on each bind so a recycled row's click reports the position it now shows.
    viewHolder.container.setOnClickListener(new AreaLevelKindChildClickListener(this, position));
    return convertView;
  }

  /**
   * The id is read as a String and passed on unchanged with the same entry's name; position must
   * be in range.
   */
  public void notifySelected(int position) {
    String id = this.areaLevelKinds.get(position).getId();
    //二级地区数据回调，类型为2
    this.listener.onResult(2, this.type, id, areaLevelKinds.get(position).getName());
  }

  static class AreaLevelKindChildViewHolder {
    View container;
    TextView nameText;
  }
}
