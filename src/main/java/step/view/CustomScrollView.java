package step.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * The chart's horizontal scroller. A full scroll asked for before the chart is laid out, or while
 * it grows, is kept: each layout scrolls to that end again until the user scrolls by hand.
 */
public class CustomScrollView extends HorizontalScrollView {

    private int pendingDirection;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean fullScroll(int direction) {
        pendingDirection = direction;
        return super.fullScroll(direction);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() == 0) {
            return;
        }
        if (pendingDirection == FOCUS_RIGHT) {
            scrollTo(Math.max(0, getChildAt(0).getWidth() - getWidth()), 0);
        } else if (pendingDirection == FOCUS_LEFT) {
            scrollTo(0, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            pendingDirection = 0;
        }
        return super.onTouchEvent(ev);
    }
}
