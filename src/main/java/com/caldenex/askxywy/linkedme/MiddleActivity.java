/*
 * Trampoline screen that reads link properties from an intent extra, logs them, opens a doctor's
 * page when the control parameters name that view with a doctor id, and then closes itself
 * whatever happened.
 */
package com.caldenex.askxywy.linkedme;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.microquation.linkedme.android.util.LinkProperties;
import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;

import java.util.HashMap;

public class MiddleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("LinkedME-Demo", "mid oncreate ....");
        if (getIntent() != null) {
            LinkProperties linkProperties = getIntent().getParcelableExtra("lmLinkProperties");
            if (linkProperties != null) {
                Log.i("LinkedME-Demo", "Channel " + linkProperties.getChannel());
                Log.i("LinkedME-Demo", "control params " + linkProperties.getControlParams());
                Log.i("LinkedME-Demo", "link(深度链接) " + linkProperties.getLMLink());
                Log.i("LinkedME-Demo", "是否为新安装 " + linkProperties.isLMNewUser());
                String viewName = null;
                HashMap<String, String> params = linkProperties.getControlParams();
                if (params.get("View") != null) {
                    viewName = params.get("View");
                }
                // Checked after "View", so when both keys are present the lowercase one wins:
                // View=a with view=b leaves viewName as b.
                if (params.get("view") != null) {
                    viewName = params.get("view");
                }
                if (viewName != null) {
                    // The literal must match the sent value exactly, spelling included; any other
                    // view name is ignored without error.
                    if (viewName.equals("dortor_main_page")) {
                        String doctorId = params.get("doctor_id");
                        // A missing or empty doctor_id opens nothing; when a page is opened, the
                        // third argument is passed as an empty string.
                        if (doctorId != null && doctorId.length() > 0) {
                            DocPageActivity.startActivity(this, doctorId, "");
                        }
                    }
                }
            }
        }
        // Reached on every path, including a missing extra, so this activity does not stay open.
        finish();
    }

}
