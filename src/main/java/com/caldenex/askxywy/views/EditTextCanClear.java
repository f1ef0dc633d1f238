/*
 * Builds one horizontal row: a borderless, single-line EditText that takes the spare width,
 * followed by a clear icon. Three helper listeners are each given this view and work through its
 * two package-private fields to show, hide and act on the icon. Callers read the typed text
 * through getText.
 */
package com.caldenex.askxywy.views;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A text field with a clear button at its end. The button shows while the field has focus and
 * holds text, and empties the field when tapped. The layout's android:hint and android:inputType
 * are handed to the field.
 */
public class EditTextCanClear extends LinearLayout {

    /**
     * The order matters: index 0 is read below as the hint and index 1 as the input type.
     */
    private static final int[] FIELD_ATTRS = {android.R.attr.hint, android.R.attr.inputType};

    EditText contentEditText;
    ImageView clearButton;

    public EditTextCanClear(Context context) {
        super(context);
        init(context, null);
    }

    public EditTextCanClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        contentEditText = new EditText(context);
        contentEditText.setBackground(null);
        contentEditText.setSingleLine(true);
        if (attrs != null) {
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, FIELD_ATTRS);
            contentEditText.setHint(a.getText(0));
            // A result of 0 means the layout set no inputType, and then the field keeps its own
            // default type.
            int inputType = a.getInt(1, 0);
            if (inputType != 0) {
                contentEditText.setInputType(inputType);
            }
            a.recycle();
        }
        // Width 0 with weight 1 makes the field fill whatever width the clear button does not use.
        addView(contentEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        clearButton = new ImageView(context);
        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearButton.setContentDescription("清除");
        // Starts hidden; ClearButtonTextWatcher shows it once the focused field holds text.
        clearButton.setVisibility(View.GONE);
        addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        clearButton.setOnClickListener(new ClearTextClickListener(this));
        contentEditText.setOnFocusChangeListener(new TextFocusChangeListener(this));
        contentEditText.addTextChangedListener(new ClearButtonTextWatcher(this));
    }

    /**
     * Returns the field's live Editable, so any edit made through it changes the field itself.
     */
    public Editable getText() {
        return contentEditText.getText();
    }
}
