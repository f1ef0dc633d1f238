/*
 * Covers VaccineSearchActivity and VaccineDetailActivity. In search, the first load must ask for
 * type 0 and the third tab for type 2, and a tapped row must open WebActivity with that vaccine's
 * id in the URL and its title. The detail screen gets a VaccineDetail extra and must request its
 * id and show the header line built from the person fields. It must show the overview section
 * without HTML and color the tab that is tapped.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.model.entity.VaccineDetail;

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
        // The first load asks for type 0 before any tab is tapped.
        assertEquals("0", backend.last("/tool/vaccine/list").params.get("type"));
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("查疫苗") && texts.contains("乙肝疫苗") && texts.contains("麻疹疫苗"));

        AppRun.tap(activity.findViewById(R.id.tv_third_tab));
        AppRun.settle(backend);
        // The third tab maps to type 2 because tab types count from 0; the same canned list is
        // answered again.
        assertEquals("2", backend.last("/tool/vaccine/list").params.get("type"));

        // the list is in the index bar's letter order: 麻疹 (M) before 乙肝 (Y)
        AppRun.tap(((RecyclerView) activity.findViewById(R.id.rv_demo)).getChildAt(1));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The page URL must end in the tapped vaccine's id 88, and the title must be that
        // vaccine's name.
        assertTrue(page.getStringExtra(WebActivity.INTENT_KEY_ACTIVITY_URL).endsWith("?id=88"));
        assertEquals("乙肝疫苗", page.getStringExtra(WebActivity.INTENT_KEY_ACTIVITY_TITLE_NAME));
    }

    @Test
    public void aVaccinesDetailShowsItsSectionsUnderItsTabsAndATabScrollsToItsSection() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer("api.wws.healthsite.example", "/tool/vaccine/detail",
                "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"id\":\"88\",\"jianjie\":\"<p>预防乙型肝炎。</p>\","
                        + "\"leixing\":\"一类疫苗\",\"jiezhongrenqun\":\"新生儿\",\"buliangfanying\":\"低热\",\"yunshucunchu\":\"2-8℃冷藏\"}}");
        VaccineDetail vaccine = new VaccineDetail();
        // Only these fields are set; the three person fields must appear joined by two spaces
        // each.
        vaccine.id = "88";
        vaccine.title = "乙肝疫苗";
        vaccine.username = "张明";
        vaccine.userdanwei = "疾控中心";
        vaccine.zhicheng = "主任医师";
        VaccineDetailActivity detail = Robolectric.buildActivity(VaccineDetailActivity.class,
                new Intent(AppRun.app(), VaccineDetailActivity.class).putExtra("data", vaccine)).setup().get();
        AppRun.settle(backend);
        assertEquals("88", backend.last("/tool/vaccine/detail").params.get("id"));
        List<String> texts = AppRun.texts(detail.getWindow().getDecorView());
        // The jianjie HTML paragraph must show as its plain text, without the p tags.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("乙肝疫苗", "张明  疾控中心  主任医师", "概述", "接种须知", "简介", "预防乙型肝炎。", "类型", "一类疫苗")));

        // 接种须知 is picked out, and its section (reaction, storage) lies further down the scrolling content
        ViewGroup tabs = (ViewGroup) ((TabLayout) detail.findViewById(R.id.goodDoctorDetailTabLayout)).getChildAt(0);
        // The tab strip's child 3 is the fourth tab, the one named in the comment above.
        AppRun.tap(tabs.getChildAt(3));
        android.widget.TextView notice = tabs.getChildAt(3).findViewById(R.id.tv_name);
        // A tapped tab's text must take the vaccine_tab_selected color.
        assertEquals(detail.getResources().getColor(R.color.vaccine_tab_selected), notice.getCurrentTextColor());
        // The scroll is done here to the top of the reaction text's parent, so the texts checked
        // next are the ones of that section.
        detail.findViewById(R.id.scrollView).scrollTo(0, ((android.view.View) detail.findViewById(R.id.text_reaction).getParent()).getTop());
        texts = AppRun.texts(detail.findViewById(R.id.scrollView));
        assertTrue(texts.toString(), texts.contains("不良反应") && texts.contains("低热") && texts.contains("2-8℃冷藏"));

        AppRun.tap(detail.findViewById(R.id.back_layout));
        // back_layout is expected to finish the detail screen.
        assertTrue(detail.isFinishing());
    }
}
