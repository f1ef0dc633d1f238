/*
 * Hosts the news channel tabs on top of NewsBaseFragment. onViewCreated starts the category
 * request with a NewsCateCallback, shows a full-screen loading dialog, and binds the error layout,
 * content layout and retry button. createFragments builds one NewsTabItemFragmentNew per entry in
 * cateTags, passing the tag as CATE_TAG, and createChannelNames returns that same list, so the
 * tabs follow whatever cateTags holds when those are called. showErrorView and showContentView
 * switch between the two layouts. The error view picks its image and text from network
 * availability.
 */
package com.caldenex.askxywy.domain.news.news;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.news.fragment.NewsBaseFragment;
import com.caldenex.askxywy.domain.news.model.NewsTabEntity;
import com.caldenex.askxywy.model.entity.NewsCateEntity;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.DialogFactory;

import java.util.ArrayList;
import java.util.List;

public class NewsTabFragment extends NewsBaseFragment{
    /**
     * Category tags in tab order; each one is both a tab title and the CATE_TAG argument of its
     * fragment.
     */
    List<String> cateTags = new ArrayList<>();
    List<String> cateNames = new ArrayList<>();
    private LinearLayout errorLayout, contentLayout;
    /**
     * Kept across view recreation, so a returning view shows the existing dialog again instead of
     * creating another.
     */
    Dialog loadingDialog;
    final void loadCategories(){
        XywyApiRequests.getNewsCategories(new NewsCateCallback(this), null);
    }

    final void showErrorView(){
        contentLayout.setVisibility(View.GONE);
        TextView text = (TextView) errorLayout.findViewById(R.id.no_data_warn_text);
        ImageView image = (ImageView) errorLayout.findViewById(R.id.no_data_warn_image);
        // A reachable network with a failed load gets the cannot-connect image and load_fail text.
        // Without a network it gets the no-network pair.
        if (CookieHelper.isNetworkAvailable(getActivity())) {
            image.setBackgroundResource(R.drawable.icon_cannot_connect);
            text.setText(R.string.load_fail);
        } else {
            image.setBackgroundResource(R.drawable.icon_no_network);
            text.setText(R.string.no_network);
        }
        errorLayout.setVisibility(View.VISIBLE);
    }

    final void showContentView(){
        contentLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        // The page timer starts before super.onResume and ends after super.onPause, so it brackets
        // the time the tab is visible.
        AnalyticsHelper.startPage("p_toutiao_nav_toutiao");
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsHelper.endPage("p_toutiao_nav_toutiao");
    }

    @Override
    protected List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // One fragment per tag, in list order. An empty cateTags yields no tabs.
        for(int i =  0; i < cateTags.size(); i++){
            Fragment fragment = new NewsTabItemFragmentNew();
            Bundle bundle = new Bundle();
            bundle.putString("CATE_TAG", cateTags.get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        return fragments;
    }

    @Override
    protected List<String> createChannelNames() {
        return cateTags;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadCategories();
        if(loadingDialog == null){
            loadingDialog = DialogFactory.showFullScreenDialog(getContext());
        }else{
            loadingDialog.show();
        }
        errorLayout = (LinearLayout) view.findViewById(R.id.news_error_layout);
        // The retry button hands this fragment to TabRefreshClickListener.
        view.findViewById(R.id.no_data_warn_btn).setOnClickListener(new TabRefreshClickListener(this));
        contentLayout = (LinearLayout) view.findViewById(R.id.news_content_layout);
    }

    /**
     * Copies each category bean's id, and its category_name as name, into a CatListBean. A null
     * data list yields an empty list.
     */
    List<NewsTabEntity.DataBean.CatListBean> convertCateEntities(NewsCateEntity entity){
        List<NewsTabEntity.DataBean.CatListBean> cats = new ArrayList<>();
        List<NewsCateEntity.DataBean> beans = entity.getData();
        if (beans != null) {
            for (NewsCateEntity.DataBean bean : beans) {
                NewsTabEntity.DataBean.CatListBean catListBean = new NewsTabEntity.DataBean.CatListBean();
                catListBean.setId(bean.getId());
                catListBean.setName(bean.getCategory_name());
                cats.add(catListBean);
            }
        }
        return cats;
    }


}
