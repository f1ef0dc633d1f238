/*
 * Handles the top image response: when the checked response holds at least one image, it makes the
 * avatar image visible, loads the first entry's image URL into it with Glide and attaches a click
 * handler built from the whole entity.
 */
package com.caldenex.askxywy.domain.home.fragment;

import android.view.View;

import com.bumptech.glide.Glide;
import com.caldenex.askxywy.model.entity.TopImageBean;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class TopImageResponseListener implements ResponseCallback {
    final HomeFragment fragment;

    TopImageResponseListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onResponse(BaseData baseData) {
        if (RequestBuilder.checkResponse(fragment.getActivity(), baseData, true)) {
            final TopImageBean entity = (TopImageBean) baseData.getData();
            // With a missing or empty image list the avatar view keeps its earlier visibility and
            // listener.
            if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
                this.fragment.avatarImage.setVisibility(View.VISIBLE);
                Glide.with(fragment.getContext()).load(entity.getData().get(0).getImageUrl()).into(fragment.avatarImage);
                fragment.avatarImage.setOnClickListener(new BannerClickListener(this, entity));
            }
        }
    }
}
