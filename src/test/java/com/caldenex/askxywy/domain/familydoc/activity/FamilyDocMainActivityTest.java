/*
 * Checks the family doctor topic screen, where each topic tile starts the family doctor list. A
 * department tile carries one or two department level ids as string extras, and the "kantong"
 * tile, the last one checked, starts the list with no extras at all. After each tap the test reads
 * the next started intent from the activity's shadow, and that read takes the intent off the
 * queue.
 */
package com.caldenex.askxywy.domain.familydoc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.activities.FamilyDoctorListActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FamilyDocMainActivityTest {

    @Test
    public void eachCareTopicOpensTheFamilyDoctorsOfItsDepartmentsAndTheLastOpensThemAll() {
        Activity topics = Robolectric.buildActivity(FamilyDocMainActivity.class).setup().get();
        List<String> texts = AppRun.texts(topics.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("保健孕产心理"));

        // getNextStartedActivity removes the intent it returns, so each tap is read before the
        // next one. Otherwise the intents would be checked against the wrong tiles.
        AppRun.tap(topics.findViewById(R.id.cc_kmrz));
        Intent list = shadowOf(topics).getNextStartedActivity();
        assertEquals(FamilyDoctorListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("306", list.getStringExtra("level_id_1"));
        assertEquals("314", list.getStringExtra("level_id_2"));

        AppRun.tap(topics.findViewById(R.id.xd_bj));
        list = shadowOf(topics).getNextStartedActivity();
        assertEquals("332", list.getStringExtra("level_id_1"));
        // A single-department tile leaves level_id_2 unset rather than empty, hence the null
        // check.
        assertNull(list.getStringExtra("level_id_2"));

        AppRun.tap(topics.findViewById(R.id.kantong));
        // A null extras bundle proves that no extra of any name was put on this intent, unlike the
        // department tiles above.
        assertNull(shadowOf(topics).getNextStartedActivity().getExtras());
    }
}
