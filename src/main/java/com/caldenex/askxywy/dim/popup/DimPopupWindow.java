/*
 * Shows a focusable popup next to an anchor view while dimming the host activity's window to 0.7
 * alpha, and restores full alpha when the popup closes. setContent measures the content, computes
 * an on-screen offset through computePosition and stores the anchor, and show later passes both to
 * showAtLocation, so setContent must run before show. In init the window registers itself as its
 * own dismiss listener, so a dismissal from a dismiss call or an outside touch restores the alpha
 * and then notifies the optional OnPopupDismissListener.
 */
package com.caldenex.askxywy.dim.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.util.ScreenUtils;

public class DimPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private View anchorView;
    /**
     * Pixel offsets from computePosition: [0] is the distance from the screen's right edge and [1]
     * the distance from the top; null until setContent runs.
     */
    private int[] offset;
    /**
     * The first computePosition call that finds 0 or less replaces this with the content's
     * measured width, and later calls keep that width.
     */
    private int popupWidth;
    private int arrowPosition;
    private int arrowDirection;
    private int anchorX;
    private Activity activity;
    private OnPopupDismissListener dismissListener;

    public interface OnPopupDismissListener {
        void onDismiss();
    }

    public void setDismissListener(OnPopupDismissListener onPopupDismissListener) {
        this.dismissListener = onPopupDismissListener;
    }

    /**
     * width and height are in pixels. A width of 0 or less makes computePosition use
     * the content's measured width instead.
     */
    public DimPopupWindow(Activity activity, int width, int height) {
        this.popupWidth = width;
        init(activity, width, height);
    }

    public void setContent(View view, View anchor) {
        this.anchorView = anchor;
        // The position comes from the content's own measurement before the view is attached, not
        // from the popup's current layout.
        this.offset = computePosition(anchor, view);
        setContentView(view);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
        attributes.alpha = 1.0f;
        this.activity.getWindow().setAttributes(attributes);
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }
    }

    private void init(Activity activity, int width, int height) {
        this.activity = activity;
        setWidth(width);
        setHeight(height);
        // A PopupWindow needs a background for outside touches and the back key to dismiss it when
        // focusable; the transparent drawable supplies one without drawing anything.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(this);
        setAnimationStyle(R.style.AnimationPopup);
    }

    private void setArrowDirection(int direction) {
        this.arrowDirection = direction;
    }

    public void show() {
        // With Gravity.END, offset[0] is measured from the right edge.
        showAtLocation(this.anchorView, Gravity.TOP | Gravity.END, this.offset[0], this.offset[1]);
        update();
        Window window = this.activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dim is applied after the popup is shown and stays until onDismiss sets alpha back to
        // 1.0.
        attributes.alpha = 0.7f;
        window.setAttributes(attributes);
    }

    // Centers the popup horizontally; places it above the anchor when less than
    // half the screen height is left below the anchor, otherwise below it.
    protected int[] computePosition(View anchor, View content) {
        int[] position = new int[2];
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        int height = anchor.getHeight();
        int width = anchor.getWidth();
        this.anchorX = anchorLocation[0];
        int screenHeight = ScreenUtils.getScreenHeight(anchor.getContext());
        int screenWidth = ScreenUtils.getScreenWidth(anchor.getContext());
        // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural size whatever
        // the popup's fixed width and height are.
        content.measure(0, 0);
        int measuredHeight = content.getMeasuredHeight();
        if (this.popupWidth <= 0) {
            this.popupWidth = content.getMeasuredWidth();
        }
        // Example: with a screen height of 1920, an anchor top of 1200 and a height of 100, 620
        // pixels are left below, which is less than 960, so the popup goes above.
        boolean showAbove = screenHeight - anchorLocation[1] - height < screenHeight / 2;
        boolean nearLeftEdge = anchorLocation[0] < this.popupWidth / 2;
        setArrowPosition(nearLeftEdge ? 3 : 2);
        setArrowDirection(showAbove ? 1 : 4);
        // Example: a screen width of 1080 and a popup width of 300 give 390 from the right edge,
        // which leaves 390 on the left as well.
        position[0] = (screenWidth - this.popupWidth) / 2;
        // Above the anchor, the top is placed the measured content height plus 50 pixels over the
        // anchor's top; below it, the top meets the anchor's bottom.
        position[1] = showAbove ? (anchorLocation[1] - measuredHeight) - 50 : anchorLocation[1] + height;
        return position;
    }

    private void setArrowPosition(int position) {
        this.arrowPosition = position;
    }
}
