/*
 * First-run walkthrough that shows three inflated pages in a ViewPager above a row of dot
 * indicators. onCreate writes firstEnterFlag as false before building the views, so later launches
 * skip this screen. initViews must run before initIndicators and initPager, because it fills the
 * pages list and looks up the pager and the indicator row. Any click on a page's skip view or on
 * the last page's button opens MainActivity and finishes.
 */
package com.caldenex.askxywy.domain.welcome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.constant.PreferenceKeys;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.DensityUtil;
import com.caldenex.askxywy.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity implements View.OnClickListener {
	private ViewPager viewPager;
	/**
	 * Filled once in initViews. Its size sets how many indicator dots are created.
	 */
	List<View> pages = new ArrayList<View>();
	List<View> extraPages = new ArrayList<View>();
	LinearLayout indicatorLayout;
	/**
	 * Starts at 0, matching the first dot being drawn as selected.
	 */
	int currentPage = 0;

	/**
	 * Adds one 8dp square per page with a 10dp left margin, so three pages give three dots with
	 * dot 0 selected. It needs initViews first, or the pages list is empty and indicatorLayout is
	 * null.
	 */
	private void initIndicators() {
		for (int i = 0; i < pages.size(); i++) {
			View indicator = new View(this);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					DensityUtil.dpToPx(8.0F), DensityUtil.dpToPx(8.0F));
			layoutParams.leftMargin = DensityUtil.dpToPx(10.0F);
			if (i > 0) {
				indicator.setBackgroundResource(R.drawable.indicator_unselect);
			} else {
				indicator.setBackgroundResource(R.drawable.indicator_selected);
			}
			indicator.setLayoutParams(layoutParams);
			indicatorLayout.addView(indicator);
		}
	}

	private void initPager() {
		// The adapter and the page change listener are both built with this activity.
		viewPager.setAdapter(new GuidePagerAdapter(this));

		ViewPager.OnPageChangeListener listener = new GuidePageChangeListener(this);
		viewPager.setOnPageChangeListener(listener);
	}

	@Override
	public void onClick(View v) {
		// Only guide_skip clicks are tracked, so the last page's guide_last_button reaches
		// MainActivity without an event.
		if (v.getId() == R.id.guide_skip) {
			AnalyticsHelper.trackEvent(this, "b_xsyd_tg");
		}
		MainActivity.startActivity(GuideActivity.this, 0);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.guide);
		// The flag is written at creation, so even leaving the guide early makes the next launch
		// go to MainActivity.
		SpUtils.putPref(PreferenceKeys.firstEnterFlag, false);
		initViews();
		initIndicators();
		initPager();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Starts the guide with an explicit intent and no extras. AdvertisementActivity finishes
	 * itself right after calling this.
	 */
	public static void start(Activity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, GuideActivity.class);
		activity.startActivity(intent);
	}

	private void initViews() {
		// Pages one and two use different layouts that share the guide_skip and guide_content ids,
		// and each page gets its own drawable.
		View guide_1 = View.inflate(this, R.layout.guide_layout, null);
		View guide_skip_1 = guide_1.findViewById(R.id.guide_skip);
		ImageView imageView1=(ImageView) guide_1.findViewById(R.id.guide_content);
		imageView1.setImageDrawable(getResources().getDrawable(R.drawable.guide_03));

		View guide_2 = View.inflate(this, R.layout.guide_layout_2, null);
		View guide_skip_2 = guide_2.findViewById(R.id.guide_skip);
		ImageView imageView2=(ImageView) guide_2.findViewById(R.id.guide_content);
		imageView2.setImageDrawable(getResources().getDrawable(R.drawable.guide_04));

		// The third page has no guide_skip, and its guide_last_button is the exit.
		View guide_3 = getLayoutInflater().inflate(
				R.layout.guide_layout_3, null);
		RelativeLayout guide_skip_3 = (RelativeLayout) guide_3.findViewById(R.id.guide_last_button);

		pages.add(guide_1);
		pages.add(guide_2);
		pages.add(guide_3);

		// Looked up in the activity's own layout, unlike the page views, which are looked up in
		// their inflated pages.
		viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
		indicatorLayout = (LinearLayout) findViewById(R.id.guide_indicator);

		// All three exits share onClick, which tells them apart only by view id.
		guide_skip_3.setOnClickListener(this);
		guide_skip_1.setOnClickListener(this);
		guide_skip_2.setOnClickListener(this);
	}
}
