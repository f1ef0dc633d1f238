/*
 * Feeds a FragmentPagerAdapter from a list of PagerItem values. The page count and page titles
 * come from the list, and each page fragment is built by the subclass's createFragment from its
 * position and matching item.
 */
package com.caldenex.uilibrary.fragment.pagerfragment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public abstract class XywyFragmentPagerAdapter<T extends PagerItem> extends FragmentPagerAdapter {

    private List<T> items;

    protected XywyFragmentPagerAdapter(FragmentManager fragmentManager, List<T> items) {
        super(fragmentManager);
        this.items = items;
    }

    @Override
    public int getCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public Fragment getItem(int i) {
        return createFragment(i, getItemAt(i));
    }

    public List<T> getItems() {
        return items;
    }

    public T getItemAt(int i) {
        // A null list or an index past the last item yields null, so createFragment can receive a
        // null item; with 3 items, index 3 gives null.
        return null == items || i > items.size() - 1 ? null : items.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null == items || position > items.size() - 1 ? null : items.get(position).getTitle();
    }


    @Override
    public void finishUpdate(ViewGroup container) {
        // A NullPointerException from the superclass update is caught and only printed, so the
        // pager keeps running.
        try {
            super.finishUpdate(container);
        }catch (NullPointerException e){
            System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }

    /**
     * 返回 POSITION_NONE，使 notifyDataSetChanged 时所有页面都重新创建
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    protected abstract Fragment createFragment(int position, T item);
}
