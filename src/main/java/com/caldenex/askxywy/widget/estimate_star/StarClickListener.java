/*
 * Forwards a tap on one star's cell to its StarLevelView, passing the position and views captured
 * when the cell was built, so the view fills every star up to that position.
 */
package com.caldenex.askxywy.widget.estimate_star;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

class StarClickListener implements View.OnClickListener {
    final StarLevelView starLevelView;
    final int index;
    final ImageView starImage;
    final FrameLayout starLayout;

    StarClickListener(StarLevelView layout, int index, ImageView starImage, FrameLayout starLayout) {
        this.starLevelView = layout;
        this.index = index;
        this.starImage = starImage;
        this.starLayout = starLayout;
    }

    @Override
    public void onClick(View v) {
        this.starLevelView.selectStars(this.index, this.starImage, this.starLayout);
    }
}
