/*
 * Shows the user's appointment bookings as two fragment pages in a ViewPager under a
 * ScrollerTabView indicator. Page 0 is the booking list, tied to the book_interrogation label, and
 * page 1 is the fast referral list, tied to the fast_interrogation label. ButterKnife binds the
 * views in onCreate before initViews uses them. An optional "type" Intent extra sets initialTab,
 * and page changes go to BookingReferralPageListener.
 */
package com.caldenex.askxywy.domain.mine.activity;

import com.caldenex.askxywy.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.community.view.ScrollerTabView;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.fragments.BookingReferralFragment;
import com.caldenex.askxywy.fragments.FastReferralFragment;

import java.util.ArrayList;
import java.util.List;

public class MyBookingReferralActivity extends BaseActivity implements View.OnClickListener
{

    @Bind(R.id.fast_interrogation)
    TextView mFastInterrogation;
    @Bind(R.id.book_interrogation)
    TextView mBookInterrogation;
    @Bind(R.id.item_container)
    LinearLayout mItemContainer;
    @Bind(R.id.details_scrollview)
    ScrollerTabView mDetailsScrollview;
    @Bind(R.id.details_viewpager)
    ViewPager mDetailsViewpager;
    @Bind(R.id.l_back)
    ImageButton mLback;
    @Bind(R.id.title_name)
    TextView mTitleName;
    @Bind(R.id.ib_activity_refresh)
    ImageButton mRefreshBtn;
    @Bind(R.id.loading)
    ProgressBar mLoadingProgressbar;
    @Bind(R.id.refresh_progress)
    RelativeLayout mRefreshProgress;
    @Bind(R.id.rl_barbutton_refresh)
    LinearLayout mRefresh;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab requested by the "type" extra; it stays 0 when the extra is absent or empty, as with
     * launch, which sets no extras.
     */
    int initialTab = 0;

    @Override
    public void setStatistical()
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_booking_referral);
        // Views must be bound before initViews, which reads the bound fields.
        ButterKnife.bind(this);
        initViews();
        bindClickListeners();
    }

    private void initViews()
    {
        String type = getIntent().getStringExtra("type");
        if (type != null && !"".equals(type)) {
            // The extra must be a decimal integer string; anything else makes Integer.parseInt
            // throw NumberFormatException.
            initialTab=Integer.parseInt(type);
        }
        // Page 0 is shown first, so the booking label starts selected and the fast label normal.
        mBookInterrogation.setTextColor(getResources().getColor(R.color.booking_tab_selected));
        mFastInterrogation.setTextColor(getResources().getColor(R.color.booking_tab_normal));

        mDetailsScrollview.setTabNum(2);
        mDetailsScrollview.setColors(getResources().getColor(R.color.booking_tab_selected),
                getResources().getColor(R.color.booking_tab_selected));

        mTitleName.setText("我的预约挂号");
        // The title bar is reused with the refresh button hidden and the back button shown.
        mRefreshBtn.setVisibility(View.GONE);
        mLback.setVisibility(View.VISIBLE);

        // Order matters: adapter position 0 maps to booking and 1 to fast referral, matching the
        // label click handling.
        fragments.add(new BookingReferralFragment());
        fragments.add(new FastReferralFragment());
        BookingPagerAdapter adapter = new BookingPagerAdapter(getSupportFragmentManager());
        mDetailsViewpager.setAdapter(adapter);
        // With initialTab 1 the pager and indicator are set to page 0 and the booking colours are
        // reapplied; the getItem result is not used.
        if(initialTab==1)
        {
            mDetailsViewpager.setCurrentItem(0);
            mDetailsScrollview.setCurrentNum(0);
            adapter.getItem(initialTab);
            mBookInterrogation.setTextColor(getResources().getColor(R.color.booking_tab_selected));
            mFastInterrogation.setTextColor(getResources().getColor(R.color.booking_tab_normal));
        }

        mDetailsViewpager.setOnPageChangeListener(new BookingReferralPageListener(this));
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.l_back:
                finish();
                break;
            case R.id.book_interrogation:
                // Each label click sets the pager page and the indicator number to the same index.
                mDetailsViewpager.setCurrentItem(0);
                mDetailsScrollview.setCurrentNum(0);
                break;
            case R.id.fast_interrogation:
                mDetailsViewpager.setCurrentItem(1);
                mDetailsScrollview.setCurrentNum(1);
                break;
            default:
                break;
        }
    }

    private void bindClickListeners()
    {
        mLback.setOnClickListener(this);
        mFastInterrogation.setOnClickListener(this);
        mBookInterrogation.setOnClickListener(this);
    }

    public static void launch(Context activity){
        Intent intent = new Intent(activity,MyBookingReferralActivity.class);
        activity.startActivity(intent);
    }

    class BookingPagerAdapter extends FragmentStatePagerAdapter
    {
        /**
         * Unlike the drug orders adapter, instantiateItem is not overridden here, so the fragments
         * list keeps the instances created in initViews.
         */
        public BookingPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public int getCount()
        {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragments.get(position);
        }
    }
}
