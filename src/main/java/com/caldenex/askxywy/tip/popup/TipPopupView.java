/*
 * Shows a short tip message in a dimming popup anchored to a given view. The constructor inflates
 * the content once; show builds the DimPopupWindow on first use, then reuses it and recomputes the
 * position for each anchor. A tap on the content reports onResult with an empty string and
 * dismisses the popup, and the dismissal reaches the callback's onDismiss through
 * DismissForwarder.
 */
package com.caldenex.askxywy.tip.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.nis.captcha.R;
import com.caldenex.askxywy.dim.popup.DimPopupWindow;
import com.caldenex.askxywy.util.DensityUtil;

public class TipPopupView implements View.OnClickListener {
    private Activity activity;
    /**
     * Package-private so that DismissForwarder can read it when the popup closes.
     */
    Callback callback;
    private View contentView;
    private DimPopupWindow popup;
    private TextView messageView;

    public interface Callback {
        void onDismiss();

        void onResult(String type);
    }

    public TipPopupView(Activity activity) {
        this.activity = activity;
        this.contentView = LayoutInflater.from(activity).inflate(com.caldenex.askxywy.R.layout.content_tip_popup, null);
        this.contentView.setOnClickListener(this);
        this.messageView = (TextView) this.contentView.findViewById(R.id.text);
    }

    @Override
    public void onClick(View view) {
        if (this.callback != null) {
            this.callback.onResult("");
        }
        this.popup.dismiss();
    }

    public void setMessage(String message) {
        // A null message keeps the previous text.
        if (message != null) {
            this.messageView.setText(message);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public View show(View view) {
        if (this.popup == null) {
            // 107 by 48 dp converted to pixels; because the width is positive, computePosition
            // uses it instead of the measured width.
            this.popup = new DimPopupWindow(this.activity, DensityUtil.dpToPx(107.0f), DensityUtil.dpToPx(48.0f));
            this.popup.setDismissListener(new DismissForwarder(this));
        }
        this.popup.setContent(this.contentView, view);
        this.popup.show();
        return this.contentView;
    }
}
