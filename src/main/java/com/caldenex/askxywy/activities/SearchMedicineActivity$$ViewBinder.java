/*
 * ButterKnife view binder for SearchMedicineActivity. bind looks up each of the activity's bound
 * views in the source and stores it in the matching field, and unbind sets the same fields back to
 * null. The IDs and field names here must stay in step with the @Bind annotations in the activity,
 * and the ID names do not always match the field names: R.id.search_patient_edit feeds
 * searchMedicineEdit, and R.id.search_medicine_index feeds searchMedicineIndex.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

public class SearchMedicineActivity$$ViewBinder<T extends SearchMedicineActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fails with the quoted field description if the
   * layout lacks the ID, and castView converts the found View to the field's declared type,
   * failing if the view is of another class. A removed or retyped layout view therefore breaks
   * here at bind time rather than on first use.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is stored in its field right after it
    // is cast.
    View view;
    view = finder.findRequiredView(source, R.id.search_patient_edit, "field 'searchMedicineEdit'");
    target.searchMedicineEdit = finder.castView(view, R.id.search_patient_edit, "field 'searchMedicineEdit'");
    view = finder.findRequiredView(source, R.id.search_clear, "field 'searchClear'");
    target.searchClear = finder.castView(view, R.id.search_clear, "field 'searchClear'");
    view = finder.findRequiredView(source, R.id.search_medicine_cancle, "field 'searchMedicineCancle'");
    target.searchMedicineCancle = finder.castView(view, R.id.search_medicine_cancle, "field 'searchMedicineCancle'");
    view = finder.findRequiredView(source, R.id.search_medicine_success_text, "field 'searchMedicineSuccessText'");
    target.searchMedicineSuccessText = finder.castView(view, R.id.search_medicine_success_text, "field 'searchMedicineSuccessText'");
    view = finder.findRequiredView(source, R.id.search_medicine_success_ll, "field 'searchMedicineSuccessLl'");
    target.searchMedicineSuccessLl = finder.castView(view, R.id.search_medicine_success_ll, "field 'searchMedicineSuccessLl'");
    view = finder.findRequiredView(source, R.id.search_medicine_listview, "field 'searchMedicineListview'");
    target.searchMedicineListview = finder.castView(view, R.id.search_medicine_listview, "field 'searchMedicineListview'");
    view = finder.findRequiredView(source, R.id.search_medicine_index, "field 'searchMedicineIndex'");
    target.searchMedicineIndex = finder.castView(view, R.id.search_medicine_index, "field 'searchMedicineIndex'");
    view = finder.findRequiredView(source, R.id.search_medicine_errmsg, "field 'searchMedicineErrmsg'");
    target.searchMedicineErrmsg = finder.castView(view, R.id.search_medicine_errmsg, "field 'searchMedicineErrmsg'");
    view = finder.findRequiredView(source, R.id.search_medicine_submit, "field 'searchMedicineSubmit'");
    target.searchMedicineSubmit = finder.castView(view, R.id.search_medicine_submit, "field 'searchMedicineSubmit'");
    view = finder.findRequiredView(source, R.id.search_medicine_add, "field 'searchMedicineAdd'");
    target.searchMedicineAdd = finder.castView(view, R.id.search_medicine_add, "field 'searchMedicineAdd'");
    view = finder.findRequiredView(source, R.id.search_medicine_back, "field 'searchMedicineBack'");
    target.searchMedicineBack = finder.castView(view, R.id.search_medicine_back, "field 'searchMedicineBack'");
    view = finder.findRequiredView(source, R.id.activity_search_medicine_nodata_tv, "field 'searchMedicineNodataTv'");
    target.searchMedicineNodataTv = finder.castView(view, R.id.activity_search_medicine_nodata_tv, "field 'searchMedicineNodataTv'");
    view = finder.findRequiredView(source, R.id.activity_search_medicine_nodata_btn, "field 'searchMedicineNodataBtn'");
    target.searchMedicineNodataBtn = finder.castView(view, R.id.activity_search_medicine_nodata_btn, "field 'searchMedicineNodataBtn'");
    view = finder.findRequiredView(source, R.id.activity_search_medicine_nodata_ll, "field 'searchMedicineNodataLl'");
    target.searchMedicineNodataLl = finder.castView(view, R.id.activity_search_medicine_nodata_ll, "field 'searchMedicineNodataLl'");
    view = finder.findRequiredView(source, R.id.searchLv_rl, "field 'searchLvRl'");
    target.searchLvRl = finder.castView(view, R.id.searchLv_rl, "field 'searchLvRl'");
  }

  /**
   * Clears exactly the fields that bind set, so after unbinding the activity holds no reference to
   * the layout's views. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.searchMedicineEdit = null;
    target.searchClear = null;
    target.searchMedicineCancle = null;
    target.searchMedicineSuccessText = null;
    target.searchMedicineSuccessLl = null;
    target.searchMedicineListview = null;
    target.searchMedicineIndex = null;
    target.searchMedicineErrmsg = null;
    target.searchMedicineSubmit = null;
    target.searchMedicineAdd = null;
    target.searchMedicineBack = null;
    target.searchMedicineNodataTv = null;
    target.searchMedicineNodataBtn = null;
    target.searchMedicineNodataLl = null;
    target.searchLvRl = null;
  }
}
