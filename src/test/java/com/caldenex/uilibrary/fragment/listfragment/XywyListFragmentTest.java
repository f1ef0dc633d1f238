/*
 * Tests the base list fragment with a String adapter whose single delegate shows each item as one
 * line of text. ExampleListFragment supplies that adapter and an empty layout, and its show method
 * swaps the adapter's items and calls refreshData. The tests attach the fragment with commitNow so
 * its view exists straight away. They then check that an empty list shows the empty-view container
 * and three items hide it, with three rows and one item decoration. They also check that a click
 * on the RecyclerView reaches the listener, and that returning from the back stack leaves one view
 * in the empty container.
 */
package com.caldenex.uilibrary.fragment.listfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldenex.uilibrary.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lib.recycler.adapter.multi.MultiItemAdapter;
import lib.recycler.adapter.multi.base.ItemViewDelegate;
import lib.recycler.adapter.multi.base.RecyclerViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XywyListFragmentTest {

    /**
     * One line of text per item.
     */
    static class TextDelegate implements ItemViewDelegate<String> {
        @Override
        public int getItemViewLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public boolean isForViewType(String item, int position) {
            return true;
        }

        @Override
        public void convert(RecyclerViewHolder holder, String item, int position) {
            // Each row's root is the TextView itself, so the list's children can be cast to
            // TextView.
            holder.setText(android.R.id.text1, item);
        }
    }

    /**
     * A list screen's part: its adapter, an empty view, and the items it was given.
     */
    public static class ExampleListFragment extends XywyListFragment<MultiItemAdapter<String>> {
        @Override
        protected MultiItemAdapter<String> createAdapter() {
            return new MultiItemAdapter<String>(getActivity()).addItemDelegate(new TextDelegate());
        }

        @Override
        protected int getEmptyLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        void show(List<String> items) {
            // Edits the adapter's own list in place; refreshData follows so the screen catches up,
            // which the empty-view checks depend on.
            dataAdapter.getItems().clear();
            dataAdapter.getItems().addAll(items);
            refreshData();
        }

        @Override
        protected void bindViews(View view) {
        }

        boolean tapped;

        @Override
        protected void initListener() {
            // Sets a plain flag, so the tap test can assert delivery without looking at any view.
            recyclerView.setOnClickListener(v -> tapped = true);
        }

        @Override
        protected void releaseResources() {
        }
    }

    @Test
    public void showsItemsWithDividersOrTheEmptyView() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExampleListFragment fragment = new ExampleListFragment();
        // commitNow runs the transaction synchronously, so getView() is not null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View emptyView = fragment.getView().findViewById(R.id.fl_no_data_view_container);

        fragment.show(Collections.<String>emptyList());
        // No idle is needed here: the visibility change is visible right after show returns.
        assertEquals(View.VISIBLE, emptyView.getVisibility());

        fragment.show(Arrays.asList("a", "b", "c"));
        // The RecyclerView lays out its rows only after the looper runs, so the child counts below
        // need this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, emptyView.getVisibility());
        assertEquals(3, fragment.recyclerView.getChildCount());
        // Child 1 is the second of "a", "b", "c".
        assertEquals("b", ((TextView) fragment.recyclerView.getChildAt(1)).getText().toString());
        // Exactly one decoration, the divider named in the test's name.
        assertEquals(1, fragment.recyclerView.getItemDecorationCount());
    }

    @Test
    public void aTapOnTheListReachesItsListener() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExampleListFragment fragment = new ExampleListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.recyclerView.performClick();
        assertTrue(fragment.tapped);
    }

    @Test
    public void comingBackFromTheBackStackKeepsOneEmptyView() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExampleListFragment fragment = new ExampleListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Replacing with addToBackStack destroys the first fragment's view, and the pop below
        // creates it again.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new ExampleListFragment()).addToBackStack(null).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.getSupportFragmentManager().popBackStackImmediate();

        // One child means the empty layout was not added a second time when the view was
        // recreated.
        assertEquals(1, ((ViewGroup) fragment.getView().findViewById(R.id.fl_no_data_view_container)).getChildCount());
    }
}
