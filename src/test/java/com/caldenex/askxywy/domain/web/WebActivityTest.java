/*
 * Drives the in-app web page screen through Robolectric and checks what it loads, shows and
 * answers back. Each test starts the example backend, builds WebActivity from an intent carrying a
 * URL and sometimes a title, and then acts as the page would. It either calls the JavaScript
 * bridge registered as "xywyapp", taps the bar buttons, or calls the file-chooser and
 * activity-result paths directly. Assertions read the WebView shadow, the started-activity queue,
 * the result intent and any dialog AppRun shows.
 */
package com.caldenex.askxywy.domain.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Executors;

import app.session.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebActivityTest {

    @Test
    public void aWebPageLoadsWithItsTitleAndItsScriptsReachTheAppThroughTheBridge() throws Exception {
        AppRun.exampleBackend();
        // Logs the session out so that the bridge's login-status query at the end of the first
        // part must answer false.
        UserSession.getInstance().setLogin(null, false);
        // as the mine page opens a web page with its title
        Intent intent = new Intent(AppRun.app(), WebActivity.class)
                .putExtra(WebActivity.INTENT_KEY_ACTIVITY_URL, "http://m.healthsite.example/help.htm")
                .putExtra(WebActivity.INTENT_KEY_ACTIVITY_TITLE_NAME, "帮助中心");
        // setup() runs the activity through create, start and resume, so the URL has been loaded
        // and the title set before the shadow is read.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = page.fragmentWebview;
        assertEquals("http://m.healthsite.example/help.htm", shadowOf(web).getLastLoadedUrl());
        TextView title = page.mTitleName;
        assertEquals("帮助中心", title.getText().toString());

        // The bridge object is fetched from the WebView shadow under the name pages use, so the
        // test calls the same instance the activity registered rather than a new one.
        WebActivity.WebXywyApp bridge = (WebActivity.WebXywyApp) shadowOf(web).getJavascriptInterface("xywyapp");
        // a page's script reaches the bridge on the WebView's own thread, not the screen's
        Executors.newSingleThreadExecutor().submit(() -> bridge.getTitleName("医生主页")).get();
        // get() above blocks until the bridge call has returned on the other thread. The title is
        // read only after AppRun.waitFor(Duration.ZERO), so any work the bridge hands to the
        // screen's thread can run first.
        AppRun.waitFor(Duration.ZERO);
        assertEquals("医生主页", title.getText().toString());
        assertFalse(bridge.gotoXYWYGetLoginStatus());
        // Opening a doctor page from the bridge is checked through the started-activity queue, and
        // only the target class is compared.
        bridge.gotoDoctorMainPage("123");
        Intent doctor = shadowOf(page).getNextStartedActivity();
        assertEquals(DocPageActivity.class.getName(), doctor.getComponent().getClassName());

        // The share payload leaves doctor_img empty. Finding share_grid in the dialog shows that
        // the share sheet still opens without a picture.
        bridge.gotoXYWYShareView("{\"doctor_url\":\"http://m.healthsite.example/doc/123\",\"doctor_img\":\"\","
                + "\"doctor_goodat\":\"膝关节损伤\",\"doctor_name\":\"王医生\",\"doctor_title\":\"主任医师\"}");
        assertTrue(AppRun.dialog().findViewById(R.id.share_grid) != null);

        // loginresult must both set a result carrying "loginstr" with RESULT_OK and finish the
        // screen. The three asserts below check each part separately.
        bridge.loginresult("ok");
        assertEquals("ok", shadowOf(page).getResultIntent().getStringExtra("loginstr"));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aWebPagesBarRefreshesThePageAndGoesBack() throws Exception {
        AppRun.exampleBackend();
        Intent intent = new Intent(AppRun.app(), WebActivity.class)
                .putExtra(WebActivity.INTENT_KEY_ACTIVITY_URL, "http://m.healthsite.example/help.htm")
                .putExtra(WebActivity.INTENT_KEY_ACTIVITY_TITLE_NAME, "帮助中心");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The page was already loaded at setup, so this URL check shows only that the refresh
        // button leaves the same URL as the last load. It does not prove that a second load
        // happened.
        AppRun.tap(page.findViewById(R.id.ib_activity_refresh));
        assertEquals("http://m.healthsite.example/help.htm", shadowOf(page.fragmentWebview).getLastLoadedUrl());
        AppRun.tap(page.findViewById(R.id.ib_activity_back_preview));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aCameraPhotoThatCannotBeReadGivesThePageNoFile() throws Exception {
        AppRun.exampleBackend();
        Intent intent = new Intent(AppRun.app(), WebActivity.class)
                .putExtra(WebActivity.INTENT_KEY_ACTIVITY_URL, "http://m.healthsite.example/help.htm");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The slot starts non-null, so assertNull below proves the callback was called with null
        // rather than never called.
        Uri[][] chosen = {{Uri.EMPTY}};
        // Replaces the activity's pending file callback with one that records what the page would
        // receive.
        page.uploadMessageAboveL = uris -> chosen[0] = uris;
        // the camera reports success but leaves an empty photo, which a phone can't decode
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // Points the activity's private camera path at a new empty temp file, which exists but
        // holds no image bytes.
        ReflectionHelpers.setField(page, "cameraFilePath", File.createTempFile("camera", ".jpg").getPath());
        // Calls the result handler directly with RESULT_OK and no data intent, using the request
        // code 10011 that the activity is expected to treat as the camera result.
        page.onActivityResult(10011, Activity.RESULT_OK, null);
        assertNull(chosen[0]);
    }

    @Test
    public void aPhotoRequestWhoseCameraPermissionIsDeniedForGoodIsAnsweredWithNoFile() throws Exception {
        AppRun.exampleBackend();
        Intent intent = new Intent(AppRun.app(), WebActivity.class)
                .putExtra(WebActivity.INTENT_KEY_ACTIVITY_URL, "http://m.healthsite.example/help.htm");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = page.fragmentWebview;
        // The flag turns true only if the page's callback is called with null. A callback that is
        // never made, or one made with files, leaves it false.
        boolean[] answered = {false};
        // the page's file field asks for a photo; the camera was denied before with "don't ask again"
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> answered[0] = uris == null, null);
        // The pending permission request is answered with a denial, and the test expects AppRun to
        // report that a request was indeed waiting.
        assertTrue(AppRun.answerPermissions(page, false));
        assertTrue(answered[0]);
    }
}
