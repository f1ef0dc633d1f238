/*
 * Checks the news feed on the main screen's home page using the example backend's data. The first
 * test scrolls through the feed until a row holds a known article title. It taps that whole row
 * and expects the headline page, with the article passed as a serialized NewsListBean under
 * "entity". The second test grants the listed permissions, switches to another feed tab, and
 * expects no dialog to be left showing.
 */
package com.caldenex.askxywy.domain.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.domain.web.HeadlinesWebActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeNewsFeedTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    @Test
    public void anArticleOfTheHomeFeedIsTappedAsARowAndOpensOnTheHeadlinePage() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle(backend);
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.main_recycler_view);
        View row = null;
        // The loop stops at the first match or at the adapter's end. A position is looked up only
        // after scrolling to it and a short wait, because findViewHolderForAdapterPosition returns
        // null for positions that are not laid out.
        for (int i = 0; row == null && i < feed.getAdapter().getItemCount(); i++) {
            feed.scrollToPosition(i);
            AppRun.waitFor(Duration.ofMillis(50));
            RecyclerView.ViewHolder shown = feed.findViewHolderForAdapterPosition(i);
            if (shown != null && AppRun.texts(shown.itemView).contains("高血压患者的饮食要点")) {
                row = shown.itemView;
            }
        }
        // the row itself is the tap target that holds the article's title, source and time
        assertEquals(R.id.linear_item, row.getId());
        assertTrue(AppRun.texts(row).contains("2026-12-02"));
        AppRun.tap(row);
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(HeadlinesWebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("高血压患者的饮食要点", ((NewsListBean) article.getSerializableExtra("entity")).getTitle());
    }

    @Test
    public void anotherTabOfTheHomeFeedLoadsAndLeavesNoLoadingDialog() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        // the permissions were allowed on the welcome screen
        shadowOf(AppRun.app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle(backend);
        AppRun.tap(main.findViewById(R.id.text_tab2));
        AppRun.settle(backend);
        android.app.Dialog shown = AppRun.dialog();
        // When a dialog is showing, its texts become the failure message, so a failure names the
        // dialog that stayed open. The expected value is null, meaning no dialog is showing.
        assertEquals(shown == null ? "" : AppRun.texts(shown.getWindow().getDecorView()).toString(), null, shown);
    }
}
