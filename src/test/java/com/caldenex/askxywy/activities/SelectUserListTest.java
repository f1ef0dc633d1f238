/*
 * Tests SelectUserActivity fed from the static SelectUserManager.users list, which is reset to two
 * users before each test and emptied after it. Touching a row must return that user with RESULT_OK
 * under user_info. Manage mode must show each row's edit and delete icons, and edit must open
 * EditUserActivity filled with the user's data. The add entry must open an empty form that shows
 * only its prompts.
 */
package com.caldenex.askxywy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.SelectUserModel;
import com.caldenex.askxywy.util.SelectUserManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 选择用户 (SelectUserActivity): the patients a booking can be made for, and its add/edit form EditUserActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SelectUserListTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    /**
     * Replaces the shared static list with a new one holding users 71 and 72, so every test starts
     * from the same two entries.
     */
    @Before
    public void twoUsers() {
        SelectUserManager.users = new ArrayList<SelectUserModel>();
        SelectUserManager.users.add(user("71", "陈一", "13900139000", "110101199001011234"));
        SelectUserManager.users.add(user("72", "陈二", "13900139001", "110101199202021234"));
    }

    /**
     * Leaves the static list empty for whatever runs next in the same process.
     */
    @After
    public void noUsers() {
        SelectUserManager.users = new ArrayList<SelectUserModel>();
    }

    /**
     * Builds a SelectUserModel with only its id, name, phone and papersnum set.
     */
    private static SelectUserModel user(String id, String name, String phone, String card) {
        SelectUserModel user = new SelectUserModel();
        user.setId(id);
        user.setName(name);
        user.setPhone(phone);
        user.setPapersnum(card);
        return user;
    }

    @Test
    public void theUsersAreListedAndTheOneTappedIsReturned() throws Exception {
        SelectUserActivity activity = Robolectric.buildActivity(SelectUserActivity.class).setup().get();
        List<String> texts = AppRun.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("选择用户") && texts.contains("陈二") && texts.contains("13900139001") && texts.contains("添加就诊人"));

        ListView list = (ListView) activity.findViewById(R.id.select_user_list);
        View second = list.getChildAt(2); // the header comes first
        // The row must be laid out and on screen for the touch to land on it.
        assertTrue(second.getHeight() > 0 && second.getGlobalVisibleRect(new Rect()));
        AppRun.touch(second);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The returned user travels as a Serializable extra and must be the second one touched,
        // not the first.
        assertEquals("陈二", ((SelectUserModel) shadowOf(activity).getResultIntent().getSerializableExtra("user_info")).getName());
    }

    @Test
    public void manageShowsEachUsersEditAndDeleteAndEditOpensTheFilledForm() throws Exception {
        SelectUserActivity activity = Robolectric.buildActivity(SelectUserActivity.class).setup().get();
        AppRun.tap(activity.findViewById(R.id.title_right_btn));
        ListView list = (ListView) activity.findViewById(R.id.select_user_list);
        // Child 0 is the header, so child 1 is the first user; in manage mode its delete icon must
        // have a non-zero width.
        View first = list.getChildAt(1);
        assertTrue(first.findViewById(R.id.fiv_dele).getWidth() > 0);
        AppRun.tap(first.findViewById(R.id.fiv_edit));
        Activity form = AppRun.follow();
        assertTrue(form instanceof EditUserActivity);
        List<String> texts = AppRun.texts(form.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("编辑用户信息") && texts.contains("陈一") && texts.contains("13900139000")
                && texts.contains("110101199001011234") && texts.contains("保存"));
        AppRun.tap(form.findViewById(R.id.button_backward));
    }

    @Test
    public void addOpensAnEmptyForm() throws Exception {
        SelectUserActivity activity = Robolectric.buildActivity(SelectUserActivity.class).setup().get();
        // With no row chosen, ad_add_new_user opens the form with no user data.
        AppRun.tap(activity.findViewById(R.id.ad_add_new_user));
        Activity form = AppRun.follow();
        assertTrue(form instanceof EditUserActivity);
        List<String> texts = AppRun.texts(form.getWindow().getDecorView());
        // Only the prompts are checked, because no user values are expected in a new form.
        assertTrue(texts.toString(), texts.contains("[请输入手机号]") && texts.contains("[请输入姓名]") && texts.contains("[请输入身份证号]"));
        AppRun.tap(form.findViewById(R.id.et_phone));
    }
}
