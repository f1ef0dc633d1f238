/*
 * Screen for entering a thank-you amount for a question. onCreate reads the extras that launch
 * writes, then finds the views and attaches an editor-action listener and a text watcher.
 * submitMoney accepts an amount only if it parses as a float from 1 to 200 inclusive. It then
 * shows loading, fills an empty note with a default and sends offerThanksMoney, or else shows the
 * error layout. Tapping the confirm button itself only returns result code 1 and finishes.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.views.NoMenuEditText;

public class ThanksMoneyInput extends BaseActivity implements View.OnClickListener {

    private String questionId;

    private String note;

    private TextView confirmButton;

    NoMenuEditText moneyInput;

    String money;

    String patientName;

    String placeholderText;

    LinearLayout errorLayout;

    @Override
    public void setStatistical() {

    }

    /**
     * Only the raw text is tested for emptiness; the trimmed text is what gets parsed. So "  "
     * passes the first check and then fails to parse. "0.5", "200.01" and "abc" fail, while "1"
     * and "200" pass.
     */
    private boolean isMoneyValid() {
        if (moneyInput.getText().toString() == null
                || moneyInput.getText().toString().length() <= 0) {
            return false;
        }
        float inputMoney;
        try {
            inputMoney = Float
                    .parseFloat(moneyInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            return false;
        }
        if (inputMoney < 1f || inputMoney > 200f) {// 输入的钱不在正确的范围的话，说明输入错误
            return false;
        }
        return true;
    }

    final void submitMoney() {
        // 开始请求服务端接口
        if (isMoneyValid()) {
            showLoadingView();
            // 发起请求
            ThanksPaymentResponseListener responseListener = new ThanksPaymentResponseListener(this);
            // Replaces the money value from the intent with the trimmed input that has just been
            // validated.
            money = moneyInput.getText().toString().trim();
            if (null == note || note.length() == 0) {
                // A missing or empty note falls back to this default text, so the request always
                // carries a note.
                note = "悬壶济世";
            }
            XywyApiRequests.offerThanksMoney(note, money + "", questionId,
                    responseListener, null);
        } else {
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The keys match the ones launch writes, and any extra that is absent is read as null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        questionId = intent.getStringExtra("qid");
        note = intent.getStringExtra("note");
        money = intent.getStringExtra("money");
        patientName = intent.getStringExtra("name");
    }

    /**
     * Configure views
     */
    private void bindViews() {
        confirmButton = (TextView) findViewById(R.id.thanks_money_confirm);
        confirmButton.setOnClickListener(this);
        moneyInput = (NoMenuEditText) findViewById(R.id.thanks_money_input);
        moneyInput.requestFocus();
        // The editor action and the text watcher are separate listener classes that take this
        // activity.
        moneyInput.setOnEditorActionListener(new MoneyEditorActionListener(this));

        errorLayout = (LinearLayout) findViewById(R.id.thanks_money_error);
        moneyInput.addTextChangedListener(new ThanksMoneyTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.thanks_money_confirm) {
            Intent intent = new Intent();
            setResult(1, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks_money_input);
        readIntentExtras();
        bindViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts the screen for a result with the given request code. The caller gets result code 1
     * when confirm is tapped.
     */
    public static void launch(Activity from, String qid, String note,
                              String money, String name, int requestCode) {
        Intent launcher = new Intent();
        launcher.setClass(from, ThanksMoneyInput.class);
        launcher.putExtra("qid", qid);
        launcher.putExtra("note", note);
        launcher.putExtra("money", money);
        launcher.putExtra("name", name);
        from.startActivityForResult(launcher, requestCode);
    }
}
