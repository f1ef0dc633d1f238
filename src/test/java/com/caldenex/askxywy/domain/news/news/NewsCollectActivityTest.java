/*
 * Checks the collected-articles screen: after logIn it lists the articles returned by collectlist,
 * and a long press on a row opens a popup whose only entry sends a collect request with action del
 * for that row's article. Both tests answer the list and removal endpoints before building the
 * activity, because the activity asks for its list while it is set up. longPress simulates a held
 * touch and returns the popup window Robolectric saw most recently.
 */
package com.caldenex.askxywy.domain.news.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewsCollectActivityTest {

    @Test
    public void collectedArticlesAreListedAndOneIsRemovedByALongPress() throws Exception {
        // Two collected articles, 501 and 504, in that order, so row 1 is article 504.
        StubBackend backend = AppRun.exampleBackend()
                .answer(NewsDetailActivityTest.HOST, "/so/article/collectlist", "{\"code\":10000,\"msg\":\"ok\",\"data\":["
                        + "{\"id\":\"501\",\"title\":\"冬季进补的三个误区\",\"media_name\":\"健康头条\",\"collection_time\":\"1764547200\"},"
                        + "{\"id\":\"504\",\"title\":\"睡前一杯牛奶有用吗\",\"media_name\":\"营养师说\",\"collection_time\":\"1764558000\"}]}")
                .answer(NewsDetailActivityTest.HOST, "/so/article/collect", "{\"code\":10000,\"msg\":\"ok\"}");
        // Puts user 7 in the session; the collection list is requested for that user.
        NewsDetailActivityTest.logIn();
        Activity collect = Robolectric.buildActivity(NewsCollectActivity.class).setup().get();
        AppRun.settle(backend);
        RecyclerView list = (RecyclerView) collect.findViewById(R.id.rv_news_collect);
        assertTrue(AppRun.texts(list).containsAll(Arrays.asList("冬季进补的三个误区", "健康头条", "睡前一杯牛奶有用吗")));
        // When the list has rows, the empty view is hidden.
        assertEquals(View.GONE, collect.findViewById(R.id.not_data_view).getVisibility());

        NewsCollectActivity.NewsCollectAdapter adapter = ((NewsCollectActivity) collect).adapter;
        int count = adapter.getItems().size();
        // Child 1 is the second row shown, so the removal must carry article 504.
        PopupWindow popup = longPress(list, list.getChildAt(1));
        assertEquals(Arrays.asList("取消收藏"), AppRun.texts(popup.getContentView()));
        AppRun.tap(popup.getContentView());
        AppRun.settle(backend);
        StubBackend.Recorded removal = backend.last("/so/article/collect");
        assertEquals("504 del", removal.params.get("article_id") + " " + removal.params.get("action"));
        assertEquals(count - 1, adapter.getItems().size());
        assertEquals(count, list.getAdapter().getItemCount());
    }

    @Test
    public void removingTheLastCollectedArticleTakesItsRowOffTheList() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer(NewsDetailActivityTest.HOST, "/so/article/collectlist", "{\"code\":10000,\"msg\":\"ok\",\"data\":["
                        + "{\"id\":\"504\",\"title\":\"睡前一杯牛奶有用吗\",\"media_name\":\"营养师说\",\"collection_time\":\"1764558000\"}]}")
                .answer(NewsDetailActivityTest.HOST, "/so/article/collect", "{\"code\":10000,\"msg\":\"ok\"}");
        NewsDetailActivityTest.logIn();
        // The request count before the activity starts, so the wait below reacts only to a list
        // request sent by this activity.
        int before = backend.requests().size();
        Activity collect = Robolectric.buildActivity(NewsCollectActivity.class).setup().get();
        // the pages asked for at the start hold the article; later pages are empty
        for (int i = 0; i < 500 && backend.requests().stream().skip(before)
                .noneMatch(r -> r.path.equals("/so/article/collectlist")); i++) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        // From here on, every list page answers with an empty data array, so a load-more adds no
        // rows.
        backend.answer(NewsDetailActivityTest.HOST, "/so/article/collectlist", "{\"code\":10000,\"msg\":\"ok\",\"data\":[]}");
        AppRun.settle(backend);
        RecyclerView list = (RecyclerView) collect.findViewById(R.id.rv_news_collect);
        assertTrue(AppRun.texts(list).contains("睡前一杯牛奶有用吗"));

        // each row is removed by a long press and 取消收藏
        for (int left = ((NewsCollectActivity) collect).adapter.getItems().size(); left > 0; left--) {
            AppRun.tap(longPress(list, list.getChildAt(0)).getContentView());
            AppRun.settle(backend);
            assertEquals("504 del", backend.last("/so/article/collect").params.get("article_id") + " " + backend.last("/so/article/collect").params.get("action"));
        }
        // the list shows no article any more, and the empty view says so
        assertEquals(View.VISIBLE, collect.findViewById(R.id.not_data_view).getVisibility());
        assertTrue(AppRun.texts(list).toString(), !AppRun.texts(list).contains("睡前一杯牛奶有用吗"));
    }

    /** A finger held on the row for a second, then taken off by the popup it brings up. */
    private static PopupWindow longPress(RecyclerView list, View row) {
        // The touch lands 10 px inside the row's left edge, halfway down it. For example, a row at
        // x 0, y 100 and height 80 is pressed at (10, 140).
        float x = row.getX() + 10;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down, then one second of simulated time so the long-press timeout passes, then a cancel
        // rather than an up, so no click follows the long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        AppRun.waitFor(Duration.ofSeconds(1));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_CANCEL, x, y, 0));
        return shadowOf(AppRun.app()).getLatestPopupWindow();
    }
}
