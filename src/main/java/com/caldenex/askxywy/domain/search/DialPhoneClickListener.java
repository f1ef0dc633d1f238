/*
 * Opens the system dialer with the number picked in the hospital phone dialog; the number is
 * filled in but the call is not placed.
 */
package com.caldenex.askxywy.domain.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class DialPhoneClickListener implements DialogInterface.OnClickListener {
    final PhoneListClickListener listener;

    DialPhoneClickListener(PhoneListClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // which indexes the same phones array the dialog lists, and only text before the first
        // full-width "（" is dialed, so "123（X）" becomes "tel:123".
        String[] ss = listener.phones[which].split("（");
        intent.setData(Uri.parse("tel:"
                + ss[0]));
        listener.activity.startActivity(intent);
    }
}
