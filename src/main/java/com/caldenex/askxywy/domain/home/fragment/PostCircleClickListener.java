/*
 * Click handler that opens the captured post's circle URL in WebActivity, using the fragment's
 * activity as the starting context.
 */
package com.caldenex.askxywy.domain.home.fragment;

import android.view.View;

import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.model.entity.PostBean;

class PostCircleClickListener implements View.OnClickListener {
    final PostBean post;
    final HomeFragment_5_1_2 fragment;

    PostCircleClickListener(HomeFragment_5_1_2 fragment, PostBean postBean) {
        this.fragment = fragment;
        this.post = postBean;
    }

    @Override
    public void onClick(View view) {
        // A null or empty circle URL makes the click do nothing, so posts without a circle do not
        // react.
        if (this.post.getCircle_url() != null && this.post.getCircle_url().length() > 0) {
            WebActivity.startActivity(this.fragment.getActivity(), this.post.getCircle_url());
        }
    }
}
