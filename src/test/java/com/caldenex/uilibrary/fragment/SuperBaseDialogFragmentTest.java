/*
 * Tests the base dialog fragment through a subclass that inflates one TextView. The subclass's
 * hooks work together: bindViews finds the text view, initListener makes a tap on it dismiss the
 * dialog, initData writes "ready", and releaseResources sets a flag. Each test shows the dialog
 * from a plain AppCompatActivity and idles the main looper so the fragment transaction runs. It
 * then checks that the window background is colour 0 and that resources are released only after
 * dismissal, whether by dismiss() or by a tap.
 */
package com.caldenex.uilibrary.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuperBaseDialogFragmentTest {

    /**
     * A dialog's part: its layout, the text it shows, and what it lets go.
     */
    public static class ExampleDialogFragment extends SuperBaseDialogFragment {
        TextView textView;
        /**
         * Stays false until releaseResources runs; the tests read it to tell when teardown has
         * happened.
         */
        boolean released;

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void bindViews(View rootView) {
            textView = (TextView) rootView.findViewById(android.R.id.text1);
        }

        @Override
        public void initView() {
        }

        @Override
        public void initListener() {
            // textView must already be bound here, since setOnClickListener on a null view would
            // throw.
            textView.setOnClickListener(v -> dismiss());
        }

        @Override
        public void initData(Bundle savedInstanceState) {
            textView.setText("ready");
        }

        @Override
        public void releaseResources() {
            released = true;
        }
    }

    @Test
    public void showsItsLayoutOnAClearWindowAndReleasesOnDestroy() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExampleDialogFragment dialog = new ExampleDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "example");
        // show() commits the fragment asynchronously, so idling is needed before getDialog()
        // returns the showing dialog.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.getDialog().isShowing());
        assertEquals("ready", dialog.textView.getText().toString());
        // A ColorDrawable colour of 0 has alpha, red, green and blue all 0, a fully transparent
        // background.
        assertEquals(0, ((ColorDrawable) dialog.getDialog().getWindow().getDecorView().getBackground()).getColor());
        assertFalse(dialog.released);

        dialog.dismiss();
        // Runs the removal queued by dismiss() so that releaseResources has been called before the
        // flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.released);
    }

    @Test
    public void aTapOnItsTextClosesIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExampleDialogFragment dialog = new ExampleDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "example");
        shadowOf(Looper.getMainLooper()).idle();

        // Fires the listener set in initListener, which calls dismiss().
        dialog.textView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.released);
    }
}
