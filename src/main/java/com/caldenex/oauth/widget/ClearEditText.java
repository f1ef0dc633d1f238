/*
 * Puts the clear drawable in the right compound slot whenever the text is not empty, refreshing it
 * from its own TextWatcher on every change. A touch released over that drawable's width, just left
 * of the right padding, empties the field.
 */
package com.caldenex.oauth.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.caldenex.askxywy.R;

/**
 * An edit text with a clear mark at its right end while it holds text; a tap on the mark empties
 * it.
 */
public class ClearEditText extends EditText implements TextWatcher {

    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = getResources().getDrawable(R.drawable.edit_clear);
        // setCompoundDrawables draws nothing without bounds, so they are set once here at the
        // drawable's own size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        addTextChangedListener(this);
        // Text set from the layout arrives in super's constructor, before the watcher exists, so
        // the mark is set once by hand.
        updateClearMark();
    }

    private void updateClearMark() {
        Drawable[] drawables = getCompoundDrawables();
        // Slot 2 is the right slot; the left, top and bottom drawables are kept as they are.
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Slot 2 is non-null only while the mark shows.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // Example: width 300, right padding 10 and a drawable 24 wide make a hit area from x
            // 266 to 290.
            int left = getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth();
            if (event.getX() >= left && event.getX() <= getWidth() - getPaddingRight()) {
                // setText fires onTextChanged, which hides the mark; returning true keeps the
                // release from reaching the edit text.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateClearMark();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
