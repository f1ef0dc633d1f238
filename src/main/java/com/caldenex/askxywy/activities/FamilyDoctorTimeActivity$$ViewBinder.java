/*
 * Binds FamilyDoctorTimeActivity's seven annotated view fields to their layout ids and clears them
 * again. bind looks each id up in source through the finder, which stops with an error carrying
 * the quoted field description if the view is absent, and castView converts it to the field's
 * declared type. unbind sets the same fields back to null so the target no longer holds the views.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

public class FamilyDoctorTimeActivity$$ViewBinder<T extends FamilyDoctorTimeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The description string names the field in the error the finder reports when
        // R.id.text_title is missing from the layout.
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.tvLeft = finder.castView((View) finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'"), R.id.tv_left, "field 'tvLeft'");
        target.buttonBackward = finder.castView((View) finder.findRequiredView(source, R.id.button_backward, "field 'buttonBackward'"), R.id.button_backward, "field 'buttonBackward'");
        target.buttonForward = finder.castView((View) finder.findRequiredView(source, R.id.button_forward, "field 'buttonForward'"), R.id.button_forward, "field 'buttonForward'");
        target.weekView = finder.castView((View) finder.findRequiredView(source, R.id.week_view, "field 'weekView'"), R.id.week_view, "field 'weekView'");
        target.tvDoctorName = finder.castView((View) finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'"), R.id.tv_doctor_name, "field 'tvDoctorName'");
        target.rvTime = finder.castView((View) finder.findRequiredView(source, R.id.rv_time, "field 'rvTime'"), R.id.rv_time, "field 'rvTime'");
    }

    @Override
    public void unbind(T target) {
        // unbind must null exactly the fields bind assigned, so a field added to one needs adding
        // to the other.
        target.textTitle = null;
        target.tvLeft = null;
        target.buttonBackward = null;
        target.buttonForward = null;
        target.weekView = null;
        target.tvDoctorName = null;
        target.rvTime = null;
    }
}
