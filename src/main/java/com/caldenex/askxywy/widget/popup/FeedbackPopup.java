/*
 * Presents three toggleable feedback options and a confirm button inside a MenuPopupWindow
 * anchored to a view. Taps toggle option flags and relabel the button. Confirm reports the
 * selection to the SelectionListener as a comma-separated code string and closes the window. The
 * window is created on the first show and reused, and its dismissal reaches the same listener
 * through PopupDismissBridge.
 */
package com.caldenex.askxywy.widget.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.DensityUtil;
import com.caldenex.askxywy.util.ScreenUtils;

//反馈弹出框
public class FeedbackPopup implements View.OnClickListener {

    private Activity activity;

    private MenuPopupWindow popupWindow;
    /**
     * Package-visible so that PopupDismissBridge can forward dismissals to it.
     */
    SelectionListener listener;
    private View rootView;
    private TextView firstOption;
    private TextView secondOption;
    private TextView thirdOption;
    private TextView confirmButton;
    private boolean firstChecked;
    private boolean secondChecked;
    private boolean thirdChecked;

    /**
     * Code reported for the third option; while it is null, that option adds nothing to the
     * result.
     */
    private String extraTag;

    public FeedbackPopup(Activity activity) {
        this.activity = activity;
        // Inflated once with no parent; MenuPopupWindow gives it layout params when it is shown.
        rootView = LayoutInflater.from(activity).inflate(
                R.layout.uikit_uses_popup_item, null);
        firstOption = (TextView) this.rootView.findViewById(R.id.popup_option_1);
        secondOption = (TextView) this.rootView.findViewById(R.id.popup_option_2);
        thirdOption = (TextView) this.rootView.findViewById(R.id.popup_option_3);
        confirmButton = (TextView) this.rootView.findViewById(R.id.popup_confirm_button);
        firstOption.setOnClickListener(this);
        secondOption.setOnClickListener(this);
        thirdOption.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popup_option_1:
                firstChecked = !firstChecked;
                firstOption.setSelected(firstChecked);
                break;
            case R.id.popup_option_2:
                secondChecked = !secondChecked;
                secondOption.setSelected(secondChecked);
                break;
            case R.id.popup_option_3:
                thirdChecked = !thirdChecked;
                thirdOption.setSelected(thirdChecked);
                break;
            case R.id.popup_confirm_button:
                if (listener != null) {
                    listener.onSelected(getSelectedValues());
                }
                popupWindow.dismiss();
                break;
            default:
                break;
        }
        // Runs after every click, confirm included: the button reads 确定 when any option is on,
        // otherwise 不感兴趣.
        if (firstChecked || secondChecked || thirdChecked) {
            confirmButton.setText("确定");
        } else {
            confirmButton.setText("不感兴趣");
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setExtraTag(String tag) {
        extraTag = tag;
    }

    //显示弹出框
    public View show(View anchorView) {
        AnalyticsHelper
                .trackEvent(this.activity,
                        "b_toutiao_toutiao_x");
        if (popupWindow == null) {
            // Popup width is the screen width less 20 dp.
            int dm = ScreenUtils.getScreenWidth(this.activity) - DensityUtil
                    .dpToPx(20.0F);
            popupWindow = new MenuPopupWindow(this.activity, dm, ViewGroup
                    .LayoutParams.WRAP_CONTENT);
            popupWindow.setDismissListener(new PopupDismissBridge(this));
        }

        //调用菜单栏弹出框显示方法
        popupWindow.show(rootView, anchorView);
        popupWindow.display();
        return rootView;
    }

    //消息监听接口
    public interface SelectionListener {
        void onSelected(String selected);

        /**
         * 弹出框消失回调
         */
        void onDismiss();
    }

    //获取点击的顺序值
    public String getSelectedValues() {
        // Options map to 2, 3 and extraTag, each followed by a comma that is trimmed below; first
        // and third with tag "x" give "2,x".
        String result = (firstChecked ? "2," : "") + (secondChecked ? "3," :
                "") + (thirdChecked && extraTag != null ? extraTag + "," : "");
        // No option, or only the third option with no tag, yields "1".
        if (TextUtils.isEmpty(result)) {
            return "1";
        }
        return result.substring(0, result.length() - 1);
    }

}
