package com.caldenex.askxywy.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.web.HeadlinesWebActivity;
import com.caldenex.oauth.model.LoginModel;

import app.session.UserSession;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyCollectionActivityTest {

    @Test
    public void myCollectionsAreListedAndOneOpensOnTheArticlePageWhichUncollectsIt() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer("api.wws.healthsite.example", "/news/collect/list", "{\"code\":10000,\"msg\":\"ok\",\"data\":["
                + "{\"id\":\"503\",\"title\":\"孩子发烧时家长该做什么\",\"media_id\":\"儿科医生\",\"create_time\":\"12-01\",\"collection\":1,"
                + "\"url\":\"http://m.healthsite.example/a/503.htm?id=503\",\"photo\":[]}]}");
        LoginModel login = new LoginModel();
        login.setUserid("7");
        login.setToken("t1");
        UserSession.getInstance().setLogin(login, false);
        Activity collections = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        AppRun.settle(backend);
        assertEquals("7", backend.last("/news/collect/list").params.get("user_id"));
        RecyclerView list = (RecyclerView) collections.findViewById(R.id.rv_home);
        assertTrue(AppRun.texts(list).containsAll(Arrays.asList("孩子发烧时家长该做什么", "儿科医生")));

        AppRun.click(list.getChildAt(0).findViewById(R.id.news_content_ll));
        Activity article = AppRun.follow();
        assertEquals(HeadlinesWebActivity.class, article.getClass());
        WebView web = (WebView) article.findViewById(R.id.headlines_detail_webview);
        assertEquals("http://m.healthsite.example/a/503.htm?id=503", shadowOf(web).getLastLoadedUrl());

        // the article page knows it is collected: its star takes it out of the collection
        backend.answer("api.wws.healthsite.example", "/news/collect/index", "{\"code\":10000,\"msg\":\"ok\"}");
        AppRun.click(article.findViewById(R.id.headlines_detail_back_save));
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/news/collect/index");
        assertEquals("2 503", sent.params.get("act") + " " + sent.params.get("id"));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
    }
}
