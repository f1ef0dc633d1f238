/*
 * Tests the tabbed pager fragment with an adapter of three PagerItems, each backed by an empty
 * Fragment. Each tab is inflated from a framework layout whose text1 view takes the title. After
 * the fragment is attached and the looper idled, the test checks the tab count, the third tab's
 * title and that the first tab starts selected. Selecting tab 2 must move the ViewPager, move the
 * selected state across tabViews, and leave currentFragment added and user-visible in the child
 * fragment manager.
 */
package com.caldenex.uilibrary.fragment.pagerfragment.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.caldenex.uilibrary.fragment.pagerfragment.adapter.PagerItem;
import com.caldenex.uilibrary.fragment.pagerfragment.adapter.XywyFragmentPagerAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XYWYTabPagerFragmentTest {

    /**
     * A tabbed screen's part: three titled pages, each tab drawn from its own layout.
     */
    public static class ExampleTabFragment extends XYWYTabPagerFragment<PagerItem> {
        @Override
        public XywyFragmentPagerAdapter<PagerItem> createPagerAdapter() {
            // The child fragment manager makes the pages children of this fragment, which is where
            // the last assertion counts them.
            return new XywyFragmentPagerAdapter<PagerItem>(getChildFragmentManager(),
                    Arrays.asList(new PagerItem("一"), new PagerItem("二"), new PagerItem("三"))) {
                @Override
                protected Fragment createFragment(int position, PagerItem item) {
                    // A new plain Fragment per position; the test only checks that the current one
                    // is added and visible.
                    return new Fragment();
                }
            };
        }

        @Override
        protected int getCustomTabLayoutRes() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected int getCustomTabTitleId() {
            // This id must exist inside the layout from getCustomTabLayoutRes; text1 is the root
            // of simple_list_item_1.
            return android.R.id.text1;
        }

        @Override
        protected void bindViews(View view) {
        }

        @Override
        protected void initListener() {
        }

        @Override
        protected void releaseResources() {
        }

        @Override
        protected void initFragmentData() {
        }
    }

    @Test
    public void tabsTurnThePagesAndFollowTheSelection() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExampleTabFragment fragment = new ExampleTabFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, fragment.tabLayout.getTabCount());
        // tabViews is indexed like the items, so index 2 holds the third title.
        assertEquals("三", ((TextView) fragment.tabViews[2].findViewById(android.R.id.text1)).getText().toString());
        assertTrue(fragment.tabViews[0].isSelected());

        fragment.tabLayout.getTabAt(2).select();
        // Idles so the page change started by selecting the tab completes before the pager is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fragment.viewPager.getCurrentItem());
        assertTrue(fragment.tabViews[2].isSelected());
        assertFalse(fragment.tabViews[0].isSelected());
        assertTrue(fragment.currentFragment.isAdded());
        assertTrue(fragment.currentFragment.getUserVisibleHint());
        assertTrue(fragment.getChildFragmentManager().getFragments().size() >= 2);
    }
}
