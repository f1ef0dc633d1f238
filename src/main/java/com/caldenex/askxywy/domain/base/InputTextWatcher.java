/*
 * Enables or disables a submit control whenever a watched input changes. With a password field,
 * the phone must pass BaseActivity.isMobileNO, the name must be non-empty and the password 6 to 15
 * characters long. Without a password field, phone and name only need to be non-empty. When the
 * check fails, the button is dimmed to 0.2 alpha and its layout is made unclickable.
 */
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

  InputTextWatcher(NoMenuEditText phoneInput, NoMenuEditText nameInput, NoMenuEditText passwordInput, TextView submitButton, RelativeLayout submitLayout)
  {
    this.phoneInput = phoneInput;
    this.nameInput = nameInput;
    this.passwordInput = passwordInput;
    this.submitButton = submitButton;
    this.submitLayout = submitLayout;
  }

  @Override
  public void afterTextChanged(Editable s)
  {
    String phone = this.phoneInput.getText().toString().trim();
    String name = this.nameInput.getText().toString().trim();
    // A null password field selects the two-field form, where the phone is only checked for being
    // non-empty, not for its format.
    if (this.passwordInput != null)
    {
      // Trimmed first, so "  abc123  " counts as 6 characters and passes the length check.
      String password = this.passwordInput.getText().toString().trim();
      // password must be 6 to 15 characters
      if ((BaseActivity.isMobileNO(phone)) && (!TextUtils.isEmpty(name)) && (
              (!TextUtils.isEmpty(password)) && (password.length() >= 6) && (password.length() <= 15)))
      {
        this.submitButton.setAlpha(1.0F);
        // Clickability is set on the surrounding layout rather than on the TextView, so the layout
        // is what reacts to taps.
        this.submitLayout.setClickable(true);
        return;
      }
      this.submitButton.setAlpha((float)0.2);
      this.submitLayout.setClickable(false);
      return;
    }
    if ((!TextUtils.isEmpty(phone)) && (!TextUtils.isEmpty(name)))
    {
      this.submitButton.setAlpha(1.0F);
      this.submitLayout.setClickable(true);
      return;
    }
    this.submitButton.setAlpha((float)0.2);
    this.submitLayout.setClickable(false);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }
}
