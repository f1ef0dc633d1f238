package com.caldenex.askxywy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text shown at most COLLAPSED_LINES lines, with a "展开"/"收起" switch under it when it is
 * longer, which opens and closes the rest.
 */
public class CollapsibleTextView extends LinearLayout {

    static final int COLLAPSED_LINES = 2;

    TextView descView;
    TextView switchView;
    boolean expanded;

    public CollapsibleTextView(Context context) {
        super(context);
        init(context);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        descView = new TextView(context);
        addView(descView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        switchView = new TextView(context);
        switchView.setGravity(Gravity.END);
        switchView.setVisibility(View.GONE);
        switchView.setOnClickListener(new CollapsibleSwitchClickListener(this));
        addView(switchView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Sets the text, collapsed; the switch shows once layout finds it longer than the limit. */
    public void setDesc(CharSequence text, TextView.BufferType type) {
        expanded = false;
        descView.setMaxLines(Integer.MAX_VALUE);
        descView.setText(text, type);
        switchView.setVisibility(View.GONE);
        descView.post(new CollapsibleMeasureRunnable(this));
    }

    /** Called after layout: shows the switch and collapses when the text runs over the limit. */
    void applyLineCount() {
        if (descView.getLineCount() > COLLAPSED_LINES) {
            switchView.setVisibility(View.VISIBLE);
            showExpanded(expanded);
        }
    }

    void showExpanded(boolean expand) {
        expanded = expand;
        descView.setMaxLines(expand ? Integer.MAX_VALUE : COLLAPSED_LINES);
        switchView.setText(expand ? "收起" : "展开");
    }
}
