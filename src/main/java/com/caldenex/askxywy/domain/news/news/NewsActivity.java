/*
 * Hosts the news home layout and binds its annotated views with ButterKnife. The bind must come
 * after setContentView so the views exist; setStatistical does nothing here.
 */
package com.caldenex.askxywy.domain.news.news;

import com.caldenex.askxywy.R;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.caldenex.oauth.activities.BaseActivity;

public class NewsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_home);

        ButterKnife.bind(this);
    }

    @Override
    public void setStatistical() {

    }
}
