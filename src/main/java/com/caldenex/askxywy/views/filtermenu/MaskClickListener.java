/*
 * Closes the owning DropDownMenu when the mask is tapped, passing false so the menu's close
 * listener is not notified.
 */
package com.caldenex.askxywy.views.filtermenu;

import android.view.View;

/**
 * MaskView的点击事件
 */
class MaskClickListener implements View.OnClickListener {
    final DropDownMenu menu;

    MaskClickListener(DropDownMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.closeMenu(false);
    }
}
