/*
 * Blocks the copy / paste menu in three ways: long clicks are off, a selection action-mode
 * callback refuses to start, and every context-menu item is reported as done without running it.
 */
package com.caldenex.oauth.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

/**
 * An edit text for phone numbers, codes and passwords that opens no copy / paste menu.
 */
public class NoMenuEditText extends EditText {

    public NoMenuEditText(Context context) {
        this(context, null);
    }

    public NoMenuEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public NoMenuEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLongClickable(false);
        setCustomSelectionActionModeCallback(new NoMenuCallback());
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning true without calling super turns cut, copy, paste and select-all into no-ops.
        return true;
    }

    private static class NoMenuCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Returning false cancels the action mode, so no selection toolbar opens.
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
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
