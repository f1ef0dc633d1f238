/*
 * Handles a tap on a first-level AreaLevelKindEntity row. Clearing every tag before setting one
 * leaves exactly one row marked. Calling notifyDataSetChanged before dispatchSelect lets the
 * rebind show that row's children first.
 */
package com.caldenex.askxywy.adapters;

import android.view.View;

import com.caldenex.askxywy.model.entity.AreaLevelKindEntity;

class AreaLevelKindClickListener implements View.OnClickListener {

  final AreaLevelKindAdapter parent;
  final int position;

  AreaLevelKindClickListener(AreaLevelKindAdapter parent, int position) {
    this.parent = parent;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    //将所有的标记全部置为false
    for (AreaLevelKindEntity levelKindEntity : parent.areaLevelKinds) levelKindEntity.setTag(false);
    //给当前被选中的列表项设置标记为true
    parent.areaLevelKinds.get(position).setTag(true);
    parent.notifyDataSetChanged();
    //将当前选中项的id、名称回调回去，供外部使用
    parent.dispatchSelect(position);
  }
}
