package com.caldenex.askxywy.domain.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.regex.Pattern;

/**
 * Base of the app's screens. Keeps every live screen on one stack, reports the page name that
 * setStatistical puts into statistical when the screen shows and hides, and holds the loading
 * dialog and toasts that the screens use.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Shared by all BaseActivity instances. onCreate pushes each one and onDestroy removes it.
     */
    protected static Stack<Activity> activityStack = new Stack<Activity>();

    /**
     * Mainland mobile numbers: 11 digits, starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    public Dialog loadingDialog;
    private Toast toast;

    /**
     * Page name for statistics; setStatistical fills it in before each report.
     */
    public String statistical = "";

    public abstract void setStatistical();

    @SuppressWarnings("unchecked")
    public final <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static int currentActivitySize() {
        return activityStack.size();
    }

    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * Finishes every screen on the stack, which leaves the app.
     */
    public static void finishAllActivity() {
        List<Activity> activities = new ArrayList<Activity>(activityStack);
        activityStack.clear();
        for (Activity activity : activities) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes the first screen on the stack whose class is exactly cls.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                break;
            }
        }
    }

    public void AppExit() {
        finishAllActivity();
    }

    /**
     * Finishes every screen above the main screen, so that the main screen is shown next.
     */
    public void finishToMainActivity() {
        List<Activity> activities = new ArrayList<Activity>(activityStack);
        for (Activity activity : activities) {
            if (!(activity instanceof MainActivity)) {
                finishActivity(activity);
            }
        }
    }

    public static boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE_PATTERN.matcher(mobile).matches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity(this);
        loadingDialog = new Dialog(this, R.style.loading_dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatistical();
        AnalyticsHelper.resumePage(this, statistical);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsHelper.pausePage(this, statistical);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        activityStack.remove(this);
    }

    /**
     * A touch outside any view that keeps it hides the soft keyboard.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Shows the full-screen loading dialog. The back key closes it.
     */
    public void showDialog() {
        if (loadingDialog == null || isFinishing()) {
            return;
        }
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_common_layout, null);
        RelativeLayout loadingLayout = (RelativeLayout) content.findViewById(R.id.layout_control);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(loadingLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        loadingDialog.setOnKeyListener(new LoadingDismissKeyListener(this));
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Loading, success and error states of a screen. Screens with their own content and error
     * views override these and call super; here they only show or close the loading dialog.
     */
    public void showLoadingView() {
        showDialog();
    }

    public void showSuccessView() {
        dismissLoadingDialog();
    }

    public void showErrorView() {
        dismissLoadingDialog();
    }

    public void showLoading() {
        showDialog();
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void onLoadStart() {
        showLoading();
    }

    public void onLoadEnd() {
        hideLoading();
    }

    /**
     * RequestCallback.StateListener, as the presenters call it: the loaders call onDismiss when
     * their request goes out and onShow when it has ended.
     */
    public void onDismiss() {
        onLoadStart();
    }

    public void onShow() {
        onLoadEnd();
    }

    /**
     * Toast提示
     */
    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        // One toast per screen is reused, so a new message replaces the one still shown.
        if (toast == null) {
            toast = Toast.makeText(this, resId, Toast.LENGTH_SHORT);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setText(resId);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
