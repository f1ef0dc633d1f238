/*
 * Butter Knife binder for VaccineSearchActivity. bind looks up the four annotated views by id and
 * assigns them to the activity's fields; unbind clears the same four fields.
 */
package com.caldenex.askxywy.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

public class VaccineSearchActivity$$ViewBinder<T extends VaccineSearchActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is absent, so bind
        // must run after the layout is set.
        view = (View) finder.findRequiredView(source, R.id.search, "field 'search'");
        // castView checks the view against the field's type and reports the field description on a
        // mismatch.
        target.search = (RelativeLayout) finder.castView(view, R.id.search, "field 'search'");
        view = (View) finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        target.title_text = (TextView) finder.castView(view, R.id.title_text, "field 'title_text'");
        view = (View) finder.findRequiredView(source, R.id.load_failed_text, "field 'load_failed_text'");
        target.load_failed_text = (TextView) finder.castView(view, R.id.load_failed_text, "field 'load_failed_text'");
        view = (View) finder.findRequiredView(source, R.id.title_back, "field 'title_back'");
        target.title_back = (RelativeLayout) finder.castView(view, R.id.title_back, "field 'title_back'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views once unbound.
        target.search = null;
        target.title_text = null;
        target.load_failed_text = null;
        target.title_back = null;
    }
}
