/*
 * Builds a doctor's question-list screen. The constructor reads the DoctorBean from the intent,
 * sets the layout and status bar, mounts a DocQuestionListActivityContainer into the container
 * view and starts loading questions straight away. start packs a doctor into an intent in the
 * shape the constructor expects: a Serializable under "doc" inside a Bundle that is itself stored
 * under "doc". Events from the container come back through ContainerCallback.
 */
package com.caldenex.askxywy.doctor.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.LoadingHelper;
import com.caldenex.askxywy.domain.doctor.activity.DocQuestionListActivity;
import com.caldenex.askxywy.domain.doctor.container.DocQuestionListActivityContainer;
import com.caldenex.askxywy.model.entity.DoctorBean;

public class DocQuestionListPresenter extends LoadingHelper {
    Activity activity;
    DoctorBean doctor;
    private View containerView;

    private DocQuestionListActivityContainer container;

    private DocQuestionListActivityContainer.ContainerCallback containerCallback = new ContainerCallback(this);


    public DocQuestionListPresenter(Activity activity, Intent intent) {
        super(activity);
        this.activity = activity;

        // Both "doc" keys must match those written in start, so the intent must be built the way
        // start builds it.
        Bundle bundleExtra = intent.getBundleExtra("doc");
        doctor = (DoctorBean) bundleExtra.get("doc");

        this.activity.setContentView(R.layout.activity_doctor_question_list);

        // The light-status-bar flag exists from API 23 (M), so the white bar with dark icons is
        // applied only there. LAYOUT_FULLSCREEN lets content draw behind the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.activity.getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            this.activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        container = new DocQuestionListActivityContainer(this.activity, containerCallback);

        // The found view is cast to ViewGroup, so R.id.container must be a ViewGroup in this
        // layout.
        containerView = this.activity.findViewById(R.id.container);
        ((ViewGroup) containerView)
                .addView(container.getRootView());

        // Loading starts only after the container's root view is attached.
        container.loadQuestions();
    }

    public static void start(Context context, DoctorBean doctor) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("doc", doctor);
        intent.putExtra("doc", bundle);
        intent.setClass(context, DocQuestionListActivity.class);
        context.startActivity(intent);
    }
}
