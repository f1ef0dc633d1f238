/*
 * A screen with two tabs, a live show record list and a fans list, paged by a ViewPager and
 * labelled by a TabLayout. onCreate inflates the layout, creates both fragments, finds the views
 * and binds the back button before setupViewPager runs. That order matters because setupViewPager
 * adds the fragments and attaches the pager. The back button finishes the activity.
 */
package com.caldenex.askxywy.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.MyLiveShowTabAdapter;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.fragments.LiveShowRecordListFragment;
import com.caldenex.askxywy.fragments.MyFansListFragment;

public class MineShowActivity extends BaseActivity implements View.OnClickListener {

    private android.support.design.widget.TabLayout tabLayout;
    private ViewPager viewPager;
    private LiveShowRecordListFragment liveRecordFragment;
    private MyFansListFragment fansFragment;
    private MyLiveShowTabAdapter tabAdapter;

    /**
     * Starts this screen from any context with an explicit intent that carries no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MineShowActivity.class);
        context.startActivity(intent);
    }

    /**
     * Fragments are added in order, so the record list is page 0 and the fans list is page 1.
     * setupWithViewPager runs after setAdapter, so the tabs follow the adapter's pages.
     */
    private void setupViewPager() {
        tabAdapter = new MyLiveShowTabAdapter(getSupportFragmentManager());
        tabAdapter.addFragment(liveRecordFragment);
        tabAdapter.addFragment(fansFragment);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void bindBackButton() {
        findViewById(R.id.back).setOnClickListener(this);
    }

    private void findViews() {
        viewPager = (ViewPager) findViewById(R.id.showViewPager);
        tabLayout = (android.support.design.widget.TabLayout)findViewById(R.id.tab_layout);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_show);
        liveRecordFragment = new LiveShowRecordListFragment();
        fansFragment = new MyFansListFragment();
        findViews();
        bindBackButton();
        setupViewPager();
    }

    @Override
    public void setStatistical() {
    }
}
