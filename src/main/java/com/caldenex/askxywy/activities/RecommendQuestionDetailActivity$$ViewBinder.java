/*
 * Connects each annotated view field of RecommendQuestionDetailActivity to its view and
 * disconnects them again. ButterKnife.bind in the activity's onCreate reaches bind, which looks up
 * each view by resource id with findRequiredView. It then converts each view to the field's
 * declared type with castView, passing a text that names the field. unbind sets all seventeen
 * fields back to null. Fields used after unbind therefore read as null.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The type parameter lets this binder fill the fields of RecommendQuestionDetailActivity or of any
 * subclass of it.
 */
public class RecommendQuestionDetailActivity$$ViewBinder<T extends RecommendQuestionDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how views are searched for in source. For ButterKnife.bind(activity),
   * source is the activity itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This single local is reused for each lookup before its value is cast into a typed field.
    View view;
    // findRequiredView fails with the given field description when the id is absent. So every one
    // of these views must exist in the layout that was set before binding.
    view = finder.findRequiredView(source, 2131232662, "field 'titleBar'");
    // castView converts to the field's declared type, here TitleBar. It fails with the same
    // description if the view is of another type.
    target.titleBar = finder.castView(view, 2131232662, "field 'titleBar'");
    view = finder.findRequiredView(source, 2131231835, "field 'loadFailedImageview'");
    target.loadFailedImageview = finder.castView(view, 2131231835, "field 'loadFailedImageview'");
    view = finder.findRequiredView(source, 2131231836, "field 'loadFailedText'");
    target.loadFailedText = finder.castView(view, 2131231836, "field 'loadFailedText'");
    view = finder.findRequiredView(source, 2131232318, "field 'reload'");
    target.reload = finder.castView(view, 2131232318, "field 'reload'");
    view = finder.findRequiredView(source, 2131231838, "field 'loadFailedView'");
    target.loadFailedView = finder.castView(view, 2131231838, "field 'loadFailedView'");
    view = finder.findRequiredView(source, 2131232303, "field 'recommendQuestionDetailSex'");
    target.recommendQuestionDetailSex = finder.castView(view, 2131232303, "field 'recommendQuestionDetailSex'");
    view = finder.findRequiredView(source, 2131232294, "field 'recommendQuestionDetailAge'");
    target.recommendQuestionDetailAge = finder.castView(view, 2131232294, "field 'recommendQuestionDetailAge'");
    view = finder.findRequiredView(source, 2131232297, "field 'recommendQuestionDetailDiseaseDescription'");
    target.recommendQuestionDetailDiseaseDescription = finder.castView(view, 2131232297, "field 'recommendQuestionDetailDiseaseDescription'");
    view = finder.findRequiredView(source, 2131232295, "field 'recommendQuestionDetailAskDate'");
    target.recommendQuestionDetailAskDate = finder.castView(view, 2131232295, "field 'recommendQuestionDetailAskDate'");
    view = finder.findRequiredView(source, 2131232299, "field 'recommendQuestionDetailDoctorName'");
    target.recommendQuestionDetailDoctorName = finder.castView(view, 2131232299, "field 'recommendQuestionDetailDoctorName'");
    view = finder.findRequiredView(source, 2131232302, "field 'recommendQuestionDetailReplyDate'");
    target.recommendQuestionDetailReplyDate = finder.castView(view, 2131232302, "field 'recommendQuestionDetailReplyDate'");
    // wholeContent is cast to NewOverScrollView, the container that the activity hides and shows
    // as one block.
    view = finder.findRequiredView(source, 2131232997, "field 'wholeContent'");
    target.wholeContent = finder.castView(view, 2131232997, "field 'wholeContent'");
    view = finder.findRequiredView(source, 2131232301, "field 'recommendQuestionDetailHelpMe'");
    target.recommendQuestionDetailHelpMe = finder.castView(view, 2131232301, "field 'recommendQuestionDetailHelpMe'");
    view = finder.findRequiredView(source, 2131232304, "field 'recommendQuestionDetailTitle'");
    target.recommendQuestionDetailTitle = finder.castView(view, 2131232304, "field 'recommendQuestionDetailTitle'");
    view = finder.findRequiredView(source, 2131232298, "field 'recommendQuestionDetailDoctorJob'");
    target.recommendQuestionDetailDoctorJob = finder.castView(view, 2131232298, "field 'recommendQuestionDetailDoctorJob'");
    view = finder.findRequiredView(source, 2131232296, "field 'recommendQuestionDetailDetail'");
    target.recommendQuestionDetailDetail = finder.castView(view, 2131232296, "field 'recommendQuestionDetailDetail'");
    // The doctor photo is the last of the seventeen lookups. After it returns, every annotated
    // field holds a view.
    view = finder.findRequiredView(source, 2131232300, "field 'recommendQuestionDetailDoctorPhoto'");
    target.recommendQuestionDetailDoctorPhoto = finder.castView(view, 2131232300, "field 'recommendQuestionDetailDoctorPhoto'");
  }

  /**
   * The fields are cleared in the same order bind set them, which drops the activity's references
   * to the views.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.loadFailedImageview = null;
    target.loadFailedText = null;
    target.reload = null;
    target.loadFailedView = null;
    target.recommendQuestionDetailSex = null;
    target.recommendQuestionDetailAge = null;
    target.recommendQuestionDetailDiseaseDescription = null;
    target.recommendQuestionDetailAskDate = null;
    target.recommendQuestionDetailDoctorName = null;
    target.recommendQuestionDetailReplyDate = null;
    target.wholeContent = null;
    target.recommendQuestionDetailHelpMe = null;
    target.recommendQuestionDetailTitle = null;
    target.recommendQuestionDetailDoctorJob = null;
    target.recommendQuestionDetailDetail = null;
    target.recommendQuestionDetailDoctorPhoto = null;
  }
}
