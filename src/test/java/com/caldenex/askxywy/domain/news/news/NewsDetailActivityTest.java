/*
 * Tests the article detail screen: opening it from the news feed, collecting and uncollecting the
 * article, opening a related article, and sending comments with a login check. startBackend adds
 * one detail answer to the shared example backend for the whole class, so every detail request in
 * these tests receives the same article whatever id it asks for. HOST and logIn are also used by
 * the other news test classes. logIn puts user 7 with token t1 into UserSession, and tests that
 * need a logged-out start clear it with setLogin(null, false).
 */
package com.caldenex.askxywy.domain.news.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.oauth.activities.LoginActivity;
import com.caldenex.oauth.model.LoginModel;

import app.session.UserSession;

import java.io.IOException;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewsDetailActivityTest {
    static final String HOST = "api.wws.healthsite.example";

    @BeforeClass
    public static void startBackend() throws IOException {
        // Runs once before the tests. The article has one comment and one related article, 505,
        // which the first test checks.
        AppRun.exampleBackend().answer(HOST, "/so/article/detail", "{\"code\":10000,\"msg\":\"ok\",\"data\":{"
                + "\"title\":\"冬季进补的三个误区\",\"content\":\"进补要看体质。\",\"create_time\":\"12-01\","
                + "\"media\":{\"media_name\":\"健康头条\",\"media_id\":\"9\"},\"follow_info\":{\"follow_article\":0,\"follow_media\":0},"
                + "\"comment\":{\"data\":[{\"content\":\"说得对\",\"user_nickname\":\"小王\",\"time\":\"1小时前\"}]},"
                + "\"recommend\":[{\"id\":\"505\",\"title\":\"冬天手脚冰凉怎么办\",\"author\":\"健康头条\",\"create_time\":\"1764547200\"}]}}");
    }

    /**
     * Fills a LoginModel with user id 7 and token t1. Requests that need a user are expected to
     * carry id 7.
     */
    static void logIn() {
        LoginModel login = new LoginModel();
        login.setUserid("7");
        login.setToken("t1");
        UserSession.getInstance().setLogin(login, false);
    }

    /** The tap target under view that shows the title (a feed row, or a card of the 推荐 header), or null. */
    private static View row(View view, String title) {
        // Searches depth first and looks at the children before the view itself, so the innermost
        // clickable view whose texts include the title is returned. A view that is not a ViewGroup
        // skips the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View row = row(((ViewGroup) view).getChildAt(i), title);
            if (row != null) {
                return row;
            }
        }
        return view.hasOnClickListeners() && AppRun.texts(view).contains(title) ? view : null;
    }

    @Test
    public void anArticleOfTheFeedOpensWithItsCommentsAndIsCollectedAndUncollected() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer(HOST, "/so/article/collect", "{\"code\":10000,\"msg\":\"ok\"}");
        // Starts logged out: opening and reading the article need no login, and logIn is called
        // only before collecting.
        UserSession.getInstance().setLogin(null, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.tap(main.findViewById(R.id.tab_news));
        AppRun.settle(backend);
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.recycler_view);
        View row = null;
        // Scrolls each position into view and waits 50 ms so its holder is bound, and stops at the
        // first row showing the title. If no row matches, row stays null and the tap below fails.
        for (int i = 0; row == null && i < feed.getAdapter().getItemCount(); i++) {
            feed.scrollToPosition(i);
            AppRun.waitFor(java.time.Duration.ofMillis(50));
            RecyclerView.ViewHolder shown = feed.findViewHolderForAdapterPosition(i);
            if (shown != null) {
                row = row(shown.itemView, "冬季进补的三个误区");
            }
        }
        AppRun.tap(row);
        Activity detail = AppRun.follow();
        AppRun.settle(backend);
        // The feed row opened article 501, and the detail request asks for that id.
        assertEquals("501", backend.last("/so/article/detail").params.get("id"));
        List<String> texts = AppRun.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("冬季进补的三个误区", "进补要看体质。", "健康头条", "小王", "说得对")));

        logIn();
        AppRun.tap(detail.findViewById(R.id.follow_media));
        AppRun.settle(backend);
        StubBackend.Recorded collect = backend.last("/so/article/collect");
        // The collect request carries the article, action add and the logged-in user's id, all
        // joined into one string so a failure shows all three.
        assertEquals("501 add 7", collect.params.get("article_id") + " " + collect.params.get("action") + " " + collect.params.get("user_id"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // A second tap on the same button uncollects, sending del.
        AppRun.tap(detail.findViewById(R.id.follow_media));
        AppRun.settle(backend);
        assertEquals("del", backend.last("/so/article/collect").params.get("action"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());

        // a related article below it opens on its own page
        android.view.ViewGroup related = (android.view.ViewGroup) ((RecyclerView) detail.findViewById(R.id.list)).getChildAt(0).findViewById(R.id.container);
        assertEquals(java.util.Arrays.asList("冬天手脚冰凉怎么办", "健康头条"), AppRun.texts(related).subList(0, 2));
        // getLocationInWindow fills each array with x then y. The related row's top must not be
        // above the title's bottom: for a title at y 200 with height 60, first[1] must be at least
        // 260.
        int[] title = new int[2];
        int[] first = new int[2];
        detail.findViewById(R.id.news_title).getLocationInWindow(title);
        related.getChildAt(0).getLocationInWindow(first);
        assertTrue("the related article lies below the title", first[1] >= title[1] + detail.findViewById(R.id.news_title).getHeight());
        AppRun.tap(related.getChildAt(0));
        // The started intent carries the related article's id 505 under idKey.
        assertEquals("505", shadowOf(detail).getNextStartedActivity().getStringExtra(NewsDetailActivity.idKey));
    }

    @Test
    public void aCommentAsksForALoginThenIsSentAndAServerRefusalIsShown() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        UserSession.getInstance().setLogin(null, false);
        // Opened directly with id 502 instead of through the feed.
        Intent intent = new Intent(AppRun.app(), NewsDetailActivity.class).putExtra(NewsDetailActivity.idKey, "502");
        Activity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        AppRun.settle(backend);
        EditText edit = (EditText) detail.findViewById(R.id.edit);
        edit.setText("很有用");
        // the backend stand-in is shared by the test classes: no new comment is sent
        StubBackend.Recorded before = backend.last("/so/article/comment");
        AppRun.tap(detail.findViewById(R.id.send));
        // While logged out, send starts LoginActivity instead of sending.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(before, backend.last("/so/article/comment"));

        logIn();
        // A success answer for the comment once the user is logged in.
        backend.answer(HOST, "/so/article/comment", "{\"code\":10000,\"msg\":\"ok\"}");
        AppRun.tap(detail.findViewById(R.id.send));
        AppRun.settle(backend);
        StubBackend.Recorded comment = backend.last("/so/article/comment");
        // The comment request carries the article id from the intent and the typed text.
        assertEquals("502 很有用", comment.params.get("article_id") + " " + comment.params.get("content"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The input is cleared after a successful comment.
        assertEquals("", edit.getText().toString());

        // A refusal code with a message: the toast shows the server's msg, and the typed text
        // stays for another try.
        backend.answer(HOST, "/so/article/comment", "{\"code\":30001,\"msg\":\"评论含有敏感词\"}");
        edit.setText("再评一条");
        AppRun.tap(detail.findViewById(R.id.send));
        AppRun.settle(backend);
        assertEquals("评论含有敏感词", ShadowToast.getTextOfLatestToast());
        assertEquals("再评一条", edit.getText().toString());

        // the bar's 问医生 opens the quick consultation, 返回 closes the article
        AppRun.tap(detail.findViewById(R.id.img1));
        // Compared by class name as a string.
        assertEquals("com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        AppRun.tap(detail.findViewById(R.id.back));
        // The back button closes the article screen.
        assertTrue(detail.isFinishing());
    }
}
