/*
 * Serves a fixed list of fragments to a ViewPager through FragmentPagerAdapter: getItem returns
 * the fragment at the page index and getCount is the list size, so pages follow the list's order.
 */
package com.caldenex.askxywy.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class SeeDoctorPagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments;

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	/**
	 * Protected, so only subclasses or code in this package can construct it.
	 */
	protected SeeDoctorPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
}
