// Stand-in for the multi-type RecyclerView adapter library, which no registry serves.
package lib.recycler.adapter.base.wrapper;

import android.view.View;

/**
 * Stand-in for the multi-type RecyclerView adapter library that no registry serves: told by a
 * {@link LoadMoreWrapper} which state its footer view is in.
 */
public interface OnFooterStateListener {
    void onIdle(View view);

    void onLoading(View view);

    void onLoadComplete(View view);
}
