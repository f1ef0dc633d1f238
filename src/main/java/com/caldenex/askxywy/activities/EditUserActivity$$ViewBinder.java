/*
 * Binds the five views of the patient edit screen into the fields of EditUserActivity. For each
 * field, findRequiredView looks the view up by its numeric resource id and treats a missing view
 * as an error reported with the quoted field name, and castView then casts it to the field's type.
 * unbind sets the same five fields to null; EditUserActivity reaches it through ButterKnife.unbind
 * in onDestroy.
 */
package com.caldenex.askxywy.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldenex.askxywy.views.UserInfoView;

public class EditUserActivity$$ViewBinder<T extends EditUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131232944, "field 'userInfoView'");
    target.userInfoView = finder.castView(view, 2131232944, "field 'userInfoView'");
    view = finder.findRequiredView(source, 2131232622, "field 'textTitle'");
    target.textTitle = finder.castView(view, 2131232622, "field 'textTitle'");
    view = finder.findRequiredView(source, 2131232837, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, 2131232837, "field 'tvLeft'");
    view = finder.findRequiredView(source, 2131230970, "field 'buttonBackward'");
    target.buttonBackward = finder.castView(view, 2131230970, "field 'buttonBackward'");
    view = finder.findRequiredView(source, 2131230972, "field 'buttonForward'");
    target.buttonForward = finder.castView(view, 2131230972, "field 'buttonForward'");
  }

  @Override public void unbind(T target) {
    target.userInfoView = null;
    target.textTitle = null;
    target.tvLeft = null;
    target.buttonBackward = null;
    target.buttonForward = null;
  }
}
