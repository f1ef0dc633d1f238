/*
 * Wires QAFragment's views for ButterKnife. bind looks up each required view by id in the source,
 * stores it in the matching field and attaches the two tab click listeners; unbind clears the
 * fields. A required view missing from the layout raises an error naming the described field or
 * method.
 */
package com.caldenex.askxywy.domain.hotqa.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

public class QAFragment$$ViewBinder<T extends QAFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.qa_pull_refresh = finder.castView((View) finder.findRequiredView(source, R.id.qa_pull_refresh, "field 'qa_pull_refresh'"), R.id.qa_pull_refresh, "field 'qa_pull_refresh'");
        target.qa_recycle = finder.castView((View) finder.findRequiredView(source, R.id.qa_recycle, "field 'qa_recycle'"), R.id.qa_recycle, "field 'qa_recycle'");
        target.tab_ll = finder.castView((View) finder.findRequiredView(source, R.id.tab_ll, "field 'tab_ll'"), R.id.tab_ll, "field 'tab_ll'");
        View view;
        // club_ll is both a field and a click target, so one lookup supplies the field and
        // receives a ClubClickListener.
        view = finder.findRequiredView(source, R.id.club_ll, "field 'club_ll' and method 'clubClick'");
        target.club_ll = finder.castView(view, R.id.club_ll, "field 'club_ll'");
        view.setOnClickListener(new ClubClickListener(this,target));
        target.im_tv = finder.castView((View) finder.findRequiredView(source, R.id.im_tv, "field 'im_tv'"), R.id.im_tv, "field 'im_tv'");
        // Plain View fields need no castView and take the lookup result directly.
        target.im_line = (View) finder.findRequiredView(source, R.id.im_line, "field 'im_line'");
        target.club_tv = finder.castView((View) finder.findRequiredView(source, R.id.club_tv, "field 'club_tv'"), R.id.club_tv, "field 'club_tv'");
        target.club_line = (View) finder.findRequiredView(source, R.id.club_line, "field 'club_line'");
        // im_ll has no field. Only its ImClickListener is attached.
        view = finder.findRequiredView(source, R.id.im_ll, "method 'ImClick'");
        view.setOnClickListener(new ImClickListener(this,target));
    }

    @Override
    public void unbind(T target) {
        // Only field references are dropped; the listeners stay on the views.
        target.qa_pull_refresh = null;
        target.qa_recycle = null;
        target.tab_ll = null;
        target.club_ll = null;
        target.im_tv = null;
        target.im_line = null;
        target.club_tv = null;
        target.club_line = null;
    }
}
