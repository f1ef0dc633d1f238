/*
 * Hands the whole screen to DocQuestionListPresenter, built from this activity and its launching
 * intent. No layout is set here.
 */
package com.caldenex.askxywy.domain.doctor.activity;

import android.os.Bundle;

import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.doctor.presenter.DocQuestionListPresenter;

public class DocQuestionListActivity extends BaseActivity {
    private DocQuestionListPresenter listPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listPresenter = new DocQuestionListPresenter(this,getIntent());
    }

    @Override
    public void setStatistical() {

    }
}
