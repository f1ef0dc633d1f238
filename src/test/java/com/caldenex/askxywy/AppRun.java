package com.caldenex.askxywy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.StubBackend;

/**
 * Runs the app the way a person uses it, for the start (AppStart) and the tests: time passes and
 * answers of the backend stand-in arrive, the screens that the app starts open, the system's
 * permission prompts are answered, and a screen's texts and picture can be taken.
 */
public final class AppRun {

    private AppRun() {
    }

    /** The example answers in src/test/resources/backend. */
    public static File exampleData() {
        return new File("src/test/resources/backend");
    }

    private static StubBackend example;

    /**
     * The backend stand-in on the example answers, started once and made the proxy of every
     * http:// request; a test class starts it in its @BeforeClass, before Robolectric makes the
     * application, so that XywyApp's own requests reach it too.
     */
    public static StubBackend exampleBackend() throws IOException {
        if (example == null) {
            example = new StubBackend(exampleData());
            example.start();
        }
        return example.useAsProxy();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Lets time pass on the main thread until the backend stand-in has had no new request for a
     * while (its answers come back on Volley's threads).
     */
    public static void settle(StubBackend backend) throws InterruptedException {
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            int count = backend.requests().size();
            if (count != seen) {
                seen = count;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 600) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /** Waits the given time, as a person looking at the screen does. */
    public static void waitFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Taps the view. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the view as a person does: it must be shown, with a size, at least partly inside its
     * window (a view with no size or off the screen can't be tapped).
     */
    public static void tap(View view) {
        Rect shown = new Rect();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(shown)) {
            throw new AssertionError("can't be tapped, not on the screen: " + view + " " + view.getWidth() + "x" + view.getHeight() + " at " + shown);
        }
        click(view);
    }

    /**
     * Touches the view as a finger does, down and up at its middle, through its window: for rows
     * whose list or grid hears their taps itself and for screens that read raw touches. It must be
     * on the screen. A list takes a row once the row's pressed look has passed (100 ms wasn't
     * always enough), so time passes after it.
     */
    public static void touch(View view) {
        waitFor(Duration.ofMillis(100));
        Rect shown = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(shown)) {
            throw new AssertionError("can't be touched, not on the screen: " + view);
        }
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        waitFor(Duration.ofMillis(500));
    }

    /**
     * Answers the activity's last permission request the way the person does (allowing or
     * denying each), if it was not answered yet; false if there was none.
     */
    public static boolean answerPermissions(Activity activity, boolean allow) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request == null || answered.contains(request)) {
            return false;
        }
        answered.add(request);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    private static final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();

    /**
     * Opens the next screen of the app that was started (as the system does), passing over
     * screens outside the app; null if none was started.
     */
    public static Activity follow() throws ClassNotFoundException {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app().getPackageName())) {
                return open(intent);
            }
        }
        return null;
    }

    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The dialog showing on top, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts that the views under root show, one per line, in screen order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                texts.add("[" + ((EditText) view).getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Draws the activity's window and, dimmed over it, the dialog showing on top (if any), the
     * way the screen looks, and writes it as a PNG.
     */
    public static void writePng(Activity activity, Dialog dialog, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        if (dialog != null) {
            View dialogDecor = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((bitmap.getWidth() - dialogDecor.getWidth()) / 2f, (bitmap.getHeight() - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
