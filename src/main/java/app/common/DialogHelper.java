/*
 * Builds and shows the app's dialogs: custom AlertDialog layouts and a loading Dialog that cannot
 * be cancelled. Each method creates the dialog, shows it, then puts its own layout into the
 * window, fills the texts and hooks the buttons to small click listeners. The confirm and cancel
 * listeners close the dialog and report the choice through ConfirmCallback or ChoiceCallback. One
 * static flag limits the single-button dialog to one at a time. Every method returns the dialog it
 * built, so callers can dismiss it themselves.
 */
package app.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;

public class DialogHelper {

    /**
     * Shows a one-button message dialog with a dismiss listener tied to the context. While
     * singleDialogShowing is true, a second call builds nothing and returns null, so callers must
     * handle a null result.
     */
    public static AlertDialog showSingleButtonDialog(Context context, String msg) {
        if (!singleDialogShowing) {

            // Set before anything is built, so a call made while this dialog is being created is
            // already blocked.
            singleDialogShowing = true;
            AlertDialog mAlertDialog;

            mAlertDialog = new AlertDialog.Builder(context).create();
            mAlertDialog.setOnDismissListener(new LoginOnDismissListener(context));
            // Outside touches are ignored, so the button (or back) is the only way to close it.
            mAlertDialog.setCanceledOnTouchOutside(false);
            mAlertDialog.show();
            Window window = mAlertDialog.getWindow();
            // The layout is set after show() because AlertDialog installs its own layout when
            // first shown, which would replace one set earlier.
            window.setContentView(R.layout.dialog_single_button);
            TextView tv_sure=(TextView)window.findViewById(R.id.single_button_Sure);
            TextView tv_Message=(TextView)window.findViewById(R.id.single_button_Message);
            tv_Message.setText(msg);
            tv_sure.setOnClickListener(new DialogDismissListener(mAlertDialog));

            return mAlertDialog;
        }

        return null;
    }
    /**
     *
     * @param canCancel  点击对话框外部是否可取消
     * @param callback  回调
     */
    public static AlertDialog showOnlySureDialog(Context context, int title, int msg,
                                               String ok,boolean canCancel, ConfirmCallback callback) {
        // title and msg are string resource ids while ok is literal text; canCancel only decides
        // whether a touch outside closes the dialog. The layout is inflated without a parent, then
        // set as the window content after show().
        LinearLayout linearLayout= (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_only_sure,null);
        AlertDialog  mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(canCancel);
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(linearLayout);
        window.setGravity(Gravity.CENTER);

        TextView tv_title=(TextView)window.findViewById(R.id.tv_title);
        TextView tv_msg=(TextView)window.findViewById(R.id.message);
        TextView tv_ok=(TextView)window.findViewById(R.id.ok);
        tv_title.setText(title);
        tv_msg.setText(msg);
        tv_ok.setText(ok);
        // Clicking ok goes to a listener that holds both the dialog and the callback.
        tv_ok.setOnClickListener(new DialogDismissPositiveListener(mAlertDialog, callback));

        return mAlertDialog;

    }
    /**
     * @param message  长文本
     */
    public static AlertDialog showCancelPublishTopicDialog(Context context, int title, int message,
                                                           String positiveText, String  negativeText,
                                                           boolean canCancel, ChoiceCallback callback) {
        // Two-button dialog whose title and message are resource ids and whose button labels are
        // plain strings.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_cancle_publish_topic_content, null);
        AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(canCancel);
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(linearLayout);
        window.setGravity(Gravity.CENTER);

        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_msg = (TextView) window.findViewById(R.id.message);
        TextView tv_cancel = (TextView) window.findViewById(R.id.cancel);
        TextView tv_ok = (TextView) window.findViewById(R.id.ok);
        tv_title.setText(title);
        tv_msg.setText(message);
        tv_cancel.setText(negativeText);
        tv_ok.setText(positiveText);

        // Cancel dismisses and calls onNegative; ok dismisses and calls onPositive, so exactly one
        // callback method runs for each button press.
        tv_cancel.setOnClickListener(new NegativeClickListener(mAlertDialog, callback));
        tv_ok.setOnClickListener(new PositiveClickListener(mAlertDialog, callback));

        return mAlertDialog;
    }

    /**
     * 确认按钮点击后不关闭对话框
     */
    public static AlertDialog showCancelPublishWithInput(  Context context,
                                       int title,
                                                       int posiitveText,
                                                       int negativeText,
                                                           boolean canCancel,
                                           ChoiceCallback callback) {
        // Two-button dialog with a title but no message; the layout it inflates differs from the
        // other two-button dialogs.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_cancle_publish_with_input, null);
        AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(canCancel);

        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(linearLayout);
        window.setGravity(Gravity.CENTER);
        // 允许弹出输入法
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Views are looked up through the dialog, which searches the window content set just
        // above.
        TextView tv_title = (TextView) mAlertDialog.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) mAlertDialog.findViewById(R.id.cancel);
        TextView tv_ok = (TextView) mAlertDialog.findViewById(R.id.ok);
        tv_title.setText(title);
        tv_cancel.setText(negativeText);
        tv_ok.setText(posiitveText);

        tv_cancel.setOnClickListener(new NegativeClickListener(mAlertDialog, callback));
        tv_ok.setOnClickListener(new DialogPositiveClickListener(callback));


        return mAlertDialog;
    }
    /**
     * Same layout and wiring as showCancelPublishTopicDialog, except that the message is a ready
     * String, not a resource id, and ok uses ConfirmClickListener, which also dismisses and then
     * calls onPositive.
     */
    public static AlertDialog showTopicContentDialog(
            Context context, int title, String message,
                                                    String positiveText, String negativeText, boolean canCancel, ChoiceCallback callback) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_cancle_publish_topic_content, null);
        AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.setCanceledOnTouchOutside(canCancel);
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(linearLayout);
        window.setGravity(Gravity.CENTER);

        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_msg = (TextView) window.findViewById(R.id.message);
        TextView tv_cancel = (TextView) window.findViewById(R.id.cancel);
        TextView tv_ok = (TextView) window.findViewById(R.id.ok);
        tv_title.setText(title);
        tv_msg.setText(message);
        tv_cancel.setText(negativeText);
        tv_ok.setText(positiveText);

        tv_cancel.setOnClickListener(new NegativeClickListener(mAlertDialog, callback));
        tv_ok.setOnClickListener(new ConfirmClickListener(mAlertDialog, callback));

        return mAlertDialog;
    }
    /**
     * 加载时的对话框，不可取消
     */
    public static Dialog showLoadingDialog(Context context) {

        // Full-window loading dialog using the loading_dialog style.
        Dialog dialog = new Dialog(context, R.style.loading_dialog);

        // Only the layout_control subview of the inflated layout is used as content.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_checkversion_layout, null).findViewById(R.id.layout_control);
        // Not cancelable, so back presses and outside touches do not close it; the caller must
        // dismiss the returned dialog.
        dialog.setCancelable(false);
        // MATCH_PARENT in both directions lets the content fill the dialog window.
        dialog.setContentView(view, new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));


        dialog.setOnKeyListener(new DialogKeyDismissListener(dialog));

        dialog.show();

        return dialog;
    }
    /**
     * Callback for dialogs whose only outcome is confirmation.
     */
    public interface ConfirmCallback {

        void onPositive();
    }

    /**
     * Extends ConfirmCallback, so a ChoiceCallback can be passed anywhere a ConfirmCallback is
     * taken; it adds the cancel outcome.
     */
    public interface ChoiceCallback extends ConfirmCallback {

        void onNegative();

    }
    /**
     * Shared by every caller in the process; showSingleButtonDialog sets it to true and refuses to
     * build another dialog while it stays true.
     */
    public static boolean singleDialogShowing;
}
