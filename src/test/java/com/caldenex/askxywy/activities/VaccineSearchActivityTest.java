package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.web.WebActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VaccineSearchActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    @Test
    public void eachTabListsItsVaccinesAndOneOpensItsPage() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer("api.wws.healthsite.example", "/tool/vaccine/list",
                "{\"code\":10000,\"msg\":\"ok\",\"data\":[{\"id\":\"88\",\"title\":\"乙肝疫苗\"},{\"id\":\"89\",\"title\":\"麻疹疫苗\"}]}");
        VaccineSearchActivity activity = Robolectric.buildActivity(VaccineSearchActivity.class).setup().get();
        AppRun.settle(backend);
        assertEquals("0", backend.last("/tool/vaccine/list").params.get("type"));
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("查疫苗") && texts.contains("乙肝疫苗") && texts.contains("麻疹疫苗"));

        AppRun.click(activity.findViewById(R.id.tv_third_tab));
        AppRun.settle(backend);
        assertEquals("2", backend.last("/tool/vaccine/list").params.get("type"));

        // the list is in the index bar's letter order: 麻疹 (M) before 乙肝 (Y)
        AppRun.click(((RecyclerView) activity.findViewById(R.id.rv_demo)).getChildAt(1));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra(WebActivity.INTENT_KEY_ACTIVITY_URL).endsWith("?id=88"));
        assertEquals("乙肝疫苗", page.getStringExtra(WebActivity.INTENT_KEY_ACTIVITY_TITLE_NAME));
    }
}
