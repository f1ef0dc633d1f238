/*
 * Robolectric tests of the settings screen: the masked bound phone and the bind-phone entry, the
 * service phone fetched from the server with its call or dial intent, logout, and the version
 * check with its upgrade dialog. Each test logs a user in and registers canned replies before
 * building the activity, since the service phone is requested as soon as the screen starts.
 * Intents the screen starts are read back in order with nextStarted, and nextStartedWith skips the
 * unrelated ones.
 */
package com.caldenex.oauth.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import android.app.Dialog;

import app.update.UpgradeDialog;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlertDialog;

public class SettingsActivityTest extends AccountScreenTest {

    /**
     * Pops started intents until one has the given action or targets the given class name, and
     * returns null when none is left; intents skipped on the way are consumed and cannot be read
     * again.
     */
    private Intent nextStartedWith(String action) {
        for (Intent intent = nextStarted(); intent != null; intent = nextStarted()) {
            if (action.equals(intent.getAction())
                    || intent.getComponent() != null && action.equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void settingsMaskThePhoneAndCallTheServicePhoneThatTheServerGives() throws Exception {
        logIn("u1", "13812345678");
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        backend.answer(HOST, "/app/servicePhone", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"phone\":\"4001234567\"}}");
        final SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The bound phone is shown with its first three and last four digits and the middle four
        // replaced by asterisks.
        assertEquals("138****5678", ((TextView) activity.findViewById(R.id.bind_mobile)).getText().toString());
        // With a phone bound the extra-points hint is hidden; the next test shows it for a user
        // without one.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_add_integral).getVisibility());
        // The server's service phone replaces the default only once its reply is handled, so the
        // label is polled.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "4001234567".equals(activity.phoneNumberText.getText().toString());
            }
        });

        AppRun.tap(activity.findViewById(R.id.rl_phone_number));
        // With CALL_PHONE granted, tapping the row places the call directly to the server's
        // number.
        assertEquals("tel:4001234567", nextStartedWith("android.intent.action.CALL").getData().toString());
        AppRun.tap(activity.findViewById(R.id.rl_bind_mobile));
        // For a user with a phone, the bind screen gets the masked number as its action_name.
        assertEquals("138****5678", nextStartedWith(BindingPhoneActivity.class.getName()).getStringExtra("action_name"));
    }

    @Test
    public void settingsWithoutPhoneOfferBindingAndKeepTheDefaultServicePhone() throws Exception {
        logIn("u2", "");
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // A failing reply (code 30001) leaves the default service phone in place, as the later
        // call intent shows.
        backend.answer(HOST, "/app/servicePhone", "{\"code\":30001,\"msg\":\"no\"}");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        awaitRequest("/app/servicePhone");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_add_integral).getVisibility());

        AppRun.tap(activity.findViewById(R.id.rl_bind_mobile));
        // Without a bound phone the bind screen is started with the fixed action_name bindFromSet.
        assertEquals("bindFromSet", nextStartedWith(BindingPhoneActivity.class.getName()).getStringExtra("action_name"));
        AppRun.tap(activity.findViewById(R.id.rl_phone_number));
        assertEquals("tel:4000000000", nextStartedWith("android.intent.action.CALL").getData().toString());
    }

    @Test
    public void withTheCallPermissionDeniedTheServicePhoneOpensTheDialer() throws Exception {
        logIn("u6", "13812345678");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        awaitRequest("/app/servicePhone");
        // A denied CALL_PHONE result for request code 1 makes the screen fall back to opening the
        // dialer with the number instead of calling.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});

        AppRun.tap(activity.findViewById(R.id.rl_phone_number));
        Intent dial = nextStarted();
        assertEquals("android.intent.action.DIAL", dial.getAction());
        assertEquals("tel:4000000000", dial.getData().toString());
    }

    @Test
    public void logoutConfirmedOpensTheLoginAndClosesTheSettings() throws Exception {
        logIn("u3", "13812345678");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AppRun.tap(activity.findViewById(R.id.btn_logout));
        // Confirming in the alert dialog logs out, opens the login screen with the TOKEN extra and
        // finishes the settings screen.
        AppRun.tap(ShadowAlertDialog.getLatestDialog().findViewById(R.id.ok));

        Intent login = nextStartedWith(LoginActivity.class.getName());
        assertEquals("TOKEN", login.getStringExtra("navigator_activity_booking"));
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void checkingForANewVersionSendsTheAppsVersionAndOffersTheNewerOne() throws Exception {
        logIn("u4", "13812345678");
        backend.answer(HOST, "/app/checkVersion", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"version\":\"6.5.0\","
                + "\"url\":\"http://dl.healthsite.example/app.apk\",\"msg\":\"修复已知问题\",\"is_upgrade\":\"0\",\"is_remind_upgrade\":\"1\"}}");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AppRun.tap(activity.findViewById(R.id.rl_check_version));
        awaitRequest("/app/checkVersion");
        // The check request carries the app's own version name, which the server compares with its
        // latest version.
        assertEquals("6.4.4", backend.last("/app/checkVersion").params.get("version"));
        // The upgrade dialog appears only after the reply is parsed, so the test polls until the
        // latest dialog is an UpgradeDialog.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof UpgradeDialog;
            }
        });
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade.isShowing());
        // The dialog's texts include the newer version from the reply.
        assertTrue(AppRun.texts(upgrade.getWindow().getDecorView()).contains("6.5.0"));
    }
}
