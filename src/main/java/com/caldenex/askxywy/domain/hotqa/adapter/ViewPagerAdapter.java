/*
 * Pager adapter that serves a fixed set of fragments, with titles taken from matching TitleTab
 * entries. Page i shows the fragment at index i, titled with the name of the title at index i.
 */
package com.caldenex.askxywy.domain.hotqa.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caldenex.askxywy.model.entity.TitleTab;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<TitleTab> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Appends rather than replaces. pages and titles must be the same length and in the same
     * order, because getPageTitle indexes titles with the pager position.
     */
    public void addPages(List<Fragment> pages, List<TitleTab> titles) {
        this.fragments.addAll(pages);
        this.titles.addAll(titles);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getSname();
    }
}
