/*
 * Forwards a tab tap to DropDownMenu.onTabClicked with the tab it was built for; the menu then
 * finds that tab among its tab bar children.
 */
package com.caldenex.askxywy.views.filtermenu;

import android.view.View;
import android.widget.TextView;

/**
 * 点击title,根据状态处理点击事件
 */
class TabClickListener implements View.OnClickListener {
    final DropDownMenu menu;
    final TextView tab;

    TabClickListener(DropDownMenu menu, TextView tab) {
        this.menu = menu;
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        menu.onTabClicked(tab);
    }
}
