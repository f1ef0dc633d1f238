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
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0).getHeight() > 0);
        boolean asked = false;
        for (StubBackend.Recorded request : backend.requests()) {
            asked |= "7301".equals(request.params.get("did")) && "10".equals(request.params.get("pagesize"));
        }
        assertTrue(asked);
    }
}
