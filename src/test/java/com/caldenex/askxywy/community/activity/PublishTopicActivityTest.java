/*
 * Covers the topic publish screen opened for circle 3. The first test checks that a title without
 * body text is refused with a toast and no publish request. Adding the body then sends cid, title
 * and content, shows the success toast and finishes the screen with RESULT_OK. The second test
 * opens the picture strip and checks that its first tile offers camera, album and cancel in that
 * order, and that cancel closes that dialog.
 */
package com.caldenex.askxywy.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.oauth.model.LoginModel;

import app.session.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PublishTopicActivityTest {

    @Test
    public void aTopicNeedsItsTextAndIsPublishedToTheCircle() throws Exception {
        // The host is taken from TopicDetailActivtyTest so the answer is registered on the same
        // host string as the other community tests.
        StubBackend backend = AppRun.exampleBackend().answer(TopicDetailActivtyTest.HOST, "/quanzi/topic/publish", "{\"code\":10000,\"msg\":\"ok\"}");
        LoginModel login = new LoginModel();
        login.setUserid("7");
        login.setToken("t1");
        UserSession.getInstance().setLogin(login, false);
        // as a circle page's publish button opens it
        Intent intent = new Intent(AppRun.app(), PublishTopicActivity.class).putExtra("cid", 3);
        Activity publish = Robolectric.buildActivity(PublishTopicActivity.class, intent).setup().get();
        ((EditText) publish.findViewById(R.id.publish_topic_title)).setText("膝盖疼还能跑步吗");
        // The body is still empty here, so the title bar's right button is expected to stop at the
        // toast.
        AppRun.tap(publish.findViewById(R.id.title_right_btn));
        assertEquals("正文不能空", ShadowToast.getTextOfLatestToast());
        // Settling before the null check gives any request the tap might have started time to be
        // recorded, so null means none was sent.
        AppRun.settle(backend);
        assertNull(backend.last("/quanzi/topic/publish"));

        ((EditText) publish.findViewById(R.id.publish_topic_edittext)).setText("跑了五公里就疼");
        AppRun.tap(publish.findViewById(R.id.title_right_btn));
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/quanzi/topic/publish");
        // The three params are joined with spaces so one assertion reports all of them if any is
        // wrong.
        assertEquals("3 膝盖疼还能跑步吗 跑了五公里就疼", sent.params.get("cid") + " " + sent.params.get("title") + " " + sent.params.get("content"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());
        // The result code is read from the shadow, since isFinishing alone does not show which
        // result was set.
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());
    }

    @Test
    public void thePictureButtonOpensThePicturesWhoseAddTileOffersCameraOrAlbum() throws Exception {
        Intent intent = new Intent(AppRun.app(), PublishTopicActivity.class).putExtra("cid", 3);
        Activity publish = Robolectric.buildActivity(PublishTopicActivity.class, intent).setup().get();
        // The picture strip is reached only through the picture button, so it is tapped before the
        // strip is looked up.
        AppRun.tap(publish.findViewById(R.id.publish_topic_changeicon));
        android.support.v7.widget.RecyclerView pictures = publish.findViewById(R.id.mRecyclerView);
        // A 100 ms wait comes before child 0 is looked up, so the tile has been laid out when it
        // is tapped.
        AppRun.waitFor(java.time.Duration.ofMillis(100));
        AppRun.tap(pictures.getChildAt(0));
        android.app.Dialog source = AppRun.dialog();
        // The texts are compared as an ordered list, so the order of the three options is part of
        // the check.
        assertEquals(java.util.Arrays.asList("拍照", "从相册选择", "取消"), AppRun.texts(source.getWindow().getDecorView()));
        AppRun.tap(source.findViewById(R.id.txt_cancel));
        assertTrue(!source.isShowing());
    }
}
