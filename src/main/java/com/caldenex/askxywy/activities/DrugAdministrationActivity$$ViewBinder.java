/*
 * Binds the four views of the medication list screen into the fields of
 * DrugAdministrationActivity. For each field, findRequiredView looks the view up by its numeric
 * resource id and treats a missing view as an error reported with the quoted field name, and
 * castView then casts it to the field's type. unbind sets the same four fields back to null so the
 * activity stops referring to those views.
 */
package com.caldenex.askxywy.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldenex.oauth.widget.title.TitleViewWithBack;

public class DrugAdministrationActivity$$ViewBinder<T extends DrugAdministrationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231243, "field 'DrugLv'");
    target.DrugLv = finder.castView(view, 2131231243, "field 'DrugLv'");
    view = finder.findRequiredView(source, 2131231241, "field 'drugAdd'");
    target.drugAdd = finder.castView(view, 2131231241, "field 'drugAdd'");
    view = finder.findRequiredView(source, 2131231242, "field 'drugAdminTitle'");
    target.drugAdminTitle = finder.castView(view, 2131231242, "field 'drugAdminTitle'");
    view = finder.findRequiredView(source, 2131231244, "field 'drugRl'");
    target.drugRl = finder.castView(view, 2131231244, "field 'drugRl'");
  }

  @Override public void unbind(T target) {
    target.DrugLv = null;
    target.drugAdd = null;
    target.drugAdminTitle = null;
    target.drugRl = null;
  }
}
