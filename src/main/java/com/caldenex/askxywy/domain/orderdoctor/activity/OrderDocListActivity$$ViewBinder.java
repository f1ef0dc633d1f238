/*
 * Connects the views of an OrderDocListActivity to its eleven fields and clears them again. bind
 * looks up each view by resource id in source through the finder and stores it on target. Most
 * views are cast to the field's type first; head2 and mine_medicine_Lback are stored as plain
 * View. unbind sets the same eleven fields back to null, so target no longer refers to those
 * views.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class OrderDocListActivity$$ViewBinder<T extends OrderDocListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when no view with the id exists in source, putting the given field
   * description into the error message. A layout missing any of these ids therefore fails here
   * rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231414, "field 'head_img'");
    target.head_img = finder.castView(view, 2131231414, "field 'head_img'");
    view = finder.findRequiredView(source, 2131232014, "field 'name'");
    target.name = finder.castView(view, 2131232014, "field 'name'");
    view = finder.findRequiredView(source, 2131231732, "field 'job'");
    target.job = finder.castView(view, 2131231732, "field 'job'");
    view = finder.findRequiredView(source, 2131231119, "field 'department'");
    target.department = finder.castView(view, 2131231119, "field 'department'");
    view = finder.findRequiredView(source, 2131231496, "field 'hospital'");
    target.hospital = finder.castView(view, 2131231496, "field 'hospital'");
    view = finder.findRequiredView(source, 2131232034, "field 'no_doc_list_rl'");
    target.no_doc_list_rl = finder.castView(view, 2131232034, "field 'no_doc_list_rl'");
    view = finder.findRequiredView(source, 2131231219, "field 'doc_list'");
    target.doc_list = finder.castView(view, 2131231219, "field 'doc_list'");
    view = finder.findRequiredView(source, 2131231584, "field 'inquiry_tv'");
    target.inquiry_tv = finder.castView(view, 2131231584, "field 'inquiry_tv'");
    // head2 is declared as a plain View, so the found view is assigned directly without castView.
    view = finder.findRequiredView(source, 2131231411, "field 'head2'");
    target.head2 = view;
    view = finder.findRequiredView(source, 2131231797, "field 'list_title_tv'");
    target.list_title_tv = finder.castView(view, 2131231797, "field 'list_title_tv'");
    view = finder.findRequiredView(source, 2131231914, "field 'mine_medicine_Lback'");
    target.mine_medicine_Lback = view;
  }

  /**
   * Nulls exactly the fields that bind set, so a field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.head_img = null;
    target.name = null;
    target.job = null;
    target.department = null;
    target.hospital = null;
    target.no_doc_list_rl = null;
    target.doc_list = null;
    target.inquiry_tv = null;
    target.head2 = null;
    target.list_title_tv = null;
    target.mine_medicine_Lback = null;
  }
}
