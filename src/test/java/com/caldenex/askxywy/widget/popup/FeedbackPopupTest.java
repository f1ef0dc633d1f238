/*
 * Opens the dislike popup over a bare activity's decor view and checks its confirm flow. Selecting
 * options changes the confirm text from "不感兴趣" to "确定", and confirming passes the selection to the
 * listener's onSelected as a comma-separated string. The test sets the extra tag to "5", taps
 * options 1 and 3, and expects "2,5".
 */
package com.caldenex.askxywy.widget.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The dislike choices a news row's close opens, shown over the row as the news list shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedbackPopupTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRun.exampleBackend();
    }

    @Test
    public void theChosenReasonsAreSentWithTheConfirmWord() {
        Activity news = Robolectric.buildActivity(Activity.class).setup().get();
        String[] chosen = new String[1];
        FeedbackPopup popup = new FeedbackPopup(news);
        // Sets the tag the popup carries for the row. The expected result "2,5" below is what the
        // popup must produce for this tag and these two taps.
        popup.setExtraTag("5");
        popup.setListener(new FeedbackPopup.SelectionListener() {
            @Override
            public void onSelected(String selected) {
                chosen[0] = selected;
            }

            @Override
            public void onDismiss() {
            }
        });
        // show returns the popup's root view; its buttons are found through that root because they
        // are not part of the activity's layout.
        View root = popup.show(news.getWindow().getDecorView());
        AppRun.waitFor(Duration.ofMillis(50));
        TextView confirm = root.findViewById(R.id.popup_confirm_button);
        // Before any option is chosen the confirm button reads "不感兴趣", meaning "not interested".
        assertEquals("不感兴趣", confirm.getText().toString());
        AppRun.tap(root.findViewById(R.id.popup_option_1));
        AppRun.tap(root.findViewById(R.id.popup_option_3));
        assertEquals("确定", confirm.getText().toString());
        AppRun.tap(confirm);
        // Asserted on its own first, so a listener that is never called fails with a plain null
        // message rather than a string mismatch.
        assertNotNull(chosen[0]);
        assertEquals("2,5", chosen[0]);
    }
}
