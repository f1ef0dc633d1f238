/*
 * Checks the hot doctor screen's title bar with the example backend's default answers. After
 * loading, it shows the title and the "搜索医生" word. The word starts the doctor search and the back
 * word finishes the screen.
 */
package com.caldenex.askxywy.domain.hotdoc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import java.io.IOException;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HotDocListActivityV2Test {

    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    @Test
    public void hotDoctorsHaveATitleBarWhoseSearchWordSearchesDoctors() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        Activity screen = AppRun.open(new Intent(AppRun.app(), HotDocListActivityV2.class));
        AppRun.settle(backend);
        List<String> texts = AppRun.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("热门医生") && texts.contains("搜索医生"));

        // The search word is the hot_doc_other_tv view; the start it causes is read from the
        // screen's own shadow.
        AppRun.tap(screen.findViewById(R.id.hot_doc_other_tv));
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.caldenex.askxywy.domain.search.home.SearchActivity", search.getComponent().getClassName());
        AppRun.tap(screen.findViewById(R.id.back_tv));
        // isFinishing turns true once finish has been called, which is what the back word must do
        // here.
        assertTrue(screen.isFinishing());
    }
}
