/*
 * Turns the checked radio button into the sex code the API receives: male becomes "0" and female
 * "1". Any other id leaves the previous value unchanged.
 */
package com.caldenex.oauth.fragments;

import android.widget.RadioGroup;

import com.caldenex.askxywy.R;

class SexCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final CompleteSexFragment fragment;

    SexCheckedListener(CompleteSexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_male) {
            fragment.sex = "0";
        } else if (checkedId == R.id.rb_female) {
            fragment.sex = "1";
        }
    }
}
