/*
 * Opens an in-app web page for the tapped vaccine. It appends the detail's id to a fixed web
 * address as the id query parameter, then passes that address, the detail title and the adapter's
 * context to WebActivity.
 */
package com.caldenex.askxywy.adapters;

import android.view.View;

import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.model.entity.VaccineDetail;

class VaccineClickListener implements View.OnClickListener {
    final VaccineDetail detail;
    final VaccineAdapter adapter;

    VaccineClickListener(VaccineAdapter adapter, VaccineDetail vaccineDetail) {
        this.adapter = adapter;
        this.detail = vaccineDetail;
    }

    @Override
    public void onClick(View v) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://vaccine.example/?id=").append(this.detail.id);
        WebActivity.startActivity(this.adapter.context, stringBuilder.toString(), this.detail.title);
    }
}
