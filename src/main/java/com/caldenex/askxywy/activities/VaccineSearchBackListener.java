/*
 * Click listener that closes the vaccine search screen by finishing its activity, whatever view
 * was clicked.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

class VaccineSearchBackListener implements View.OnClickListener {
        final VaccineSearchActivity activity;

        VaccineSearchBackListener(VaccineSearchActivity vaccineSearchActivity) {
            activity = vaccineSearchActivity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }
