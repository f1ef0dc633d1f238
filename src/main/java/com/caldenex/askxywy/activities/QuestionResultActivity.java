/*
 * Shows the text passed in the con intent extra and offers two buttons that open MainActivity:
 * index 0 from the back-home button and index 4 from the back-to-personal-center button. The back
 * key also opens MainActivity at index 0 instead of simply finishing.
 */
package com.caldenex.askxywy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.views.TitleBar;

public class QuestionResultActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.question_result_back_home)
    TextView questionResultBackHome;
    @Bind(R.id.question_result_back_personal_center)
    TextView questionResultBackPersonalCenter;
    @Bind(R.id.titlebar)
    TitleBar titleBar;
    private String content;
    @Bind(R.id.question_result_con)
    TextView questionResultCon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_result);
        // Must run after setContentView so the @Bind fields are filled before the code below uses
        // them.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing con extra gives null, which the TextView shows as empty text.
            content = intent.getStringExtra("con");
            questionResultCon.setText(content);
        }
        titleBar.init();
        questionResultBackHome.setOnClickListener(this);
        questionResultBackPersonalCenter.setOnClickListener(this);
    }

    @Override
    public void setStatistical() {

    }

    /**
     * super is not called, so back does not finish this activity here; MainActivity is started at
     * index 0 instead.
     */
    @Override
    public void onBackPressed() {
        MainActivity.startActivity(QuestionResultActivity.this, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Maps the two buttons to MainActivity indexes 0 and 4; any other view id does nothing.
        switch (v.getId()){
            case R.id.question_result_back_home:
                 MainActivity.startActivity(QuestionResultActivity.this, 0);
                break;
            case R.id.question_result_back_personal_center:
                MainActivity.startActivity(QuestionResultActivity.this, 4);
                break;
        }
    }
}
