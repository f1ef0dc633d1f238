package com.caldenex.askxywy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import androidx.test.platform.app.InstrumentationRegistry;

import com.caldenex.oauth.widget.InputWidget;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stub.backend.StubBackend;

/**
 * The app's start (not part of the plain test run):
 * {@code mvn -B test -Dtest=AppStart -Dstart.data=DIR -Dstart.out=DIR}.
 * It starts the backend stand-in and its IM stand-in on the answers in start.data (default: the
 * example in src/test/resources/backend), then runs the app from its manifest: XywyApp, the launcher screen
 * WelcomeActivity and on through the app's own navigation, tapping what a person would (agree to
 * the privacy notice, allow the permissions, skip the guide, each tab of the main screen, log in
 * where the mine tab asks for it and come back to that tab). For
 * each screen it reaches it prints the texts shown and writes a PNG of it into start.out
 * (default: target/start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    private static StubBackend backend;
    private static File out;
    private int screens;

    @BeforeClass
    public static void startBackend() throws IOException {
        // Up before Robolectric makes the application, so XywyApp's own requests reach it.
        File data = new File(System.getProperty("start.data", AppRun.exampleData().getPath()));
        out = new File(System.getProperty("start.out", "target/start"));
        backend = new StubBackend(data).logTo(System.out);
        System.out.println("backend stand-in on 127.0.0.1:" + backend.start() + ", answers from " + data.getAbsolutePath());
        backend.useAsProxy();
        // the IM stand-in answers the app's chat socket; it pushes the messages of start.data's
        // <IM host>/websocket/<uid>.json files
        backend.im();
        System.out.println("IM stand-in on 127.0.0.1:80, messages from the same folder");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void start() throws Exception {
        System.out.println("application: " + AppRun.app().getClass().getName());
        Intent launch = AppRun.app().getPackageManager().getLaunchIntentForPackage(AppRun.app().getPackageName());
        Activity welcome = AppRun.open(launch);
        AppRun.settle(backend);
        show(welcome);

        AppRun.tap(AppRun.dialog().findViewById(R.id.btnOk));
        while (AppRun.answerPermissions(welcome, true)) {
            System.out.println("permission prompt answered: allow");
        }
        show(welcome);
        AppRun.waitFor(Duration.ofSeconds(1));
        Activity guide = AppRun.follow();
        show(guide);

        AppRun.tap(guide.findViewById(R.id.guide_skip));
        Activity main = AppRun.follow();
        AppRun.settle(backend);
        show(main);
        Activity next = null;
        for (int tab : new int[]{R.id.tab_news, R.id.tab_mine}) {
            AppRun.tap(main.findViewById(tab));
            AppRun.settle(backend);
            next = AppRun.follow();
            if (next != null) {
                AppRun.settle(backend);
                show(next);
            } else {
                show(main);
            }
        }
        if (next == null) {
            return;
        }
        // Logged out, the mine tab opened the login: tick the privacy box, type a phone number
        // and password and log in; a first login goes on to the profile completion, whose
        // "ignore" leads back to the main screen, where the mine tab now shows its page.
        AppRun.tap(next.findViewById(R.id.iv_secret_policy));
        ((InputWidget) next.findViewById(R.id.user_inputWidget)).getEditText().setText("13800138000");
        ((InputWidget) next.findViewById(R.id.password_inputWidget)).getEditText().setText("secret12");
        show(next);
        AppRun.tap(next.findViewById(R.id.login_btn));
        AppRun.settle(backend);
        Activity complete = AppRun.follow();
        if (complete != null) {
            show(complete);
            AppRun.tap(complete.findViewById(R.id.title_right_btn));
        }
        // the screens above it are closed: the main screen comes back to the front
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        AppRun.settle(backend);
        AppRun.tap(main.findViewById(R.id.tab_mine));
        AppRun.settle(backend);
        show(main);
    }

    private void show(Activity activity) throws IOException {
        AppRun.waitFor(Duration.ofMillis(100));
        Dialog dialog = AppRun.dialog();
        String name = String.format("%02d-%s", ++screens, activity.getClass().getSimpleName());
        System.out.println("== screen " + name + (dialog != null ? " (with a dialog)" : ""));
        for (String text : AppRun.texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
        if (dialog != null) {
            System.out.println("   -- dialog:");
            for (String text : AppRun.texts(dialog.getWindow().getDecorView())) {
                System.out.println("   " + text);
            }
        }
        File png = new File(out, name + ".png");
        AppRun.writePng(activity, dialog, png);
        System.out.println("   picture: " + png.getPath());
    }
}
