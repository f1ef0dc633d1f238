/*
 * Binds the two annotated view fields of AdvertisementActivity through ButterKnife. bind finds
 * each required id in the source and casts it into the matching target field, and the field
 * description is used in the error if a view is absent. unbind sets both fields back to null.
 */
package com.caldenex.askxywy.domain.welcome.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

public class AdvertisementActivity$$ViewBinder<T extends AdvertisementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.advertisement_imageview, "field 'advertisementImageview'");
    target.advertisementImageview = finder.castView(view, R.id.advertisement_imageview, "field 'advertisementImageview'");
    view = finder.findRequiredView(source, R.id.advertisement_skip, "field 'advertisementSkip'");
    target.advertisementSkip = finder.castView(view, R.id.advertisement_skip, "field 'advertisementSkip'");
  }

  @Override public void unbind(T target) {
    target.advertisementImageview = null;
    target.advertisementSkip = null;
  }
}
