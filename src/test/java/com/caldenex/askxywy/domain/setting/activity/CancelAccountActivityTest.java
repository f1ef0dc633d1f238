/*
 * Checks the account cancellation screens: confirm is refused with a toast until the notice is
 * agreed, then asks in a dialog whose keep button closes it and leaves the screen open. The
 * success screen's back button leads to the home screen, and the cancel screen's own back button
 * finishes it. Dialogs and the started screen are read through AppRun, and toasts through
 * ShadowToast.
 */
package com.caldenex.askxywy.domain.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.oauth.model.LoginModel;

import app.session.UserSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CancelAccountActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    @Test
    public void theCancellationIsAskedForOnlyOnceTheNoticeIsAgreed() throws Exception {
        LoginModel login = new LoginModel();
        login.setUserid("1001");
        UserSession.getInstance().setLogin(login, false);
        Activity cancel = AppRun.open(new Intent(AppRun.app(), CancelAccountActivity.class));
        // Before agree_icon is tapped, confirm only shows the toast and opens no dialog.
        AppRun.tap(cancel.findViewById(R.id.tv_cancel_account_confirm));
        assertEquals("请先阅读并同意《注销须知》", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.dialog());

        // The same confirm tap, once the notice is agreed, opens the dialog offering 确认注销 and
        // 我再想想.
        AppRun.tap(cancel.findViewById(R.id.agree_icon));
        AppRun.tap(cancel.findViewById(R.id.tv_cancel_account_confirm));
        List<String> asked = AppRun.texts(AppRun.dialog().getWindow().getDecorView());
        assertTrue(asked.toString(), asked.contains("确认注销") && asked.contains("我再想想"));
        // R.id.cancel is the dialog's keep button: the dialog goes and the cancel screen is not
        // finished.
        AppRun.tap(AppRun.dialog().findViewById(R.id.cancel));
        assertNull(AppRun.dialog());
        assertFalse(cancel.isFinishing());
    }

    @Test
    public void aCancelledAccountGoesBackToTheHomeScreen() throws Exception {
        // The success screen is opened directly; follow returns whatever its back button started.
        Activity done = AppRun.open(new Intent(AppRun.app(), CancelAccountSuccessActivity.class));
        AppRun.tap(done.findViewById(R.id.cancel_account_back));
        assertEquals(MainActivity.class, AppRun.follow().getClass());
    }

    @Test
    public void keepingTheAccountLeavesTheScreen() throws Exception {
        Activity cancel = AppRun.open(new Intent(AppRun.app(), CancelAccountActivity.class));
        AppRun.tap(cancel.findViewById(R.id.cancel_account_back));
        assertTrue(cancel.isFinishing());
    }
}
