package com.caldenex.askxywy.domain.search.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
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
        StubBackend backend = AppRun.exampleBackend();
        backend.answer("api.wws.healthsite.example", "/search/all/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{"
                + "\"hospital\":{\"items\":[{\"id\":\"51\",\"name\":\"东城第一医院\",\"rank\":\"三甲\"}]},"
                + "\"doctor\":{\"items\":[{\"user_id\":\"9001\",\"name\":\"王明\",\"clinic\":\"主任医师\",\"first_depart\":\"心血管内科\"}]},"
                + "\"jib\":{\"items\":[{\"id\":\"3\",\"name\":\"原发性高血压\",\"summary\":\"血压长期偏高\"}]},\"ques\":{\"items\":[]},\"topline\":{\"items\":[]}}}");
        Activity search = AppRun.open(new Intent(AppRun.app(), SearchActivity.class).putExtra("enterType", SearchActivity.EnterType.MainType));
        EditText box = search.findViewById(R.id.search_edit);
        box.setText("高血压");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        assertEquals("高血压", UserSession.getInstance().getLocalCache().getSearch_hisotry_list().get(0));
        Intent next = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());

        Activity results = AppRun.open(next);
        AppRun.settle(backend);
        // each of the five tabs asks for its own groups; the first (全部) asks for all of them
        boolean all = false;
        for (StubBackend.Recorded sent : backend.requests()) {
            all |= sent.path.equals("/search/all/index") && "高血压".equals(sent.params.get("keyword"))
                    && "1".equals(sent.params.get("hospital")) && "1".equals(sent.params.get("doctor")) && "jib".equals(sent.params.get("jib"));
        }
        assertTrue(all);
        List<String> texts = AppRun.texts(results.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("东城第一医院") && texts.contains("王明") && texts.contains("原发性高血压-疾病百科"));
    }
}
