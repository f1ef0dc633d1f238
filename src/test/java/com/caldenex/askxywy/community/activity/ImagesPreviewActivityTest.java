/*
 * Checks that tapping the second image of a topic opens the image preview on that image. A topic
 * detail with two images and an empty reply list is stubbed, and the detail screen is built
 * directly with its intent extras. The test follows the started preview and checks its counter and
 * the pager's current page. It also checks that the first page view is a zoom view as wide as the
 * pager.
 */
package com.caldenex.askxywy.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.component.uimodules.photoPicker.view.PPViewPager;
import com.caldenex.component.uimodules.photoPicker.view.PPZoomImageView;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ImagesPreviewActivityTest {
    static final String HOST = "api.wws.healthsite.example";

    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    @Test
    public void tappingATopicsImageOpensThePreviewOnThatImage() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/quanzi/thread/detail", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"uid\":\"21\",\"username\":\"晨跑的小林\","
                        + "\"addtime\":\"1764547200\",\"subject\":\"膝盖肿了\",\"content\":\"照片如下\",\"cid\":\"3\",\"image\":["
                        + "{\"img_url\":\"http://img.test.example/knee1.jpg\",\"width\":\"300\",\"height\":\"200\"},"
                        + "{\"img_url\":\"http://img.test.example/knee2.jpg\",\"width\":\"300\",\"height\":\"200\"}]}}")
                .answer(HOST, "/quanzi/reply/list", "{\"code\":10000,\"msg\":\"ok\",\"data\":[]}");
        // The same four extras the detail tests open the screen with: an empty circle name and
        // image, and isSquare false.
        Intent intent = new Intent(AppRun.app(), TopicDetailActivty.class).putExtra("topicID", "89")
                .putExtra("circleName", "").putExtra("circleImgUrl", "").putExtra("isSquare", false);
        Activity topic = Robolectric.buildActivity(TopicDetailActivty.class, intent).setup().get();
        AppRun.settle(backend);
        ViewGroup images = (ViewGroup) topic.findViewById(R.id.imglay_container);
        // The container gets one child per entry in the image array, so two here.
        assertEquals(2, images.getChildCount());

        // Index 1 is the second image, so the preview is expected to open on it rather than on the
        // first.
        AppRun.tap(images.getChildAt(1));
        Activity preview = AppRun.follow();
        assertEquals(ImagesPreviewActivity.class, preview.getClass());
        // The counter is 1-based: with current item 1 of two images it reads 2/2.
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.top_bar_counter)).getText().toString());
        PPViewPager pager = (PPViewPager) preview.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        // A non-empty pager is checked first so that getChildAt(0) below does not return null.
        assertTrue(pager.getChildCount() > 0);
        assertTrue(pager.getChildAt(0) instanceof PPZoomImageView);
        // Equal widths show the zoom view was laid out to fill the pager's width, not just added
        // to it.
        assertEquals(pager.getWidth(), pager.getChildAt(0).getWidth());
    }
}
