/*
 * Handles a tap on a second-level AreaLevelKindEntity row: it rebinds that list, then reports the
 * tapped item through notifySelected, which sends type 2 to the ResultListener.
 */
package com.caldenex.askxywy.adapters;

import android.view.View;

class AreaLevelKindChildClickListener implements View.OnClickListener {

  final AreaLevelKindChildAdapter parent;
  final int position;

  AreaLevelKindChildClickListener(AreaLevelKindChildAdapter parent, int position) {
    this.parent = parent;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    //该adapter只提供二级地区，所以无需将所有的标记全部置为false
    parent.notifyDataSetChanged();
    //将当前选中项的id、名称回调回去，供外部使用
    parent.notifySelected(position);
  }
}
