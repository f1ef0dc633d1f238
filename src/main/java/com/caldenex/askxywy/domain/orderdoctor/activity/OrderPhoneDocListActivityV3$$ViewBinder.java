/*
 * ButterKnife binder for OrderPhoneDocListActivityV3. bind looks up all eleven annotated views in
 * the source and assigns them to the activity's fields. unbind sets those same eleven fields back
 * to null. The activity calls ButterKnife.bind right after setContentView, so every view exists
 * before initViews touches it.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import butterknife.ButterKnife;

/**
 * The type parameter lets the same binder serve subclasses of the activity.
 */
public class OrderPhoneDocListActivityV3$$ViewBinder<T extends OrderPhoneDocListActivityV3> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.search = (android.widget.FrameLayout) finder.castView((android.view.View) finder.findRequiredView(source, 2131232410, "field 'search'"), 2131232410, "field 'search'");
        target.tabContainer = (android.widget.LinearLayout) finder.castView((android.view.View) finder.findRequiredView(source, 2131232583, "field 'tabContainer'"), 2131232583, "field 'tabContainer'");
        target.mainLV = (com.caldenex.askxywy.views.MyLoadMoreListView) finder.castView((android.view.View) finder.findRequiredView(source, 2131231862, "field 'mainLV'"), 2131231862, "field 'mainLV'");
        target.load_failed_view = (android.widget.LinearLayout) finder.castView((android.view.View) finder.findRequiredView(source, 2131231838, "field 'load_failed_view'"), 2131231838, "field 'load_failed_view'");
        target.choicLayout = (android.widget.FrameLayout) finder.castView((android.view.View) finder.findRequiredView(source, 2131231019, "field 'choicLayout'"), 2131231019, "field 'choicLayout'");
        target.firstLeftLV = (android.widget.ListView) finder.castView((android.view.View) finder.findRequiredView(source, 2131231340, "field 'firstLeftLV'"), 2131231340, "field 'firstLeftLV'");
        target.firstRightLV = (android.widget.ListView) finder.castView((android.view.View) finder.findRequiredView(source, 2131231341, "field 'firstRightLV'"), 2131231341, "field 'firstRightLV'");
        target.title_text = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, 2131232673, "field 'title_text'"), 2131232673, "field 'title_text'");
        target.title_back = (android.widget.RelativeLayout) finder.castView((android.view.View) finder.findRequiredView(source, 2131232660, "field 'title_back'"), 2131232660, "field 'title_back'");
        target.load_failed_text = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, 2131231836, "field 'load_failed_text'"), 2131231836, "field 'load_failed_text'");
        target.load_failed_text_second = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, 2131231837, "field 'load_failed_text_second'"), 2131231837, "field 'load_failed_text_second'");
    }

    /**
     * The fields cleared here match the ones bind sets, so the activity keeps no view references
     * after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.search = null;
        target.tabContainer = null;
        target.mainLV = null;
        target.load_failed_view = null;
        target.choicLayout = null;
        target.firstLeftLV = null;
        target.firstRightLV = null;
        target.title_text = null;
        target.title_back = null;
        target.load_failed_text = null;
        target.load_failed_text_second = null;
    }
}
