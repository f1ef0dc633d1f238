/*
 * Tests the headline article screen, which shows an article in a WebView above a bottom bar for
 * writing and viewing comments. Comments go to /so/article/comment on the stub backend, and each
 * test reads the last recorded request to check article_id, pid, to_user_id and content. A reply
 * begun by page script through the xywyapp bridge sets a reply target that a later tap on the
 * bar's comment field must drop, and a new intent on the open screen must switch the article the
 * comment goes to. Other tests cover the login prompt for logged-out readers, which links the
 * WebView keeps, and a denied camera permission for a file chooser.
 */
package com.caldenex.askxywy.domain.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.oauth.activities.LoginActivity;
import com.caldenex.oauth.model.LoginModel;
import com.google.gson.Gson;

import app.session.UserSession;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HeadlinesWebActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    /** Logs a reader in, with the backend taking article comments. */
    private static StubBackend loggedInReaderWhoseCommentsAreTaken() throws Exception {
        // Registers an OK answer for comments and logs in user 7 with token t1; callers open the
        // article only afterwards.
        StubBackend backend = AppRun.exampleBackend().answer("api.wws.healthsite.example", "/so/article/comment", "{\"code\":10000,\"msg\":\"ok\"}");
        LoginModel login = new LoginModel();
        login.setUserid("7");
        login.setToken("t1");
        UserSession.getInstance().setLogin(login, false);
        return backend;
    }

    /**
     * Opens article 503, where the reader taps reply under 李女士's comment 88; the page's script
     * reaches the bridge on the WebView's own thread.
     */
    private static HeadlinesWebActivity articleWithAReplyBegun() throws Exception {
        // Article 503 is built from JSON and handed over as the "entity" extra.
        NewsListBean news = new Gson().fromJson("{\"id\":\"503\",\"title\":\"孩子发烧时家长该做什么\",\"commentNum\":\"12\","
                + "\"url\":\"http://m.healthsite.example/a/503.htm?id=503\"}", NewsListBean.class);
        HeadlinesWebActivity article = (HeadlinesWebActivity) AppRun.open(new Intent(AppRun.app(), HeadlinesWebActivity.class).putExtra("entity", news));
        // Fetches the object the screen registered as the xywyapp JavaScript interface, the one
        // page script would call.
        HeadlinesWebActivity.JsBridge bridge = (HeadlinesWebActivity.JsBridge) shadowOf(article.fragmentWebview).getJavascriptInterface("xywyapp");
        // The bridge is called on a separate thread, as page script is, and get() blocks until it
        // returns; the JSON names the target: 李女士, comment 88, pid 88, user 9.
        Executors.newSingleThreadExecutor().submit(() -> bridge.comment("{\"toname\":\"李女士\",\"comment_id\":\"88\",\"pid\":\"88\",\"touserid\":\"9\"}")).get();
        // The zero wait gives the main thread a turn before the caller inspects the screen.
        AppRun.waitFor(Duration.ZERO);
        return article;
    }

    @Test
    public void aHeadlineIsCommentedFromItsBottomBarOnceLoggedIn() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer("api.wws.healthsite.example", "/so/article/comment", "{\"code\":10000,\"msg\":\"ok\"}");
        // Logged out first, so the first tap on the bar must lead to the login screen.
        UserSession.getInstance().setLogin(null, false);
        NewsListBean news = new Gson().fromJson("{\"id\":\"503\",\"title\":\"孩子发烧时家长该做什么\",\"commentNum\":\"12\","
                + "\"url\":\"http://m.healthsite.example/a/503.htm?id=503\",\"shareLink\":\"http://m.healthsite.example/a/503.htm\"}", NewsListBean.class);
        // The article is launched from a WebActivity host through HeadlinesWebActivity.launch, and
        // follow returns the started article.
        Activity host = AppRun.open(new Intent(AppRun.app(), WebActivity.class).putExtra(WebActivity.INTENT_KEY_ACTIVITY_URL, "http://m.healthsite.example/"));
        HeadlinesWebActivity.launch(host, news);
        Activity article = AppRun.follow();
        AppRun.settle(backend);
        List<String> texts = AppRun.texts(article.getWindow().getDecorView());
        // The bar shows its labels plus 12, taken from the entity's commentNum.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("分享", "写评论…", "看评论", "12")));

        // writing a comment asks a logged-out reader to log in
        AppRun.tap(article.findViewById(R.id.commentEdittext));
        // Logged out, tapping the field starts LoginActivity instead of opening the input.
        assertEquals(LoginActivity.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());

        LoginModel login = new LoginModel();
        login.setUserid("7");
        login.setToken("t1");
        UserSession.getInstance().setLogin(login, false);
        // Once logged in, the same tap opens the real input, realInputET.
        AppRun.tap(article.findViewById(R.id.commentEdittext));
        EditText input = article.findViewById(R.id.realInputET);
        input.setText("退烧贴有用吗");
        AppRun.tap(article.findViewById(R.id.commit_btn));
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/so/article/comment");
        // article_id is the entity's id, so the expected pair is "503 退烧贴有用吗".
        assertEquals("503 退烧贴有用吗", sent.params.get("article_id") + " " + sent.params.get("content"));

        // the article's links load in place; another site's page opens outside, away from the bridge
        WebView web = ((HeadlinesWebActivity) article).fragmentWebview;
        // A false result lets the WebView load the URL itself; true means the app took it, here
        // with the ACTION_VIEW intent checked next.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.healthsite.example/a/504.htm"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://ads.example/"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(article).getNextStartedActivity().getAction());

        AppRun.tap(article.findViewById(R.id.headlines_detail_back_btn));
        assertTrue(article.isFinishing());
    }

    @Test
    public void aReplyTappedInTheArticlesCommentsOpensTheReplyBoxAndGoesToThatComment() throws Exception {
        StubBackend backend = loggedInReaderWhoseCommentsAreTaken();
        HeadlinesWebActivity article = articleWithAReplyBegun();
        EditText input = article.findViewById(R.id.realInputET);
        // The reply hint is @ followed by the toname sent through the bridge.
        assertEquals("@李女士", input.getHint().toString());
        input.setText("谢谢分享");
        AppRun.tap(article.findViewById(R.id.commit_btn));
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/so/article/comment");
        // pid 88 and to_user_id 9 both come from the bridge call, joined with the content as "88 9
        // 谢谢分享".
        assertEquals("88 9 谢谢分享", sent.params.get("pid") + " " + sent.params.get("to_user_id") + " " + sent.params.get("content"));
    }

    @Test
    public void aPhotoRequestWhoseCameraPermissionIsDeniedIsAnsweredWithNoFile() throws Exception {
        AppRun.exampleBackend();
        NewsListBean news = new Gson().fromJson("{\"id\":\"503\",\"title\":\"孩子发烧时家长该做什么\","
                + "\"url\":\"http://m.healthsite.example/a/503.htm?id=503\"}", NewsListBean.class);
        HeadlinesWebActivity article = (HeadlinesWebActivity) AppRun.open(new Intent(AppRun.app(), HeadlinesWebActivity.class).putExtra("entity", news));
        WebView web = article.fragmentWebview;
        // A one-element array lets the lambda record its result; it turns true only if the
        // callback receives null.
        boolean[] answered = {false};
        // the page's file field asks for a photo; the app asks for the camera and the reader says no
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> answered[0] = uris == null, null);
        // The pending camera request is answered with a denial; the chooser callback must then get
        // null rather than be left waiting.
        assertTrue(AppRun.answerPermissions(article, false));
        assertTrue(answered[0]);
    }

    @Test
    public void aCommentWrittenFromTheBarAfterAReplyWasBegunGoesToTheArticleNotThatComment() throws Exception {
        StubBackend backend = loggedInReaderWhoseCommentsAreTaken();
        HeadlinesWebActivity article = articleWithAReplyBegun();
        // the reader then thinks better of it and writes a comment from the bar
        AppRun.tap(article.findViewById(R.id.commentEdittext));
        EditText input = article.findViewById(R.id.realInputET);
        input.setText("很有用");
        AppRun.tap(article.findViewById(R.id.commit_btn));
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/so/article/comment");
        // pid 0 and an empty to_user_id give two spaces between 0 and the content, so the comment
        // goes to the article itself.
        assertEquals("0  很有用", sent.params.get("pid") + " " + sent.params.get("to_user_id") + " " + sent.params.get("content"));
    }

    @Test
    public void anArticleOpenedOnTopOfAnotherTakesTheCommentWrittenOnIt() throws Exception {
        StubBackend backend = loggedInReaderWhoseCommentsAreTaken();
        Gson gson = new Gson();
        NewsListBean first = gson.fromJson("{\"id\":\"503\",\"title\":\"孩子发烧时家长该做什么\","
                + "\"url\":\"http://m.healthsite.example/a/503.htm?id=503\"}", NewsListBean.class);
        NewsListBean second = gson.fromJson("{\"id\":\"504\",\"title\":\"春季过敏怎么办\","
                + "\"url\":\"http://m.healthsite.example/a/504.htm?id=504\"}", NewsListBean.class);
        // The controller is kept so newIntent can reach the same instance instead of building a
        // second screen.
        ActivityController<HeadlinesWebActivity> page = Robolectric.buildActivity(HeadlinesWebActivity.class,
                new Intent(AppRun.app(), HeadlinesWebActivity.class).putExtra("entity", first)).setup();
        // another article is opened while this one is on top (launch() starts it single-top)
        page.newIntent(new Intent(AppRun.app(), HeadlinesWebActivity.class).putExtra("entity", second));
        // get() still returns the first instance, which must now hold article 504.
        HeadlinesWebActivity article = page.get();
        AppRun.tap(article.findViewById(R.id.commentEdittext));
        EditText input = article.findViewById(R.id.realInputET);
        input.setText("很有用");
        AppRun.tap(article.findViewById(R.id.commit_btn));
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/so/article/comment");
        // "504 很有用" proves the comment goes to the article from the newer intent, not to 503.
        assertEquals("504 很有用", sent.params.get("article_id") + " " + sent.params.get("content"));
    }
}
