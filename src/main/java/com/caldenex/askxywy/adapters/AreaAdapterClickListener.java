/*
 * Handles a tap on a first-level row: it moves the single selection tag to the tapped area,
 * rebinds the list, then reports the choice.
 */
package com.caldenex.askxywy.adapters;

import android.view.View;

import com.caldenex.askxywy.model.entity.AreaEntity;

class AreaAdapterClickListener implements View.OnClickListener {

  final AreaAdapter parent;
  final int position;

  AreaAdapterClickListener(AreaAdapter parent, int position) {
    this.parent = parent;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    //将所有的标记全部置为false
    for (AreaEntity areaEntity : parent.areas) areaEntity.setTag(false);
    //给当前被选中的列表项设置标记为true
    parent.areas.get(position).setTag(true);
    // Tags are updated before this call so the rebind sees the new selection and loads its
    // children.
    parent.notifyDataSetChanged();
    //将当前选中项的id、名称回调回去，供外部使用
    parent.dispatchSelect(position);
  }
}
