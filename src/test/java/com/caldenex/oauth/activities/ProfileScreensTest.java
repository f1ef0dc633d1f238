/*
 * Robolectric tests of the profile screens: each test logs a user into the session with logIn,
 * registers a canned /user/editUserInfo reply, builds the activity and drives it with taps. The
 * assertions check the parameters the stub backend recorded and what the session's LoginModel
 * holds after the server accepts or rejects a change. Server work finishes asynchronously, so the
 * tests poll with await, and the paged completion screen is driven by slide so its pager animation
 * can finish under Robolectric's clock. The avatar test writes real JPEG files to stand in for
 * what the gallery and crop screens would return.
 */
package com.caldenex.oauth.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.common.DateUtils;
import app.session.UserSession;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.oauth.model.LoginModel;
import com.caldenex.oauth.widget.BirthPickerDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Profile completion (nickname, sex and age pages), the basic profile with its birthday picker,
 * the nickname screen and the avatar preview with its upload.
 */
public class ProfileScreensTest extends AccountScreenTest {

    /**
     * A polling condition for await that turns true once the activity has called finish, which
     * these screens do after a successful save.
     */
    private static Callable<Boolean> finishing(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }

    @Test
    public void completeInfoWalksNicknameSexAndAgePages() throws Exception {
        logIn("u6", "13600136000");
        backend.answer(HOST, "/user/editUserInfo", OK);
        // With action register and actionCode -1 the completion screen has three pages (nickname,
        // sex, age), so its last page index is 2.
        final CompleteInfoActivity activity = Robolectric.buildActivity(CompleteInfoActivity.class,
                new Intent().putExtra("action", "register").putExtra("actionCode", -1)).setup().get();
        assertEquals(2, activity.getLastPageIndex());

        // An empty nickname stops at a toast and does not advance the pager.
        AppRun.tap(activity.findViewById(R.id.btn_next));
        assertEquals("请输入昵称", toast());
        type((EditText) activity.findViewById(R.id.et_nickname), "小明");
        AppRun.tap(activity.findViewById(R.id.btn_next));
        // Moving to page 1 waits on the editUserInfo reply, so currentPage is polled; slide then
        // lets the page animation play out before the next page's buttons are tapped.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.currentPage == 1;
            }
        });
        slide(activity);
        assertEquals("小明", backend.last("/user/editUserInfo").params.get("nickname"));
        assertEquals("小明", UserSession.getInstance().getLoginModel().getNickname());

        AppRun.tap(activity.findViewById(R.id.btn_action_sex));
        assertEquals("请选择性别", toast());
        // The male radio button is sent and stored as "0"; female, in the next test, as "1".
        AppRun.tap(activity.findViewById(R.id.rb_male));
        AppRun.tap(activity.findViewById(R.id.btn_action_sex));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.currentPage == 2;
            }
        });
        slide(activity);
        assertEquals("0", UserSession.getInstance().getLoginModel().getSex());

        AppRun.tap(activity.findViewById(R.id.btn_complete));
        assertEquals("请选择年龄", toast());
        AppRun.tap(activity.findViewById(R.id.ll_age));
        // Tapping the age row opens a BirthPickerDialog, and getLatestDialog returns it so a date
        // can be set directly instead of scrolling wheels.
        BirthPickerDialog picker = (BirthPickerDialog) ShadowDialog.getLatestDialog();
        // Month 5 comes out as "1990-05-17", so the picker takes a 1-based month and pads it to
        // two digits.
        picker.setBirthday(1990, 5, 17);
        AppRun.tap(picker.findViewById(R.id.birth_btn_ok));
        // The expected age uses the same DateUtils call as the screen, so the test holds whatever
        // today's date is.
        String age = String.valueOf(DateUtils.getAgeFromBirthday("1990-05-17"));
        assertEquals(age, ((TextView) activity.findViewById(R.id.user_age)).getText().toString());
        AppRun.tap(activity.findViewById(R.id.btn_complete));
        await(finishing(activity));
        assertEquals("1990-05-17", backend.last("/user/editUserInfo").params.get("birthday"));
        assertEquals(age, UserSession.getInstance().getLoginModel().getAge());
    }

    @Test
    public void aSexSentOnTheLastPageIsKeptInTheSession() throws Exception {
        // The session already has an age, and with action login and actionCode 1 the sex page is
        // the last one: its button shows the finishing label and sending the sex closes the
        // screen.
        logIn("u7", "13600136000").setAge("30");
        backend.answer(HOST, "/user/editUserInfo", OK);
        CompleteInfoActivity activity = Robolectric.buildActivity(CompleteInfoActivity.class,
                new Intent().putExtra("action", "login").putExtra("actionCode", 1)).setup().get();
        assertEquals("完成", ((TextView) activity.findViewById(R.id.btn_action_sex)).getText().toString());

        AppRun.tap(activity.findViewById(R.id.rb_female));
        AppRun.tap(activity.findViewById(R.id.btn_action_sex));
        await(finishing(activity));
        assertEquals("1", backend.last("/user/editUserInfo").params.get("sex"));
        assertEquals("1", UserSession.getInstance().getLoginModel().getSex());
    }

    @Test
    public void basicInfoShowsTheProfileAndSendsAPickedBirthday() throws Exception {
        // logIn evidently gives the nickname "nick" plus the user id, so u8 shows as nicku8; sex
        // "1" shows the female label and age "36" gets its unit suffix.
        LoginModel model = logIn("u8", "13600136000");
        model.setSex("1");
        model.setAge("36");
        model.setBirthday("1990-05-17");
        // The first save is rejected with code 30001: the failure toast appears and the session
        // keeps the old birthday, so the model is only updated on success.
        backend.answer(HOST, "/user/editUserInfo", "{\"code\":30001,\"msg\":\"no\"}");
        final BasicUserInfoActivity activity = Robolectric.buildActivity(BasicUserInfoActivity.class).setup().get();
        assertEquals("女", ((TextView) activity.findViewById(R.id.sex)).getText().toString());
        assertEquals("36岁", ((TextView) activity.findViewById(R.id.age)).getText().toString());
        assertEquals("nicku8", ((TextView) activity.findViewById(R.id.nickname)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_add_integral).getVisibility());

        AppRun.tap(activity.findViewById(R.id.rl_age));
        BirthPickerDialog picker = (BirthPickerDialog) ShadowDialog.getLatestDialog();
        picker.setBirthday(1985, 3, 9);
        AppRun.tap(picker.findViewById(R.id.birth_btn_ok));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "提交失败".equals(toast());
            }
        });
        assertEquals("1990-05-17", UserSession.getInstance().getLoginModel().getBirthday());

        // With a success reply the same pick is sent again; the picker is looked up anew because a
        // fresh dialog opens on each tap of the age row.
        backend.answer(HOST, "/user/editUserInfo", OK);
        AppRun.tap(activity.findViewById(R.id.rl_age));
        picker = (BirthPickerDialog) ShadowDialog.getLatestDialog();
        picker.setBirthday(1985, 3, 9);
        AppRun.tap(picker.findViewById(R.id.birth_btn_ok));
        // The age text is recomputed from the new birthday with the same helper and suffix, and is
        // polled because it only changes after the reply.
        final String age = DateUtils.getAgeFromBirthday("1985-03-09") + "岁";
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return age.equals(((TextView) activity.findViewById(R.id.age)).getText().toString());
            }
        });
        assertEquals("1985-03-09", backend.last("/user/editUserInfo").params.get("birthday"));
        assertEquals("1985-03-09", UserSession.getInstance().getLoginModel().getBirthday());
    }

    @Test
    public void nicknameScreenLimitsAndSavesTheNickname() throws Exception {
        logIn("u2", "");
        backend.answer(HOST, "/user/editUserInfo", OK);
        UpdateNickNameActivity activity = Robolectric.buildActivity(UpdateNickNameActivity.class,
                new Intent().putExtra("nickname", "old")).setup().get();
        EditText edit = activity.findViewById(R.id.et_nickname);
        assertEquals("old", edit.getText().toString());

        // A nickname of only spaces counts as empty and gives the same toast as a blank field.
        edit.setText("   ");
        AppRun.tap(activity.findViewById(R.id.title_right_btn));
        assertEquals("请输入昵称", toast());
        // The field caps Latin text at 20 characters: 26 letters are cut to the first 20.
        edit.setText("abcdefghijklmnopqrstuvwxyz");
        assertEquals("abcdefghijklmnopqrst", edit.getText().toString());
        // The same field caps this run of 17 Chinese characters at 15, so the limit is not a plain
        // character count.
        edit.setText("一二三四五六七八九十一二三四五六七");
        assertEquals(15, edit.length());

        edit.setText("新昵称");
        AppRun.tap(activity.findViewById(R.id.title_right_btn));
        await(finishing(activity));
        assertEquals("新昵称", backend.last("/user/editUserInfo").params.get("nickname"));
        assertEquals("新昵称", UserSession.getInstance().getLoginModel().getNickname());
    }

    @Test
    public void imagePreviewOpensTheGalleryOnceStorageIsAllowed() throws Exception {
        logIn("u1", "");
        ImagePreviewActivity activity = Robolectric.buildActivity(ImagePreviewActivity.class).setup().get();
        ImageView preview = activity.findViewById(R.id.iv_preview);
        // With no avatar to show, the preview falls back to the default image resource.
        assertEquals(R.drawable.default_orign_img, shadowOf(preview.getDrawable()).getCreatedFromResId());

        // without the storage permission the gallery item only asks for it
        AppRun.tap(activity.findViewById(R.id.iv_more));
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        AppRun.tap(menu.getContentView().findViewById(R.id.tv_from_gallery));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNotEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivity().getAction());

        // After the grant the same menu item starts the gallery pick at once and the popup is
        // dismissed.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.tap(activity.findViewById(R.id.iv_more));
        AppRun.tap(menu.getContentView().findViewById(R.id.tv_from_gallery));
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(!menu.isShowing());
    }

    @Test
    public void avatarPickedWhileCompletingInfoIsCroppedAndUploaded() throws Exception {
        logIn("u1", "");
        backend.answer(HOST, "/user/uploadAvatar", "{\"code\":10000,\"msg\":\"ok\",\"data\":{\"url\":\"http://img.example/a.png\"}}");
        backend.answer(HOST, "/user/editUserInfo", OK);
        // The read permission is granted up front so choosing the album goes straight to the
        // gallery pick.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        CompleteInfoActivity activity = Robolectric.buildActivity(CompleteInfoActivity.class,
                new Intent().putExtra("action", "register")).setup().get();

        AppRun.tap(activity.findViewById(R.id.rl_avatar));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.question_album));
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery never runs under Robolectric, so a real 8x8 JPEG is written to the cache
        // folder to be the picked photo.
        File photo = new File(app.getCacheDir(), "picked.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();

        // Returning the picked file's URI makes the screen start a crop of that same URI.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(photo), crop.getData());
        // the crop must not write over the user's picked photo
        assertNotEquals(Uri.fromFile(photo), crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The crop screen never runs either, so a JPEG is written to the output path the screen
        // asked the crop to use.
        out = new FileOutputStream(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // The crop result carries no data; the screen reads the file at its own output path,
        // uploads it and then saves the returned URL.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The photo URL reaches the session only after both the upload and the profile
                // save have been answered, so it is polled.
                return "http://img.example/a.png".equals(UserSession.getInstance().getLoginModel().getPhoto());
            }
        });
        assertEquals("http://img.example/a.png", backend.last("/user/editUserInfo").params.get("photo"));
        // The upload body is matched on the field name mypic rather than the whole body, since it
        // also carries image bytes.
        assertTrue(backend.last("/user/uploadAvatar").body.contains("mypic"));
    }

    /** Lets the pager slide to its page, drawing the frames a screen draws meanwhile. */
    private static void slide(Activity activity) {
        // Thirty steps of 20 ms move the clock 600 ms, drawing the whole window into a 720x1280
        // bitmap after each step as a real screen would redraw it.
        Bitmap frame = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 30; i++) {
            AppRun.waitFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(new Canvas(frame));
        }
    }
}
