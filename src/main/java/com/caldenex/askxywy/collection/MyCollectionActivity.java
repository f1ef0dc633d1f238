/*
 * Screen listing the user's collected articles. onCreate binds the views, starts the request, sets
 * up the title bar and attaches a MyCollectionAdapter to a vertical list. MyCollectionCallback
 * receives the response and fills that adapter. The adapter then picks a photo row or a text row
 * for each entry.
 */
package com.caldenex.askxywy.collection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

public class MyCollectionActivity extends BaseActivity {

    @Bind(R.id.rv_home)
    RecyclerView mRvHome;
    @Bind(R.id.titlebar_timed_promotions)
    TitleViewWithBack mTitlebarTimedPromotions;
    /**
     * Package-private so that MyCollectionCallback can put the response data into it.
     */
    MyCollectionAdapter adapter;
    /**
     * Page number sent with the collected-articles request; starts at 1.
     */
    private int page = 1;
    private ResponseCallback responseListener;

    public MyCollectionActivity() {
    }

    private void loadData() {
        showDialog();
        // The callback is created once and reused for later loads of this activity.
        if (responseListener==null)
        responseListener = new MyCollectionCallback(this);
        // showDialog runs before the request goes out, and the callback calls showSuccessView when
        // the response arrives.
        XywyApiRequests.getCollectedArticles(page, responseListener);
    }

    /**
     * Opens this screen from the given activity with an explicit intent.
     */
    public static void start(Activity mActivity) {
        Intent intent = new Intent();
        intent.setClass(mActivity, MyCollectionActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);

        loadData();

        mTitlebarTimedPromotions.setTitleText("收藏");
        // Hides the title bar's right button.
        mTitlebarTimedPromotions.setRightBtnVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvHome.setLayoutManager(manager);
        adapter = new MyCollectionAdapter(this);
        mRvHome.setAdapter(adapter);
    }

    @Override
    public void setStatistical() {

    }
}
