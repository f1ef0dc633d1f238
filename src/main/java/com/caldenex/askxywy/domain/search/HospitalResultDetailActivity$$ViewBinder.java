/*
 * Fills seventeen view fields of a HospitalResultDetailActivity from its layout in bind, and
 * clears the same seventeen in unbind. Every field goes through the same two steps:
 * findRequiredView locates the view by resource id, then castView converts it to the field's
 * declared type. The quoted field name is the text used in the error if either step fails, so it
 * should stay in step with the field it describes. Call bind once the layout is set, and call
 * unbind when the views are no longer needed.
 */
package com.caldenex.askxywy.domain.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.views.GridViewForScrollView;

public class HospitalResultDetailActivity$$ViewBinder<T extends HospitalResultDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.hospital_name, "field 'hospital_name'");
    target.hospital_name = (TextView) finder.castView(view, R.id.hospital_name, "field 'hospital_name'");

    view = (View) finder.findRequiredView(source, R.id.hospital_rank, "field 'hospital_rank'");
    target.hospital_rank = (TextView) finder.castView(view, R.id.hospital_rank, "field 'hospital_rank'");

    view = (View) finder.findRequiredView(source, R.id.hospital_nature, "field 'hospital_nature'");
    target.hospital_nature = (TextView) finder.castView(view, R.id.hospital_nature, "field 'hospital_nature'");

    // hospital_img is the only field bound as an ImageView.
    view = (View) finder.findRequiredView(source, R.id.hospital_img, "field 'hospital_img'");
    target.hospital_img = (ImageView) finder.castView(view, R.id.hospital_img, "field 'hospital_img'");
    
    view = (View) finder.findRequiredView(source, R.id.dizhi_tv, "field 'dizhi_tv'");
    target.dizhi_tv = (TextView) finder.castView(view, R.id.dizhi_tv, "field 'dizhi_tv'");
    
    view = (View) finder.findRequiredView(source, R.id.dianhua_tv, "field 'dianhua_tv'");
    target.dianhua_tv = (TextView) finder.castView(view, R.id.dianhua_tv, "field 'dianhua_tv'");

    view = (View) finder.findRequiredView(source, R.id.introduce_tv, "field 'introduce_tv'");
    target.introduce_tv = (TextView) finder.castView(view, R.id.introduce_tv, "field 'introduce_tv'");
    
    view = (View) finder.findRequiredView(source, R.id.guahao_tv, "field 'guahao_tv'");
    target.guahao_tv = (TextView) finder.castView(view, R.id.guahao_tv, "field 'guahao_tv'");

    view = (View) finder.findRequiredView(source, R.id.depart_tv, "field 'depart_tv'");
    target.depart_tv = (TextView) finder.castView(view, R.id.depart_tv, "field 'depart_tv'");
    
    view = (View) finder.findRequiredView(source, R.id.zhaoyisheng_txt, "field 'zhaoyisheng_txt'");
    target.zhaoyisheng_txt = (TextView) finder.castView(view, R.id.zhaoyisheng_txt, "field 'zhaoyisheng_txt'");

    // zhongdiankeshi_ll and depart_ll are bound as LinearLayout containers, separate from the
    // TextViews with similar names.
    view = (View) finder.findRequiredView(source, R.id.zhongdiankeshi_ll, "field 'zhongdiankeshi_ll'");
    target.zhongdiankeshi_ll = (LinearLayout) finder.castView(view, R.id.zhongdiankeshi_ll, "field 'zhongdiankeshi_ll'");
    
    view = (View) finder.findRequiredView(source, R.id.zhongdiankeshi_tv, "field 'zhongdiankeshi_tv'");
    target.zhongdiankeshi_tv = (TextView) finder.castView(view, R.id.zhongdiankeshi_tv, "field 'zhongdiankeshi_tv'");
    
    view = (View) finder.findRequiredView(source, R.id.depart_list, "field 'depart_list'");
    // The cast targets GridViewForScrollView, so the layout must declare that class at
    // depart_list, not a plain GridView.
    target.depart_list = (GridViewForScrollView) finder.castView(view, R.id.depart_list, "field 'depart_list'");
    
    view = (View) finder.findRequiredView(source, R.id.depart_ll, "field 'depart_ll'");
    target.depart_ll = (LinearLayout) finder.castView(view, R.id.depart_ll, "field 'depart_ll'");
    
    view = (View) finder.findRequiredView(source, R.id.dianhua_rl, "field 'dianhua_rl'");
    // dianhua_rl, guahao_rl and doc_list_rl are the three RelativeLayout rows. The activity's
    // initPhoneNum gives dianhua_rl its listener, and its onClick switches on the ids of the other
    // two.
    target.dianhua_rl = (RelativeLayout) finder.castView(view, R.id.dianhua_rl, "field 'dianhua_rl'");
    
    view = (View) finder.findRequiredView(source, R.id.guahao_rl, "field 'guahao_rl'");
    target.guahao_rl = (RelativeLayout) finder.castView(view, R.id.guahao_rl, "field 'guahao_rl'");
    
    view = (View) finder.findRequiredView(source, R.id.doc_list_rl, "field 'doc_list_rl'");
    target.doc_list_rl = (RelativeLayout) finder.castView(view, R.id.doc_list_rl, "field 'doc_list_rl'");
    

  }

  @Override
  public void unbind(T target) {
    target.hospital_name = null;
    target.hospital_rank = null;
    target.hospital_nature = null;
    target.hospital_img = null;
    target.dizhi_tv = null;
    target.dianhua_tv = null;
    target.introduce_tv = null;
    target.guahao_tv = null;
    target.depart_tv = null;
    target.zhaoyisheng_txt = null;
    target.zhongdiankeshi_ll = null;
    target.zhongdiankeshi_tv = null;
    target.depart_list = null;
    target.depart_ll = null;
    target.dianhua_rl = null;
    target.guahao_rl = null;
    target.doc_list_rl = null;
  }
}
