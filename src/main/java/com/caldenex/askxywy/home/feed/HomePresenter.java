/*
 * Drives the home screen. It owns a NewsListLoader that fetches tabbed news and reports back
 * through the NewsListListener methods, which this presenter turns into HomeView calls, each
 * skipped when the view is null. Question-and-answer lists and department tabs are requested
 * directly through XywyApiRequests, with callbacks that receive this presenter, and lastTimes
 * supplies their paging cursors. A receiver for the two ACTION_RED_MINE actions is registered in
 * the constructor and must be released through onDestroy. Most open methods log an analytics event
 * and then launch a screen, and rotateRecommendDoctors pages through the recommended doctors three
 * at a time.
 */
package com.caldenex.askxywy.home.feed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.activities.HospitalListActivity;
import com.caldenex.askxywy.activities.HotDocListActivityV3;
import com.caldenex.askxywy.activities.PhoneDocListActivity;
import com.caldenex.askxywy.activities.VaccineSearchActivity;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;
import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;
import com.caldenex.askxywy.domain.familydoc.activity.FamilyDocMainActivity;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.domain.home.container.HomeQAContainer;
import com.caldenex.askxywy.domain.hotdoc.activity.HotDocListActivityV1;
import com.caldenex.askxywy.domain.medicine.activity.MedicineActivity;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.domain.orderdoctor.activity.OrderPhoneDocListActivityV3;
import com.caldenex.askxywy.domain.search.home.SearchActivity;
import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.model.entity.DoctorRewardHomePage1785Entity;
import com.caldenex.askxywy.model.entity.TitleTab;
import com.caldenex.askxywy.zbar.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomePresenter implements NewsListLoader.NewsListListener {

    HomeView view;
    Activity activity;
    NewsListLoader repository;

    /**
     * Holds the full recommended-doctor list and the batch currently on screen;
     * rotateRecommendDoctors reads the first and replaces the second.
     */
    RecommendHolder jj = new RecommendHolder();

    /**
     * Index of the last doctor in the batch on screen; -1 means the next batch starts at index 0.
     */
    private int in = -1;

    public class RecommendHolder {
        private List<DoctorRewardHomePage1785Entity.DataBean.ListBean> shown;

        private List<DoctorRewardHomePage1785Entity.DataBean.ListBean> all;

        public List<DoctorRewardHomePage1785Entity.DataBean.ListBean> getShown() {
            return shown;
        }

        public List<DoctorRewardHomePage1785Entity.DataBean.ListBean> getAllDoctors() {
            return all;
        }

        public void setShown(List<DoctorRewardHomePage1785Entity.DataBean.ListBean> shown) {
            this.shown = shown;
        }
    }


    /**
     * Starts on the same tab that loadDefaultTab requests.
     */
    private String currentTab = "经验";
    List<TitleTab> titleTabs = new ArrayList<>();
    /**
     * Cursor values for question lists, keyed by tab or department name; a missing key is sent as
     * an empty string.
     */
    HashMap<String, String> lastTimes = new HashMap<>();
    List<HomeQAContainer.QaItem> qaItems = new ArrayList<>();


   final String gynecology = "妇产科";

    private BroadcastReceiver redMineReceiver = new RedMineReceiver(this);
    /**
     * Creates the loader with this presenter as its listener and registers the receiver, so each
     * instance needs a matching onDestroy call; Android's unregisterReceiver throws if called for
     * a receiver that is not registered.
     */
    public HomePresenter(HomeView view, Activity activity) {

        this.view = view;
        this.activity = activity;
        repository = new NewsListLoader(this, activity);
        registerRedMineReceiver();
    }

    private void registerRedMineReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_RED_MINE_SHOW");
        filter.addAction("ACTION_RED_MINE_HIDE");
        activity.registerReceiver(redMineReceiver, filter);
    }


    final void loadDefaultTab() {
        repository.loadFirstPage("经验");
    }

    final void loadFirstPage() {
        // Always asks for page 1 with 10 items, using the cursor stored under "妇产科".
        XywyApiRequests.getQuesListByPage(new QAListCallback(this), 1, 10, lastTimes.get("妇产科")==null?"":lastTimes.get("妇产科"));
    }

    private void unregisterRedMineReceiver() {
        activity.unregisterReceiver(redMineReceiver);
    }

    public void onDestroy() {
        unregisterRedMineReceiver();
    }

    public void loadHomeData() {
        if (view != null) {
            // Posted to the main looper so the refresh task runs on the UI thread; skipped
            // entirely when there is no view.
            new Handler(XywyApp.getInstance().getMainLooper()).post(new RedMineRefreshTask(this));
        }
        // The departments request is sent whether or not a view is attached.
        XywyApiRequests.getDepartments( new TitleTabCallback(this));

    }


    public int getIconResId() {
        return R.drawable.smart_ask;
    }

    public String getTitle2() {
        return "快速问诊";
    }

    public int getBannerResId() {
        return R.drawable.home_banner;
    }

    public void openHealthBaike() {
        AnalyticsHelper.trackEvent(activity, "b_home_healthbaike");
        WebActivity.startActivity(activity, ApiUrls.healthShareIndexUrl);
    }

    public void openQuickDrug() {
        AnalyticsHelper.trackEvent(activity, "b_home_QuickDrug");
        WebActivity.startActivity(activity, ApiUrls.yaoIndexUrl);
    }

    public void openScanner() {
        CaptureActivity.start(activity);
    }

    public void openExpertList() {
        AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_find_expert");
        activity.startActivity(new Intent(activity, HotDocListActivityV3.class));
    }

    public void openHospitalList() {
        AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_find_expert");
        activity.startActivity(new Intent(activity, HospitalListActivity.class));
    }

    public void openOrderDoctor() {
        AnalyticsHelper.trackEvent(activity, "b_home_guahao");
        activity.startActivity(new Intent(activity, OrderPhoneDocListActivityV3.class));
    }

    public void openAllDepartments() {
        AnalyticsHelper.trackEvent(activity, "b_home_department_all");
        HotDocListActivityV1.start(activity, "全部科室");
    }

    public void openMedicine() {
        AnalyticsHelper.trackEvent(activity, "b_ypzs");
        MedicineActivity.launch(activity);
    }

    public void openPhoneDoctorList() {
        AnalyticsHelper.trackEvent(activity, "b_home_finddoc");
        PhoneDocListActivity.startBySelectType(activity, PhoneDocListActivity.SelectType.normal);
    }

    public void openNewsMore() {
        AnalyticsHelper.trackEvent(activity, "b_home_toutiao_viewmore");
        MainActivity.startActivity(activity, 5);
    }

    public void openFamilyDoctor() {
        AnalyticsHelper.trackEvent(activity, "b_home_sign_fdc");
        FamilyDocMainActivity.start(activity);
    }

    public void openSpecialVisit() {
        SpecialDocVisitActivity.start(activity);
        AnalyticsHelper.trackEvent(activity, "b_home_QuickAdvice");
    }

    public void openSearch() {
        SearchActivity.start(activity, SearchActivity.EnterType.MainType);
        AnalyticsHelper.trackEvent(activity, "b_home_ss");
    }

    public void openVaccineSearch(){
        AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_find_expert");
        activity.startActivity(new Intent(activity, VaccineSearchActivity.class));
    }

    public void openSymptomCheck() {
        AnalyticsHelper.trackEvent(activity, "b_home_jb_check");
        WebActivity.startActivity(activity, "http://m.healthsite.example/ig/index?fromurl=mobile_app");
    }

    /**
     * On success, RefreshCallback clears cached data for every tab, not only the current one.
     */
    public void reloadCurrentTab() {
        repository.refreshNews(getCurrentTab());
    }

    public void rotateRecommendDoctors() {
        AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_user_pj");
        // A null or empty list leaves both the index and the shown batch unchanged, though the
        // event is still tracked.
        if (jj.getAllDoctors() == null || jj.getAllDoctors().size() <= 0) {
            return;
        }

        // show up to three doctors after the current index, wrapping to the start after the last one
        List<DoctorRewardHomePage1785Entity.DataBean.ListBean> list = new ArrayList<>();
        int i = 1;
        while (true) {

            // Checked before the size limit, so a tail shorter than three ends the batch early.
            if (in + i >= jj.getAllDoctors().size()) {
                break;
            }
            if (i > 3) {
                break;
            }
            list.add(jj.getAllDoctors().get(in + i));
            i++;
        }
        jj.setShown(list);
        // Example with seven doctors and in = -1: the first call adds 0, 1, 2, stops at i = 4 and
        // sets in to (-1+4-1)%7 = 2. The next call adds 3, 4, 5 and sets in to 5. The third adds
        // only 6, then 5+2 >= 7 resets in to -1.
        if (in + i >= jj.getAllDoctors().size()) {
            in = -1;
        } else {
            in = (in + i - 1) % jj.getAllDoctors().size();
        }
        if (view != null) {
            view.showRecommendDoctors(jj.getShown());
        }
    }

    public String getCurrentTab() {
        return currentTab;
    }

    public void switchTab(String tab) {
        // Only these four tab names are tracked; any other name, including null, goes straight to
        // the switch.
        if(tab!=null&&tab.equals("经验")) AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_home_healthshare");
        if(tab!=null&&tab.equals("养生")) AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_home_Healthcare");
        if(tab!=null&&tab.equals("两性")) AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_home_bisexual");
        if(tab!=null&&tab.equals("健康头条")) AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_home_topHealthcar");
        currentTab = tab;
        // A tab with cached items is shown at once; an empty or absent list triggers a first-page
        // request, and the view is updated later through the listener.
        if (repository.getNews(tab) != null && repository.getNews(tab).size() != 0) {
            if (view != null) {
                view.showTabContent();
            }
        } else {
            repository.loadFirstPage(tab);
        }
    }

    public List<NewsListBean> getNewsList(String str) {
        return repository.getNews(str);
    }

    public void requestTab(String tab) {
        repository.loadNextPage(tab);
    }

    public void loadMoreTab(String tab) {
        // Requests page 1 with 10 items; the tab's stored cursor in lastTimes is what sets the
        // position.
        XywyApiRequests.getQuesListByPage(new QAListWithTitleCallback(this, tab), 1, 10, lastTimes.get(tab)==null?"":lastTimes.get(tab));
    }

    /**
     * Each listener method below forwards to exactly one or two fixed view calls; this one maps to
     * showLoadFailed.
     */
    @Override
    public void onInitialLoadStarted() {

        if (view != null) {
            view.showLoadFailed();
        }
    }

    @Override
    public void onLoadError() {
        if (view != null) {
            view.showRefreshFailed();
        }
    }

    public void openDoctorPage(DoctorRewardHomePage1785Entity.DataBean.ListBean entity) {

        // A null entity or a null did opens nothing.
        if (entity != null && entity.getDid() != null) {
            DocPageActivity.startActivity(activity, entity.getDid(), "");
        }
    }

    @Override
    public void onLoadFinished() {

        if (view != null) {
            view.showDoctorsCompleted();
        }
    }

    /**
     * FirstPageCallback and LoadMoreCallback call this after a successful parse, so both view
     * updates run on every loaded page.
     */
    @Override
    public void onDataEmpty() {

        if (view != null) {
            view.showRefreshFailed();
        }
        if (view != null) {
            view.showTabContent();
        }
    }

    public void openDepartment(String department) {

        // Only these eight department names log an event; the list screen below opens for any
        // value, null included.
        if(department!=null&&department.equals("中医科")) AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_zyk");
        if(department!=null&&department.equals("外科")) AnalyticsHelper.trackEvent(activity, "b_home_department_wk");
        if(department!=null&&department.equals("皮肤性病科")) AnalyticsHelper.trackEvent(activity, "b_home_department_pfxb");
        if(department!=null&&department.equals("妇产科")) AnalyticsHelper.trackEvent(activity, "b_home_department_fk");
        if(department!=null&&department.equals("精神科")) AnalyticsHelper.trackEvent(activity, "b_home_department_jsxl");
        if(department!=null&&department.equals("内科")) AnalyticsHelper.trackEvent(activity, "b_home_department_nk");
        if(department!=null&&department.equals("儿科")) AnalyticsHelper.trackEvent(activity, "b_home_department_erk");
        if(department!=null&&department.equals("五官科")) AnalyticsHelper.trackEvent(activity, "b_home_department_wgk");

        HotDocListActivityV1.start(activity, department);
    }

    public void openReminder() {
        AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_reminder_button");
        MainActivity.startActivity(activity, 4);
    }

    @Override
    public void onRefreshFinished() {
        if (view != null) {
            view.showDepartmentChanged();
        }
    }

    @Override
    public void onLoadStarted() {
        if (view != null) {
            view.showTabChanged();
        }
    }


    /**
     * The screen operations this presenter drives; every call into it from the presenter is
     * guarded by a null check on view.
     */
    public interface HomeView {
        void setRefreshing(boolean b);

        void showMineRedDot(boolean show);

        void showRecommendDoctors(List<DoctorRewardHomePage1785Entity.DataBean.ListBean> datas);

        void showDoctorsCompleted();

        void showLoadFailed();

        void showTabContent();

        void showDepartmentChanged();

        void showTabChanged();


        void showRefreshFailed();

        void showQaList(List<HomeQAContainer.QaItem> qaItems, String title);
    }

}
