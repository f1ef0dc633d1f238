/*
 * Test screen that shows a button wired to LogDebugClickListener and a text view holding three
 * lines of fixed notes, with one short span drawn red and bold. It also owns a lock object and two
 * threads built from WaitRunnable and SleepRunnable, which reach that lock through their activity
 * reference.
 */
package com.caldenex.askxywy.domain.test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.util.ContextHolder;

public class TActivity extends Activity {

    private Button clickButton;
    private TextView contentText;
    private ContextHolder socketClient = new ContextHolder(this);
    private String wsUrl = "ws://testws.rt.medsite.example/websocket";

    /**
     * Monitor shared with WaitRunnable and SleepRunnable; it is package-private so those classes
     * can reach it.
     */
    Object lock = new Object();

    Thread waitThread = new Thread(new WaitRunnable(this) );

    Thread sleepThread = new Thread(new SleepRunnable(this));

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t);

        clickButton = (Button) findViewById(R.id.btn_click);
        clickButton.setOnClickListener(new LogDebugClickListener(this));

        contentText = (TextView) findViewById(R.id.tv_content);

        // Removing the "<br />" markers keeps the "\n" after each one, so the three notes still
        // appear on separate lines.
        String text = ("1.孕妇慎用。<br />\n" +
                "2.使用前务必清洁创面,使用中避免长时间与水接触,拆封后请勿用手接触中间药心。<br />\n" +
                "3.皮肤过敏者停用。<br />\n").replace("<br />", "");

        SpannableString msp = new SpannableString(text);
        // Span ends are exclusive, so offsets 5 and 6 of the stripped text get the red colour here
        // and bold weight on the next line.
        msp.setSpan(new ForegroundColorSpan(Color.RED),5,7,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),5,7,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.setText(msp);
    }


    /**
     * Starts this screen with an explicit intent built from the given context.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TActivity.class);
        context.startActivity(intent);
    }

    /**
     * Writes a fixed debug-level entry under the "debug_local" tag.
     */
    public void logDebug() {
        Log.d("debug_local", "...");
    }
}
