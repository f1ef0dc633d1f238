/*
 * Shows the user's drug shopping cart and drug orders as two web-based fragment pages in a
 * ViewPager, with a ScrollerTabView indicator and two tab labels above it. Tab clicks move both
 * the pager and the indicator, and the indicator's current number decides which fragment
 * getCurrentFragment returns. The back key and the back button first let that fragment step back
 * through its own pages, and finish the activity only when it cannot. The adapter keeps the
 * fragments list and the cartFragment and orderFragment fields pointing at the instances the
 * FragmentManager actually uses.
 */
package com.caldenex.askxywy.domain.mine.activity;

import com.caldenex.askxywy.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldenex.askxywy.community.view.ScrollerTabView;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.base.BaseWebFragment;
import com.caldenex.askxywy.domain.mine.fragment.MineMedicineOrderListFragment;
import com.caldenex.askxywy.domain.mine.fragment.MineMedicineShoppingCarFragment;
import com.caldenex.askxywy.util.AnalyticsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 药品订单
 */
public class MineMedicineActivity extends BaseActivity implements View.OnClickListener
{
    TextView cartTab;

    TextView orderTab;

    ScrollerTabView tabView;

    private ViewPager viewPager;

    private MineMedicineShoppingCarFragment cartFragment;
    private MineMedicineOrderListFragment orderFragment;

    public static void launch(Activity activity)
    {
        Intent intent = new Intent();
        intent.setClass(activity, MineMedicineActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void setStatistical()
    {
        statistical = "p_my_mydrug";
    }

    /**
     * Page list read by the adapter; index 0 is the cart and index 1 the orders.
     */
    private List<Fragment> fragments = new ArrayList<>();

        @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_medicine);

        initViews();
        bindClickListeners();
    }

        private void initViews()
    {
        cartTab = (TextView) findViewById(R.id.mine_medicine_cart_tab);
        orderTab = (TextView) findViewById(R.id.mine_medicine_order_tab);
        viewPager = (ViewPager) findViewById(R.id.mine_medicine_pager);
        tabView = (ScrollerTabView) findViewById(R.id.mine_medicine_tab_view);

        tabView.setTabNum(2);
        tabView.setColors(Color.parseColor("#2ebef3"), Color.parseColor("#2ebef3"));

        // On a new activity instance both fields are null, so these checks create fresh fragments.
        if (cartFragment == null)
        {
            cartFragment = new MineMedicineShoppingCarFragment();
        }

        if (orderFragment == null)
        {
            orderFragment = new MineMedicineOrderListFragment();
        }

        // The list must be filled before setAdapter, since getCount reads its size.
        fragments.add(cartFragment);
        fragments.add(orderFragment);
        MineMedicinePagerAdapter adapter = new MineMedicinePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Starts on the cart page with the cart label in the accent colour and the order label
        // grey.
        viewPager.setCurrentItem(0);
        tabView.setCurrentNum(0);
        cartTab.setTextColor(Color.parseColor("#2ebef3"));
        orderTab.setTextColor(Color.parseColor("#666666"));
        viewPager.setOnPageChangeListener(new MineMedicinePageListener(this));
    }

    private void bindClickListeners()
    {
        findViewById(R.id.mine_medicine_Lback).setOnClickListener(this);
        cartTab.setOnClickListener(this);
        orderTab.setOnClickListener(this);
        findViewById(R.id.mine_medicine_refresh).setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key is always consumed: a fragment that can go back handles it, otherwise the
        // activity finishes, the same rule as handleBack.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (getCurrentFragment().canGoBack())
            {
                getCurrentFragment().goBackIfPossible();
            }

            else
            {
                finish();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.mine_medicine_Lback:
            {
                handleBack();
            }
            break;

            case R.id.mine_medicine_refresh:
            {
                // Refresh reloads whichever fragment the indicator currently marks.
                getCurrentFragment().reloadPage();
            }
            break;

            case R.id.mine_medicine_cart_tab:
            {
                AnalyticsHelper.trackEvent(this,"b_my_mydrug_drugcar");

                // Pager and indicator are set together because getCurrentFragment reads the
                // indicator, not the pager.
                viewPager.setCurrentItem(0);
                tabView.setCurrentNum(0);
            }
            break;

            case R.id.mine_medicine_order_tab:
            {
                AnalyticsHelper.trackEvent(this,"b_my_mydrug_myorder");

                viewPager.setCurrentItem(1);
                tabView.setCurrentNum(1);
            }
            break;

            default:
            {}
        }
    }



    private void handleBack()
    {
        if (getCurrentFragment().canGoBack())
        {
            getCurrentFragment().goBackIfPossible();
        }
        else
        {
            finish();
        }
    }

    private BaseWebFragment getCurrentFragment()
    {
        // Indicator number 0 gives the cart and 1 the orders; any other number falls back to the
        // cart.
        if (tabView.getCurrentNum() == 0)
        {
            return cartFragment;
        }
        else if (tabView.getCurrentNum() == 1)
        {
            return orderFragment;
        }
        else
        {
            return cartFragment;
        }
    }

    class MineMedicinePagerAdapter extends FragmentStatePagerAdapter
    {
        public MineMedicinePagerAdapter(FragmentManager fm)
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

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            // After a state restore the FragmentManager can hand back a different instance than
            // the one in the list, so the list entry and the matching field are replaced with it;
            // any position other than 0 is taken as the orders page.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            if (position == 0)
            {
                cartFragment = (MineMedicineShoppingCarFragment) fragment;
            }
            else
            {
                orderFragment = (MineMedicineOrderListFragment) fragment;
            }
            return fragment;
        }
    }
}
