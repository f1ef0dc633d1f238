/*
 * Robolectric tests for the quick registration screens: the entry screen's three routes, the SMS
 * countdown screen it hands over to, and the password form. The activities are built straight from
 * Robolectric.buildActivity with no intent extras. Starts of the general register page and the
 * agreement are checked on the entry screen's shadow without following them. The SMS route needs a
 * runtime permission grant before the countdown screen appears.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.oauth.activities.RegisterActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 快速注册: SMS registration, the agreement and the regular register page; then the SMS countdown and the password form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FastRegisterActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    @Test
    public void eachButtonSaysAndOpensItsWayToRegister() throws Exception {
        // setup runs the activity through create, start and resume, so its views are laid out and
        // can be tapped.
        FastRegisterActivity activity = Robolectric.buildActivity(FastRegisterActivity.class).setup().get();
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("快速注册") && texts.contains("短信快速注册") && texts.contains("普通注册"));

        AppRun.tap(activity.findViewById(R.id.activity_fast_regist_general));
        // Each tap is checked right away with getNextStartedActivity, which takes the started
        // intent off the shadow's list; the next check therefore sees only its own start.
        assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AppRun.tap(activity.findViewById(R.id.activity_fast_registers_agreement));
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());

        AppRun.tap(activity.findViewById(R.id.activity_fast_regist_btn));
        // The SMS button goes through a permission request. Granting it through AppRun is what
        // lets the countdown screen start.
        assertTrue(AppRun.answerPermissions(activity, true));
        Activity countDown = AppRun.follow();
        assertTrue(countDown instanceof FastRegisterCountDownActivity);
        // The entry screen finishes itself once the countdown screen starts.
        assertTrue(activity.isFinishing());
        assertTrue(AppRun.texts(countDown.getWindow().getDecorView()).contains("短信注册"));
        // Tapping the countdown text is only exercised here, with no outcome checked.
        AppRun.tap(countDown.findViewById(R.id.activity_fast_regist_count_down_text));
        AppRun.tap(countDown.findViewById(R.id.title_left_image)); // leaving stops the countdown
        assertTrue(countDown.isFinishing());
    }

    @Test
    public void thePasswordFormShowsBothFieldsTheirShowBoxesAndConfirm() throws Exception {
        FastRegisteSetPwdActivity activity = Robolectric.buildActivity(FastRegisteSetPwdActivity.class).setup().get();
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("[请设置密码]") && texts.contains("[请再次输入密码]") && texts.contains("确定"));
        AppRun.tap(activity.findViewById(R.id.fast_regist_success_pwd1_cb));
        AppRun.tap(activity.findViewById(R.id.fast_regist_success_pwd2_cb));
        // The test sits in the activity's package, so it reads the two check boxes as fields and
        // expects both ticked after one tap each.
        assertTrue(activity.mPwdCheckBox.isChecked() && activity.mPwdConfirmCheckBox.isChecked());
        // Confirm is tapped with both fields empty and nothing is asserted, so the test only needs
        // the tap not to throw.
        AppRun.tap(activity.findViewById(R.id.register_input_box_confirm));
    }
}
