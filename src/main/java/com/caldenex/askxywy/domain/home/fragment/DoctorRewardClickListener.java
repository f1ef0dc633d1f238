/*
 * Click handler that opens the doctor page for its captured entry through the home fragment's
 * presenter.
 */
package com.caldenex.askxywy.domain.home.fragment;

import android.view.View;

import com.caldenex.askxywy.model.entity.DoctorRewardHomePage1785Entity;

class DoctorRewardClickListener implements View.OnClickListener {
    final DoctorRewardHomePage1785Entity.DataBean.ListBean item;
    final HomeFragment fragment;

    DoctorRewardClickListener(HomeFragment homeFragment, DoctorRewardHomePage1785Entity.DataBean.ListBean listBean) {
        this.fragment = homeFragment;
        this.item = listBean;
    }

    @Override
    public void onClick(View view) {
        // If the presenter is still null at click time the tap is ignored instead of throwing.
        if (this.fragment.presenter != null) {
            this.fragment.presenter.openDoctorPage(this.item);
        }
    }
}
