/*
 * Connects the fields of a ConditionsChoiceListView to views found inside a source view, and
 * clears them again. bind looks up each id as a required view and casts it to the field's type,
 * passing the field name for the error message. unbind sets the same eight fields back to null, so
 * bind must run before any of them is read.
 */
package com.caldenex.askxywy.views;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

public class ConditionsChoiceListView$$ViewBinder<T extends ConditionsChoiceListView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {

                // Every lookup is required: ButterKnife's findRequiredView fails, quoting the
                // field description, when the id is absent, and castView fails when the view found
                // is not of the field's type.
                target.mMainLV = finder.castView(finder.findRequiredView(source, R.id.listview_firstL, "field 'mMainLV'"), R.id.listview_firstL, "field 'mMainLV'");

                target.mFirstLeftLV = finder.castView(finder.findRequiredView(source, R.id.line_first_lv, "field 'mFirstLeftLV'"), R.id.line_first_lv, "field 'mFirstLeftLV'");

                target.mFirstRightLV =  finder.castView(finder.findRequiredView(source, R.id.line_first_p_lv, "field 'mFirstRightLV'"), R.id.line_first_p_lv, "field 'mFirstRightLV'");

                target.mChoicLayout =  finder.castView(finder.findRequiredView(source, R.id.fl_shaixuan, "field 'mChoicLayout'"), R.id.fl_shaixuan, "field 'mChoicLayout'");

                target.mLoadFailedText =  finder.castView(finder.findRequiredView(source, R.id.line_load_failed_tv1, "field 'mLoadFailedText'"), R.id.line_load_failed_tv1, "field 'mLoadFailedText'");

                target.mLoadFailedTextSecond =  finder.castView(finder.findRequiredView(source, R.id.line_load_failed_tv2, "field 'mLoadFailedTextSecond'"), R.id.line_load_failed_tv2, "field 'mLoadFailedTextSecond'");

                target.mLoadFailedView =  finder.castView(finder.findRequiredView(source, R.id.line_load_failed_ll, "field 'mLoadFailedView'"), R.id.line_load_failed_ll, "field 'mLoadFailedView'");

                target.tabContainer = finder.castView(finder.findRequiredView(source, R.id.line_tab_container, "field 'tabContainer'"), R.id.line_tab_container, "field 'tabContainer'");


    }

    @Override
    public void unbind(T target) {
        // After this call each of the eight bound fields is null until bind runs again.
        target.mMainLV = null;
        target.mFirstLeftLV = null;
        target.mFirstRightLV = null;
        target.mChoicLayout = null;
        target.mLoadFailedText = null;
        target.mLoadFailedTextSecond = null;
        target.mLoadFailedView = null;

        target.tabContainer=null;
    }
}
