/*
 * Screen where a user rates a doctor's answer to a question. start passes the question id, doctor
 * id, name and avatar as extras. onCreate reads them, fills the header, sets up three star widgets
 * and wires the back and submit controls. submit sends the comment and the three star values with
 * a SubmitCallback, which closes the loading dialog and finishes the screen on success.
 */
package com.caldenex.askxywy.domain.estimate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.askxywy.widget.estimate_star.StarLevelView;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import app.image.ImageLoaderHelper;

public class DoctorServiceEstimateActivity extends BaseActivity implements View.OnClickListener {

    private TextView nameView;
    private ImageView avatarView;
    private StarLevelView summaryStar;
    private StarLevelView speedStar;
    private StarLevelView communicateStar;
    private NoMenuEditText commentInput;
    private String questionId;
    private String doctorId;
    private String doctorName;
    private String doctorAvatar;

    /**
     * The caller receives this screen's result under requestID.
     */
    public static void start(Activity activity, String qid, String did, String name, String head, int requestID) {
        Intent intent = new Intent();
        intent.putExtra("qid", qid);
        intent.putExtra("did", did);
        intent.putExtra("name", name);
        intent.putExtra("head", head);
        intent.setClass(activity, DoctorServiceEstimateActivity.class);
        activity.startActivityForResult(intent, requestID);
    }

    @Override
    public void setStatistical() {
        statistical = "p_pingjia";
    }

    /**
     * Any extra may be null. initViews shows a null name as empty text and skips the avatar when
     * it is null or empty.
     */
    private void readExtras() {
        questionId = getIntent().getStringExtra("qid");
        doctorId = getIntent().getStringExtra("did");
        doctorName = getIntent().getStringExtra("name");
        doctorAvatar = getIntent().getStringExtra("head");
    }

    private void bindClicks() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    private void initViews() {
        nameView = (TextView) findViewById(R.id.name);
        if (doctorName != null) {
            nameView.setText(doctorName);
        } else {
            nameView.setText("");
        }

        avatarView = (ImageView) findViewById(R.id.avatar);
        if (doctorAvatar != null && doctorAvatar.length() > 0) {
            ImageLoaderHelper.getInstance().display(doctorAvatar, avatarView);
        }

        commentInput = (NoMenuEditText) findViewById(R.id.comment);

        summaryStar = (StarLevelView) findViewById(R.id.summary);
        // All three widgets get the same arguments: 5 plus the full and blank star drawables.
        // Their click listeners only log analytics events.
        summaryStar.init(5, R.drawable.ic_full_star, R.drawable.ic_blank_star);
        summaryStar.setOnClickListener(new SummaryClickListener(this));

        speedStar = (StarLevelView) findViewById(R.id.speed);
        speedStar.init(5, R.drawable.ic_full_star, R.drawable.ic_blank_star);
        speedStar.setOnClickListener(new SpeedClickListener(this));

        communicateStar = (StarLevelView) findViewById(R.id.communication);
        communicateStar.init(5, R.drawable.ic_full_star, R.drawable.ic_blank_star);
        communicateStar.setOnClickListener(new CommunicateClickListener(this));
    }

    /**
     * SubmitCallback dismisses the dialog shown here. The text event uses the untrimmed text, so
     * input made only of spaces still counts, while the request gets the trimmed text. Each star
     * value is sent as the string form of getCurrentValue().
     */
    private void submit() {
        this.showDialog();
        ResponseCallback callback = new SubmitCallback(this);
        if (commentInput.getText().toString() != null && commentInput.getText().toString().length() > 0) {
            AnalyticsHelper.trackEvent(this, "b_pingjia_text");
        }
        ApiRequests.evaluateQuestion(questionId, doctorId, commentInput.getText().toString().trim(), String.valueOf(summaryStar.getCurrentValue()), String.valueOf(speedStar.getCurrentValue()), String.valueOf(communicateStar.getCurrentValue()), callback, "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AnalyticsHelper.trackEvent(this, "b_pingjia_back");
                this.finish();
                break;
            case R.id.submit:
                AnalyticsHelper.trackEvent(this, "b_pingjia_tijiao");
                submit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eva);
        readExtras();
        initViews();
        bindClicks();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
