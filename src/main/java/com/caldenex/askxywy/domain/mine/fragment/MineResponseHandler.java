package com.caldenex.askxywy.domain.mine.fragment;

import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class MineResponseHandler implements ResponseCallback {
    final MineFragmentV1 mineFragment;

    MineResponseHandler(MineFragmentV1 mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onResponse(BaseData baseData) {
        // Nothing happens while getActivity() returns null.
        if (mineFragment.getActivity() != null) {
            if (RequestBuilder.checkResponse(mineFragment.getActivity(), baseData, false)
                    && baseData != null) {
                mineFragment.handleMyPridList(baseData.getData());
            } else {
                // On a failed check the title shows the response message. getActivity() must be a
                // MainActivity here, otherwise the cast throws ClassCastException.
                mineFragment.setTitle(baseData.getMsg());
                ((MainActivity) mineFragment.getActivity()).setHaveMessageIconGone();
            }
        }
    }
}
