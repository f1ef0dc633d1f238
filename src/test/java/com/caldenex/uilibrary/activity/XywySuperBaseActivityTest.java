/*
 * Builds a minimal subclass of the base activity under Robolectric and checks three things. Its
 * layout becomes the first child of containerLayout, the title set in initData reaches the
 * toolbar, and messages posted to uiHandler reach onHandleMessage while the activity lives but not
 * after it is destroyed. ExampleActivity fills the hooks: initView finds the text view that
 * onHandleMessage writes into, and initData sets the title and posts message 1. The test idles the
 * main looper so posted messages run before each assertion.
 */
package com.caldenex.uilibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.caldenex.uilibrary.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class XywySuperBaseActivityTest {

    /**
     * A screen's part: its layout, a title, and a message that it shows.
     */
    public static class ExampleActivity extends XywySuperBaseActivity {
        TextView textView;

        @Override
        protected boolean needsCustomWindow() {
            return false;
        }

        @Override
        protected void initArgs(Bundle savedInstanceState) {
        }

        @Override
        protected void onHandleMessage(Message msg) {
            // Message 1 shows "message 1"; the last assertion relies on message 2 never turning it
            // into "message 2".
            textView.setText("message " + msg.what);
        }

        @Override
        protected void initData(Bundle savedInstanceState) {
            titleBar.setTitle("Example");
            // Posted rather than handled at once, so the text only changes when the main looper
            // runs.
            uiHandler.sendEmptyMessage(1);
        }

        @Override
        protected void initViews(Bundle savedInstanceState) {
        }

        @Override
        protected int getLayoutId() {
            // This framework layout's root is a single TextView with id text1, so the view found
            // in initView is also the layout root that containerLayout holds.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initView() {
            textView = (TextView) findViewById(android.R.id.text1);
        }

        @Override
        public void initListener() {
        }
    }

    @Test
    public void placesTheLayoutUnderTheTitleBarAndHandsOnMessages() {
        ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        ExampleActivity activity = controller.get();
        // Robolectric's paused main looper keeps message 1 queued until this idle call.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(activity.textView, activity.containerLayout.getChildAt(0));
        assertEquals("Example", ((Toolbar) activity.findViewById(R.id.common_toolbar)).getTitle().toString());
        assertEquals("message 1", activity.textView.getText().toString());

        // A message still pending when the screen goes is dropped.
        activity.uiHandler.sendEmptyMessageDelayed(2, 1000);
        controller.pause().stop().destroy();
        // Two seconds covers the 1000 ms delay of message 2, so an unchanged text shows it was
        // never handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("message 1", activity.textView.getText().toString());
    }
}
