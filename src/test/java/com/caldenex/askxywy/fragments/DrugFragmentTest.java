/*
 * Checks that the medicine tab's web page loads ApiUrls.yaoPageUrl when added to a plain activity
 * with TAB set to 3, and that its reload button loads that URL again.
 */
package com.caldenex.askxywy.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.network.ApiUrls;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The medicine mall page, as the main screen's medicine tab opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DrugFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    @Test
    public void theMallPageLoadsAgainAtItsReloadButton() throws Exception {
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DrugFragment drug = new DrugFragment();
        Bundle args = new Bundle();
        // Passes the same TAB argument the main screen gives this fragment, in case its loading
        // depends on it.
        args.putInt("TAB", 3);
        drug.setArguments(args);
        // commitNow attaches the fragment synchronously, so its views exist when the looper is run
        // below.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, drug).commitNow();
        AppRun.waitFor(java.time.Duration.ofMillis(50));
        WebView page = main.findViewById(R.id.drug_webview);
        assertEquals(ApiUrls.yaoPageUrl, shadowOf(page).getLastLoadedUrl());
        // Moves the WebView to a different URL first. This way the second URL check can only pass
        // if the reload button actually loaded the mall URL again.
        page.loadUrl("about:blank");
        AppRun.tap(main.findViewById(R.id.ib_activity_refresh));
        assertEquals(ApiUrls.yaoPageUrl, shadowOf(page).getLastLoadedUrl());
    }
}
