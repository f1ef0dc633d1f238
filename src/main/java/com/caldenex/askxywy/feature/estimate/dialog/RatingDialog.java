/*
 * Shows a fixed-size, centered rating prompt in two variants, TYPE_ALL and TYPE_GOOD, chosen
 * through showForType before show. onCreate picks the header image and the analytics event from
 * that type. It then wires the no and yes buttons to NoClickListener and YesClickListener. Those
 * listeners read the package-private context and type fields and call back into dismiss and
 * openMarketPage.
 */
package com.caldenex.askxywy.feature.estimate.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import base.lib.util.DensityUtils;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.feature.estimate.prompt.RatingPrompt;
import com.caldenex.askxywy.util.AnalyticsHelper;

public class RatingDialog extends Dialog {

    private final int heightDp = 346;
    private final int widthDp = 260;

    public static final int TYPE_GOOD = 2;
    public static final int TYPE_ALL = 1;

    Context context;
    /**
     * showForType sets this before show, and onCreate runs during the first show, so it sees the
     * chosen value. Any value other than the two constants keeps the layout's image and logs no
     * event.
     */
    int type;

    public RatingDialog(Context context) {
        super(context, R.style.ScanDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accurate_dialog);
        if (type == TYPE_ALL){
            ((ImageView)findViewById(R.id.iv_good_rating)).setImageResource(R.drawable.good_rating_bg);
        } else if (type == TYPE_GOOD){
            ((ImageView)findViewById(R.id.iv_good_rating)).setImageResource(R.drawable.bad_rating_bg);
        }
        // Touches outside the dialog do not close it, so the user has to answer with a button; the
        // back key is not blocked here.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The fixed dp sizes are converted to pixels for the current screen density before they
        // are written into the window attributes.
        params.height = DensityUtils.dipToPx(context, heightDp);
        params.width = DensityUtils.dipToPx(context, widthDp);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        reserved();
        bindButtons();
        if (type == TYPE_ALL) {
            AnalyticsHelper.trackEvent(context, "p_comment_all");
        } else if (type == TYPE_GOOD) {
            AnalyticsHelper.trackEvent(context, "p_comment_good");
        }
    }

    // intentionally empty
    private void reserved(){}

    /**
     * The rated flag is stored before the store activity starts, so it persists even when no app
     * can open the store link.
     */
    final void openMarketPage(){
        RatingPrompt.markRated(context);
        Uri uri = Uri.parse("market://details?id="+context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Needed because the context is not guaranteed to be an Activity, and a non-Activity
        // context cannot start an activity without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on the device can open the store link.
        }
    }

    private void bindButtons(){
        findViewById(R.id.tv_no).setOnClickListener(new NoClickListener(this));
        findViewById(R.id.tv_yes).setOnClickListener(new YesClickListener(this));
    }

    public void showForType(int type){
        this.type = type;
        show();
    }
}
