package lib.ui.kit.recycler.wrapper;

import android.view.View;

/**
 * Shows a LoadMoreWrapper's state on its footer view.
 */
public interface OnFooterStateListener {

    /**
     * No load is running (after resetLoadMore).
     */
    void onIdle(View view);

    void onLoading(View view);

    /**
     * The load ended (loadMoreComplete).
     */
    void onLoadComplete(View view);
}
