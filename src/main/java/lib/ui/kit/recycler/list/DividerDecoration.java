package lib.ui.kit.recycler.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line under every row but the last. spacing is its height in pixels (1 by default); ratio is
 * the part of the row's width that it spans, from the right, so 0.8 leaves the first fifth of the
 * row without it (the whole width by default).
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private static final int DIVIDER_COLOR = 0xFFE5E5E5;

    private final int spacing;
    private final float ratio;
    private final Paint paint = new Paint();

    public DividerDecoration(Context context) {
        this(context, 1, 1.0f);
    }

    public DividerDecoration(Context context, int spacing) {
        this(context, spacing, 1.0f);
    }

    public DividerDecoration(Context context, float ratio) {
        this(context, 1, ratio);
    }

    public DividerDecoration(Context context, int spacing, float ratio) {
        this.spacing = spacing;
        this.ratio = Math.min(ratio, 1.0f);
        paint.setColor(DIVIDER_COLOR);
    }

    private boolean isLast(View view, RecyclerView parent) {
        return parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : spacing);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int right = parent.getWidth() - parent.getPaddingRight();
        int left = parent.getPaddingLeft();
        left += (int) ((right - left) * (1 - ratio));
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            int top = child.getBottom();
            canvas.drawRect(left, top, right, top + spacing, paint);
        }
    }
}
