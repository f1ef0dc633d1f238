/*
 * Goes from the booking form OrderDocActivity, opened with a JSON did extra, through upload_btn to
 * SelectUserActivity. There it switches to manage mode and deletes the second patient through the
 * confirmation dialog. It checks the dialog's title and button texts, the id sent to the delete
 * endpoint and the list that remains.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.orderdoctor.activity.OrderDocActivity;
import com.caldenex.askxywy.model.entity.SelectUserModel;
import com.caldenex.oauth.model.LoginModel;

import app.session.UserSession;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SelectUserActivityTest {
    /**
     * Host under which the three answers are registered.
     */
    static final String HOST = "api.wws.healthsite.example";

    @BeforeClass
    public static void startBackend() throws IOException {
        AppRun.exampleBackend();
    }

    @Test
    public void aPatientIsDeletedWhenThePersonConfirms() throws Exception {
        // Registers three answers: a two-patient list (p1, p2), a successful delete, and doctor
        // 77, the docId named in the did extra.
        StubBackend backend = AppRun.exampleBackend()
                .answer(HOST, "/zhuanjia/patient/list", "{\"code\":10000,\"msg\":\"ok\",\"data\":["
                        + "{\"id\":\"p1\",\"name\":\"李小红\",\"phone\":\"13800000001\",\"papersnum\":\"110101199001011234\"},"
                        + "{\"id\":\"p2\",\"name\":\"李大明\",\"phone\":\"13800000002\",\"papersnum\":\"110101196001011234\"}]}")
                .answer(HOST, "/zhuanjia/patient/delete", "{\"code\":10000,\"msg\":\"ok\"}")
                .answer(HOST, "/zhuanjia/plus/doctor", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"id\":\"77\",\"name\":\"王明\"}}");
        LoginModel person = new LoginModel();
        person.setUserid("900");
        person.setToken("tk-900");
        // The login must be in place before the booking form opens and settles.
        UserSession.getInstance().setLogin(person, true);
        // the booking form, as the doctor's page opens it, fills in the person's patients
        Intent intent = new Intent(AppRun.app(), OrderDocActivity.class)
                .putExtra("did", "{\"dataId\":\"s2\",\"docId\":\"77\",\"doctType\":\"b\"}");
        Activity order = AppRun.open(intent);
        AppRun.settle(backend);
        AppRun.tap(order.findViewById(R.id.upload_btn));
        Activity select = AppRun.follow();
        assertEquals(SelectUserActivity.class, select.getClass());
        // 管理, then the second patient's delete icon
        AppRun.tap(select.findViewById(R.id.title_right_btn));
        ListView list = (ListView) select.findViewById(R.id.select_user_list);
        // Position 0 is the header, so position 2 holds the second patient.
        SelectUserModel second = (SelectUserModel) list.getItemAtPosition(2);
        assertEquals("李大明", second.getName());
        // Turns adapter position 2 into a child index by subtracting the first visible position.
        View row = list.getChildAt(2 - list.getFirstVisiblePosition());
        AppRun.tap(row.findViewById(R.id.fiv_dele));
        Dialog dialog = AppRun.dialog();
        assertEquals("确定删除该就诊人吗？", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        TextView confirm = (TextView) dialog.findViewById(R.id.call_number_confirm);
        assertEquals("确定", confirm.getText().toString());
        assertEquals("取消", ((TextView) dialog.findViewById(R.id.call_number_cancel)).getText().toString());
        AppRun.tap(confirm);
        AppRun.settle(backend);
        assertEquals("p2", backend.last("/zhuanjia/patient/delete").params.get("id"));
        // A count of 2 is the header plus the one patient left, who now sits at position 1.
        assertEquals(2, list.getCount());
        assertEquals("李小红", ((SelectUserModel) list.getItemAtPosition(1)).getName());
        // Clears the shared login so it does not carry into later tests.
        UserSession.getInstance().setLogin(null, false);
    }
}
