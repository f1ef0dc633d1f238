/*
 * Base activity that sets a shared layout of toolbar and content container, then inflates the
 * subclass layout into that container. Subclass hooks run in a fixed order from onCreate. A
 * main-looper UiHandler routes messages to onHandleMessage through ActivityMessageDelegate, and
 * onDestroy clears its pending work. Each ACTION_UP touch is also passed to TouchHelper before
 * normal dispatch.
 */
package com.caldenex.uilibrary.activity;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.caldenex.uilibrary.titlebar.TitleBar;

import com.caldenex.uilibrary.R;
import lib.ui.kit.util.TouchHelper;

public abstract class XywySuperBaseActivity extends AppCompatActivity implements BaseActivityInit {

    /**
     * Bound to the main looper, so its messages are handled on the UI thread whichever thread
     * sends them.
     */
    protected UiHandler uiHandler = new UiHandler(Looper.getMainLooper());
    protected TitleBar titleBar;
    protected FrameLayout containerLayout;

    /**
     * 最外层的布局
     */
    private LinearLayout rootLayout;
    protected LayoutInflater layoutInflater;

    private Toolbar toolbar;

    /**
     * 如果需要绑定消息
     */
    private void initHandler() {
        bindHandler();
    }

    /**
     * 基础布局
     */
    private void initContentView() {
        // Calls the base setContentView with the shared layout; subclass content goes into
        // baseContainer below.
        super.setContentView(R.layout.activity_binding_base_xml);
        containerLayout = (FrameLayout) findViewById(R.id.baseContainer);
        toolbar = (Toolbar) findViewById(R.id.common_toolbar);
        titleBar = new TitleBar(this, toolbar);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        if (null == layoutInflater) {
            layoutInflater = LayoutInflater.from(this);
        }
        // Both 0 and -1 mean no content layout, so the container keeps what the base layout
        // defines.
        if (0 != getLayoutId() && -1 != getLayoutId()) {
            // Inflated with a null parent, so the layout_ attributes of its root are ignored when
            // it is added.
            View view = layoutInflater.inflate(getLayoutId(), null);
            containerLayout.removeAllViews();
            containerLayout.addView(view);
        }
    }


    private void bindHandler() {
        uiHandler.setCallback(new ActivityMessageDelegate(this));
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            TouchHelper.handleTouchUp(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needsCustomWindow();
        // initArgs runs before any view exists. initView and initViews run after the base layout
        // and the message callback are in place, and initData runs last.
        initArgs(savedInstanceState);
        initContentView();
        initHandler();
        initView();
        initViews(savedInstanceState);
        initListener();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so none reach onHandleMessage
        // after destruction.
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 是否需要自定义窗口，在setContentView之前调用
     */
    protected abstract boolean needsCustomWindow();


    protected abstract void initArgs(Bundle savedInstanceState);

    protected abstract void onHandleMessage(Message msg);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract int getLayoutId();
}
