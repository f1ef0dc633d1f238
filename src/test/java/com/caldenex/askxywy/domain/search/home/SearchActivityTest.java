/*
 * Tests the search flow. Typing a keyword on SearchActivity and pressing the keyboard's search
 * action stores the keyword as the newest history entry, finishes the screen and starts
 * SearchResultActivity. The results page is filled from the stubbed /search/all/index answer, and
 * its first tab (全部) lists one row per item found. searchFor and resultRow are the shared steps:
 * searchFor types 高血压 and returns the settled results page, and resultRow scrolls the first tab's
 * list to a position and returns that row's view for tapping. Later tests tap rows to check which
 * screen each kind opens, and they check a disease page's doctors and links.
 */
package com.caldenex.askxywy.domain.search.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;
import com.caldenex.askxywy.domain.doctor.activity.DocQuestionDetailPostActivity;
import com.caldenex.askxywy.domain.news.news.NewsDetailActivity;
import com.caldenex.askxywy.domain.search.HospitalResultDetailActivity;
import com.caldenex.askxywy.domain.search.IllnessResultDetailActivity;
import com.caldenex.askxywy.domain.search.SearchResultActivity;

import app.session.UserSession;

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
public class SearchActivityTest {

    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    @Test
    public void aSearchIsRememberedAndShowsTheHospitalsDoctorsAndDiseasesFound() throws Exception {
        // The stub is registered before the search screen opens, so the result page's requests
        // find it.
        StubBackend backend = AppRun.exampleBackend();
        backend.answer("api.wws.healthsite.example", "/search/all/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{"
                + "\"hospital\":{\"items\":[{\"id\":\"51\",\"name\":\"东城第一医院\",\"rank\":\"三甲\"}]},"
                + "\"doctor\":{\"items\":[{\"user_id\":\"9001\",\"name\":\"王明\",\"clinic\":\"主任医师\",\"first_depart\":\"心血管内科\"}]},"
                + "\"jib\":{\"items\":[{\"id\":\"3\",\"name\":\"原发性高血压\",\"summary\":\"血压长期偏高\"}]},\"ques\":{\"items\":[]},\"topline\":{\"items\":[]}}}");
        Activity search = AppRun.open(new Intent(AppRun.app(), SearchActivity.class).putExtra("enterType", SearchActivity.EnterType.MainType));
        EditText box = search.findViewById(R.id.search_edit);
        box.setText("高血压");
        // onEditorAction with IME_ACTION_SEARCH plays the keyboard's search key, so the search
        // starts without any button tap.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        // Index 0 of the history list must hold the keyword just searched.
        assertEquals("高血压", UserSession.getInstance().getLocalCache().getSearch_hisotry_list().get(0));
        // getNextStartedActivity takes the started intent off the queue, so each later call sees
        // the next one.
        Intent next = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());

        // The intent is opened by hand here, while searchFor uses AppRun.follow for the same step.
        Activity results = AppRun.open(next);
        AppRun.settle(backend);
        // each of the five tabs asks for its own groups; the first (全部) asks for all of them
        boolean all = false;
        // Every recorded request is scanned because the five tabs each send their own; all becomes
        // true if any request to /search/all/index has keyword 高血压, hospital 1, doctor 1 and jib
        // jib.
        for (StubBackend.Recorded sent : backend.requests()) {
            all |= sent.path.equals("/search/all/index") && "高血压".equals(sent.params.get("keyword"))
                    && "1".equals(sent.params.get("hospital")) && "1".equals(sent.params.get("doctor")) && "jib".equals(sent.params.get("jib"));
        }
        assertTrue(all);
        List<String> texts = AppRun.texts(results.getWindow().getDecorView());
        // The disease row is expected as the disease name and 疾病百科 joined by a dash.
        assertTrue(texts.toString(), texts.contains("东城第一医院") && texts.contains("王明") && texts.contains("原发性高血压-疾病百科"));
    }

    /**
     * One item in each of the five groups, so the 全部 tab's rows 0 to 4 are hospital, doctor,
     * disease, question and article in that order, which the tap test relies on; the disease id
     * jib_3 reaches the disease screens as 3.
     */
    private static final String ONE_OF_EACH = "{\"code\":10000,\"msg\":\"ok\",\"data\":{"
            + "\"hospital\":{\"items\":[{\"id\":\"51\",\"name\":\"东城第一医院\",\"rank\":\"三甲\",\"depart_count\":\"12\"}]},"
            + "\"doctor\":{\"items\":[{\"user_id\":\"9001\",\"name\":\"王明\",\"clinic\":\"主任医师\",\"first_depart\":\"心血管内科\"}]},"
            + "\"jib\":{\"items\":[{\"id\":\"jib_3\",\"name\":\"原发性高血压\",\"summary\":\"血压长期偏高\"}]},"
            + "\"ques\":{\"items\":[{\"id\":\"777\",\"detail\":\"高血压要吃药吗\",\"reply\":\"遵医嘱\",\"doc_name\":\"李华\"}]},"
            + "\"topline\":{\"items\":[{\"id\":\"4321\",\"title\":\"高血压的饮食\",\"doc_name\":\"赵医生\"}]}}}";

    /** The result row of the 全部 tab at the position, scrolled onto the screen. */
    private static View resultRow(Activity results, int position) {
        // getItem(0) is the first tab's fragment, and its view must already exist, so the results
        // page has to be settled before this is called.
        ViewPager pager = results.findViewById(R.id.tabViewPager);
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.list);
        // Scrolling and then waiting 100 ms lets the list lay out the row;
        // findViewHolderForAdapterPosition returns null for a row not laid out, which would throw
        // here.
        list.scrollToPosition(position);
        AppRun.waitFor(java.time.Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The result page of a search for 高血压 typed on the search screen. */
    private static Activity searchFor(StubBackend backend) throws Exception {
        // Stubbed before the search screen opens, so the settled results come from ONE_OF_EACH.
        backend.answer("api.wws.healthsite.example", "/search/all/index", ONE_OF_EACH);
        Activity search = AppRun.open(new Intent(AppRun.app(), SearchActivity.class).putExtra("enterType", SearchActivity.EnterType.MainType));
        EditText box = search.findViewById(R.id.search_edit);
        box.setText("高血压");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // follow returns the activity started by the search, here the results page.
        Activity results = AppRun.follow();
        AppRun.settle(backend);
        return results;
    }

    @Test
    public void aResultOfEachKindIsTappedAsAWholeRowAndOpensItsPage() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        Activity results = searchFor(backend);

        // a row's click target is the row itself: the hospital's whole row, not a view after its texts
        View hospital = resultRow(results, 0);
        // The tapped view must hold both the hospital name and 科室, which shows it is the whole
        // row.
        assertTrue(AppRun.texts(hospital).toString(), AppRun.texts(hospital).contains("东城第一医院") && AppRun.texts(hospital).contains("科室"));
        AppRun.tap(hospital);
        Intent next = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(HospitalResultDetailActivity.class.getName(), next.getComponent().getClassName());
        // The hospital id 51 is passed as the id extra.
        assertEquals("51", next.getStringExtra("id"));

        AppRun.tap(resultRow(results, 1));
        next = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(DocPageActivity.class.getName(), next.getComponent().getClassName());

        AppRun.tap(resultRow(results, 2));
        next = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(IllnessResultDetailActivity.class.getName(), next.getComponent().getClassName());
        // The disease's jib_3 from the stub arrives as id 3.
        assertEquals("3", next.getStringExtra("id"));

        AppRun.tap(resultRow(results, 3));
        next = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(DocQuestionDetailPostActivity.class.getName(), next.getComponent().getClassName());
        // The question id 777 is passed unchanged.
        assertEquals("777", next.getStringExtra("id"));

        AppRun.tap(resultRow(results, 4));
        next = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aDiseaseOpensItsPageWithItsDoctorsAndEntries() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        backend.answer("api.wws.healthsite.example", "/jib/illness/detail", "{\"code\":10000,\"msg\":\"ok\",\"data\":{"
                + "\"gaishu\":\"血压长期偏高\",\"yibao\":\"是\",\"keshi\":\"心内科\",\"depart_id\":\"12\",\"zhiliao\":\"药物治疗\","
                + "\"doctor\":[{\"club_id\":\"9001\",\"name\":\"王明\",\"title\":\"主任医师\",\"depart\":\"心血管内科\"}],\"question\":[]}}");
        // Row 2 of ONE_OF_EACH is the disease, and the backend passed to searchFor already holds
        // the disease-detail stub.
        AppRun.tap(resultRow(searchFor(backend), 2));
        Activity illness = AppRun.follow();
        AppRun.settle(backend);
        // The detail request sends id 3, the stub's jib_3 after the same mapping.
        assertEquals("3", backend.last("/jib/illness/detail").params.get("id"));
        List<String> texts = AppRun.texts(illness.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("血压长期偏高") && texts.contains("王明") && texts.contains("心血管内科"));

        // findViewById returns the first item_layout, the doctor 王明, which must open the doctor
        // page.
        AppRun.tap(illness.findViewById(R.id.item_layout));
        Intent next = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(DocPageActivity.class.getName(), next.getComponent().getClassName());

        // The department link passes depart_id 12 as major_second and keshi 心内科 as majorName.
        AppRun.tap(illness.findViewById(R.id.tv_find_doctors_in_illness_apartment));
        next = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals("12", next.getStringExtra("major_second"));
        assertEquals("心内科", next.getStringExtra("majorName"));

        AppRun.tap(illness.findViewById(R.id.title_back));
        assertTrue(illness.isFinishing());
    }

    @Test
    public void theAllTabListsWhatWasFoundWhenTheAnswerLacksAGroup() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        // This answer has no topline group at all, and the 全部 tab must still list the one hospital
        // found.
        backend.answer("api.wws.healthsite.example", "/search/all/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{"
                + "\"hospital\":{\"items\":[{\"id\":\"51\",\"name\":\"东城第一医院\",\"rank\":\"三甲\"}]},"
                + "\"doctor\":{\"items\":[]},\"jib\":{\"items\":[]},\"ques\":{\"items\":[]}}}");
        Activity search = AppRun.open(new Intent(AppRun.app(), SearchActivity.class).putExtra("enterType", SearchActivity.EnterType.MainType));
        EditText box = search.findViewById(R.id.search_edit);
        box.setText("医院");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = AppRun.follow();
        AppRun.settle(backend);
        ViewPager pager = results.findViewById(R.id.tabViewPager);
        // The first tab's whole fragment view is searched for the hospital name.
        View all = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        assertTrue(AppRun.texts(all).toString(), AppRun.texts(all).contains("东城第一医院"));
    }
}
