/*
 * Drives the paged list fragment through pull-to-refresh and scrolling to the end of the list.
 * ExamplePagedFragment serves pages of five from its source list. loadData answers for the current
 * pageIndex, loadMoreData advances pageIndex and answers for the next page, and each reports
 * through the subscriber whether any items came. pull fires the SwipeRefreshLayout's registered
 * listener, scrollToEnd scrolls to the last row, and both idle the looper so results are applied.
 * With 12 items the test expects three pages and hasMoreData false. After the source is emptied, a
 * refresh should reset to page 1 and show the empty view.
 */
package com.caldenex.uilibrary.fragment.listfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.caldenex.uilibrary.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import lib.recycler.adapter.multi.MultiItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.Subscriber;

@RunWith(RobolectricTestRunner.class)
public class XywyPullToRefreshAndLoadMoreFragmentTest {

    /**
     * A paged list screen's part: it fetches pages of five from its source.
     */
    public static class ExamplePagedFragment extends XywyPullToRefreshAndLoadMoreFragment {
        final List<String> source = new ArrayList<String>();
        int loadMoreCalls;

        @Override
        protected MultiItemAdapter<String> createAdapter() {
            return new MultiItemAdapter<String>(getActivity()).addItemDelegate(new XywyListFragmentTest.TextDelegate());
        }

        @Override
        protected int getEmptyLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @SuppressWarnings("unchecked")
        private boolean fetchPage(int page) {
            List<String> items = dataAdapter.getItems();
            int from = (page - 1) * 5;
            if (page == 1) {
                items.clear();
            }
            if (from >= source.size()) {
                return false;
            }
            items.addAll(source.subList(from, Math.min(from + 5, source.size())));
            return true;
        }

        @Override
        public void loadData(Subscriber<Boolean> subscriber) {
            // Uses pageIndex as the base left it; after a refresh the test finds it at 1.
            subscriber.onNext(fetchPage(pageIndex));
        }

        @Override
        protected void loadMoreData(Subscriber<Boolean> subscriber) {
            loadMoreCalls++;
            // Pre-increment so the request is for the page after the last one loaded.
            subscriber.onNext(fetchPage(++pageIndex));
        }

        @Override
        protected void bindViews(View view) {
        }

        @Override
        protected void releaseResources() {
        }
    }

    private static void pull(ExamplePagedFragment fragment) throws Exception {
        // The refresh listener sits in this private SwipeRefreshLayout field, so reflection is
        // used to call it. Setting refreshing first puts the indicator in the state a real pull
        // leaves, so the test can check that it is cleared.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        fragment.swipeRefreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.swipeRefreshLayout)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void scrollToEnd(ExamplePagedFragment fragment) {
        // Uses the wrapped adapter's count, which is one more than the item count, so its last
        // index is the extra final row.
        fragment.recyclerView.scrollToPosition(fragment.wrappedAdapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refreshesThenLoadsPagesUntilNoneIsLeft() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExamplePagedFragment fragment = new ExamplePagedFragment();
        for (int i = 0; i < 12; i++) {
            fragment.source.add("item " + i);
        }
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        pull(fragment);
        assertFalse(fragment.swipeRefreshLayout.isRefreshing());
        for (int i = 0; i < 4; i++) {
            scrollToEnd(fragment);
        }
        // Pages 2 and 3 came as the list end showed; the fourth request found none, and later
        // ones no longer ask.
        assertEquals(12, fragment.dataAdapter.getItems().size());
        assertEquals(3, fragment.loadMoreCalls);
        assertFalse(fragment.hasMoreData);
        // 13 is 12 items plus the one extra row that the wrapped adapter adds.
        assertEquals(13, fragment.recyclerView.getAdapter().getItemCount());

        // A refresh that finds nothing shows the empty view.
        fragment.source.clear();
        pull(fragment);
        // pageIndex had reached 4 during loading; the refresh brings it back to 1.
        assertEquals(1, fragment.pageIndex);
        assertFalse(fragment.swipeRefreshLayout.isRefreshing());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.fl_no_data_view_container).getVisibility());
    }
}
