/*
 * Drives the news tab of the main screen against a StubBackend and checks what the recommended
 * page, the live tab and the video tab show and ask the backend for. Each test gets the main
 * activity from newsTab, which settles the backend both before and after tapping the news tab, so
 * later lookups find views already filled from loaded data. Requests are counted with sent from an
 * index taken just before an action, so only the requests that action causes are counted, although
 * the backend keeps every earlier request.
 */
package com.caldenex.askxywy.domain.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.home.activity.MainActivity;

import java.time.Duration;
import java.util.List;

import lib.recycler.adapter.base.wrapper.loadmore.OnLoadMoreListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewsFragmentTest {

    /**
     * Counts the recorded requests whose path equals path, looking only from index from onward. A
     * from equal to the list size gives 0, and a larger one makes subList throw. Example: with
     * five requests recorded, from 3, and paths /x and /y at indexes 3 and 4, asking for /x
     * returns 1.
     */
    private static int sent(StubBackend backend, int from, String path) {
        int count = 0;
        List<StubBackend.Recorded> all = backend.requests();
        for (StubBackend.Recorded request : all.subList(from, all.size())) {
            if (request.path.equals(path)) {
                count++;
            }
        }
        return count;
    }

    /**
     * The first settle lets the home screen's start-up requests finish, so their answers do not
     * arrive after the switch to the news tab.
     */
    private static Activity newsTab(StubBackend backend) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle(backend);
        AppRun.tap(main.findViewById(R.id.tab_news));
        AppRun.settle(backend);
        return main;
    }

    @Test
    public void recommendedShowsTheFirstTwoArticlesOfTheFeedInTheListsHeader() throws Exception {
        Activity main = newsTab(AppRun.exampleBackend());
        // the 推荐 page, the pager's first
        ViewPager pager = (ViewPager) main.findViewById(R.id.fl_container).findViewById(R.id.container);
        View recommended = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        List<String> texts = AppRun.texts(recommended);
        // the header above the list holds the first two articles, side by side
        assertEquals(texts.toString(), "冬季进补的三个误区", texts.get(0));
        RecyclerView header = (RecyclerView) recommended.findViewById(R.id.news_list_recycler);
        // The second header card may lie off screen at 360dp width. Scrolling to position 1 and
        // waiting 100 ms lets a layout pass bind it before its texts are read.
        header.scrollToPosition(1);
        AppRun.waitFor(Duration.ofMillis(100));
        assertTrue(AppRun.texts(header).toString(), AppRun.texts(header).contains("每天走多少步最合适"));
    }

    @Test
    public void theLiveAndVideoTabsLoadTheirOwnLists() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        Activity main = newsTab(backend);
        // Taken after newsTab, so the news tab's own requests are not counted as the live tab's.
        int before = backend.requests().size();
        AppRun.tap(main.findViewById(R.id.live_tab));
        AppRun.settle(backend);
        assertTrue(sent(backend, before, "/live/live/list") > 0);

        before = backend.requests().size();
        AppRun.tap(main.findViewById(R.id.video_tab));
        AppRun.settle(backend);
        // The video tab must send exactly one video list request and must not reload the news
        // feed. A second request or a feed reload fails these two checks.
        assertEquals(1, sent(backend, before, "/news/video/list"));
        assertEquals(0, sent(backend, before, "/news/feed/index"));
    }

    @Test
    public void aLivePageThatFailedIsAskedForAgainByTheNextLoadMore() throws Exception {
        // Builds ten live items named 直播1 to 直播10, with amounts 1 to 10, separated by commas, so
        // the first page comes back as a full list in a success answer (code 10000).
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            items.append(i > 1 ? "," : "").append("{\"name\":\"直播").append(i).append("\",\"amount\":\"").append(i).append("\"}");
        }
        String full = "{\"code\":10000,\"msg\":\"ok\",\"data\":[" + items + "]}";
        StubBackend backend = AppRun.exampleBackend().answer("api.wws.healthsite.example", "/live/live/list", full);
        Activity main = newsTab(backend);
        AppRun.tap(main.findViewById(R.id.live_tab));
        AppRun.settle(backend);
        Fragment live = null;
        // Looks for the NewsFragment among the activity's fragments and takes its child tagged
        // LIVE_TAG. If neither is found, live stays null and the next line throws.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment) {
                live = f.getChildFragmentManager().findFragmentByTag("LIVE_TAG");
            }
        }
        ViewPager pager = (ViewPager) live.getView().findViewById(R.id.container);
        // the shown live page, the listener its list's footer calls
        OnLoadMoreListener page = (OnLoadMoreListener) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // Opening the live tab asks for page 1.
        assertEquals("1", backend.last("/live/live/list").params.get("page"));

        // the second page fails; the next load-more asks for it again
        backend.answer("api.wws.healthsite.example", "/live/live/list", "{\"code\":30000,\"msg\":\"busy\"}");
        page.onLoadMore();
        AppRun.settle(backend);
        // The failed request was for page 2.
        assertEquals("2", backend.last("/live/live/list").params.get("page"));
        backend.answer("api.wws.healthsite.example", "/live/live/list", full);
        page.onLoadMore();
        AppRun.settle(backend);
        // After the failure the next load-more asks for page 2 again rather than page 3, so the
        // page number does not move past a page that never loaded.
        assertEquals("2", backend.last("/live/live/list").params.get("page"));
    }

    @Test
    public void pullingTheRecommendedListDownKeepsTwoArticlesInItsHeader() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        Activity main = newsTab(backend);
        ViewPager pager = (ViewPager) main.findViewById(R.id.fl_container).findViewById(R.id.container);
        View recommended = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        RecyclerView header = (RecyclerView) recommended.findViewById(R.id.news_list_recycler);
        // The header starts with exactly two cards, and the check after the refresh compares
        // against this.
        assertEquals(2, header.getAdapter().getItemCount());

        // the list is pulled down: its refresh view calls the page's refresh listener
        android.support.v4.app.Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        int before = backend.requests().size();
        ((com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView.OnRefreshListener) page).onRefresh();
        AppRun.waitFor(Duration.ofMillis(500));
        AppRun.settle(backend);
        // The refresh must send at least one feed request after before.
        assertTrue(sent(backend, before, "/news/feed/index") > 0);

        // the header still holds the feed's first two articles, once each
        assertEquals(2, header.getAdapter().getItemCount());
    }
}
