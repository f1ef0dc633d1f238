/*
 * Opens DocQuestionListActivity through DocQuestionListPresenter.start with a DoctorBean and
 * checks what it requests and shows. The first test scans every recorded request for one whose did
 * is the doctor's user_id and whose pagesize is 10, because it does not fix the request path. The
 * second test scripts "/imask/getQues/doclists" to answer the same single question on every page.
 * It then checks that the instant-answers tab holds more than one page of rows.
 */
package com.caldenex.askxywy.domain.doctor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.doctor.presenter.DocQuestionListPresenter;
import com.caldenex.askxywy.model.entity.DoctorBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

/** A doctor's questions: the screen opens with its list and asks for that doctor's questions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocQuestionListActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before any test; each test calls exampleBackend() again for the StubBackend it
        // scripts.
        AppRun.exampleBackend();
    }

    @Test
    public void theDoctorsQuestionListOpensInItsContainerAndAsksForThatDoctorsQuestions() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        DoctorBean doctor = new DoctorBean();
        doctor.setUser_id("7301");
        doctor.setName("周明");
        DocQuestionListPresenter.start(Robolectric.buildActivity(Activity.class).setup().get(), doctor);
        Activity list = AppRun.follow();
        assertEquals(DocQuestionListActivity.class, list.getClass());
        AppRun.settle(backend);
        ViewGroup container = (ViewGroup) list.findViewById(R.id.container);
        // The container must hold exactly one child, and that child must have been laid out with a
        // height above zero.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0).getHeight() > 0);
        boolean asked = false;
        for (StubBackend.Recorded request : backend.requests()) {
            // Any match sets asked: a request must carry did "7301", the doctor's user_id,
            // together with pagesize "10".
            asked |= "7301".equals(request.params.get("did")) && "10".equals(request.params.get("pagesize"));
        }
        assertTrue(asked);
    }

    @Test
    public void theInstantAnswersTabShowsTheNextPageOnceItsListEndIsReached() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer("api.wws.healthsite.example", "/imask/getQues/doclists", "{\"code\":10000,\"msg\":\"ok\",\"data\":["
                        + "{\"title\":\"孩子发烧三天怎么办\",\"replies\":\"2\",\"qid\":\"9101\"}]}");
        DoctorBean doctor = new DoctorBean();
        doctor.setUser_id("7302");
        doctor.setName("周明");
        DocQuestionListPresenter.start(Robolectric.buildActivity(Activity.class).setup().get(), doctor);
        Activity list = AppRun.follow();
        AppRun.settle(backend);
        // Taps whichever touchable view shows the text "即时问答".
        for (android.view.View view : list.getWindow().getDecorView().getTouchables()) {
            if (AppRun.texts(view).contains("即时问答")) {
                AppRun.tap(view);
            }
        }
        AppRun.settle(backend);
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) list.findViewById(R.id.doc_question_pager);
        android.support.v7.widget.RecyclerView instant = (android.support.v7.widget.RecyclerView) pages.getChildAt(pages.getCurrentItem());
        // every page answers the same one question here; the list holds its rows and the footer
        int rows = instant.getAdapter().getItemCount() - 1;
        // Worked example: with one row per page, at least two rows besides the footer means a
        // second page was loaded after the first list end was reached.
        assertTrue("rows: " + rows, rows >= 2);
    }
}
