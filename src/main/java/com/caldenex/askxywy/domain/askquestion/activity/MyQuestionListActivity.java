/*
 * Shows the user's questions as two swipeable pages, each hosted by a prebuilt fragment: paid
 * questions at position 0 and reward questions at position 1. initViews builds the tabs, both
 * fragments and the pager adapter. bindClickListeners then wires the back button and both tab
 * labels to onClick, which moves the pager and the ScrollerTabView indicator together. Swipes are
 * reported to MyQuestionPageChangeListener, and every resume refreshes the red-point state.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.community.view.ScrollerTabView;
import com.caldenex.askxywy.domain.askquestion.fragment.PayAskFragmentV1;
import com.caldenex.askxywy.domain.askquestion.fragment.RewardAskFragment;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.redpoint.RedPointHelper;

import base.lib.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的问题列表页
 * 
 */
public class MyQuestionListActivity extends BaseActivity implements
		View.OnClickListener {
	private ViewPager viewPager;
    TextView payTab;
	TextView rewardTab;
	ScrollerTabView tabView;
	/**
	 * Pages in pager order; the index of each fragment here is the position that the tab clicks
	 * and setCurrentItem calls rely on.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private PayAskFragmentV1 payFragment;
	private RewardAskFragment rewardFragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_question_list);
		
		// initViews must run first, because it assigns payTab and rewardTab, which
		// bindClickListeners dereferences.
		initViews();
		bindClickListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Refreshed on every resume, not only on creation, so returning from another screen
		// updates the red-point markers.
		RedPointHelper.refreshRedPoint(MyQuestionListActivity.this);
	}

	private void bindClickListeners() {
		findViewById(R.id.title_back_btn).setOnClickListener(this);
		payTab.setOnClickListener(this);
		rewardTab.setOnClickListener(this);
	}

	private void initViews() {
		payTab = (TextView) findViewById(R.id.pay_tv);
		rewardTab = (TextView) findViewById(R.id.rewrad_tv);
		viewPager = (ViewPager) findViewById(R.id.frag_container);
		tabView = (ScrollerTabView) findViewById(R.id.bottom_tab);
		
		tabView.setTabNum(2);
		tabView.setColors(Color.parseColor(""), Color.parseColor(""));
		// The indicator width is given as 24 dp and converted to pixels for the current screen
		// density.
		float w = DensityUtils.dpToPx(24.0F);
		tabView.setTabWidth(w);
		
		// Fragments are created only when absent, and each creation of the activity adds the pair
		// to the list once.
		if (payFragment == null) {
			payFragment = new PayAskFragmentV1();
        }

 		if (rewardFragment == null) {
 			rewardFragment = new RewardAskFragment();
		}

 		fragments.add(payFragment);
		fragments.add(rewardFragment);
 		
 		TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
 		viewPager.setAdapter(adapter);
 		
 		viewPager.setCurrentItem(0);
 		tabView.setCurrentNum(0);
 		payTab.setTextColor(Color.parseColor(""));
 		rewardTab.setTextColor(Color.parseColor(""));
 		viewPager.setOnPageChangeListener(new MyQuestionPageChangeListener(this));
 	}
	
	@Override
	public void setStatistical() {
		statistical = "p_myquestion";
	}

	@Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn: {
            	finish();
                break;
            }
            case R.id.pay_tv: {
            	// Each tab click sets the pager page and the indicator to the same index, so the
            	// two stay in step.
            	viewPager.setCurrentItem(0);
            	tabView.setCurrentNum(0);
                break;
            }
            case R.id.rewrad_tv: {
            	viewPager.setCurrentItem(1);
            	tabView.setCurrentNum(1);
                break;
            }
            default: {
                break;
            }
        }

    }

    /**
     * Starts this screen with an explicit intent and no extras, so it opens on the paid-questions
     * page.
     */
    public static void launch(final Context context) {
        final Intent intent = new Intent();
        intent.setClass(context, MyQuestionListActivity.class);
        context.startActivity(intent);
    }
    
    /**
     * 页卡的适配器
     *
     */
    class TabPagerAdapter extends FragmentStatePagerAdapter{
 
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }
 
        @Override
        public int getCount() {
            return fragments.size();    //页卡数
        }

        /**
         * Returns the prebuilt fragment instead of creating one, so getCount and getItem both
         * index the same fragments list.
         */
        @Override
        public Fragment getItem(int position) {  //没有开辟新的页卡
            return fragments.get(position);
        }
    }
}
