/*
 * Layout that infers soft keyboard visibility from its own height changes and reports them to one
 * registered listener. The height from the first layout becomes the baseline; later changes of
 * more than 200 pixels count as the keyboard showing or hiding.
 */
package com.caldenex.askxywy.domain.web;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SoftListenerView extends LinearLayout {

    public enum SoftState {SHOW,HIDE}

    public interface SoftListener {
        void onSoftStateChanged(SoftState state,int bottomSoftBarHeight);
    }

    // 用来标记最初状态的高度
    private int savedHeight;

    private SoftListener listener;

    public SoftListenerView(Context context) {
        super(context);
    }

    public SoftListenerView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public SoftListenerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        super.onSizeChanged(w,h,oldWidth,oldHeight);
        // An old height of 0 marks the first layout, so only then is the baseline stored; it is
        // never refreshed afterwards.
        if (oldHeight == 0) {
            savedHeight = h;
        } else {
            if (listener != null) {
                int diffHeight = h - oldHeight;
                if (Math.abs(diffHeight) > 200) { // 高度变化大于 200，视为软键盘显示/隐藏。
                    if (diffHeight > 0) { // 隐藏
                        listener.onSoftStateChanged(SoftState.HIDE,0);
                    } else { // 显示
                        // The reported keyboard height is baseline minus current height, e.g. 1800
                        // − 1000 = 800.
                        listener.onSoftStateChanged(SoftState.SHOW,savedHeight - h);
                    }
                }
            }
        }
    }

    /**
     * 设置软键盘显示状态监听器
     */
    public void setSoftListener(SoftListener listener) {
        this.listener = listener;
    }
}
