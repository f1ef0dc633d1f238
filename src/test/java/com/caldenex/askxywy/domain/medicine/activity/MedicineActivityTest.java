/*
 * Drives the medicine screens under Robolectric against a stub backend. Each test registers JSON
 * answers for the paths it needs, builds or follows an activity and settles the backend. It then
 * checks the recorded request parameters and the texts on screen. Taps move from the category
 * tiles to the class lists, the medicine lists and a medicine's detail, and AppRun.follow picks up
 * each activity a tap started.
 */
package com.caldenex.askxywy.domain.medicine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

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
public class MedicineActivityTest {

    private static final String HOST = "api.wws.healthsite.example";

    /**
     * Called once before the tests so the backend from AppRun.exampleBackend exists before the
     * first activity is built; each test calls it again to add its own answers.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    @Test
    public void categoriesFillTheTilesAndATileOpensItsClassList() throws Exception {
        StubBackend backend = AppRun.exampleBackend().answer(HOST, "/yao/category/index",
                "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"info\":[{\"id\":\"31\",\"name\":\"中西药品\"},{\"id\":\"32\",\"name\":\"家庭常备\"}]}}");
        MedicineActivity activity = Robolectric.buildActivity(MedicineActivity.class).setup().get();
        AppRun.settle(backend);
        // The category screen asks for its first-level categories with id "1"; last reads the
        // newest request to that path.
        assertEquals("1", backend.last("/yao/category/index").params.get("id"));
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("中西药品") && texts.contains("家庭常备"));

        // The answer lists two categories, 31 and 32, and touching third_item opens the second of
        // them, so the intent carries level_id "32" and level_name "家庭常备" rather than the first
        // entry's values.
        AppRun.touch(activity.findViewById(R.id.third_item));
        // getNextStartedActivity only reads the intent the tap started and does not run that
        // activity, so only its class and extras are checked.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MedicineClassesListByTypeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("32", opened.getStringExtra("level_id"));
        assertEquals("家庭常备", opened.getStringExtra("level_name"));
    }

    @Test
    public void aSubclassListsItsMedicinesAndOneOpensItsDetail() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/yao/category/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"info\":[{\"id\":\"3201\",\"name\":\"感冒用药\"}]}}")
                .answer(HOST, "/yao/list/type", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"info\":["
                        + "{\"id\":\"501\",\"name\":\"感冒灵颗粒\",\"nameCompany\":\"某某制药\"}]}}");
        // the second level, as a first-level class opens it
        Intent intent = new Intent(AppRun.app(), MedicineClassesListByTypeActivity.class)
                .putExtra("level_id", "32").putExtra("level_name", "家庭常备").putExtra("level_class", 2);
        // The intent carries what a tile sends, plus level_class 2; the class list then asks
        // /yao/category/index with that level_id "32" as its id.
        Activity classes = Robolectric.buildActivity(MedicineClassesListByTypeActivity.class, intent).setup().get();
        AppRun.settle(backend);
        assertEquals("32", backend.last("/yao/category/index").params.get("id"));
        assertTrue(AppRun.texts(classes.getWindow().getDecorView()).contains("感冒用药"));
        AppRun.touch(((RecyclerView) classes.findViewById(R.id.recycler_view)).getChildAt(0));

        Activity medicines = AppRun.follow();
        assertEquals(MedicineListActivity.class, medicines.getClass());
        AppRun.settle(backend);
        // The first recorded /yao/list/type request is read, not the last, so later requests to
        // that path cannot change the check; its type_id is the tapped subclass id 3201.
        assertEquals("3201", backend.requests().stream().filter(r -> r.path.equals("/yao/list/type")).findFirst().get().params.get("type_id"));
        assertTrue(AppRun.texts(medicines.getWindow().getDecorView()).contains("感冒灵颗粒"));
        AppRun.touch(((RecyclerView) medicines.findViewById(R.id.rv_medicine_list)).getChildAt(0));
        assertEquals(MedicineInfoActivity.class, AppRun.follow().getClass());
    }

    @Test
    public void anIllnessListsTheMedicinesForIt() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/yao/list/illness", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"content\":\"\",\"info\":["
                        + "{\"id\":\"601\",\"name\":\"硝苯地平缓释片\",\"nameCompany\":\"某某药业\"}]}}");
        // as an illness of the illness classes opens its medicines
        MedicineListActivity.launch(Robolectric.buildActivity(Activity.class).setup().get(), "88", "高血压", 2);
        Activity medicines = AppRun.follow();
        AppRun.settle(backend);
        assertEquals("88", backend.last("/yao/list/illness").params.get("jib_id"));
        assertTrue(AppRun.texts(medicines.getWindow().getDecorView()).contains("硝苯地平缓释片"));
    }

    @Test
    public void findingByDiseaseOpensAClassItsSubclassesAndTheirMedicines() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/yao/classes/first", "{\"code\":10000,\"msg\":\"ok\",\"data\":[{\"id\":\"7\",\"name\":\"呼吸系统\"}]}")
                .answer(HOST, "/yao/classes/second", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"info\":[{\"id\":\"701\",\"name\":\"感冒\"}]}}");
        MedicineActivity medicine = Robolectric.buildActivity(MedicineActivity.class).setup().get();
        AppRun.settle(backend);
        // second_item opens the disease class list, which is answered from /yao/classes/first,
        // whose data is a bare array rather than an info object.
        AppRun.touch(medicine.findViewById(R.id.second_item));
        Activity classes = AppRun.follow();
        assertEquals(MedicineClassesListActivity.class, classes.getClass());
        AppRun.settle(backend);
        assertTrue(AppRun.texts(classes.getWindow().getDecorView()).contains("呼吸系统"));
        AppRun.touch(((RecyclerView) classes.findViewById(R.id.recycler_view)).getChildAt(0));

        Activity subclasses = AppRun.follow();
        assertEquals(MedicineClassesListNextLevelActivity.class, subclasses.getClass());
        AppRun.settle(backend);
        // The subclass screen asks /yao/classes/second with the tapped class id 7, and it shows
        // both the class name and its subclass 感冒.
        assertEquals("7", backend.last("/yao/classes/second").params.get("id"));
        List<String> texts = AppRun.texts(subclasses.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("呼吸系统") && texts.contains("感冒"));
        AppRun.touch(((RecyclerView) subclasses.findViewById(R.id.classes_rv)).getChildAt(0));
        Activity medicines = AppRun.follow();
        assertEquals(MedicineListActivity.class, medicines.getClass());
        AppRun.settle(backend);
        // a disease's medicines show its introduction, which opens to a taller box
        View intro = medicines.findViewById(R.id.scrollview);
        // The height is read before the tap so the comparison after waitFor shows the box grew;
        // the 50 ms wait lets the change take effect first.
        int closed = intro.getHeight();
        AppRun.tap(medicines.findViewById(R.id.layout_expand));
        AppRun.waitFor(java.time.Duration.ofMillis(50));
        assertTrue(intro.getHeight() > closed);
        AppRun.tap(medicines.findViewById(R.id.layout_add));
        assertTrue(medicines.isFinishing());

        // The earlier screens stay alive while later ones open, so their own back controls can
        // still be tapped; each finishes its screen, newest first.
        AppRun.tap(subclasses.findViewById(R.id.title_bar_back_layout));
        assertTrue(subclasses.isFinishing());
        AppRun.tap(classes.findViewById(R.id.rl_back));
        assertTrue(classes.isFinishing());
    }
}
