/*
 * Relays a choice in the gallery row's feedback popup to the presenter as an item action carrying
 * the item's type, id, the chosen type and the list position.
 */
package com.caldenex.askxywy.news.list;

import com.caldenex.askxywy.widget.popup.FeedbackPopup;

class GalleryShareCallback implements FeedbackPopup.SelectionListener {
  final GalleryShareClickListener outer;

  GalleryShareCallback(GalleryShareClickListener outer) {
    this.outer = outer;
  }

  @Override
  public void onSelected(String type) {
    outer.outer.presenter.onItemAction(outer.bean.getType() + "", outer.bean.getId(), type, outer.position);
  }

  @Override
  public void onDismiss() {

  }
}
