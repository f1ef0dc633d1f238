package com.caldenex.askxywy.domain.base;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.views.NoMenuEditText;

final class InputTextWatcher implements TextWatcher
{
  final NoMenuEditText phoneInput;
  final NoMenuEditText nameInput;
  final NoMenuEditText passwordInput;
  final RelativeLayout submitLayout;
  final TextView submitButton;

  InputTextWatcher(NoMenuEditText paramNoMenuEditText1, NoMenuEditText paramNoMenuEditText2, NoMenuEditText paramNoMenuEditText3, TextView paramTextView, RelativeLayout paramRelativeLayout)
  {
    this.phoneInput = paramNoMenuEditText1;
    this.nameInput = paramNoMenuEditText2;
    this.passwordInput = paramNoMenuEditText3;
    this.submitButton = paramTextView;
    this.submitLayout = paramRelativeLayout;
  }

  @Override
  public void afterTextChanged(Editable paramEditable)
  {
    String str1 = this.phoneInput.getText().toString().trim();
    String str2 = this.nameInput.getText().toString().trim();
    if (this.passwordInput != null)
    {
      String str3 = this.passwordInput.getText().toString().trim();
      // password must be 6 to 15 characters
      if ((BaseActivity.isMobileNO(str1)) && (!TextUtils.isEmpty(str2)) && (
              (!TextUtils.isEmpty(str3)) && (str3.length() >= 6) && (str3.length() <= 15)))
      {
        this.submitButton.setAlpha(1.0F);
        this.submitLayout.setClickable(true);
        return;
      }
      this.submitButton.setAlpha((float)0.2);
      this.submitLayout.setClickable(false);
      return;
    }
    if ((!TextUtils.isEmpty(str1)) && (!TextUtils.isEmpty(str2)))
    {
      this.submitButton.setAlpha(1.0F);
      this.submitLayout.setClickable(true);
      return;
    }
    this.submitButton.setAlpha((float)0.2);
    this.submitLayout.setClickable(false);
  }

  @Override
  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }
}
