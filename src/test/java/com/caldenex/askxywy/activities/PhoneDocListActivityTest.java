package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.home.activity.MainActivity;

import java.io.IOException;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhoneDocListActivityTest {

    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    @Test
    public void findingPhoneDoctorsOpensUnderItsTitleBarWhichGoesBack() throws Exception {
        Activity main = AppRun.open(new Intent(AppRun.app(), MainActivity.class).putExtra("init_fragment", 1));
        AppRun.settle(AppRun.exampleBackend());
        org.robolectric.Shadows.shadowOf(main).clearNextStartedActivities();
        AppRun.tap(main.findViewById(R.id.phone_doc_more));
        Activity doctors = AppRun.follow();
        AppRun.settle(AppRun.exampleBackend());
        assertEquals(PhoneDocListActivity.class, doctors.getClass());
        View title = doctors.findViewById(R.id.title_text);
        Rect place = new Rect();
        assertTrue(title.getGlobalVisibleRect(place) && place.top < 100 && place.height() > 0);
        List<String> texts = AppRun.texts(doctors.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("电话医生"));
        AppRun.tap(doctors.findViewById(R.id.title_left_image));
        assertTrue(doctors.isFinishing());
    }
}
