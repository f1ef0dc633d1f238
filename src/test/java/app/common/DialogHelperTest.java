/*
 * Robolectric tests of DialogHelper's dialogs on a fixed 360x640dp xhdpi screen, each run in a
 * freshly built activity. The tests show dialogs, check their texts, tap their views and read the
 * order of callbacks from the shared calls buffer. They cover the two-button and input dialogs,
 * the loading dialog's handling of the back key, and the single-button dialog's once-only guard.
 * The last test also checks that its button starts the login activity.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DialogHelperTest {

    /**
     * Each callback appends a word and a space, so a run reads as a sequence such as "negative
     * positive ". JUnit makes a new test instance per test, so each test starts with it empty.
     */
    private final StringBuilder calls = new StringBuilder();

    private final DialogHelper.ChoiceCallback callback = new DialogHelper.ChoiceCallback() {
        @Override
        public void onPositive() {
            calls.append("positive ");
        }

        @Override
        public void onNegative() {
            calls.append("negative ");
        }
    };

    /** Taps the dialog's view once the dialog is laid out on the screen. */
    private static void tap(View view) {
        // Idling the main looper first lets queued main-thread work, such as the dialog's layout,
        // run before the tap lands.
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.tap(view);
    }

    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void twoButtonDialogShowsItsTextsAndEachButtonClosesItBeforeCallingBack() {
        Activity activity = activity();
        // The title comes from the string resource and the body from the literal. Tapping cancel
        // must dismiss the dialog and report onNegative.
        AlertDialog dialog = DialogHelper.showTopicContentDialog(activity, R.string.upgrade_title, "正文",
                "好", "不", true, callback);
        assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("正文", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        tap(dialog.findViewById(R.id.cancel));
        assertFalse(dialog.isShowing());

        // On the second dialog the ok button shows the given positive text. Tapping it dismisses
        // the dialog and reports onPositive, so calls ends as "negative positive ".
        AlertDialog other = DialogHelper.showCancelPublishTopicDialog(activity, R.string.upgrade_title,
                R.string.no_network, "好", "不", false, callback);
        assertEquals("好", ((TextView) other.findViewById(R.id.ok)).getText().toString());
        tap(other.findViewById(R.id.ok));
        assertFalse(other.isShowing());
        assertEquals("negative positive ", calls.toString());
    }

    @Test
    public void inputDialogStaysOpenOnConfirmAndOnlySureDialogReportsConfirm() {
        Activity activity = activity();
        // Unlike the other dialogs, confirming here leaves the dialog open. Its cancel label comes
        // from the down_fail resource, and the ok tap still records one positive.
        AlertDialog input = DialogHelper.showCancelPublishWithInput(activity, R.string.upgrade_title,
                R.string.dialog_ok, R.string.down_fail, false, callback);
        assertEquals("下载失败", ((TextView) input.findViewById(R.id.cancel)).getText().toString());
        tap(input.findViewById(R.id.ok));
        assertTrue(input.isShowing());

        // The sure dialog closes on its ok tap, which records the second positive.
        AlertDialog sure = DialogHelper.showOnlySureDialog(activity, R.string.upgrade_title, R.string.no_network,
                "知道了", true, callback);
        tap(sure.findViewById(R.id.ok));
        assertFalse(sure.isShowing());
        assertEquals("positive positive ", calls.toString());
    }

    @Test
    public void loadingDialogIgnoresTheBackKey() {
        Dialog loading = DialogHelper.showLoadingDialog(activity());
        assertTrue(ShadowDialog.getLatestDialog() == loading);
        // A full down-and-up pair for the back key is sent, and the loading dialog must still be
        // showing after both.
        loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(loading.isShowing());
    }

    @Test
    public void singleButtonDialogShowsOnceUntilDismissedAndThenOpensLogin() {
        Activity activity = activity();
        // The flag is static and outlives a test, so it is reset first. While it is set, a second
        // request returns null instead of a dialog.
        DialogHelper.singleDialogShowing = false;
        AlertDialog dialog = DialogHelper.showSingleButtonDialog(activity, "已在其他设备登录");
        assertEquals(null, DialogHelper.showSingleButtonDialog(activity, "again"));
        tap(dialog.findViewById(R.id.single_button_Sure));
        // Idling again lets any work the tap posted to the main thread finish before the flag and
        // the started activity are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DialogHelper.singleDialogShowing);
        assertEquals("com.caldenex.oauth.activities.LoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
