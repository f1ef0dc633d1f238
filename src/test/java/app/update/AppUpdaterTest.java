/*
 * Robolectric tests of the update flow end to end against a stub backend. checkVersion fakes the
 * installed version, serves a version answer and an APK body, and waits for the upgrade dialog.
 * One test follows an optional update through the download notification to the install intent for
 * a file whose MD5 matches. The other checks that a forced update hides its close button and
 * ignores back, and that a download failing its check is deleted with a toast and no install.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.network.RequestManager;
import app.session.SdkConfigurator;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.oauth.service.constant.BrandConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppUpdaterTest {

    private final StubBackend backend = new StubBackend(null);

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Polls for up to ten seconds, idling the main looper between checks. It returns whether the
     * condition finally holds, so the caller can assert it.
     */
    private static boolean await(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.met() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return condition.met();
    }

    interface Condition {
        boolean met();
    }

    /**
     * The installed version is set to 5.0.0 so the served 5.1.0 counts as newer. md5 goes into
     * app_secret_key, against which the download is checked. forced goes into is_upgrade, where
     * "1" gives a forced dialog.
     */
    private Activity checkVersion(String apk, String md5, String forced) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "5.0.0";
        SdkConfigurator.setAppContext(app);
        RequestManager.init(app, false);
        // The trailing slash matters, because the file path is built as storageDir plus
        // apks/new.apk.
        BrandConfig.storageDir = app.getExternalFilesDir(null) + "/";
        backend.start();
        backend.useAsProxy();
        backend.answer("account.healthsite.example", "/app/checkVersion", "{\"code\":10000,\"msg\":\"ok\",\"data\":{"
                + "\"url\":\"http://dl.test.example/app/new.apk\",\"version\":\"5.1.0\",\"msg\":\"新功能\","
                + "\"app_secret_key\":\"" + md5 + "\",\"is_upgrade\":\"" + forced + "\",\"is_remind_upgrade\":\"1\"}}");
        backend.answer("dl.test.example", "/app/new.apk", apk);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUpdater.getInstance().checkForUpdate(activity, activity, true);
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog));
        return activity;
    }

    @Test
    public void newerVersionPromptsAndTheVerifiedDownloadIsInstalled() throws Exception {
        String apk = "apk-bytes";
        // The digest is formatted as 32 zero-padded lowercase hex digits, the same form the check
        // compares.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk.getBytes("UTF-8"))));
        final Activity activity = checkVersion(apk, md5, "0");
        // The version check sent the installed version name as its version parameter.
        assertEquals("5.0.0", backend.last("/app/checkVersion").params.get("version"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("5.1.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("新功能", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

        // the download's notification is read before the main thread runs on, as the small download
        // may end (and take it away) at once
        View upgrade = dialog.findViewById(R.id.upgrade_btn);
        // The button must really be laid out and visible, since performClick would also work on a
        // hidden view.
        assertTrue(upgrade.isShown() && upgrade.getWidth() > 0 && upgrade.getHeight() > 0);
        upgrade.performClick();
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("5.1.0正在下载", shadowOf(notifications).getNotification(0).tickerText.toString());

        // Once the download is written and its digest matches, an install intent is started with
        // the package-archive MIME type. The file's length must equal the served body, and the
        // notification must be gone.
        assertTrue(await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("/apks/new.apk"));
        assertEquals(apk.length(), new File(install.getData().getPath()).length());
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void forcedUpdateCannotBeClosedAndADownloadWithTheWrongDigestIsDeleted() throws Exception {
        // Here the download fails its digest check and is_upgrade is "1", so the dialog is forced.
        final Activity activity = checkVersion("tampered", "00000000000000000000000000000000", "1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.upgrade_close).getVisibility());
        // Only a back key-up is sent, and the forced dialog must stay open.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());

        AppRun.tap(dialog.findViewById(R.id.upgrade_btn));
        // The failed check shows a toast asking for a new download, deletes the file and starts no
        // install.
        assertTrue(await(() -> "检测到下载的版本存在异常，请重新下载".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(new File(BrandConfig.storageDir + "apks/new.apk").exists());
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
    }
}
