/*
 * Checks the popular questions screen: its channel tabs, its doctor answers list and the club
 * question list. Each test may override the public question answer or the department list on the
 * shared example backend, then opens the screen and settles before reading texts. Doctor answers
 * come from the public question request for the selected channel. Club questions still show when
 * that answer is empty or fails. The single-channel test puts the example department list back
 * afterwards, so later tests again see the two default channels.
 */
package com.caldenex.askxywy.domain.hotqa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;
import com.caldenex.askxywy.domain.doctor.activity.DocQuestionDetailIMActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HotQaActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    @Test
    public void popularQuestionsShowEachChannelsDoctorAnswersAndTheClubsAndOpenAQuestion() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer("api.wws.healthsite.example", "/imask/quesList/public",
                        "{\"code\":10000,\"msg\":\"ok\",\"data\":[{\"id\":\"301\",\"title\":\"宝宝湿疹怎么护理？\",\"content\":\"保持皮肤湿润，少洗热水澡。\"}]}");
        Activity hotQa = AppRun.open(new Intent(AppRun.app(), HotQaActivity.class));
        AppRun.settle(backend);
        TabLayout tabs = (TabLayout) hotQa.findViewById(R.id.tabs);
        // With the example department list there are two channels. The first, "妇产科", is selected,
        // and the cate_id sent for its answers comes from that example data.
        assertEquals(2, tabs.getTabCount());
        assertEquals("妇产科", tabs.getTabAt(0).getText().toString());
        assertEquals("1700000000", backend.last("/imask/quesList/public").params.get("cate_id"));
        List<String> texts = AppRun.texts(hotQa.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("宝宝湿疹怎么护理？") && texts.contains("保持皮肤湿润，少洗热水澡。"));

        // club_ll switches to the club questions from the example data, and the stubbed doctor
        // answer must drop out. im_ll then switches back to the doctor answers.
        AppRun.tap(hotQa.findViewById(R.id.club_ll));
        texts = AppRun.texts(hotQa.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("孕期可以喝咖啡吗？") && !texts.contains("宝宝湿疹怎么护理？"));
        AppRun.tap(hotQa.findViewById(R.id.im_ll));
        RecyclerView list = (RecyclerView) hotQa.findViewById(R.id.qa_recycle);
        // The first row of the recycler is the stubbed question. Its detail area must start the
        // detail screen with the question's id "301".
        AppRun.tap(list.getChildAt(0).findViewById(R.id.ll_qa_detail));
        // The start is read from the application's shadow, not the activity's.
        Intent detail = org.robolectric.Shadows.shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(DocQuestionDetailIMActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("301", detail.getStringExtra("id"));
    }

    @Test
    public void aChannelWithNoDoctorAnswersShowsItsClubQuestionsWithoutTheTabs() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer("api.wws.healthsite.example", "/imask/quesList/public", "{\"code\":10000,\"msg\":\"ok\",\"data\":[]}");
        Activity hotQa = AppRun.open(new Intent(AppRun.app(), HotQaActivity.class));
        AppRun.settle(backend);
        // With an empty answer list the whole tab row is hidden, not just left without entries.
        assertEquals(android.view.View.GONE, hotQa.findViewById(R.id.tab_ll).getVisibility());
        List<String> texts = AppRun.texts(hotQa.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("孕期可以喝咖啡吗？"));
    }

    @Test
    public void theChannelWordOpensTheChannelsOneIsChosenAndTheTitleBarAsksAndGoesBack() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        Activity hotQa = AppRun.open(new Intent(AppRun.app(), HotQaActivity.class));
        AppRun.settle(backend);
        View channels = hotQa.findViewById(R.id.channel_ll);
        AppRun.tap(hotQa.findViewById(R.id.btn_channel));
        assertEquals(View.VISIBLE, channels.getVisibility());
        GridView grid = (GridView) hotQa.findViewById(R.id.channel_gv);
        // The wait lets the grid lay out its children before getChildAt(1) is read and its height
        // checked.
        AppRun.waitFor(java.time.Duration.ofMillis(50));
        View second = grid.getChildAt(1);
        assertEquals("儿科", ((TextView) second.findViewById(R.id.ItemText)).getText().toString());
        assertTrue(second.getHeight() > 0 && second.isShown());
        AppRun.touch(second);
        AppRun.waitFor(java.time.Duration.ofMillis(50));
        // Choosing the second channel selects tab position 1 and must also hide the channel panel
        // again.
        assertEquals(1, ((TabLayout) hotQa.findViewById(R.id.tabs)).getSelectedTabPosition());
        assertEquals(View.GONE, channels.getVisibility());

        // tv_re_state starts the quick question screen, and button_backward finishes this screen.
        AppRun.tap(hotQa.findViewById(R.id.tv_re_state));
        assertEquals(SpecialDocVisitActivity.class.getName(), shadowOf(hotQa).getNextStartedActivity().getComponent().getClassName());
        AppRun.tap(hotQa.findViewById(R.id.button_backward));
        assertTrue(hotQa.isFinishing());
    }

    @Test
    public void aSingleChannelShowsItsTabAndItsDoctorAnswers() throws Exception {
        String host = "api.wws.healthsite.example";
        StubBackend backend = AppRun.exampleBackend()
                .answer(host, "/club/department/list", "{\"code\":10000,\"msg\":\"ok\",\"data\":[{\"sname\":\"妇产科\",\"sid\":\"1700000000\"}]}")
                .answer(host, "/imask/quesList/public",
                        "{\"code\":10000,\"msg\":\"ok\",\"data\":[{\"id\":\"301\",\"title\":\"宝宝湿疹怎么护理？\",\"content\":\"保持皮肤湿润，少洗热水澡。\"}]}");
        // The department list is replaced for this test only. The finally block restores it even
        // when an assertion fails, so later tests on the shared backend still get the default
        // channels.
        try {
            Activity hotQa = AppRun.open(new Intent(AppRun.app(), HotQaActivity.class));
            AppRun.settle(backend);
            TabLayout tabs = (TabLayout) hotQa.findViewById(R.id.tabs);
            assertEquals(1, tabs.getTabCount());
            assertEquals("妇产科", tabs.getTabAt(0).getText().toString());
            List<String> texts = AppRun.texts(hotQa.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("宝宝湿疹怎么护理？"));
        } finally {
            // The default answer is read as UTF-8 from the example data directory, at the host
            // folder plus the request path with ".json" added.
            backend.answer(host, "/club/department/list", new String(java.nio.file.Files.readAllBytes(
                    new java.io.File(AppRun.exampleData(), host + "/club/department/list.json").toPath()), "UTF-8"));
        }
    }

    @Test
    public void whenTheDoctorAnswersFailToLoadTheChannelShowsItsClubQuestions() throws Exception {
        // Even with this error answer for the doctor answers, the club questions from the example
        // data must still appear.
        StubBackend backend = AppRun.exampleBackend()
                .answer("api.wws.healthsite.example", "/imask/quesList/public", "{\"code\":30000,\"msg\":\"系统繁忙\"}");
        Activity hotQa = AppRun.open(new Intent(AppRun.app(), HotQaActivity.class));
        AppRun.settle(backend);
        List<String> texts = AppRun.texts(hotQa.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("孕期可以喝咖啡吗？"));
    }
}
