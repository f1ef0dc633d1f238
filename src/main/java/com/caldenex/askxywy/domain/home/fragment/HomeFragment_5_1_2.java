/*
 * Drives the user home screen: a pull-to-refresh RecyclerView of news items. Its header holds an
 * auto-scrolling banner with dot indicators, a horizontal doctor entry list, department shortcuts
 * and two top posts, and a load-more footer follows the news. onCreateView inflates and binds the
 * layout, onViewCreated builds the header and footer and then calls loadHomeData, and
 * onHomeDataLoaded fills the header and banner from a HomeV1Entity. Refresh and load-more share
 * the paging state firstPage, lastId and newsList, and both getHomeV1 calls carry the tag "home"
 * so that onDestroyView can cancel them.
 */
package com.caldenex.askxywy.domain.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.activities.PhoneDocListActivity;
import com.caldenex.askxywy.activities.TimedPromotionsActivity;
import com.caldenex.askxywy.domain.base.BaseFragment;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.domain.home.adapter.DoctorListAdapter;
import com.caldenex.askxywy.domain.home.adapter.HomeAutoPagerAdapter;
import com.caldenex.askxywy.domain.home.adapter.NewsListAdapter;
import com.caldenex.askxywy.domain.home.delagate.HeadDelegate;
import com.caldenex.askxywy.domain.hotdoc.activity.PopularDepartmentActivity;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.domain.search.home.SearchActivity;
import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.CollectionUtils;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.model.entity.AutoScrollPagerBean;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.model.entity.HomeV1Entity;
import com.caldenex.askxywy.model.entity.PostBean;
import com.caldenex.askxywy.news.request.DeleteRequester;
import com.caldenex.askxywy.news.adapter.VideoListListener;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.askxywy.widget.autoscrollviewpager.AutoScrollViewPager;
import com.caldenex.askxywy.zbar.CaptureActivity;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import app.session.UserSession;
import app.network.RequestManager;
import lib.recycler.adapter.base.wrapper.HeaderFooterAdapter;
import lib.recycler.adapter.base.wrapper.loadmore.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * 首页 用户端
 */
public class HomeFragment_5_1_2 extends BaseFragment implements
        OnLoadMoreListener, PullToRefreshView.OnRefreshListener, View.OnClickListener {

    /**
     * Set by ButterKnife.bind in onCreateView and nulled by ButterKnife.unbind in onDestroyView,
     * so the four bound views can only be used between those two calls.
     */
    @Bind(R.id.icon)
    ImageView icon;

    @Bind(R.id.query)
    NoMenuEditText query;

    @Bind(R.id.searchClear)
    ImageButton searchClear;

    @Bind(R.id.captureLayout)
    LinearLayout captureLayout;


    /**
     * Holds the header's data-bound views; it receives each HomeV1Entity in onHomeDataLoaded and
     * is released in onDestroyView.
     */
    private HeadDelegate headDelegate;
    private AutoScrollViewPager bannerPager;
    /**
     * Banner items from the latest home response. bindBanner, bindBannerIndicators and the page
     * listener all read this one list, so its size sets how many dots exist and how page numbers
     * wrap.
     */
    private List<AutoScrollPagerBean> bannerList;
    private HomeAutoPagerAdapter bannerAdapter;
    private LinearLayout bannerIndicatorLayout;
    /**
     * One dot per banner, index-aligned with bannerList; it stays null until bindBannerIndicators
     * runs with two or more banners.
     */
    private ImageView[] indicatorViews;
    //主要展示list
    private RecyclerView recyclerView;
    /**
     * Inflated once in onViewCreated and attached as the header of headerAdapter. The banner,
     * entry list, post cards and shortcut buttons are looked up inside this view, not in the
     * fragment's root view.
     */
    private View topHeaderView;
    private View footerView;
    private LinearLayout emptyView;
    //刷新
    private PullToRefreshView refreshView;
    private NewsListAdapter newsAdapter;
    /**
     * Wraps newsAdapter so that topHeaderView and footerView scroll together with the news rows;
     * it is created on the first showNewsList call.
     */
    private HeaderFooterAdapter headerAdapter;

    private VideoListListener itemClickListener;

    /**
     * Paging cursor sent with each home request: the id of the last item in newsList, or null when
     * that list is empty.
     */
    private String lastId;
    private RecyclerView entryRecycler;
    DoctorListAdapter entryAdapter;


    /**
     * Passed to bannerPager.setInterval only when the banner adapter is first created, so later
     * changes do not reach a running pager.
     */
    private int bannerInterval = 3000;
    /**
     * Created on the first loadHomeData call and reused by every later call, including load-more.
     */
    private ResponseCallback homeCallback;

    /**
     * True for a refresh and for the first load, false for load-more; it is sent to getHomeV1
     * together with lastId.
     */
    boolean firstPage = true;
    boolean hasMore = true;
    /**
     * News rows now on screen; lastId is read from the tail of this list and removeNewsAt deletes
     * rows from it.
     */
    LinkedList<NewsListBean> newsList = new LinkedList<>();

    @Override
    public void onRefresh() {
        refreshNews();
    }


    @Override
    public void onLoadMore() {
        // hasMore chooses between fetching the next page and calling the onNoMoreData hook, which
        // is empty here.
        if(hasMore){
            loadMore();
        }else{
            onNoMoreData();
        }
    }


    public void onNoMoreData() {
    }

    public void stopRefreshing() {
        refreshView.setRefreshing(false);
    }

    public void refreshNews() {
        firstPage = true;
        //页码
        lastId = newsList.size() > 0 ? newsList.getLast().getId() + "" : null;

        // Refresh answers through a new HomeMoreDataResponseListener instead of homeCallback, and
        // unlike loadHomeData it does not show the loading dialog.
        ResponseCallback callback = new HomeMoreDataResponseListener(this);
        // Uses the same fixed numeric arguments as loadHomeData; only lastId, firstPage and the
        // callback differ between the two paths.
        XywyApiRequests.getHomeV1(lastId, firstPage, 272, 0, 0, 0, 1, 1, 0, 1, callback, "home");
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        pageName = "p_dd_sy";

        refreshView = (PullToRefreshView) view.findViewById(R.id.pull_to_refresh_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.content_recycler_view);

        // Both fields are set by ButterKnife in onCreateView, which runs before this method.
        captureLayout.setOnClickListener(this);
        query.setOnClickListener(this);


        refreshView.setOnRefreshListener(this);

        //增加头
        topHeaderView = View.inflate(getContext(), R.layout.head_top_header_layout, null);
        // Header and footer are inflated with no parent and are attached only later, by
        // showNewsList through headerAdapter.
        footerView = View.inflate(getContext(), R.layout.footview_loadmore, null);

        headDelegate = new HeadDelegate(getContext(), topHeaderView);

        bannerPager = (AutoScrollViewPager) topHeaderView.findViewById(R.id.bannerPager);
        bannerIndicatorLayout = (LinearLayout) topHeaderView.findViewById(R.id.bannerIndicatorLayout);


        // Click handler for news rows; it is handed to NewsListAdapter when showNewsList first
        // builds it, so it must exist before any news list is shown.
        itemClickListener = new HomeActionListener(this);

        entryRecycler = (RecyclerView) topHeaderView.findViewById(R.id.home_entry_id);


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // The doctor entry row scrolls sideways inside the vertically scrolling list.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        entryRecycler.setLayoutManager(mLayoutManager);

        entryAdapter = new DoctorListAdapter(getContext());
        entryRecycler.setAdapter(entryAdapter);


        emptyView = (LinearLayout) view.findViewById(R.id.empty_view_layout);

        // Must come after the header and footer inflation above, because bindClickListeners looks
        // up ids inside topHeaderView and footerView.
        bindClickListeners(view);


        // Runs last, so every view the response handling touches has already been looked up.
        loadHomeData();
    }

    /**
     * Shows the loading dialog and sends the home request with the current lastId and firstPage.
     * Both the first load and loadMore come through here, so their responses reach the same
     * HomeDataResponseListener.
     */
    final void loadHomeData(){
        showLoadingDialog();
        if(homeCallback == null){
            homeCallback = new HomeDataResponseListener(this);
        }

        XywyApiRequests.getHomeV1(lastId, firstPage, 272, 0, 0, 0, 1, 1, 0, 1, homeCallback, "home");
    }

    /**
     * Header data is applied first, and then the banner list is rebuilt and bound.
     * HomeRefreshRunnable is posted to the main looper, so it runs after this method returns
     * rather than inside it.
     */
    public void onHomeDataLoaded(HomeV1Entity entity){
        headDelegate.updateData(entity);
        bannerList =buildBannerList(entity);
        bindBanner(bannerList);

        new Handler(getContext().getMainLooper()).post(new HomeRefreshRunnable(this));
    }


    /**
     * The header shortcuts and the footer's more button all route to this fragment's onClick; the
     * exception layout in the root view gets its own HomeClickListener.
     */
    private void bindClickListeners(View view) {
        topHeaderView.findViewById(R.id.all_phone_doc_entry_id).setOnClickListener(this);
        topHeaderView.findViewById(R.id.xunzhen_id).setOnClickListener(this);
        topHeaderView.findViewById(R.id.choujiang_id).setOnClickListener(this);
        topHeaderView.findViewById(R.id.acticle_tag_id).setOnClickListener(this);
        topHeaderView.findViewById(R.id.acticle_topic_id).setOnClickListener(this);
        topHeaderView.findViewById(R.id.top_2_neike_id).setOnClickListener(this);
        topHeaderView.findViewById(R.id.top_3_qianke_id).setOnClickListener(this);
        topHeaderView.findViewById(R.id.top_1_waike_id).setOnClickListener(this);
        topHeaderView.findViewById(R.id.top_4_pifuke_id).setOnClickListener(this);
        topHeaderView.findViewById(R.id.top_5_jingshenke_id).setOnClickListener(this);
        topHeaderView.findViewById(R.id.top_6_erke_id).setOnClickListener(this);
        topHeaderView.findViewById(R.id.top_7_neike_id).setOnClickListener(this);
        topHeaderView.findViewById(R.id.top_8_neike_id).setOnClickListener(this);
        topHeaderView.findViewById(R.id.ypbjk).setOnClickListener(this);
        topHeaderView.findViewById(R.id.top_wu_guan_ke_id).setOnClickListener(this);

        view.findViewById(R.id.exceptionLayout).setOnClickListener(new HomeClickListener(this));
        footerView.findViewById(R.id.homeMoreBtn).setOnClickListener(this);
    }

    /**
     * Dismisses the loading dialog and shows the list in place of the empty view; showEmptyState
     * does the reverse.
     */
    final void showContent() {
        dismissLoadingDialog();
        refreshView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    final void showEmptyState() {
        dismissLoadingDialog();

        refreshView.setVisibility(View.GONE);
        TextView promptTextview = (TextView) emptyView.findViewById(R.id.empty_text);
        ImageView emptyimg = (ImageView) emptyView.findViewById(R.id.empty_img);

        // The empty view tells two cases apart: with a network it shows the no-data image and
        // text, and without one it shows the connect image and text.
        if (CookieHelper.isNetworkAvailable(getActivity())) {
            emptyimg.setBackgroundResource(R.mipmap.no_data);
            promptTextview.setText(R.string.no_data);
        } else {
            emptyimg.setBackgroundResource(R.mipmap.connect);
            promptTextview.setText(R.string.connect);
        }
        emptyView.setVisibility(View.VISIBLE);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_index_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public void onClick(View v) {
        // The switch covers only the search bar views; header and footer ids fall through to the
        // if chain below. Resource ids are distinct, so each id matches at most one branch.
        switch (v.getId()) {
            //二维码
            case R.id.captureLayout:
                CaptureActivity.start(getActivity());
                break;

        //搜索
            case R.id.query:
                SearchActivity.start(getActivity(), SearchActivity.EnterType.MainType);
                break;
        }


        if (v.getId() == R.id.all_phone_doc_entry_id) {
            PhoneDocListActivity.startBySelectType(getActivity(), PhoneDocListActivity.SelectType.normal);
        }

        // These two different entries open the same promotions screen.
        if (v.getId() == R.id.choujiang_id
                || v.getId() == R.id.xunzhen_id) {
            TimedPromotionsActivity.start(getActivity());
        }
        if (v.getId() == R.id.acticle_tag_id
                || v.getId() == R.id.acticle_topic_id) {
            WebActivity.startActivity(getActivity(), "http://wap.app.example/circle/square");
        }
        // These two buttons open the department screen with no preset department, unlike the
        // buttons below, which pass a name.
        if (v.getId() == R.id.top_2_neike_id
                || v.getId() == R.id.top_3_qianke_id) {
            PopularDepartmentActivity.start(getActivity());
        }
        if (v.getId() == R.id.top_1_waike_id) {
            PopularDepartmentActivity.startWithDepartment(getActivity(), "外科");
        }
        if (v.getId() == R.id.top_4_pifuke_id) {
            PopularDepartmentActivity.startWithDepartment(getActivity(), "皮肤性病科");
        }
        if (v.getId() == R.id.top_5_jingshenke_id) {
            PopularDepartmentActivity.startWithDepartment(getActivity(), "妇科");
        }
        if (v.getId() == R.id.top_6_erke_id) {
            PopularDepartmentActivity.startWithDepartment(getActivity(), "精神科");
        }
        if (v.getId() == R.id.top_7_neike_id) {
            PopularDepartmentActivity.startWithDepartment(getActivity(), "内科");
        }
        if (v.getId() == R.id.top_8_neike_id) {
            PopularDepartmentActivity.startWithDepartment(getActivity(), "儿科");
        }
        // This is the only shortcut that logs an analytics event before it opens its department.
        if (v.getId() == R.id.ypbjk) {
            AnalyticsHelper.trackEvent(getActivity(), "b_home_department_ypbjk");
            PopularDepartmentActivity.startWithDepartment(getActivity(), "药品保健品");
        }
        if (v.getId() == R.id.top_wu_guan_ke_id) {
            PopularDepartmentActivity.startWithDepartment(getActivity(), "五官科");
        }

        //查看更多
        if(v.getId() == R.id.homeMoreBtn){
            MainActivity.startActivity(getActivity(),5);
        }
    }




    /**
     * The first call creates the adapter, sets the interval and starts auto scrolling; later calls
     * only swap the items, so the pager keeps running on the same adapter. The emptiness check
     * reads the bannerList field, which onHomeDataLoaded assigns before calling this method.
     */
    private void bindBanner(List<AutoScrollPagerBean> bannerData) {
        if (bannerList != null && bannerList.size() > 0) {
            if (bannerAdapter == null) {
                bannerAdapter = new HomeAutoPagerAdapter(getActivity(), 1, "HomeFragment_5_1_2");
                bannerAdapter.setItems(bannerData);
                bannerPager.setInterval(bannerInterval);
                bannerPager.setAdapter(bannerAdapter);
                bannerPager.startAutoScroll();
            } else {
                bannerAdapter.setItems(bannerData);
            }
            // Starts just below page 1000 on a multiple of the banner count, so page % size is 0
            // and the first banner shows, matching the red first dot. With 3 banners, 1000 % 3 =
            // 1, so the pager starts at 999, and 999 % 3 = 0.
            bannerPager.setCurrentItem(1000 - 1000 % bannerList.size());
            // A new listener is set on every bind; it keeps no state of its own and reads
            // bannerList and indicatorViews on each page change.
            bannerPager.setOnPageChangeListener(new AutoBannerOnPageChangeListener());
        }
    }

    /**
     * Turns each lunbo entry into a pager item, copying the image, name and detail URL only when
     * each is non-empty. An entry that lacks a field still yields an item, with that field unset.
     * A null or empty lunbo list gives an empty list, and bindBanner then skips it.
     */
    private List<AutoScrollPagerBean> buildBannerList(HomeV1Entity entity) {
        AutoScrollPagerBean bean;
        List<AutoScrollPagerBean> beanList = new ArrayList<>();
        List<HomeV1Entity.DataBean.LunboResponseBean> lunboList = entity.getData().getLunbo_response();
        if(lunboList != null && lunboList.size() > 0){
                for(HomeV1Entity.DataBean.LunboResponseBean lunboResponseBean : lunboList){

                    bean = new AutoScrollPagerBean();
                    if(CommonUtil.isNotEmpty(lunboResponseBean.getImageUrl())){
                        bean.setImg(lunboResponseBean.getImageUrl());
                    }
                    if(CommonUtil.isNotEmpty(lunboResponseBean.getName())){
                        bean.setName(lunboResponseBean.getName());
                    }
                    if(CommonUtil.isNotEmpty(lunboResponseBean.getDeitailUrl())){
                        bean.setWeburl(lunboResponseBean.getDeitailUrl());
                    }
                    beanList.add(bean);
                }

        }
        return beanList;
    }

    /**
     * Does nothing when getActivity() returns null. Dots are rebuilt only for two or more banners; with
     * fewer, any dots already in the layout stay. The first dot starts red.
     */
    final void bindBannerIndicators() {
        if (getActivity() == null) {
            return;
        }
        if (bannerList != null && bannerList.size() >= 2) {
            // Clearing the layout first stops a second home load from adding a second row of dots.
            bannerIndicatorLayout.removeAllViews();
            indicatorViews = new ImageView[bannerList.size()];

            for (int index = 0; index < bannerList.size(); index++) {

                ImageView imageView = new ImageView(getActivity());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setPadding(5, 5, 5, 5);
                indicatorViews[index] = imageView;
                if (index == 0) {
                    indicatorViews[index]
                            .setImageResource(R.mipmap.indicator_red);
                } else {
                    indicatorViews[index]
                            .setImageResource(R.mipmap.indicator_dark);
                }
                bannerIndicatorLayout.addView(indicatorViews[index]);
            }


        }
    }

    /**
     * Keeps the red dot on the banner being shown; the other two callbacks are left empty.
     */
    public class AutoBannerOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }


        @Override
        public void onPageSelected(int page) {   // 页面选择响应函数
            // Returns when no dots were built or only one exists. The next check makes sure
            // bannerList has at least two items before the modulo below uses its size.
            if (indicatorViews == null || indicatorViews.length == 1) {
                return;
            }
            if (bannerList == null
                    || bannerList.size() < 2) {
                return;
            }

            for (int index = 0; index < indicatorViews.length; index++) {
                // The pager's page number is not bounded by the banner count, so it is reduced to
                // a banner index. With 3 banners, page 1000 gives 1000 % 3 = 1, so dot 1 turns red
                // and every other dot turns dark.
                int position = page % CollectionUtils.sizeOf(bannerList);
                if (position < bannerList.size()) {
                    // 图片红点状态
                    indicatorViews[position]
                            .setImageResource(R.mipmap.indicator_red);

                    if (position != index) {
                        indicatorViews[index]
                                .setImageResource(R.mipmap.indicator_dark);
                    }
                }
            }
        }
    }

    /**
     * Marks the request as not the first page, takes lastId from the tail of newsList and reuses
     * loadHomeData. Unlike refreshNews, it therefore shows the loading dialog and is answered
     * through homeCallback.
     */
    private void loadMore(){
        firstPage = false;
        lastId = newsList.size() > 0 ? newsList.getLast().getId() + "" : null;
        loadHomeData();
    }

    @Override
    public void onDestroyView() {

        // Unbinding nulls the bound views, the header delegate is then released, and last, pending
        // requests sent with the "home" tag are cancelled; both loadHomeData and refreshNews use
        // that tag.
        super.onDestroyView();
        ButterKnife.unbind(this);

        headDelegate.release();

        RequestManager.cancel("home");
    }


    /**
     * The first call sets the layout manager and builds the adapter chain with header and footer.
     * Later calls only pass the new list to newsAdapter and notify the wrapper, which is the
     * adapter the RecyclerView holds.
     */
    public void showNewsList(List<NewsListBean> list) {

        if (newsAdapter == null) {

            LinearLayoutManager manager = new LinearLayoutManager(getContext());

            recyclerView.setLayoutManager(manager);

            newsAdapter = new NewsListAdapter(getContext(), itemClickListener);

            newsAdapter.setData(list);

            headerAdapter = new HeaderFooterAdapter<NewsListAdapter>(newsAdapter);
            headerAdapter.addHeaderView(topHeaderView);
            headerAdapter.addFooterView(footerView);

            recyclerView.setAdapter(headerAdapter);

        } else {
            newsAdapter.setData(list);
            headerAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Converts the topline views of a home response into news rows, then keeps at most six of
     * them, in the order randomIndices picks. A missing topline section or views list yields an
     * empty result. Every view must have a non-null t_json.
     */
    public List<NewsListBean> buildToplineNews(HomeV1Entity entity) {

        HomeV1Entity.DataBean.ToplineListBean toplineListBean = entity.getData().getTopline_list();
        List<HomeV1Entity.DataBean.ToplineListBean.ViewsBean> viewsBeans = null;
        if (toplineListBean != null) {
            viewsBeans = toplineListBean.getViews();

        }
        Iterator<HomeV1Entity.DataBean.ToplineListBean.ViewsBean> iterator = null;
        if (viewsBeans != null) {
            iterator = viewsBeans.iterator();
        }
        List<NewsListBean> newsListBeans = new ArrayList<>();
        while (iterator != null && iterator.hasNext()) {
            HomeV1Entity.DataBean.ToplineListBean.ViewsBean viewsBean = iterator.next();
            NewsListBean bean = new NewsListBean();
            List<String> images = viewsBean.getT_json().getImage();
            // Layout model 1 is used for two images or fewer, including none; model 2 is used for
            // three or more.
            if (images == null || images.size() == 0 || images.size() == 1 || images.size() == 2) {
                bean.setModel(1);
            } else if (images.size() > 2) {
                bean.setModel(2);
            }

            bean.setTitle(viewsBean.getT_json().getTitle());
            bean.setId(String.valueOf(viewsBean.getId()));
            bean.setCreatetime(viewsBean.getCreatetime());
            bean.setMeidaName(viewsBean.getT_json().getName());
            // The share link below gets the same "&fromurl=demo_app" suffix.
            bean.setUrl(viewsBean.getT_json().getUrl() + "&fromurl=demo_app");


            // Photos and thumbnail are set only when there is at least one image. The thumbnail
            // list holds the share image when one exists and may be empty.
            if (images != null && images.size() > 0) {
                ArrayList<String> photos = new ArrayList<>();
                for (String url : images) {
                    photos.add(url);
                }
                bean.setPhoto(photos);

                ArrayList<String> thum = new ArrayList<>();
                if (viewsBean.getT_json().getShare() != null && viewsBean.getT_json().getShare().getImg() != null) {
                    thum.add(viewsBean.getT_json().getShare().getImg());
                }
                bean.setThumb(thum);

            }


            if (viewsBean.getT_json().getShare() != null) {
                bean.setShareContent(viewsBean.getT_json().getShare().getContent());
                bean.setShareLink(viewsBean.getT_json().getShare().getLink() + "&fromurl=demo_app");
            }
            newsListBeans.add(bean);

        }
        // The picked rows follow randomIndices, so which topline items appear, and from which
        // starting point, can differ between loads.
        List<Integer> randomList = randomIndices(newsListBeans.size());

        List<NewsListBean> newslist = new ArrayList<>();
        for (Integer i : randomList) {
            newslist.add(newsListBeans.get(i));
        }

        return newslist;
    }

    /**
     * Returns up to six consecutive indices, starting at a random one and wrapping round to 0.
     * Size 10 with start 7 gives 7, 8, 9, 0, 1, 2, and size 4 with start 2 gives 2, 3, 0, 1. A
     * size of zero or less gives an empty list.
     */
    private List<Integer> randomIndices(int size) {
        List<Integer> indices = new ArrayList<>();

        if (size > 0) {
            Random random = new Random();
            int start = random.nextInt(size);
            int limit = 6;
            for (int i = start; i < size && indices.size() < limit; ++i) {
                indices.add(i);
            }
            if (indices.size() < limit) {
                for (int i = 0; i < start && indices.size() < limit; ++i) {
                    indices.add(i);
                }
            }
        }

        return indices;
    }


    List<DoctorBean> buildDoctorList(HomeV1Entity entity) {
        return null;
    }


    /**
     * A null cmtId is sent as "0". When no user is logged in, nothing is sent and removeNewsAt is
     * called with position instead.
     */
    public void postComment(final String nid, String cmtId, String content, final int position) {
        if (!UserSession.getInstance().isLoggedIn()) {
            removeNewsAt(position);
            return;
        }
        if (cmtId == null) {
            cmtId = "0";
        }
        DeleteRequester deleteRequester = new DeleteRequester(getActivity());
        // The row position is handed to HomeLoadCallback together with this fragment.
        deleteRequester.delete(nid, cmtId, content, new HomeLoadCallback(this, position));
    }

    void removeNewsAt(int position) {
        // position is one-based: it must be at least 1 and no more than the list size, so position
        // 3 removes newsList.get(2). An out-of-range value does nothing, and a valid removal
        // redraws the list through showNewsList.
        if (newsList != null && position > 0 && newsList.size() >= position) {
            newsList.remove(position - 1);
            showNewsList(newsList);
        }
    }




    //顶部帖子
    void bindTopPosts(HomeV1Entity entity) {
        List<PostBean> list =   buildPostList(entity);

        // At least two posts are needed. The first two fill the two post cards and any further
        // posts are ignored; with fewer, the whole hot topic card is hidden and
        // CommonUtil.triggerRequestInit is called.
        if (list.size() >= 2) {
            final PostBean one = list.get(0);

            // Each text is overwritten only when the post's value is non-empty, so an empty
            // subject or content leaves what the view already shows.
            if (one.getSubject() != null && one.getSubject().length() > 0)
                ((TextView) topHeaderView.findViewById(R.id.home_post_logo_name)).setText(one.getSubject());

            if (one.getContent() != null && one.getContent().length() > 0)
                ((TextView) topHeaderView.findViewById(R.id.home_post_title)).setText(one.getContent());

            // The circle title and its click listener are set together, so when the circle name is
            // empty the title gets no new listener.
            if (one.getCircle_name() != null && one.getCircle_name().length() > 0) {
                ((TextView) topHeaderView.findViewById(R.id.home_post_logo_title)).setText(one.getCircle_name());
                ((TextView) topHeaderView.findViewById(R.id.home_post_logo_title)).setOnClickListener(new PostCircleClickListener(this, one));
            }

            // A negative comment count clears the text; zero or more shows the count followed by
            // the comment label.
            if (one.getComments() >= 0)
                ((TextView) topHeaderView.findViewById(R.id.home_post_comment_num)).setText(String.valueOf(one.getComments()) + " 评论");
            else
                ((TextView) topHeaderView.findViewById(R.id.home_post_comment_num)).setText("");

            ((LinearLayout) topHeaderView.findViewById(R.id.post_one_card)).setOnClickListener(new PostUrlClickListener(this, one));

            final PostBean two = list.get(1);
            if (two.getSubject() != null && two.getSubject().length() > 0)
                ((TextView) topHeaderView.findViewById(R.id.home_post_logo_name1)).setText(two.getSubject());

            if (two.getContent() != null && two.getContent().length() > 0)
                ((TextView) topHeaderView.findViewById(R.id.home_post_title1)).setText(two.getContent());

            if (two.getCircle_name() != null && two.getCircle_name().length() > 0) {
                ((TextView) topHeaderView.findViewById(R.id.home_post_logo_title1)).setText(two.getCircle_name());
                ((TextView) topHeaderView.findViewById(R.id.home_post_logo_title1)).setOnClickListener(new PostCircleSecondClickListener(this, two));
            }

            if (two.getComments() >= 0)
                ((TextView) topHeaderView.findViewById(R.id.home_post_comment_num1)).setText(String.valueOf(two.getComments()) + " 评论");
            else
                ((TextView) topHeaderView.findViewById(R.id.home_post_comment_num1)).setText("");

            ((LinearLayout) topHeaderView.findViewById(R.id.post_two_card)).setOnClickListener(new PostUrlSecondClickListener(this, two));

        } else {
            topHeaderView.findViewById(R.id.hot_topic_card).setVisibility(View.GONE);
            CommonUtil.triggerRequestInit();
        }
    }




    /**
     * Copies each quanzi entry field by field into a PostBean, keeping the server's order; a null
     * quanzi list gives an empty list.
     */
    private List<PostBean> buildPostList(HomeV1Entity entity){
        PostBean item;

        List<PostBean> list = new ArrayList<PostBean>();

        List<HomeV1Entity.DataBean.QuanziListBean> quanziListBeans = entity.getData().getQuanzi_list();
        if(quanziListBeans != null ){
             for (HomeV1Entity.DataBean.QuanziListBean quanziListBean  : quanziListBeans){
                 item = new PostBean();

                 item.setCid(quanziListBean.getCid());
                 item.setCircle_name(quanziListBean.getCircle_name());
                 item.setCircle_url(quanziListBean.getCircle_url());
                 item.setComments(quanziListBean.getComments());
                 item.setContent(quanziListBean.getContent());
                 item.setSubject(quanziListBean.getSubject());
                 item.setUrl(quanziListBean.getUrl());
                 list.add(item);
             }
        }

        return list;
    }


}
