/*
 * Click handler that opens the doctor page for the entry it was built with, by calling the home
 * fragment's presenter.
 */
package com.caldenex.askxywy.domain.home.fragment;

import android.view.View;

import com.caldenex.askxywy.model.entity.DoctorRewardHomePage1785Entity;

class DoctorRewardNameClickListener implements View.OnClickListener {
    final DoctorRewardHomePage1785Entity.DataBean.ListBean item;
    final HomeFragment fragment;

    DoctorRewardNameClickListener(HomeFragment homeFragment, DoctorRewardHomePage1785Entity.DataBean.ListBean listBean) {
        this.fragment = homeFragment;
        this.item = listBean;
    }

    @Override
    public void onClick(View view) {
        // The presenter is read on each click, not captured at construction.
        this.fragment.presenter.openDoctorPage(this.item);
    }
}
