/*
 * Fixed-size dialog that shows a version and a message, with an update button and, in CLOSE_NORMAL
 * mode, a close button. In CLOSE_LOCKED mode the close button is hidden and UpgradeKeyListener
 * consumes every key, Back included. Views are bound in onCreate, so the constructor only stores
 * values and the layout is built on first show. The update button passes downloadUrl to AppUpdater
 * through UpgradeUpdateListener.
 */
package app.update;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;

/**
 * 升级的Dialog
 * Description:可自定义内容和关闭方式
 */
public class UpgradeDialog extends Dialog {

    private TextView versionView;
    private TextView messageView;
    // 关闭按钮
    private ImageView closeButton;
    // 升级按钮
    private RelativeLayout updateButton;
    private Context context;
    private String version;
    /**
     * Package-private so UpgradeKeyListener can read it. A value other than the two constants
     * leaves the close button at its layout default visibility.
     */
    int closeMode;
    final static int CLOSE_NORMAL = 1;
    final static int CLOSE_LOCKED = 2;
    /**
     * Sizes in dp, converted in onCreate; at density 2.0 they become 622 by 520 pixels.
     */
    private final int dialogHeight = 311;
    private final int dialogWidth = 260;
    private String message;
    /**
     * Package-private so UpgradeUpdateListener can pass it to AppUpdater.downloadApk.
     */
    String downloadUrl;

    public UpgradeDialog(Context context, int mode, String url, String version, String message) {
        super(context, R.style.UpgradeDialog);
        closeMode = CLOSE_NORMAL;
        this.closeMode = mode;
        this.context = context;
        this.downloadUrl = url;
        this.version = version;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_upgrade);
        // Outside touches never close the dialog in either mode; in CLOSE_NORMAL mode, Back and
        // the close button still do.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = dpToPx(dialogHeight);
        lp.width = dpToPx(dialogWidth);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        initViews();
    }

    private void initViews() {
        //  锁定模式下拦截按键
        setOnKeyListener(new UpgradeKeyListener(this));
        closeButton = (ImageView) findViewById(R.id.upgrade_close);
        closeButton.setOnClickListener(new UpgradeCloseListener(this));

        if (closeMode == CLOSE_NORMAL) {
            closeButton.setVisibility(View.VISIBLE);
        } else if (closeMode == CLOSE_LOCKED) {
            closeButton.setVisibility(View.GONE);
        }

        updateButton = (RelativeLayout) findViewById(R.id.upgrade_btn);
        updateButton.setOnClickListener(new UpgradeUpdateListener(this));
        versionView = (TextView) findViewById(R.id.tv_version);

        // A null version or message shows as empty text instead of leaving the layout's default.
        if (version != null) {
            versionView.setText(version);
        } else {
            versionView.setText("");
        }
        messageView = (TextView) findViewById(R.id.tv_content);
        if (message != null) {
            messageView.setText(message);
        } else {
            messageView.setText("");
        }
    }

    /**
     * Uses the system display density, not the context's resources; adding 0.5 rounds to the
     * nearest pixel, so 311 at 1.5 gives 467.
     */
    public static int dpToPx(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
