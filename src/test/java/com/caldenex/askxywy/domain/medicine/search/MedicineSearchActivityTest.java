/*
 * Checks the medicine search flow. The search screen loads hot words, and a typed name starts a
 * result screen through the keyboard's search action, the search icon or the Enter key. A result
 * row then opens the medicine detail. Each test stubs the hot-word and search paths on the shared
 * backend, settles it, and reads recorded request parameters and on-screen texts. One test also
 * goes back to the search screen to check that the finished search shows in the history and can be
 * deleted there.
 */
package com.caldenex.askxywy.domain.medicine.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.medicine.activity.MedicineInfoActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MedicineSearchActivityTest {

    private static final String HOST = "api.wws.healthsite.example";

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    /**
     * Scans the recorded requests in order and returns the first whose path matches; if that path
     * was never requested it returns null, and the caller reads params from the result directly.
     */
    static StubBackend.Recorded firstRequest(StubBackend backend, String path) {
        for (StubBackend.Recorded request : backend.requests()) {
            if (request.path.equals(path)) {
                return request;
            }
        }
        return null;
    }

    @Test
    public void aSearchListsTheMedicinesAndARowOpensItsDetail() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/yao/hot/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":[{\"id\":7,\"ad\":\"布洛芬\"}]}")
                .answer(HOST, "/yao/search/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"info\":["
                        + "{\"id\":\"501\",\"name\":\"感冒灵颗粒\",\"nameCompany\":\"某某制药\"}]}}")
                .answer(HOST, "/yao/yao_xywy_common/detail", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"id\":501,"
                        + "\"name\":\"感冒灵颗粒\",\"nameCompany\":\"某某制药\",\"efficacy\":\"解热镇痛。<br>用于感冒。\"}}");
        MedicineSearchActivity search = Robolectric.buildActivity(MedicineSearchActivity.class).setup().get();
        AppRun.settle(backend);
        assertTrue(AppRun.texts(search.getWindow().getDecorView()).contains("布洛芬"));
        TextView input = (TextView) search.findViewById(R.id.edit_search);
        input.setText("感冒灵");
        // Sends the keyboard's search action to the box as an input method would, which starts the
        // result screen for the typed text.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Activity results = AppRun.follow();
        assertEquals(MedicineSearchResultActivity.class, results.getClass());
        AppRun.settle(backend);
        // the example answer has rows for every page, so the list goes on to load the next pages
        StubBackend.Recorded first = firstRequest(backend, "/yao/search/index");
        assertEquals("感冒灵", first.params.get("keyword"));
        // The first request of a search asks for page "1".
        assertEquals("1", first.params.get("page"));
        assertTrue(AppRun.texts(results.getWindow().getDecorView()).contains("感冒灵颗粒"));

        // Row 0 is the answered medicine with id 501, and that id is sent on the detail request.
        AppRun.touch(((RecyclerView) results.findViewById(R.id.recycler_result)).getChildAt(0));
        Activity detail = AppRun.follow();
        assertEquals(MedicineInfoActivity.class, detail.getClass());
        AppRun.settle(backend);
        assertEquals("501", backend.last("/yao/yao_xywy_common/detail").params.get("id"));
        List<String> texts = AppRun.texts(detail.getWindow().getDecorView());
        // The efficacy text holds a <br> tag, which the detail shows as a line break, so
        // "解热镇痛。<br>用于感冒。" is found as "解热镇痛。\n用于感冒。".
        assertTrue(texts.toString(), texts.contains("某某制药") && texts.contains("解热镇痛。\n用于感冒。"));
        AppRun.tap(detail.findViewById(R.id.title_bar_back_layout));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theSearchIconSearchesATypedNameWhichIsRememberedAndDeletedFromTheHistory() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        MedicineSearchActivity search = openWithNoHotWords(backend);
        ((TextView) search.findViewById(R.id.edit_search)).setText("维生素C");
        // The icon searches the text already in the box, 维生素C, without any editor action.
        AppRun.tap(search.findViewById(R.id.action_search));
        Activity results = AppRun.follow();
        assertEquals(MedicineSearchResultActivity.class, results.getClass());
        AppRun.settle(backend);
        assertEquals("维生素C", backend.last("/yao/search/index").params.get("keyword"));
        // Backing out finishes only the result screen; the search activity built above stays alive
        // for the history checks.
        AppRun.tap(results.findViewById(R.id.action_back));
        assertTrue(results.isFinishing());

        // clearing the box shows the history with the search just made, and its 删除 takes it out
        AppRun.tap(search.findViewById(R.id.action_search_clear));
        assertEquals("", ((TextView) search.findViewById(R.id.edit_search)).getText().toString());
        RecyclerView history = (RecyclerView) search.findViewById(R.id.recycler_history);
        // The wait gives the history list time to show its rows before row 0 is read.
        AppRun.waitFor(java.time.Duration.ofMillis(100));
        View row = history.getChildAt(0);
        assertTrue(AppRun.texts(history).toString(), AppRun.texts(row).contains("维生素C"));
        // layout_delete sits inside the row, so it is looked up from the row view rather than from
        // the activity.
        AppRun.tap(row.findViewById(R.id.layout_delete));
        AppRun.waitFor(java.time.Duration.ofMillis(100));
        assertTrue(AppRun.texts(history).toString(), !AppRun.texts(history).contains("维生素C"));

        AppRun.tap(search.findViewById(R.id.action_cancel));
        assertTrue(search.isFinishing());
    }

    @Test
    public void theEnterKeyOfAKeyboardOpensOneSearch() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        MedicineSearchActivity search = openWithNoHotWords(backend);
        TextView input = (TextView) search.findViewById(R.id.edit_search);
        input.setText("布洛芬");
        // A full key press is sent as a down event and then an up event, as a hardware keyboard
        // does.
        input.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        android.content.Intent results = org.robolectric.Shadows.shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(MedicineSearchResultActivity.class.getName(), results.getComponent().getClassName());
        // The queue is empty after the one result intent, so the pair of key events starts exactly
        // one search rather than one per event.
        assertEquals(null, org.robolectric.Shadows.shadowOf(AppRun.app()).getNextStartedActivity());
    }

    /** Opens the search screen with no hot words; its searches find nothing. */
    private static MedicineSearchActivity openWithNoHotWords(StubBackend backend) throws Exception {
        // Both answers carry empty arrays, so no hot words show and every search returns no rows;
        // checks rest only on request parameters and screen changes.
        backend.answer(HOST, "/yao/hot/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":[]}")
                .answer(HOST, "/yao/search/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"info\":[]}}");
        MedicineSearchActivity search = Robolectric.buildActivity(MedicineSearchActivity.class).setup().get();
        AppRun.settle(backend);
        return search;
    }
}
