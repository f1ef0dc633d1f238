/*
 * Static builders for the app's dialogs: a full-screen loading dialog, message and titled alerts,
 * a bottom sheet offering to dial a number, and custom-layout dialogs with confirm and cancel
 * texts. Most show methods create the dialog, call show(), and only then put their layout into the
 * window and look up its views, because AlertDialog installs its own content when first shown.
 * Buttons are wired to listener objects built with the dialog and the caller's ConfirmListener.
 * showTextDialogOnce returns null while the public static isShowing flag is true; this class sets
 * that flag but never resets it.
 */
package com.caldenex.askxywy.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.text.span.SpannableTextUtil;

import com.netease.nis.captcha.R;

public class DialogFactory {

    /**
     * 创建fullScreen 的dialog
     */
    public static Dialog createFullScreenDialog(Context sContext) {
        // Only the inner RelativeLayout of view_loading becomes the content, stretched to
        // MATCH_PARENT in both directions.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(sContext).inflate(R.layout.view_loading, null).
                findViewById(R.id.common_loading_view_rl_loading);
        Dialog mProgressDialog = new Dialog(sContext, R.style.Dialog_Load);
        // Not cancelable, so neither the back key nor an outside touch closes it by default;
        // back-key handling is left to the key listener set next.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mProgressDialog.setOnKeyListener(new DialogBackKeyListener(mProgressDialog));
        return mProgressDialog;
    }

    /**
     * Same construction as createFullScreenDialog, but with a BackKeyDismissListener in place of a
     * DialogBackKeyListener, and the dialog is shown before it is returned.
     */
    public static Dialog showFullScreenDialog(Context sContext) {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(sContext).inflate(R.layout.view_loading, null).
                findViewById(R.id.common_loading_view_rl_loading);
        Dialog mProgressDialog = new Dialog(sContext, R.style.Dialog_Load);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mProgressDialog.setOnKeyListener(new BackKeyDismissListener(mProgressDialog));
        mProgressDialog.show();
        return mProgressDialog;
    }

    /**
     * Two-answer callback: onPositive, inherited from OnPositiveListener, is for confirm, and
     * onNegative is for cancel.
     */
    public interface ConfirmListener extends OnPositiveListener {
        void onNegative();
    }

    public interface OnPositiveListener {
        void onPositive();
    }

    /**
     * A ConfirmListener told both answers in one method: true for the confirm button, false for
     * the cancel button. The dialog is already closed then and is not handed on (null).
     */
    public interface OnDialogListener extends ConfirmListener {
        void onClick(boolean isPositive, Dialog dialog);

        @Override
        default void onPositive() {
            onClick(true, null);
        }

        @Override
        default void onNegative() {
            onClick(false, null);
        }
    }

    /**
     * Message comes from a string resource, with a single OK button whose listener may be null.
     * Back-key cancelling follows isCancelable, while outside touches never cancel.
     */
    public static AlertDialog showMessageDialog(Context context, int resId, boolean isCancelable, final DialogInterface.OnClickListener listener) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setMessage(resId);
        alertDialog.setPositiveButton(R.string.ok, listener);
        AlertDialog dialog = alertDialog.create();
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Guard for showTextDialogOnce. It is public and static, so it is shared by every caller and
     * can be read or reset from outside.
     */
    public static boolean isShowing = false;

    public static AlertDialog showTextDialogOnce(Context context, String message) {
        // If the flag is already set, nothing is shown and null is returned, so callers must
        // handle a null dialog.
        if (!isShowing) {
            isShowing = true;
        } else {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setOnDismissListener(new LogoutOnDismissListener(context));
        dialog.setCanceledOnTouchOutside(false);
        // show() comes before the window's setContentView because AlertDialog installs its own
        // content on first show and would replace a layout set earlier.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_logout);
        TextView text = (TextView) window.findViewById(R.id.logout_message);
        text.setText(message);
        TextView confirm = (TextView) window.findViewById(R.id.logout_confirm);
        // The confirm text only dismisses the dialog; whatever should follow dismissal happens in
        // the dismiss listener set above.
        confirm.setOnClickListener(new DismissClickListener(dialog));
        return dialog;
    }

    /**
     * Centers the window on a transparent background, then shows the dialog and swaps in the given
     * layout. No views inside resId are wired here.
     */
    public static AlertDialog showLayoutDialog(Activity context, int resId, boolean isCancelable) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialog.setContentView(resId);
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Bottom-anchored, untitled dialog on a transparent background for calling phoneNumber. Here
     * isCancelable only controls cancelling by outside touch.
     */
    public static Dialog showBottomDialog(Activity context, String phoneNumber, boolean isCancelable) {
        final Dialog dialogBottom = new Dialog(context);
        dialogBottom.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogBottom.setContentView(R.layout.dialog_bottom);
        dialogBottom.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogBottom.setCanceledOnTouchOutside(isCancelable);
        Window window = dialogBottom.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // The window width is forced to the display's pixel width, so the sheet spans edge to edge
        // whatever width the layout declares.
        @SuppressWarnings("deprecation")
        int width = context.getWindowManager().getDefaultDisplay().getWidth();
        params.width = width;
        window.setAttributes(params);
        TextView cancel = (TextView) window.findViewById(R.id.call_number_cancel);
        TextView confirm = (TextView) window.findViewById(R.id.call_number_confirm);
        // Cancel only dismisses; the confirm listener is given the dialog, the number and the
        // activity.
        cancel.setOnClickListener(new DialogDismissClickListener(dialogBottom));
        confirm.setOnClickListener(new DialPhoneClickListener(dialogBottom, phoneNumber, context));
        dialogBottom.show();
        return dialogBottom;
    }

    /**
     * Like showTextDialogOnce but without the isShowing guard or a dismiss listener, so each call
     * shows a new dialog even if one is already up.
     */
    public static AlertDialog showTextDialog(Context context, String message) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_logout);
        TextView text = (TextView) window.findViewById(R.id.logout_message);
        text.setText(message);
        TextView confirm = (TextView) window.findViewById(R.id.logout_confirm);
        confirm.setOnClickListener(new AlertDismissClickListener(dialog));
        return dialog;
    }

    /**
     * Builds the same bottom-anchored, full-width window as showBottomDialog with the
     * dialog_double_sign_bottom layout. It wires no buttons and does not show the dialog, and
     * outside touches always cancel.
     */
    public static Dialog createBottomDialog(Activity context, String phoneNumber) {
        final Dialog dialogBottom = new Dialog(context);
        dialogBottom.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogBottom.setContentView(R.layout.dialog_double_sign_bottom);
        dialogBottom.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogBottom.setCanceledOnTouchOutside(true);
        Window window = dialogBottom.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        @SuppressWarnings("deprecation")
        int width = context.getWindowManager().getDefaultDisplay().getWidth();
        params.width = width;
        window.setAttributes(params);
        return dialogBottom;
    }

    /**
     * The title comes from a resource and the message is a plain string, with one positive button
     * labelled by confirmResId.
     */
    public static AlertDialog showTitledDialog(Context context, int titleId, String message, int confirmResId, boolean isCancelable,
                                               final DialogInterface.OnClickListener listener) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(titleId);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(confirmResId, listener);
        AlertDialog dialog = alertDialog.create();
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Two-button dialog: title and message are string resource ids, while the button labels are
     * plain strings. Clicks go to NegativeButtonListener and PositiveButtonListener, built with
     * the dialog and the callback.
     */
    public static AlertDialog showChoiceDialog(Context context, int title, int message, String confirmTxt, String cancelTxt, boolean
            canceledOnTouchOutSide, final ConfirmListener listener) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_logout_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(canceledOnTouchOutSide);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(view);
        window.setGravity(Gravity.CENTER);
        TextView titleTV = (TextView) window.findViewById(R.id.logout_title);
        TextView messageTV = (TextView) window.findViewById(R.id.message);
        TextView cancelTV = (TextView) window.findViewById(R.id.call_number_cancel);
        TextView confirmTV = (TextView) window.findViewById(R.id.call_number_confirm);
        titleTV.setText(title);
        messageTV.setText(message);
        cancelTV.setText(cancelTxt);
        confirmTV.setText(confirmTxt);
        cancelTV.setOnClickListener(new NegativeButtonListener(alertDialog, listener));
        confirmTV.setOnClickListener(new PositiveButtonListener(alertDialog, listener));
        return alertDialog;
    }

    /**
     * Variant whose layout, dialog_logout_layout_help, is set through the dialog rather than its
     * window. It has a title and two resource-labelled buttons but no message, and is wired to the
     * DismissListener variants of the button listeners.
     */
    public static AlertDialog showNumberedDialog(Context context, int title, int confirmResId, int cancelResId, boolean
            canceledOnTouchOutSide, final ConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(canceledOnTouchOutSide);
        alertDialog.show();
        alertDialog.setContentView(R.layout.dialog_logout_layout_help);
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        TextView titleTV = (TextView) alertDialog.findViewById(R.id.title);
        TextView cancelTV = (TextView) alertDialog.findViewById(R.id.call_number_cancel);
        TextView confirmTV = (TextView) alertDialog.findViewById(R.id.call_number_confirm);
        titleTV.setText(title);
        cancelTV.setText(cancelResId);
        confirmTV.setText(confirmResId);
        cancelTV.setOnClickListener(new NegativeButtonDismissListener(alertDialog, listener));
        confirmTV.setOnClickListener(new PositiveButtonDismissListener(alertDialog, listener));
        return alertDialog;
    }

    public static AlertDialog showPolicyDialog(Context context, String title, String message, String agreeTxt, String declineTxt, boolean
            canceledOnTouchOutSide, final ConfirmListener listener) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_agreement_policy, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(canceledOnTouchOutSide);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(view);
        window.setGravity(Gravity.CENTER);
        TextView titleTV = (TextView) window.findViewById(R.id.logout_title);
        TextView messageTV = (TextView) window.findViewById(R.id.message);
        TextView cancelTV = (TextView) window.findViewById(R.id.call_number_cancel);
        TextView confirmTV = (TextView) window.findViewById(R.id.call_number_confirm);
        titleTV.setText(title);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the title view instead
        // of leaving a blank gap.
        titleTV.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageTV.setText(message);
        String privacyName = "《示例健康隐私政策》";
        // A span is added only when message contains this exact sentence; any other wording leaves
        // plain text. message must not be null here, or contains() throws.
        if (message.contains("我们非常重视对您个人信息的保护，承诺严格按照《示例健康隐私政策》保护及处理您的个人信息，如果您不同意该政策，" +
                "我们将无法为您服务")) {
            // The span runs over privacyName.length() characters starting at index 22 of message
            // itself, not of the sentence. For example, privacyName has 10 characters, so the span
            // covers [22, 32); text placed before the sentence would shift it.
            int startIndex = 22;
            int endIndex = startIndex + privacyName.length();
            SpannableTextUtil.setClickableSpan(messageTV, message, startIndex, endIndex, new PrivacyPolicySpan(context));
        }
        cancelTV.setText(declineTxt);
        confirmTV.setText(agreeTxt);
        // The decline and agree texts report to NegativeAlertClickListener and
        // PositiveAlertClickListener, each given the dialog and the callback.
        cancelTV.setOnClickListener(new NegativeAlertClickListener(alertDialog, listener));
        confirmTV.setOnClickListener(new PositiveAlertClickListener(alertDialog, listener));
        return alertDialog;
    }
}
