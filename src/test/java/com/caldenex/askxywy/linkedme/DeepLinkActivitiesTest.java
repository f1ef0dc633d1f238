package com.caldenex.askxywy.linkedme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;
import com.caldenex.askxywy.domain.welcome.activity.WelcomeActivity;
import com.microquation.linkedme.android.util.LinkProperties;

import java.io.IOException;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivitiesTest {

    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    @Test
    public void aLinkOpensItsDoctorPageAndTheSchemeLinkStartsTheAppFromItsLauncher() {
        HashMap<String, String> params = new HashMap<>();
        // The view key's value is spelled as the activity matches it, and it selects the doctor
        // page.
        params.put("view", "dortor_main_page");
        params.put("doctor_id", "42");
        Intent link = new Intent(AppRun.app(), MiddleActivity.class)
                .putExtra("lmLinkProperties", new LinkProperties("share", params, "http://link.example/a", false));
        MiddleActivity middle = Robolectric.buildActivity(MiddleActivity.class, link).setup().get();

        Intent doctor = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(DocPageActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("42", doctor.getStringExtra("doc_uid"));
        assertTrue(middle.isFinishing());

        // FLAG_ACTIVITY_BROUGHT_TO_FRONT is added so that the launch below can be checked to carry
        // the incoming flags over.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("askxywy://linkedme?id=1"))
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // Resolves through the package manager, which proves the manifest maps the scheme link to
        // this activity rather than only that the activity can be built.
        assertEquals(UriSchemeProcessActivity.class.getName(),
                AppRun.app().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        UriSchemeProcessActivity scheme = Robolectric.buildActivity(UriSchemeProcessActivity.class, view).setup().get();

        Intent launch = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        // assertEquals on the whole flag value, so the launch carries exactly this flag and no
        // others.
        assertEquals(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT, launch.getFlags());
        assertTrue(scheme.isFinishing());
    }

    @Test
    public void aPlainSchemeLinkStartsTheAppAndClosesItsOwnScreen() {
        // No flags this time, to check that the screen still hands off and finishes.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("askxywy://linkedme?id=1"));
        UriSchemeProcessActivity scheme = Robolectric.buildActivity(UriSchemeProcessActivity.class, view).setup().get();

        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(AppRun.app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(scheme.isFinishing());
    }
}
