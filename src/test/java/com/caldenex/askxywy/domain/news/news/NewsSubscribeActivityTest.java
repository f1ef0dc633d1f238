/*
 * Checks the subscribed-channels screen while logged in as user 7: it lists the channels from
 * userAttlist, a tap opens the channel page loaded from media detail, and the follow button
 * toggles the subscription. All three endpoints are answered before the activity is built, because
 * the list, the channel page and the follow button each call a different one.
 */
package com.caldenex.askxywy.domain.news.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewsSubscribeActivityTest {

    @Test
    public void aSubscribedChannelOpensWithItsArticlesAndIsUnsubscribed() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer(NewsDetailActivityTest.HOST, "/so/media/userAttlist", "{\"code\":10000,\"msg\":\"ok\",\"data\":["
                        + "{\"media_id\":\"9\",\"media_name\":\"健康头条\",\"media_intro\":\"每日健康资讯\",\"follow_time\":\"12-01\"}]}")
                .answer(NewsDetailActivityTest.HOST, "/so/media/detail", "{\"code\":10000,\"msg\":\"ok\",\"data\":{"
                        + "\"media_info\":{\"media_id\":\"9\",\"media_name\":\"健康头条\",\"media_intro\":\"每日健康资讯\"},"
                        + "\"articles\":[{\"article_id\":\"501\",\"title\":\"冬季进补的三个误区\",\"create_time\":\"12-01\",\"author\":\"健康头条\"}]}}")
                .answer(NewsDetailActivityTest.HOST, "/so/media/mediaAtt", "{\"code\":10000,\"msg\":\"ok\"}");
        NewsDetailActivityTest.logIn();
        Activity subscriptions = Robolectric.buildActivity(NewsSubscribeActivity.class).setup().get();
        AppRun.settle(backend);
        // The list request carries the session's user id set by logIn.
        assertEquals("7", backend.last("/so/media/userAttlist").params.get("user_id"));
        RecyclerView list = (RecyclerView) subscriptions.findViewById(R.id.list);
        assertTrue(AppRun.texts(list).containsAll(Arrays.asList("健康头条", "每日健康资讯")));

        // Tapping the first row starts the channel page, which AppRun.follow then builds.
        AppRun.tap(list.getChildAt(0));
        Activity channel = AppRun.follow();
        AppRun.settle(backend);
        // The channel page asks for the media id of the tapped row.
        assertEquals("9", backend.last("/so/media/detail").params.get("media_id"));
        List<String> texts = AppRun.texts(channel.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("冬季进补的三个误区", "健康头条", "每日健康资讯")));
        // The first tap sends del, so a channel opened from the subscription list counts as
        // followed.
        AppRun.tap(channel.findViewById(R.id.follow));
        AppRun.settle(backend);
        assertEquals("9 del", backend.last("/so/media/mediaAtt").params.get("media_id") + " " + backend.last("/so/media/mediaAtt").params.get("action"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        AppRun.tap(channel.findViewById(R.id.follow));
        AppRun.settle(backend);
        // A second tap follows again with add.
        assertEquals("add", backend.last("/so/media/mediaAtt").params.get("action"));
        // After following again, the button's label reads 已关注.
        assertEquals("已关注", ((android.widget.TextView) channel.findViewById(R.id.follow)).getText().toString());
    }
}
