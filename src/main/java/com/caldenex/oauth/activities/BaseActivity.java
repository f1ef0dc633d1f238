/*
 * Base for the OAuth screens: each instance pushes itself onto a static activity stack in onCreate
 * and removes itself in onDestroy, so the static helpers can reach or finish any live screen.
 * Subclasses must supply setStatistical, which onResume calls before passing the statistical tag
 * to AccountCallbackDispatcher; onPause passes the same tag on and records a timestamp preference.
 * It also creates one loading dialog per screen, offers toast helpers, maps server error codes to
 * messages, and attaches one shared input watcher that drives a submit button's state.
 */
package com.caldenex.oauth.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldenex.askxywy.R;
import app.common.PrefsHelper;
import app.session.SdkConfigurator;
import app.session.callback.AccountCallbackDispatcher;

import com.caldenex.oauth.widget.NoMenuEditText;

import java.util.Stack;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class BaseActivity extends FragmentActivity {
    /**
     * Static, so one stack is shared by every screen and outlives each instance; an entry stays
     * until finishActivity removes it.
     */
    protected static Stack<Activity> activityStack = new Stack<Activity>();
    public Dialog loadingDialog;
    private Toast toast;
    private ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    public String statistical = "";

    /**
     * Must assign statistical; onResume calls it before each dispatch, so the tag always belongs
     * to the current subclass.
     */
    public abstract void setStatistical();

    @SuppressWarnings("unchecked")
    public final <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    /**
     * 添加到栈
     */
    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 获取Activity栈中的当前栈对象
     */
    public static Activity currentActivity() {
        // lastElement throws NoSuchElementException when the stack is empty, and the no-argument
        // finishActivity inherits that behaviour.
        return activityStack.lastElement();
    }

    /**
     * 结束Activity栈中当栈顶的Activity
     */
    public static void finishActivity() {
        finishActivity(activityStack.lastElement());
    }

    /**
     * 结束指定的Activity
     */
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            // Removal comes before finish so the stack drops the activity at once; onDestroy calls
            // this again for the same activity, and that second remove finds nothing.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        // Only the first match is finished; the break is needed because finishActivity removes
        // from the stack being iterated, and the next iterator step would otherwise throw
        // ConcurrentModificationException.
        synchronized (activityStack) {
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(cls)) {
                    finishActivity(activity);
                    break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oauth_activity_base);
        addActivity(this);

        // One dialog per screen with the loading style; showDialog, hideDialog and onDestroy all
        // work on this instance.
        loadingDialog = new Dialog(this, R.style.loading_dialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Takes this screen off the shared stack so currentActivity no longer returns it.
        finishActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AccountCallbackDispatcher.dispatchAccountError(this, statistical);
        // Stores the pause time in milliseconds under login_state_tag.
        PrefsHelper.putPref("login_state_tag", System.currentTimeMillis());
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatistical();
        AccountCallbackDispatcher.dispatchAccountWarning(this, statistical);
    }

    /**
     * 按下编辑框,其他地方点击，没动作键盘隐藏
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity while a view has focus hides the soft keyboard, and
        // the hide result is returned as the handled flag instead of passing the event on.
        if (BaseActivity.this.getCurrentFocus() != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            return im.hideSoftInputFromWindow(BaseActivity.this.getCurrentFocus().getWindowToken(),
                    0);
        }
        return super.onTouchEvent(event);
    }

    public void showDialog() {
        View content = LayoutInflater.from(this)
                .inflate(R.layout.dialog_common_layout, null);
        RelativeLayout loadingLayout = (RelativeLayout) content.findViewById(R.id.layout_control);
        // The dialog cannot be dismissed by the user; back and other key presses go to
        // LoadingKeyListener instead.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(loadingLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        loadingDialog.setOnKeyListener(new LoadingKeyListener(this));
        loadingDialog.show();
    }

    public void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Toast提示
     */
    public void showToast(String msg) {
        // Uses the application context from SdkConfigurator, so the toast does not reference this
        // activity.
        Toast.makeText(SdkConfigurator.getAppContext(), msg, Toast.LENGTH_SHORT)
                .show();
    }

    public void showToast(int rid) {
        // One Toast is kept per screen and reused, so a new message replaces the previous text
        // instead of queueing another toast.
        if (toast == null) {
            toast = Toast.makeText(this, rid, Toast.LENGTH_SHORT);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setText(rid);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 根据错误码返回提示信息
     */
    public String getMsgForCode(String code) {
        // Unknown codes, null included, fall through to the network-unavailable text: "31008"
        // yields the wrong-code message, while "99999" yields the network message.
        if ("31014".equals(code)) {
            return "禁止重复绑定手机号";
        } else if ("31004".equals(code)) {
            return "该手机当天发送超过最大数量";
        } else if ("31015".equals(code)) {
            return "该手机号已被其他帐号绑定";
        } else if ("31008".equals(code)) {
            return "验证码错误";
        } else if ("31005".equals(code)) {
            return "验证码发送太频繁，请稍后再试";
        } else if ("31006".equals(code)) {
            return "其他原因导致发送失败";
        } else if ("32005".equals(code)) {
            return "图形验证码输入错误";
        } else if ("30000".equals(code)) {
            return "该IP当天发送超过最大数量";
        } else {
            return "当前网络不可用,请检查你的网络设置";
        }
    }

    /**
     * EditText内容改变check 按钮状态
     */
    public static void setButtonClicked(final NoMenuEditText phoneNum,
                                         final NoMenuEditText checkCode,
                                         final NoMenuEditText pwdNum,
                                         final TextView btn,
                                         final RelativeLayout layout) {
        // The layout starts unclickable; a single InputWatcher listens to every field, and pwdNum
        // may be null for forms without a password field.
        layout.setClickable(false);
        InputWatcher watcher = new InputWatcher(phoneNum, checkCode, pwdNum, btn, layout);
        phoneNum.addTextChangedListener(watcher);
        checkCode.addTextChangedListener(watcher);
        if (pwdNum != null) {
            pwdNum.addTextChangedListener(watcher);
        }
    }

}
