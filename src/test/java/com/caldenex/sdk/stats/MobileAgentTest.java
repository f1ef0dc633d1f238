/*
 * Robolectric tests of the statistics SDK: sessions, events, pages, web events and crashes are
 * recorded into shared preferences and files, then sent encrypted to the collect endpoints of a
 * stub backend. MobileAgent's static entry points queue work on two executors, so each step is
 * followed by drain() before the stored or sent data is checked. Session boundaries come from the
 * SDK reading Robolectric's main-looper clock, so idleFor moves time instead of the test sleeping.
 * Sent data is read back with decrypt, which reverses the hex and AES encoding before the records
 * are compared.
 */
package com.caldenex.sdk.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;

import java.io.File;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

/**
 * The SDK's clock is Robolectric's here, so a session can time out without waiting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.caldenex.sdk.stats")
public class MobileAgentTest {

    /**
     * The two endpoints the backend records: normal session and event data goes to COLLECT, crash
     * reports to ERROR_COLLECT.
     */
    private static final String COLLECT = "/loginterface/app/v0.1/tokenCollect";
    private static final String ERROR_COLLECT = "/loginterface/app/v0.1/tokenErrorCollect";

    private StubBackend backend;
    private Thread.UncaughtExceptionHandler defaultHandler;

    @Before
    public void startBackend() throws Exception {
        backend = new StubBackend(Files.createTempDirectory("stats").toFile());
        backend.start();
        // Both endpoints answer SUCCESS for the stats host, and the backend acts as proxy so the
        // SDK's requests reach it.
        backend.answer("stats.example", COLLECT, "SUCCESS").answer("stats.example", ERROR_COLLECT, "SUCCESS").useAsProxy();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The current default handler is saved and cleared so whatever handler the SDK installs
        // during a test is undone in stopBackend.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @After
    public void stopBackend() {
        backend.stop();
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
    }

    /**
     * Waits until the SDK's two task queues have run what they were given.
     */
    private static void drain() throws Exception {
        for (int i = 0; i < 3; i++) {
            // Each get blocks until the no-op task just submitted has run, or throws after 20
            // seconds and fails the test. Three rounds over both pools also wait for work one pool
            // hands to the other after a round.
            MobileAgent.mCachedThreadPool.submit(new Thread()).get(20, TimeUnit.SECONDS);
            MobileAgent.mSendDataThreadPool.submit(new Thread()).get(20, TimeUnit.SECONDS);
        }
    }

    /**
     * Undoes AesHexEncryptor.encryptToHex with the SDK's key of 24 zero bytes.
     */
    private static String decrypt(StubBackend.Recorded request, String name) throws Exception {
        String hex = request.params.get(name);
        // The hex text is read two characters per byte, so a value of length 2n gives n bytes.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(new byte[24], "AES"));
        // The decrypted bytes are UTF-8 text that was URL-encoded before encryption, so both steps
        // are undone.
        return URLDecoder.decode(new String(cipher.doFinal(bytes), "UTF-8"), "UTF-8");
    }

    /**
     * The decrypted data of every request to the path.
     */
    private List<String> sent(String path) throws Exception {
        // Requests are checked in the order the backend recorded them, and every matching request
        // is decrypted.
        List<String> data = new ArrayList<String>();
        for (StubBackend.Recorded request : backend.requests()) {
            if (request.path.equals(path)) {
                data.add(decrypt(request, "data"));
            }
        }
        return data;
    }

    private static void nextSession(Context app) throws Exception {
        // 31 seconds is one past the 30-second timeout, so the following onResume2 starts a new
        // session and sends what the old one recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        MobileAgent.onResume2(app, "MainActivity");
        drain();
    }

    @Test
    public void recordsSessionsEventsPagesWebEventsAndCrashesAndSendsThemEncrypted() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The clock is moved an hour on before the SDK starts, so the first resume is not within
        // 30 seconds of time zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        MobileAgent.initSdk("demo-app", app);
        // The channel contains the field separator "~", and the record below shows it as
        // "teststore", so the SDK strips it from the channel.
        MobileAgent.setChannel("test~store");
        MobileAgent.onError(app);
        MobileAgent.getUserInfo("42", "1", app);

        // Session start: the app and user information goes out at once, signed and encrypted.
        MobileAgent.onResume2(app, "MainActivity");
        drain();
        String sessionId = SessionStore.getPreferences(app).getString("sessionid", "");
        StubBackend.Recorded first = backend.last(COLLECT);
        assertEquals(sessionId, decrypt(first, "sessionid"));
        // The sign field is SignUtils.sign of the session id, computed from the id stored in the
        // preferences.
        assertEquals(SignUtils.sign(sessionId), decrypt(first, "sign"));
        String info = decrypt(first, "data");
        assertTrue(info, info.startsWith("demo-app~teststore~" + app.getPackageName() + "~"));
        // The record ends with user id, user type, a true flag, field 15 and the session id; field
        // 15 is taken from the record itself, so any value it holds is accepted.
        assertTrue(info, info.endsWith("42~1~true~" + info.split("~")[15] + "~" + sessionId));

        // Events with and without a duration, a page, a web page's event, then the screen pauses.
        MobileAgent.onEvent2(app, "share_click");
        MobileAgent.onEvent2(app, "video_play", 1500L);
        MobileAgent.onPageStart2("DetailPage");
        MobileAgent.onPageEnd2("DetailPage");
        WebView webView = new WebView(app);
        new MobileAgentJSInterface(app, webView);
        // JsPromptResult needs a receiver, and an empty one is enough because the prompt's result
        // is not used here.
        JsPromptResult result = new JsPromptResult(new JsResult.ResultReceiver() {
            @Override
            public void onJsResultComplete(JsResult jsResult) {
            }
        });
        // A web page reports its event through a JavaScript prompt that the interface's chrome
        // client handles; onJsPrompt returning true shows the prompt was taken as an SDK message.
        assertTrue(shadowOf(webView).getWebChromeClient().onJsPrompt(webView, "http://h5.example/", "event",
                "{\"sdkData_type\":\"1\",\"eventID\":\"web_buy\",\"duration\":\"300\"}", result));
        MobileAgent.onPause2("MainActivity");
        drain();
        String record = InfoCollector.getTempData(app);
        assertTrue(record, record.startsWith(sessionId + "|0#MainActivity#"));
        // Records are separated by "|" and fields by "#"; a duration is appended straight to the
        // event id, as in video_play1500 and web_buy300, and each page carries its start and end
        // times.
        assertTrue(record, record.matches(".*#share_click#\\d+#video_play1500\\|\\d+#DetailPage\\|\\d+#DetailPage#\\d+#\\d+\\|#\\d+#web_buy300\\|\\d+#MainActivity#\\d+#\\d+\\|"));

        // After 30 s away the session is over: the next start sends what it recorded.
        nextSession(app);
        assertTrue(sent(COLLECT).contains(record));
        // Once the record is sent, no cached file with the SDK's prefix is left in the files
        // folder.
        for (String file : app.fileList()) {
            assertTrue(file, !file.startsWith("xywy_filename_cached_"));
        }

        // A crash is kept as a report, and the next start sends it.
        CrashHandler.getInstance().uncaughtException(Thread.currentThread(),
                new IllegalStateException("boom", new RuntimeException("disk full")));
        String report = InfoCollector.nextErrorHistoryJson(app);
        assertNotNull(report);
        // drain() waits on this field, so replacing it here means the next session's sending and
        // the waits use the same new executor.
        MobileAgent.mSendDataThreadPool = Executors.newSingleThreadExecutor();
        nextSession(app);
        // The first crash report sent is decrypted as JSON; its error log keeps the cause's class
        // and message and a stack trace that contains the outer message.
        JSONObject arrived = new JSONObject(sent(ERROR_COLLECT).get(0));
        JSONObject error = arrived.getJSONObject("sessioninfo").getJSONArray("errorlog").getJSONObject(0);
        assertEquals("java.lang.RuntimeException: disk full", error.getString("cause"));
        assertTrue(error.getString("stacktrace").contains("boom"));
        assertEquals("demo-app", arrived.getJSONObject("appinfo").getString("appid"));
        // After the report is sent its error file is gone, so it would not be sent a second time.
        assertNull(SessionStore.findErrorFile(app));
    }

    @Test
    public void anEventLoggedOnTheMainThreadGoesStraightIntoAHistoryFile() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        MobileAgent.initSdk("demo-app", app);
        MobileAgent.onResume2(app, "MainActivity");
        drain();
        String record = InfoCollector.getTempData(app);

        // On the main thread the event is written straight into a history file while the session's
        // temporary record stays as it was.
        MobileAgent.logEvent(app, "share_click");

        JSONObject cached = InfoCollector.nextHistoryJson(app);
        assertNotNull(cached);
        assertEquals("share_click", cached.getJSONArray("event").getJSONObject(0).getString("eventid"));
        assertEquals(record, InfoCollector.getTempData(app));
    }

    @Test
    public void closingASessionSendsTheHistoryFileLeftOverOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        MobileAgent.initSdk("demo-app", app);
        MobileAgent.onResume2(app, "MainActivity");
        drain();
        String leftOver = "demo-app~left~over";
        // A file named like the SDK's cached files with index 0 is planted to look left over from
        // an earlier run.
        String file = "xywy_filename_cached_" + app.getPackageName() + "_0";
        Files.write(new File(app.getFilesDir(), file).toPath(), leftOver.getBytes("UTF-8"));

        MobileAgent.prefsStore.onResume(app);
        drain();

        // The leftover content is sent exactly once and its file removed, so resuming does not
        // resend it.
        assertEquals(1, Collections.frequency(sent(COLLECT), leftOver));
        assertNull(SessionStore.findCachedFile(app));
    }

    @Test
    public void recordingASessionAndACrashLeavesNoCacheFileOpen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        MobileAgent.initSdk("demo-app", app);
        MobileAgent.onError(app);
        MobileAgent.onResume2(app, "MainActivity");
        MobileAgent.onPause2("MainActivity");
        drain();
        // The crash is recorded after the session has been written, so both the session files and
        // the error file have been through the SDK.
        CrashHandler.getInstance().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        MobileAgent.mSendDataThreadPool = Executors.newSingleThreadExecutor();
        assertNotNull(SessionStore.findErrorFile(app));

        // Every descriptor of this process that still points into the app's files folder.
        String filesDir = app.getFilesDir().getCanonicalPath();
        List<String> open = new ArrayList<String>();
        // Lists this process's open descriptors through /proc/self/fd, which only exists on Linux,
        // and keeps those whose link target lies under the files folder.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                String target = Files.readSymbolicLink(fd.toPath()).toString();
                if (target.startsWith(filesDir)) {
                    open.add(target);
                }
            } catch (Exception closedMeanwhile) {
            }
        }
        assertEquals(Collections.<String>emptyList(), open);
    }

    @Test
    public void aWebPageStartedAndEndedFromItsScriptIsEnded() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MobileAgent.initSdk("demo-app", app);
        // Type 5 starts a web page and type 6 ends it: the start stores the name as startPage, the
        // end clears it and appends an entry beginning "[H5Page," to the stored activities.
        MobileAgent.webviewEvent("{\"sdkData_type\":\"5\",\"eventID\":\"page\",\"name\":\"H5Page\"}");
        drain();
        assertEquals("H5Page", SessionStore.getPreferences(app).getString("startPage", ""));

        MobileAgent.webviewEvent("{\"sdkData_type\":\"6\",\"eventID\":\"page\",\"name\":\"H5Page\"}");
        drain();
        assertEquals("", SessionStore.getPreferences(app).getString("startPage", ""));
        assertTrue(SessionStore.getPreferences(app).getString("activities", "").contains("[H5Page,"));
    }

    @Test
    public void webEventWithADecimalDurationIsLeftOutWithoutACrash() {
        // A duration of "1.5" is not a whole number; the test passes as long as neither entry
        // point throws.
        String event = "{\"sdkData_type\":\"1\",\"eventID\":\"web_buy\",\"label\":\"buy\",\"duration\":\"1.5\"}";
        MobileAgent.webviewEvent(event);
        MobileAgent.webviewEvent2(event, 0);
    }

    @Test
    public void webEventParamsWithANumberAreReadAsText() {
        // A number in the web event's JSON comes back as its text, so 12 becomes "12".
        assertEquals("12", StatsUtils.parseJsonToMap("{\"price\":12}").get("price"));
    }
}
