/*
 * Base screen that keeps a static stack of live activities and wraps every screen in a shared
 * title bar above a content frame. onCreate pushes the activity onto the stack, installs the base
 * layout through the superclass, then binds the title-bar views; onDestroy removes it again.
 * Subclasses call setContentView after super.onCreate, and their layout goes into the content
 * frame rather than replacing the whole screen.
 */
package step;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Stack;

import com.step.app.R;

public class BaseActivity extends Activity {

    /**
     * Shared by all instances and created on the first push, so a pop before any push returns
     * without effect.
     */
    private static Stack<Activity> activityStack;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static void pushActivity(Activity activity) {

        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * Removes the activity from the stack and finishes it; a null activity is ignored.
     */
    public static void popActivity(Activity activity) {

        if (activityStack == null) {
            return;
        }
        if (null != activity) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    protected View titleView;//标题栏
    /**
     * 公共头部与返回事件***
     */
    protected RelativeLayout backLayout;
    protected ImageButton leftButton;
    protected TextView titleText;
    protected ImageButton rightButton;
    protected Button rightTextButton;

    protected FrameLayout containerLayout;//中间部位的布局
    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pushActivity(this);
        // Uses the superclass version on purpose, because the override below inserts into
        // containerLayout, which is only bound on the next line.
        super.setContentView(R.layout.activity_base_xml);
        bindBaseViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        popActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a view holds focus, a touch on the activity hides the soft keyboard and returns
        // whether it was hidden, skipping the default handling.
        if (this.getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return manager.hideSoftInputFromWindow(
                    this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    private Toast toast = null;

    @Override
    public void setContentView(int resId) {
        // Empties the content frame and adds the new layout, so a second call replaces the first;
        // it relies on bindBaseViews having set containerLayout.
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(resId,null);
        containerLayout.removeAllViews();
        containerLayout.addView(view);
    }
    private void bindBaseViews() {

        containerLayout = (FrameLayout) findViewById(R.id.baseContainer);
        titleView = findViewById(R.id.commonTitle);
        backLayout = (RelativeLayout) findViewById(R.id.Lback);
        titleText = (TextView) findViewById(R.id.title_name);
        rightButton = (ImageButton) findViewById(R.id.right_btn);
        rightTextButton = (Button) findViewById(R.id.right_text);
        // The back layout finishes this activity through BackClickListener.
        backLayout.setOnClickListener(new BackClickListener(this));
        leftButton = (ImageButton) findViewById(R.id.left_btn);
    }

}
