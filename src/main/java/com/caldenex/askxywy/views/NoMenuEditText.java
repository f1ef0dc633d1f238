/*
 * An edit text that keeps the user from copying or cutting its content. Long press is turned off,
 * the selection menu loses its copy and cut items, the editor's insertion controller is switched
 * off through reflection on each touch-down, and suggestions are disabled. All constructors funnel
 * into setupEditor, so every way of creating the view gets the same setup.
 */
package com.caldenex.askxywy.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * 去除长按复制/剪切菜单
 */

@SuppressLint("NewApi")
public class NoMenuEditText extends AppCompatEditText {

    private final Context context;
    public NoMenuEditText(Context context) {
        super(context);
        this.context = context;
        setupEditor();
    }

    public NoMenuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupEditor();
    }

    public NoMenuEditText(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupEditor();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupEditor() {
        // Without long clicks, a long press cannot start text selection and its menu.
        setLongClickable(false);
        setCustomSelectionActionModeCallback(new ActionModeCallback());
        setOnTouchListener(new FocusClearTouchListener(this));
    }

    // 通过反射关闭 Editor 的插入控制器，避免弹出粘贴提示
    private void disableInsertionController() {
        // Any reflection failure is ignored, leaving the editor's default insertion behaviour in
        // place.
        try {
            Field mEditor = TextView.class.getDeclaredField("mEditor");
            mEditor.setAccessible(true);
            // Reads this view's private Editor instance, since the flag is then set on that
            // object, not on the class.
            Object editor = mEditor.get(this);
            Field mInsertionControllerEnabled = Class.forName(
                    "android.widget.Editor").getDeclaredField(
                    "mInsertionControllerEnabled");
            mInsertionControllerEnabled.setAccessible(true);
            mInsertionControllerEnabled.set(editor, false);
        } catch (Exception e) {
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Done before super.onTouchEvent so the flag is already off when the editor handles
            // this touch.
            disableInsertionController();
        }
        return super.onTouchEvent(event);

    }

    /*
     * 去除输入法预测
     */
    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }

    private class ActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            if (menu.findItem(android.R.id.copy) != null)
                menu.removeItem(android.R.id.copy);//去除复制功能
            if (menu.findItem(android.R.id.cut) != null)
                menu.removeItem(android.R.id.cut);//去除剪切功能
            // Returning true still starts the action mode with whatever items remain.
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed here.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }

    }

}
