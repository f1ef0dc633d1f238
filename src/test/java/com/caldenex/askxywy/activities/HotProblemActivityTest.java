/*
 * Robolectric tests for the hot questions screen. open starts it through HotProblemActivity.launch
 * from a bare activity and follows the start. The first test checks a loaded list, including the
 * end-of-list footer. The second checks the failure view and that its reload sends one more
 * request, whose answer then replaces the failure.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

/** 热门问题, opened from the all-functions grid and the online consultation's whisper entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HotProblemActivityTest {

    private static final String HOST = "3g.club.healthsite.example";
    private static final String PATH = "/api/hotQuestion/list";

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    private static Activity open() throws Exception {
        // A bare activity set up by Robolectric is enough to launch from; follow returns the
        // screen it started.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HotProblemActivity.launch(from);
        return AppRun.follow();
    }

    @Test
    public void theQuestionsAreListedUnderTheTitleWithTheirAskers() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer(HOST, PATH, "{\"code\":10000,\"msg\":\"ok\",\"data\":["
                + "{\"title\":\"孩子晚上咳嗽怎么办？\",\"sex\":\"女\",\"age\":\"3岁\",\"createtime\":\"2026-12-01\"}]}");
        Activity hot = open();
        AppRun.settle(backend);
        List<String> texts = AppRun.texts(hot.getWindow().getDecorView());
        // With a single question, the list ends at once and shows 没有更多了 below it.
        assertTrue(texts.toString(), texts.containsAll(List.of("热门问题", "孩子晚上咳嗽怎么办？", "女", "3岁", "没有更多了")));
    }

    @Test
    public void aRefusedListSaysSoAndReloadsAtItsWord() throws Exception {
        // A non-10000 code makes the screen show load_failed_view.
        StubBackend backend = AppRun.exampleBackend().answer(HOST, PATH, "{\"code\":30000,\"msg\":\"busy\"}");
        Activity hot = open();
        AppRun.settle(backend);
        assertEquals(View.VISIBLE, hot.findViewById(R.id.load_failed_view).getVisibility());
        // The count is taken after the failed load, so the reload check measures only one extra
        // request.
        long asked = backend.requests().stream().filter(r -> r.path.equals(PATH)).count();
        // The success answer must be registered before the reload tap, so that the repeated
        // request gets it.
        backend.answer(HOST, PATH, "{\"code\":10000,\"msg\":\"ok\",\"data\":[{\"title\":\"胃胀怎么办？\",\"sex\":\"男\",\"age\":\"40岁\"}]}");
        AppRun.tap(hot.findViewById(R.id.reload));
        AppRun.settle(backend);
        assertEquals(asked + 1, backend.requests().stream().filter(r -> r.path.equals(PATH)).count());
        assertTrue(AppRun.texts(hot.getWindow().getDecorView()).contains("胃胀怎么办？"));
    }
}
