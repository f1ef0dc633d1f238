// Stand-in for NiceImageView, an image view library that no registry serves: an ImageView that
// the layouts name and the code casts to; the app sets no rounding on it, so it draws as a plain
// ImageView.
package com.othershe.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NiceImageView extends ImageView {

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
