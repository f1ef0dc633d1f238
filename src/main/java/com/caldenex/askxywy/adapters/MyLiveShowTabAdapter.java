/*
 * Supplies a ViewPager with fragments in the order they are passed to addFragment, gives the first
 * two pages fixed Chinese titles and leaves any later page untitled.
 */
package com.caldenex.askxywy.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MyLiveShowTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public MyLiveShowTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments.size() > 0) {
            return fragments.get(position);
        } else {
            return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * Does not call notifyDataSetChanged, so callers refresh after adding; fragments should be
     * added in the same order as the titles below.
     */
    public void addFragment(Fragment fragment){
        fragments.add(fragment);
    }

    @Override
    public int getItemPosition(Object object) {
        //POSITION_NONE,强制FragmentPagerAdapter 在调用notifyDataSetChanged()的时候销毁和重建所有Fragment
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 is titled as the live-record page and 1 as the fans page; any other position
        // gets null.
        switch (position) {
            case 0:
                return "直播记录";
            case 1:
                return "我的粉丝";
        }
        return null;
    }

}
