/*
 * Dialog that shows the pay-result layout in a fixed centered window. The size is given in dp and
 * converted to pixels for the current context. A touch outside the window cancels the dialog.
 */
package com.caldenex.askxywy.domain.pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import base.lib.util.DensityUtils;
import com.caldenex.askxywy.R;

public class PaySizedDialog extends Dialog
{
    private Context context;
    private final int heightDp = 70;
    private final int widthDp = 200;

    public PaySizedDialog(Context context) {
        super(context, R.style.custom_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window attributes are changed after setContentView, once the window exists, so the
        // 200 by 70 dp size is applied to the shown dialog.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_result);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = DensityUtils.dpToPx(context, heightDp);
        params.width = DensityUtils.dpToPx(context, widthDp);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
