package com.caldenex.askxywy.feature.estimate.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RatingDialogTest {

    @Test
    public void theRatingPromptAsksWithItsWordsAndRatingOpensTheStore() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RatingDialog prompt = new RatingDialog(host);
        prompt.showForType(RatingDialog.TYPE_ALL);
        // Lets the main looper run for 10 ms so the dialog's window and views exist before their
        // texts are collected.
        AppRun.waitFor(java.time.Duration.ofMillis(10));
        List<String> texts = AppRun.texts(prompt.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("以后再说") && texts.contains("去评分"));
        AppRun.tap(prompt.findViewById(R.id.tv_yes));
        // The store intent is looked up on the application, so it is found whether the dialog
        // starts it from the host or from the app context.
        Intent store = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("market://details"));

        RatingDialog again = new RatingDialog(host);
        again.showForType(RatingDialog.TYPE_GOOD);
        AppRun.waitFor(java.time.Duration.ofMillis(10));
        AppRun.tap(again.findViewById(R.id.tv_no));
        assertFalse(again.isShowing());
    }

    @Test
    public void ratingOnAPhoneWithoutAStoreClosesThePrompt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves. The market link below has none, so this exercises the failure
        // path.
        shadowOf(AppRun.app()).checkActivities(true);
        RatingDialog prompt = new RatingDialog(host);
        prompt.showForType(RatingDialog.TYPE_ALL);
        AppRun.waitFor(java.time.Duration.ofMillis(10));
        AppRun.tap(prompt.findViewById(R.id.tv_yes));
        assertFalse(prompt.isShowing());
    }
}
