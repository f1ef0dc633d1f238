/*
 * Shows a content view inside an ArrowLayout as a popup placed relative to an anchor, and dims the
 * activity while it is open. show measures the content, chooses above or below and which side the
 * tail sits on, and wraps the content. display then places the window and lowers the window alpha.
 * On dismiss the alpha is restored and the DismissCallback is told.
 */
package com.caldenex.askxywy.widget.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.util.ScreenUtils;

/**
 * 弹出框的菜单栏
 */
public class MenuPopupWindow extends PopupWindow implements
        PopupWindow.OnDismissListener {
    //带箭头的背景布局
    private ArrowLayout arrowLayout;
    //弹出监听接口
    private DismissCallback dismissListener;

    /**
     * anchorView and offsets are set by show and read by display, so show must run first.
     */
    private View anchorView;
    private int[] offsets;
    private int arrowVertical;
    private int arrowHorizontal;
    private Activity activity;
    /**
     * Anchor's screen x, which getHorizontalOffset overwrites with the tail offset.
     */
    private int anchorX;
    private int popupWidth;

    private int getArrowHorizontal() {
        return arrowHorizontal;
    }

    private int getArrowVertical() {
        return arrowVertical;
    }

    public interface DismissCallback {
        void onDismiss();
    }

    public void setDismissListener(DismissCallback listener) {
        dismissListener = listener;
    }

    //将自定义布局类和操作
    public void show(View contentView, View anchor) {
        anchorView = anchor;
        offsets = computeOffsets(anchor, contentView);
        arrowLayout = new ArrowLayout(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHeight() - ArrowLayout.ARROW_HEIGHT);
        // Keeps the bottom ARROW_HEIGHT band of the bubble free for the tail.
        layoutParams.bottomMargin = 50;
        contentView.setLayoutParams(layoutParams);
        arrowLayout.setArrow(getArrowHorizontal(), this.getArrowVertical(),
                this.getHorizontalOffset());
        arrowLayout.addView(contentView);
        setContentView(arrowLayout);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = 1.0f;
        activity.getWindow().setAttributes(attributes);

        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public MenuPopupWindow(Activity context, int width, int height) {
        super();
        this.popupWidth = width;
        // When this width is positive, computeOffsets uses it instead of the measured width.
        init(context, width, height);
    }

    //初始化
    private void init(Activity context, int width, int height) {
        this.activity = context;
        setWidth(width);
        setHeight(height);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches and focus let a tap outside or the back key close the window, which runs
        // onDismiss.
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(this);
        //动画效果
        setAnimationStyle(R.style.BottomPopWindowAnimations);
    }

    //计算弹出框的显示位置
    protected int[] computeOffsets(View anchor, View popupView) {
        int[] ret = new int[2];
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorHeight = anchor.getHeight();
        int anchorWidth = anchor.getWidth();
        anchorX = location[0];
        int screenHeight = ScreenUtils.getScreenHeight(anchor.getContext());
        int screenWidth = ScreenUtils.getScreenWidth(anchor.getContext());

        popupView.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        int popupHeight = popupView.getMeasuredHeight();
        popupWidth = popupWidth > 0 ? popupWidth : popupView.getMeasuredWidth();
        // The popup goes above when the space below the anchor is less than half the screen. For
        // example, a 1920 screen with the anchor at y 1500 and height 100 leaves 320, so the popup
        // opens at y 1500 - popupHeight - 50.
        boolean layoutTop = screenHeight - location[1] - anchorHeight < screenHeight / 2;
        boolean layoutLeft = (location[0] < popupWidth / 2);

        int gravity = 0;
        int popHeight = ArrowLayout.ARROW_HEIGHT;
        //箭头水平方向: 3 左, 2 右; 垂直方向: 1 弹出框在上方, 4 在下方
        setArrowHorizontal(layoutLeft ? 3 : 2);
        setArrowVertical(layoutTop ? 1 : 4);
        // Centred horizontally: a 1080 px screen with a 1020 px popup gives 30.
        ret[0] = (screenWidth - popupWidth) / 2;
        ret[1] = layoutTop ? location[1] - popupHeight - gravity - popHeight : location[1]
                + anchorHeight + gravity;
        return ret;
    }

    //显示弹出菜单栏
    public void display() {
        // With END gravity, x is measured from the right edge; a centred x is the same from either
        // side.
        showAtLocation(this.anchorView, Gravity.END | Gravity.TOP, offsets[0],
                offsets[1]);
        update();
        Window window = activity.getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.7f;
        window.setAttributes(params);

    }

    private void setArrowVertical(int top) {
        arrowVertical = top;
    }

    public int getHorizontalOffset() {
        // With the tail on the right the layout is mirrored, so the offset is measured from the
        // right: width 1020, anchor x 900 and anchor width 60 give 1020 - 900 - 60 + 50 = 110.
        if (anchorX > popupWidth / 2) {
            anchorX = popupWidth - anchorX - anchorView.getWidth() + ArrowLayout.ARROW_HEIGHT;
        }
        return anchorX;
    }

    private void setArrowHorizontal(int left) {
        arrowHorizontal = left;
    }

}
