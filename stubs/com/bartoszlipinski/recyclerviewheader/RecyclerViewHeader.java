// Stand-in for RecyclerViewHeader, a library that no registry serves: a layout that shows as the
// header of a vertical RecyclerView. It sits over the list's top in the same parent; the list
// leaves room for it above its first row and the header scrolls away with the rows.
package com.bartoszlipinski.recyclerviewheader;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class RecyclerViewHeader extends RelativeLayout {
    private RecyclerView recyclerView;

    public RecyclerViewHeader(Context context) {
        super(context);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Makes this view the list's header. headerAlreadyAligned says the layout already places the
     * header at the list's top; otherwise it is lined up with the list's top here.
     */
    public void attachTo(RecyclerView recycler, boolean headerAlreadyAligned) {
        this.recyclerView = recycler;
        if (!headerAlreadyAligned) {
            setY(recycler.getY());
        }
        recycler.addItemDecoration(new HeaderSpace());
        recycler.addOnScrollListener(new HeaderScroll());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed && recyclerView != null) {
            recyclerView.invalidateItemDecorations();
        }
    }

    class HeaderSpace extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = getHeight();
            }
        }
    }

    class HeaderScroll extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            setTranslationY(-recyclerView.computeVerticalScrollOffset());
        }
    }
}
