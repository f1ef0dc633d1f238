/*
 * Points SearchHospitalActivity's two @Bind fields at views found in the given source, and clears
 * them again in unbind. findRequiredView fails if either view is absent.
 */
package com.caldenex.askxywy.domain.search.hospital;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.views.ConditionsChoiceListView;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

public class SearchHospitalActivity$$ViewBinder<T extends SearchHospitalActivity>
  implements ButterKnife.ViewBinder<T>
{

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each view is cast to the field's declared type after lookup. The string only names the field
    // in error messages.
    target.mMainView = ((ConditionsChoiceListView)finder.castView((View)finder.findRequiredView(source, 2131231863, "field 'mMainView'"), 2131231863, "field 'mMainView'"));
    target.mTitlebarTimedPromotions = ((TitleViewWithBack)finder.castView((View)finder.findRequiredView(source, 2131232691, "field 'mTitlebarTimedPromotions'"), 2131232691, "field 'mTitlebarTimedPromotions'"));
  }

  @Override public void unbind(T target) {
    target.mMainView = null;
    target.mTitlebarTimedPromotions = null;
  }
}
