/*
 * Drives the paid-question chat. openChat stubs an open question's details and an empty message
 * list, adds one answer for the path the test sends to, logs in through
 * SpecialDocVisitActivityTest and launches the chat from a bare activity. The tests send a
 * follow-up with the send button and ask a closed question again, going on to payment. They also
 * check that a refused follow-up or picture shows its resend line and a confirm dialog, and that
 * resending a refused picture uploads it and sends its URL. Pictures are handed in by calling the
 * chat's onActivityResult with a one-photo list.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.pay.PayActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

/** The other chat of a paid question: a follow-up is written and sent by its send button; a closed question is asked again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AskQuestionActivityNewTest {

    /**
     * Shared with SpecialDocVisitActivityTest so both register their answers on the same stub
     * host.
     */
    static final String HOST = SpecialDocVisitActivityTest.HOST;

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    /** An open question's chat with no messages yet, opened as its list opens it, the backend answering path with answer. */
    private static Activity openChat(StubBackend backend, String qid, String path, String answer) throws Exception {
        // status 2, closed 0 and four asks left give the open-question state that the send and
        // resend tests write into.
        backend.answer(HOST, "/imask/quesDetail/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{"
                        + "\"doctor\":{\"name\":\"周明\",\"hsptName\":\"市第一医院\",\"jobTitleName\":\"主任医师\",\"photo\":\"\",\"depaPname\":\"儿科\",\"did\":\"7001\"},"
                        + "\"remain_ask_times\":4,\"remain_time\":30,\"status\":\"2\",\"closed\":\"0\",\"reply_accept\":1,\"type\":\"3\",\"amount\":\"20\","
                        + "\"patient_name\":\"李华\",\"patient_age\":\"3\",\"patient_sex\":\"1\"}}")
                .answer(HOST, "/imask/getMsg/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"list\":[]}}")
                .answer(HOST, path, answer);
        SpecialDocVisitActivityTest.logIn();
        // A bare Activity is the launcher; the order id is built as OD- plus qid, and the two ints
        // are passed as given.
        AskQuestionActivityNew.launchWithType(Robolectric.buildActivity(Activity.class).setup().get(), qid, "OD-" + qid, 2, 3);
        // follow returns the chat the launcher started.
        Activity chat = AppRun.follow();
        AppRun.settle(backend);
        return chat;
    }

    @Test
    public void aFollowUpWrittenInTheChatIsSentByTouchingSend() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        Activity chat = openChat(backend, "5802", "/imask/addQues/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{}}");
        EditText input = (EditText) chat.findViewById(R.id.inputContent);
        // The input is tapped before its text is set, as a person focuses it before typing.
        AppRun.tap(input);
        input.setText("药吃完了还要复查吗？");
        AppRun.touch(chat.findViewById(R.id.btn_send));
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/imask/addQues/index");
        // qid and content are joined with | so one assertion shows both values.
        assertEquals("5802|药吃完了还要复查吗？", sent.params.get("qid") + "|" + sent.params.get("content"));
        // The input is emptied once the follow-up is accepted.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void askingAgainAfterAClosedQuestionOrdersTheDoctorAndGoesOnToPayment() throws Exception {
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/imask/quesDetail/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"doctor\":{\"name\":\"郑强\","
                        + "\"hsptName\":\"城东医院\",\"jobTitleName\":\"主任医师\",\"photo\":\"\",\"depaPname\":\"儿科\",\"did\":\"7003\","
                        + "\"ask_amount\":\"30\"},\"remain_ask_times\":0,\"remain_time\":0,\"status\":\"4\",\"reply_accept\":1,\"type\":\"1\"}}")
                .answer(HOST, "/imask/getMsg/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":[]}")
                .answer(HOST, "/pay/order/create", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"status\":\"1\",\"order_id\":\"8801\"}}");
        SpecialDocVisitActivityTest.logIn();
        // as the question list opens a closed question
        AskQuestionActivityNew.launchWithFlag(Robolectric.buildActivity(Activity.class).setup().get(), "6602", "5501", 4);
        // follow returns the screen launchWithFlag started, for question 6602 with flag 4.
        Activity ask = AppRun.follow();
        AppRun.settle(backend);
        AppRun.tap(ask.findViewById(R.id.btn_ask_again));
        AppRun.settle(backend);
        StubBackend.Recorded order = backend.last("/pay/order/create");
        // did and money come from the doctor's did and ask_amount in the detail answer.
        assertEquals("7003 30", order.params.get("did") + " " + order.params.get("money"));
        // The payment intent is read from the application's shadow, not from the chat's.
        Intent pay = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The order id 8801 is only checked to appear somewhere in the extras, not under a
        // particular key.
        assertTrue(pay.getExtras().toString(), pay.getExtras().toString().contains("8801"));
        // The chat closes once it has moved on to payment.
        assertTrue(ask.isFinishing());
    }

    @Test
    public void aFollowUpTheServerRefusesShowsResendUnderItWhichAsksToSendItAgain() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        // Code 30001 makes the follow-up send fail.
        Activity chat = openChat(backend, "5803", "/imask/addQues/index", "{\"code\":30001,\"msg\":\"发送失败\"}");
        EditText input = (EditText) chat.findViewById(R.id.inputContent);
        AppRun.tap(input);
        input.setText("还需要复查吗？");
        AppRun.touch(chat.findViewById(R.id.btn_send));
        AppRun.settle(backend);
        android.widget.TextView resend = (android.widget.TextView) chat.findViewById(R.id.tv_retry);
        assertEquals("发送失败，点此重新发送", resend.getText().toString());
        AppRun.tap(resend);
        // Tapping the resend line first asks in a dialog; it does not send again at once.
        assertTrue(AppRun.texts(AppRun.dialog().getWindow().getDecorView()).contains("重发该条消息"));
    }

    @Test
    public void aPictureTheServerRefusesShowsResendUnderIt() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        Activity chat = openChat(backend, "5804", "/upload/image/index", "{\"code\":30001,\"msg\":\"上传失败\"}");
        pickOnePhotoFromTheAlbum(chat);
        AppRun.settle(backend);
        // The picture did reach the upload request before the refusal.
        assertTrue(backend.last("/upload/image/index") != null);
        android.widget.TextView resend = (android.widget.TextView) chat.findViewById(R.id.tv_retry_picture);
        assertEquals("图片发送失败，点此重新发送", resend.getText().toString());
        AppRun.tap(resend);
        assertTrue(AppRun.texts(AppRun.dialog().getWindow().getDecorView()).contains("重发该条消息"));
    }

    @Test
    public void aRefusedPictureIsSentAgainByResendAndGoesToTheDoctor() throws Exception {
        StubBackend backend = AppRun.exampleBackend();
        Activity chat = openChat(backend, "5805", "/upload/image/index", "{\"code\":30001,\"msg\":\"上传失败\"}");
        pickOnePhotoFromTheAlbum(chat);
        AppRun.settle(backend);
        // The answers turn to success only after the failed first attempt, so only the resend sees
        // them.
        backend.answer(HOST, "/upload/image/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"url\":\"http://img.example/5805.jpg\"}}")
                .answer(HOST, "/imask/addQues/index", "{\"code\":10000,\"msg\":\"ok\",\"data\":{}}");
        AppRun.tap(chat.findViewById(R.id.tv_retry_picture));
        // prompt_right_btn confirms the resend in the dialog.
        AppRun.tap(AppRun.dialog().findViewById(R.id.prompt_right_btn));
        AppRun.settle(backend);
        StubBackend.Recorded sent = backend.last("/imask/addQues/index");
        assertTrue("no picture was sent again", sent != null);
        // The resend sends the uploaded picture's URL as img under the same qid.
        assertEquals("5805|http://img.example/5805.jpg", sent.params.get("qid") + "|" + sent.params.get("img"));
    }

    /** The album hands back one photo, as the picker does. */
    private static void pickOnePhotoFromTheAlbum(Activity chat) throws Exception {
        // A real temp file with three bytes is written so the photo path points at an existing
        // file; its content is not an image.
        java.io.File photo = java.io.File.createTempFile("chat", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[] {1, 2, 3});
        com.caldenex.component.uimodules.photoPicker.model.PhotoInfo info = new com.caldenex.component.uimodules.photoPicker.model.PhotoInfo();
        info.setPhotoPath(photo.getPath());
        java.util.ArrayList<com.caldenex.component.uimodules.photoPicker.model.PhotoInfo> picked = new java.util.ArrayList<>();
        picked.add(info);
        // onActivityResult is protected on Activity, so the test reaches it by reflection with
        // setAccessible.
        java.lang.reflect.Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        // The one-photo list is delivered with RESULT_OK under the list extra, with request code
        // 3.
        result.invoke(chat, 3, Activity.RESULT_OK, new Intent().putExtra("list", picked));
    }
}
