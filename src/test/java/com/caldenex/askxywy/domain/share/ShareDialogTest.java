/*
 * Opens a news article whose detail answer carries share data, then works the share dialog's four
 * options, laid out in one row. The option at position 1 opens WXEntryActivity with the share
 * title and link and reports that the WeChat client is missing; the one at position 2 starts
 * nothing; and the first fetches the share picture from the backend. A second test builds
 * ShareGridAdapter directly to check which icon its third cell shows when the third flag is false.
 * This class calls AppRun.exampleBackend inside its test rather than once before the class.
 */
package com.caldenex.askxywy.domain.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.news.news.NewsDetailActivity;
import com.caldenex.askxywy.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareDialogTest {

    private static Dialog openShare(Activity detail) {
        // Returns the dialog AppRun currently shows; the later calls ignore it and reuse the first
        // dialog's grid, so the test relies on the same dialog being shown again.
        AppRun.tap(detail.findViewById(R.id.share));
        return AppRun.dialog();
    }

    @Test
    public void anArticleIsSharedToWeChatAndQqWhichAreNotInstalled() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer("api.wws.healthsite.example", "/so/article/detail",
                "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"title\":\"每天走多少步最合适\",\"share\":{\"title\":\"走路的学问\","
                + "\"content\":\"六千步\",\"link\":\"http://m.healthsite.example/a/502.htm\",\"img\":\"http://img.healthsite.example/502.png\"}}}");
        Intent intent = new Intent(AppRun.app(), NewsDetailActivity.class).putExtra(NewsDetailActivity.idKey, "502");
        Activity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        AppRun.settle(backend);
        Dialog dialog = openShare(detail);
        GridView grid = (GridView) dialog.findViewById(R.id.share_grid);
        // The share grid holds four cells, one per option.
        assertEquals(4, grid.getChildCount());
        assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("QQ", "取消")));
        // the four ways side by side in one row
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(3).getTop());

        // The share block's title and link, not the article's own title, travel as the title and
        // tagurl extras.
        AppRun.touch(grid.getChildAt(1));
        assertFalse(dialog.isShowing());
        Activity weChat = AppRun.follow();
        assertEquals(WXEntryActivity.class, weChat.getClass());
        assertEquals("走路的学问 http://m.healthsite.example/a/502.htm", weChat.getIntent().getStringExtra("title") + " " + weChat.getIntent().getStringExtra("tagurl"));
        // Without a WeChat client the entry activity shows this toast and finishes itself.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(weChat.isFinishing());

        openShare(detail);
        AppRun.touch(grid.getChildAt(2));
        assertFalse(dialog.isShowing());
        // The app-level queue is empty, so the option at position 2 started no activity.
        assertNull(shadowOf(AppRun.app()).getNextStartedActivity());

        // the first option fetches the share picture for a WeChat chat
        openShare(detail);
        AppRun.touch(grid.getChildAt(0));
        // settle lets the picture request reach the backend; last("/502.png") proves the share img
        // URL was fetched.
        AppRun.settle(backend);
        assertFalse(dialog.isShowing());
        assertNotNull(backend.last("/502.png"));
        assertNull(shadowOf(AppRun.app()).getNextStartedActivity());
    }

    @Test
    public void withoutQqTheThirdWayShowsTheWeiboIcon() {
        // getView is called with a null convertView and parent, so a fresh cell is built for
        // position 2 with flags (true, true, false, true).
        View weibo = new ShareGridAdapter(AppRun.app(), true, true, false, true).getView(2, null, null);
        // The icon is checked through the drawable's creating resource id, read from its shadow.
        assertEquals(R.drawable.share_icon_weibo, shadowOf(weibo.findViewById(R.id.share_item_icon).getBackground()).getCreatedFromResId());
    }
}
