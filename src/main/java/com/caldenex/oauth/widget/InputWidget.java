package com.caldenex.oauth.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;

/**
 * One input row of the login and password screens: an edit text with its hint and kind (text,
 * phone, password or number) from the layout, and, for a code input, a send-code button at its
 * right end that asks the action handler for a code.
 */
public class InputWidget extends LinearLayout implements View.OnClickListener {

    private static final int KIND_TEXT = 0;
    private static final int KIND_PHONE = 1;
    private static final int KIND_PASSWORD = 2;
    private static final int KIND_NUMBER = 3;

    private NoMenuEditText editText;
    private TextView actionButton;
    private InputWidgetActionHandler actionHandler;

    public InputWidget(Context context) {
        this(context, null);
    }

    public InputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_input_widget, this, true);
        editText = (NoMenuEditText) findViewById(R.id.input_widget_edit);
        actionButton = (TextView) findViewById(R.id.input_widget_action);
        actionButton.setOnClickListener(this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputWidget);
        editText.setHint(a.getString(R.styleable.InputWidget_iwHint));
        int kind = a.getInt(R.styleable.InputWidget_iwKind, KIND_TEXT);
        if (kind == KIND_PHONE) {
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (kind == KIND_PASSWORD) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else if (kind == KIND_NUMBER) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        actionButton.setVisibility(a.getBoolean(R.styleable.InputWidget_iwSendCode, false) ? View.VISIBLE : View.GONE);
        a.recycle();
    }

    public NoMenuEditText getEditText() {
        return editText;
    }

    /**
     * The send-code button; the code countdown runs on it.
     */
    public TextView getActionButton() {
        return actionButton;
    }

    public String getContent() {
        return editText.getText().toString().trim();
    }

    public void setContent(String content) {
        editText.setText(content);
    }

    public void setInputWidgetActionHandler(InputWidgetActionHandler handler) {
        actionHandler = handler;
    }

    @Override
    public void onClick(View v) {
        if (v == actionButton && actionHandler != null) {
            actionHandler.onSendCodeRequested();
        }
    }

    /**
     * Gets the send-code taps of an input.
     */
    public interface InputWidgetActionHandler {

        void onSendCodeRequested();
    }
}
