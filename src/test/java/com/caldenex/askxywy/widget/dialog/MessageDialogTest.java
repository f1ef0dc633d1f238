/*
 * Shows the two shared confirm dialogs in a bare activity and drives them the way their callers
 * do. MessageDialog gets a question and two button texts with a listener each. The test checks the
 * texts, the side-by-side layout and that the taps reach the listeners in order.
 * GravityMessageDialog is set to a single button, with an empty second text and a null second
 * listener. The test checks the content text, that the right button is not shown and that the left
 * one still reports its tap.
 */
package com.caldenex.askxywy.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shared confirm dialogs, shown the way their callers show them (a question and two choices). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageDialogTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    @Test
    public void theQuestionShowsAndEachChoiceCanBeTapped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Listeners append their button's label, so the final list shows both which buttons fired
        // and in what order.
        List<String> tapped = new ArrayList<>();
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setTitleText("您确认放弃添加吗？");
        dialog.setButtonTexts("取消", "确认");
        dialog.setButtonListeners(v -> tapped.add("取消"), v -> tapped.add("确认"));
        dialog.show();
        // Waits 50 ms on the looper so the dialog is laid out; otherwise the view positions below
        // would all read zero.
        AppRun.waitFor(Duration.ofMillis(50));
        assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).containsAll(List.of("您确认放弃添加吗？", "取消", "确认")));
        View left = dialog.findViewById(R.id.prompt_left_btn);
        View right = dialog.findViewById(R.id.prompt_right_btn);
        // the two choices side by side in the dialog's bottom row
        assertEquals(left.getTop(), right.getTop());
        // A right edge at or before the other's left edge allows touching buttons but not
        // overlapping ones.
        assertTrue(left.getRight() <= right.getLeft());
        AppRun.tap(left);
        AppRun.tap(right);
        assertEquals(List.of("取消", "确认"), tapped);
    }

    @Test
    public void aSingleChoiceNoticeShowsItsTextAndOneButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> tapped = new ArrayList<>();
        GravityMessageDialog dialog = new GravityMessageDialog(activity);
        dialog.setTitleText("提示");
        dialog.setContent("您今天的免费提问次数已用完");
        // An empty second text and, below, a null second listener match how a single-button notice
        // is set up. setSingleButton must then hide that button.
        dialog.setButtonTexts("我知道了", "");
        dialog.setButtonListeners(v -> tapped.add("我知道了"), null);
        dialog.setSingleButton(true);
        dialog.show();
        AppRun.waitFor(Duration.ofMillis(50));
        assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).contains("您今天的免费提问次数已用完"));
        // isShown checks the button and all its parents, so a hidden container fails this assert
        // as well as a hidden button.
        assertFalse(dialog.findViewById(R.id.prompt_right_btn).isShown());
        AppRun.tap(dialog.findViewById(R.id.prompt_left_btn));
        assertEquals(List.of("我知道了"), tapped);
    }
}
