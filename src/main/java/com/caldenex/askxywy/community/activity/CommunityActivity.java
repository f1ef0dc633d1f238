/*
 * Hosts the community section as two swipeable tabs, circles and square, in a ViewPager driven by
 * a PagerSlidingTabStrip. initViews, called from onCreate, sets the layout, centres the tab strip
 * with a vertical margin and links it to the pager. It then picks the starting tab: a non-empty
 * "type" extra or a logged-out user opens the square tab, and otherwise the circle tab stays
 * selected. The back button finishes the activity.
 */
package com.caldenex.askxywy.community.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.community.fragment.CircleFragment;
import com.caldenex.askxywy.community.fragment.SquareFragment;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.views.PagerSlidingTabStrip;
import com.caldenex.oauth.model.LoginModel;

import app.session.UserSession;

public class CommunityActivity extends BaseActivity implements View.OnClickListener , PagerSlidingTabStrip.OnClickCallBackListener{
    ViewPager viewPager;
    PagerSlidingTabStrip tabStrip;
    DisplayMetrics displayMetrics;
    CircleFragment circleFragment;
    SquareFragment squareFragment;
    private ImageButton backButton;
    String type;
    /**
     * This array sets both the tab labels and the page count through MyAdapter, so its order must
     * match the positions handled in getItem.
     */
    String[] titles = {" 圈 ", "广场"};

    private void initViews() {
        setContentView(R.layout.activity_community);
        displayMetrics = getResources().getDisplayMetrics();
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tab_strip);
        backButton = (ImageButton) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager(), titles));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // setMargins takes raw pixels, so these margins do not scale with screen density.
        params.setMargins(0, 10, 0, 10);
        tabStrip.setLayoutParams(params);
        tabStrip.setOnClickCallBackListener(this);
        tabStrip.setUnderlineColorResource(R.color.cir_tab_color);
        tabStrip.setViewPager(viewPager);
        LoginModel loginModel = UserSession.getInstance().getLoginModel();
        type = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(type)) {
            if (null == loginModel) {
                //没有登录
                tabStrip.setCurrentItem(1);
            }
        } else {
            tabStrip.setCurrentItem(1);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }


    @Override
    public void onTabClick(int index) {
    }

    @Override
    public void setStatistical() {

    }

    /**
     * getItem keeps each fragment in the activity's fields, so repeat calls for the same position
     * return the same instance. Positions beyond 1 return null, so getCount must not exceed two.
     */
    public class MyAdapter extends FragmentPagerAdapter {
        String[] titles;

        public MyAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    if (null == circleFragment) {
                        circleFragment = new CircleFragment();
                    }
                    return circleFragment;
                case 1:
                    if (null == squareFragment) {
                        squareFragment = new SquareFragment();
                    }
                    return squareFragment;
                default:
                    break;
            }
            return null;
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

}
