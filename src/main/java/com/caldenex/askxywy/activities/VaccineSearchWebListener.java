/*
 * Search-bar click listener that opens a fixed vaccine search web page in WebActivity and then
 * logs an analytics event, using the activity's selfRef as the context.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;

class VaccineSearchWebListener implements View.OnClickListener {
        final VaccineSearchActivity activity;

        VaccineSearchWebListener(VaccineSearchActivity vaccineSearchActivity) {
            activity = vaccineSearchActivity;
        }

        @Override
        public void onClick(View v) {
            // selfRef is set in onCreate, so this listener relies on the activity having been
            // created first.
            WebActivity.startActivity(activity.selfRef, "https://vaccine-search.example/?from=partner_app", "查疫苗", true);
            AnalyticsHelper.trackEvent(activity.selfRef, "b_zys_ss");
        }
    }
