/*
 * Screen for editing the user's nickname: it is opened with the current name, limits typing to 15
 * characters when CJK-range text is present or 20 otherwise, and saves through the title bar's
 * right button. The activity is itself the ResponseCallback for the save request: on success it
 * writes the stored nickname into the session's LoginModel and closes. onDestroy cancels any
 * pending save by its request type.
 */
package com.caldenex.oauth.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.caldenex.askxywy.R;

import app.api.UserApi;
import app.common.PointsToast;
import app.session.SdkConfigurator;
import app.session.UserSession;

import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.model.LoginModel;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.oauth.service.network.ApiSigner;
import com.caldenex.oauth.widget.ClearEditText;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

public class UpdateNickNameActivity extends BaseActivity implements ResponseCallback {
    private TitleViewWithBack title_bar;
    ClearEditText et_nickname;
    /**
     * Starts as the name passed in by startActivity; onResponse writes this field, not the edit
     * box text, into the session.
     */
    String nickname;

    public static void startActivity(Context context, String nickName) {
        Intent intent = new Intent(context, UpdateNickNameActivity.class);
        intent.putExtra("nickname", nickName);
        context.startActivity(intent);
    }

    private void findViews() {
        title_bar = (TitleViewWithBack) findView(R.id.title_view_nickname);
        et_nickname = (ClearEditText) findView(R.id.et_nickname);
    }

    private void setupViews() {
        title_bar.setTitleText("昵称");
        title_bar.setRightBtnVisibility(View.VISIBLE);
        title_bar.setRightBtnText("保存");
        title_bar.setTitleViewListener(new NicknameSaveListener(this));

        // The filter replaces any filters the widget had and enforces the length rule on every
        // edit.
        InputFilter[] filters = {new NicknameInputFilter()};
        et_nickname.setFilters(filters);

        Intent intent = getIntent();
        nickname = intent.getStringExtra("nickname");
        // An empty or missing extra leaves the box blank.
        if (!TextUtils.isEmpty(nickname))
            et_nickname.setText(nickname);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_nickname);
        findViews();
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the save request by the same type tag, so no reply arrives after the screen is
        // gone.
        UserApi.cancelRequest(DatabaseRequestType.UpdateUserinfo);
    }

    @Override
    public void onResponse(BaseData data) {
        if (data != null) {
            if (ApiSigner.checkResponse(SdkConfigurator.getAppContext(), data, false)) {
                // On success the reply data is taken as a String and passed to the points toast.
                PointsToast.showPointsToast((String) data.getData());
                LoginModel loginModel = UserSession.getInstance().getLoginModel();
                loginModel.setNickname(nickname);
                // The updated model is stored back in UserSession, so other screens see the new
                // nickname.
                UserSession.getInstance().setLogin(loginModel, true);
                finish();
            } else if (!data.isIntermediate()) {
                showToast("提交失败");
            }
            // The dialog is dismissed after every non-null reply, whether it succeeded, failed or
            // was intermediate.
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setStatistical() {

    }

    /**
     * Caps the total length after each edit; the cap is worked out again on every call from the
     * current text and the inserted text.
     */
    private class NicknameInputFilter implements InputFilter {
        private int max_length;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Any CJK-range character in either the existing or the inserted text lowers the cap
            // from 20 to 15 for the whole field.
            if (containsChineseChars(dest.toString()) || containsChineseChars(source.toString())) {
                max_length = 15;
            } else {
                max_length = 20;
            }
            // Room left once the replaced range is removed: with 14 CJK characters in the box and
            // nothing selected, 15 - (14 - 0) leaves 1.
            int length = max_length - (dest.length() - (dend - dstart));
            if (length <= 0)
                return "";

            // Returning null accepts the input unchanged; for example 5 Latin characters typed
            // into "abc" fit, because 17 are left.
            if (length >= end - start) {
                return null;
            }
            showToast("最多可输入15个汉字或20个英文字符");
            // Keeps only what fits: pasting "你好" when 1 place is left keeps the first character
            // and shows the limit toast.
            return source.subSequence(start, length + start);
        }
    }

    /**
     * Returns true at the first character in the CJK ideograph blocks, CJK symbols, general
     * punctuation or half- and full-width forms, so even one such punctuation mark sets the lower
     * cap.
     */
    private boolean containsChineseChars(String string) {
        for (int i = 0; i < string.length(); i++) {
            Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(string.charAt(i));
            if ((unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) ||
                    (unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS) ||
                    (unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A) ||
                    (unicodeBlock == Character.UnicodeBlock.GENERAL_PUNCTUATION) ||
                    (unicodeBlock == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION) ||
                    (unicodeBlock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS)) {
                return true;
            }
        }
        return false;
    }
}
