/*
 * Builds the doctor home screen: a vertical list whose header holds a search entry, a shortcut
 * grid, two horizontal strips of sale and expert doctors, and two tabs that switch the list
 * between hot and recommended doctors. onCreateView wires the adapters, selects the hot tab, binds
 * clicks and calls loadDoctorData. That method shows a non-cancelable loading dialog and starts
 * two requests. DoctorDataCallback fills the strips and recommendDoctors through the convert
 * methods and randomIndexes, while the hot-doctor response goes to SeeDoctorResponseListener. The
 * tab handlers give hotDoctors or recommendDoctors to the shared DoctorListAdapter, together with
 * the matching mode.
 */
package com.caldenex.askxywy.domain.seedoc;

import vendor.base.request.context.AppContext;
import app.session.UserSession;
import lib.recycler.adapter.base.wrapper.HeaderFooterAdapter;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.activities.AllFuctionsActivity;
import com.caldenex.askxywy.activities.FamilyDoctorListActivity;
import com.caldenex.askxywy.activities.OrderPhoneDocListActivityV1;
import com.caldenex.askxywy.activities.PhoneDocListActivity;
import com.caldenex.askxywy.activities.TimedPromotionsActivity;
import com.caldenex.askxywy.adapters.PhoneDoctorAdapter;
import com.caldenex.askxywy.adapters.FamilyDoctorAdapter;
import com.caldenex.askxywy.api.IndexHomeRequest;
import com.caldenex.askxywy.domain.askquestion.activity.MyQuestionListActivity;
import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;
import com.caldenex.askxywy.domain.base.BaseFragment;
import com.caldenex.askxywy.domain.search.home.SearchActivity;
import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.model.entity.DoctorHot1765Entity;
import com.caldenex.askxywy.model.entity.IndexHome3InteractorEntity;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.web.AppLinkRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SeeDoctorFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private View rootView;


    private RecyclerView doctorRecyclerView;

    private View headerView;

    private TextView hotDoctorTab;

    private TextView recommendDoctorTab;

    /**
     * Shared by both tabs: its mode picks the row delegate, and its data is whichever list the
     * selected tab gives it.
     */
    DoctorListAdapter doctorAdapter;

    /**
     * Wraps doctorAdapter so that the header view scrolls as part of the list. It is the adapter
     * set on the RecyclerView, so refreshes are sent to it.
     */
    HeaderFooterAdapter headerAdapter;

    // 滚动列表

    private RecyclerView saleDoctorList;
    /**
     * DoctorDataCallback fills this with up to five sale doctors.
     */
    FamilyDoctorAdapter saleDoctorAdapter;

    private RecyclerView expertDoctorList;
    /**
     * DoctorDataCallback fills this with up to five expert doctors.
     */
    PhoneDoctorAdapter expertDoctorAdapter;

    /**
     * Source list for the hot tab, which selectHotTab passes to doctorAdapter; it starts empty.
     */
    List<DoctorBean> hotDoctors = new ArrayList<>();
    /**
     * Source list for the recommend tab. DoctorDataCallback replaces this reference with the full
     * expert list, which selectRecommendTab then passes to doctorAdapter.
     */
    List<DoctorBean> recommendDoctors = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts both data requests again and shows the loading dialog again, through loadDoctorData.
     */
    public void reload(int which) {
        loadDoctorData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_see_doc, container, false);
        doctorRecyclerView = (RecyclerView) rootView.findViewById(R.id.doctorRecyclerView);
        LinearLayoutManager doctorLayoutManager = new LinearLayoutManager(getContext());
        doctorRecyclerView.setLayoutManager(doctorLayoutManager);
        doctorAdapter = new DoctorListAdapter(getContext());
        headerAdapter = new HeaderFooterAdapter<>(doctorAdapter);

        // The header is inflated with attachToRoot false because it joins the list through
        // headerAdapter, not through the container.
        headerView = inflater.inflate(R.layout.view_body_header_doctor_20160821, container, false);
        headerAdapter.addHeaderView(headerView);
        doctorRecyclerView.setAdapter(headerAdapter);

        // The tabs and both horizontal strips live inside the header view, so they are looked up
        // there and not in rootView.
        hotDoctorTab = (TextView) headerView.findViewById(R.id.hotDoctorTab);
        recommendDoctorTab = (TextView) headerView.findViewById(R.id.recommendDoctorTab);


        saleDoctorList = (RecyclerView)headerView.findViewById(R.id.saleDoctorList);
        // Each strip gets its own horizontal layout manager, because a LayoutManager can be
        // attached to only one RecyclerView.
        LinearLayoutManager saleDoctorLayoutManager = new LinearLayoutManager(getActivity());
        saleDoctorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        saleDoctorList.setLayoutManager(saleDoctorLayoutManager);
        saleDoctorAdapter = new FamilyDoctorAdapter(getContext());
        saleDoctorList.setAdapter(saleDoctorAdapter);

        expertDoctorList = (RecyclerView)headerView.findViewById(R.id.expertDoctorList);
        LinearLayoutManager expertLayoutManager = new LinearLayoutManager(getActivity());
        expertLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        expertDoctorList.setLayoutManager(expertLayoutManager);
        expertDoctorAdapter = new PhoneDoctorAdapter(getContext());
        expertDoctorList.setAdapter(expertDoctorAdapter);


        // selectHotTab needs the tab views and adapters set up above, so it must run after them;
        // at this point it shows the still-empty hotDoctors list in hot mode.
        selectHotTab();
        bindClickListeners();

        // The requests start last, once every adapter that the callbacks write to exists.
        loadDoctorData();
        return rootView;
    }

    private void loadDoctorData(){
        // The dialog is shown before either request starts; DoctorDataCallback dismisses it in its
        // failure branch.
        showDoctorLoadingDialog();

        // 加载抄底和专家
        DoctorDataCallback callback = new DoctorDataCallback(this);
        IndexHomeRequest request = new IndexHomeRequest(AppContext.getDefault(), null, callback, 100, 1, 1, 1, 1);
        request.execute();

        // 加载热点名医
        ApiRequests.getHotDoctors("", 1, 1000, null, new SeeDoctorResponseListener(this), "");
    }

    /**
     * Every header control and both tabs route to this fragment's onClick, which dispatches on the
     * view id.
     */
    private void bindClickListeners() {
        headerView.findViewById(R.id.search).setOnClickListener(this);

        headerView.findViewById(R.id.doctor_more).setOnClickListener(this);
        headerView.findViewById(R.id.family_doctor_more).setOnClickListener(this);

        headerView.findViewById(R.id.gridViewItem_1).setOnClickListener(this);
        headerView.findViewById(R.id.gridViewItem_2).setOnClickListener(this);
        headerView.findViewById(R.id.gridViewItem_3).setOnClickListener(this);
        headerView.findViewById(R.id.gridViewItem_4).setOnClickListener(this);
        headerView.findViewById(R.id.gridViewItem_5).setOnClickListener(this);
        headerView.findViewById(R.id.gridViewItem_6).setOnClickListener(this);
        headerView.findViewById(R.id.gridViewItem_7).setOnClickListener(this);
        headerView.findViewById(R.id.gridViewItem_8).setOnClickListener(this);
        headerView.findViewById(R.id.quick_doctor_card).setOnClickListener(this);
        headerView.findViewById(R.id.quick_doctor_more).setOnClickListener(this);

        headerView.findViewById(R.id.phone_doc_more).setOnClickListener(this);

        hotDoctorTab.setOnClickListener(this);
        recommendDoctorTab.setOnClickListener(this);
    }

    Dialog doctorLoadingDialog;

    private void showDoctorLoadingDialog() {
        // The dialog is created once and reused across reloads, so repeated loads do not stack new
        // dialogs; only its content view is rebuilt on each show.
        if (doctorLoadingDialog == null) {
            doctorLoadingDialog = new Dialog(getContext(), R.style.MyDialogStyle);
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.common_loading_serialgetdoc, null);
        RelativeLayout rootLayout = (RelativeLayout) view
                .findViewById(R.id.link_loading_layout);
        // Tapping outside or pressing Back does not cancel the dialog; key events go to
        // DismissOnBackKeyListener instead.
        doctorLoadingDialog.setCancelable(false);
        doctorLoadingDialog.setContentView(rootLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        doctorLoadingDialog.setOnKeyListener(new DismissOnBackKeyListener(this));

        doctorLoadingDialog.show();
    }


    /**
     * The selected tab takes #2ebef3 and the other #333333. The notify on the wrapper rebinds
     * every row, so each row is drawn again by the delegate that matches the new mode.
     */
    private void selectRecommendTab() {
        hotDoctorTab.setTextColor(Color.parseColor("#333333"));
        recommendDoctorTab.setTextColor(Color.parseColor("#2ebef3"));
        doctorAdapter.setMode(DoctorListAdapter.MODE_RECOMMEND);
        doctorAdapter.setData(recommendDoctors);
        headerAdapter.notifyDataSetChanged();
    }

    /**
     * Mirror of selectRecommendTab for the hot list; it also runs once from onCreateView to set
     * the initial state.
     */
    private void selectHotTab() {
        hotDoctorTab.setTextColor(Color.parseColor("#2ebef3"));
        recommendDoctorTab.setTextColor(Color.parseColor("#333333"));
        doctorAdapter.setMode(DoctorListAdapter.MODE_HOT);
        doctorAdapter.setData(hotDoctors);
        headerAdapter.notifyDataSetChanged();
    }

    /**
     * Every branch except the two tabs tracks an analytics event before navigating.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search) {
            AnalyticsHelper.trackEvent(getContext(), "b_xy_so");
            SearchActivity.start(getActivity(), SearchActivity.EnterType.MainType);
        } else if (v.getId() == R.id.doctor_more || v.getId() == R.id.family_doctor_more) {
            AnalyticsHelper.trackEvent(getContext(), "b_xy_fdc_more");
            TimedPromotionsActivity.start(getActivity());
        } else if (v.getId() == R.id.gridViewItem_1) {
            AnalyticsHelper.trackEvent(getContext(), "b_xy_QuickAdvice");
            SpecialDocVisitActivity.start(getActivity());
        } else if (v.getId() == R.id.gridViewItem_2) {
            AnalyticsHelper.trackEvent(getContext(), "b_xy_guahao");
            OrderPhoneDocListActivityV1.startWithType(getActivity(), OrderPhoneDocListActivityV1.SelectType.normal);
        } else if (v.getId() == R.id.gridViewItem_3) {
            AnalyticsHelper.trackEvent(getContext(), "b_xy_AskExpert");
            PhoneDocListActivity.startBySelectType(getActivity(), PhoneDocListActivity.SelectType.normal);
        } else if (v.getId() == R.id.gridViewItem_4) {
            AnalyticsHelper.trackEvent(getContext(), "b_xy_QuickDrug");
            WebActivity.startActivity(getContext(), ApiUrls.yaoPageUrl);
        } else if (v.getId() == R.id.gridViewItem_5) {
            AnalyticsHelper.trackEvent(getContext(), "b_xy_AskDoctor");
            FamilyDoctorListActivity.start(getActivity());
        } else if (v.getId() == R.id.gridViewItem_6) {
            AnalyticsHelper.trackEvent(getContext(), "b_xy_sign_fdc");
            FamilyDoctorListActivity.start(getActivity());
        } else if (v.getId() == R.id.gridViewItem_7) {
            AnalyticsHelper.trackEvent(getContext(), "b_xy_healthbaike");
            WebActivity.startActivity(getContext(), "http://3g.healthshare.caldenex.com/healthindex?fromurl=xywy_app");
        } else if (v.getId() == R.id.gridViewItem_8) {
            AnalyticsHelper.trackEvent(getContext(), "b_xy_all");
            AllFuctionsActivity.start(getActivity());
        } else if (v.getId() == R.id.quick_doctor_card) {
            AnalyticsHelper.trackEvent(getContext(), "b_xy_QuickAdviceCard");
            SpecialDocVisitActivity.start(getContext());
        } else if (v.getId() == R.id.quick_doctor_more) {
            AnalyticsHelper.trackEvent(getContext(), "b_xy_QuickAdviceCard_more");
            // Without a login model, the user is sent to the login page with a navigator key
            // instead of to the question list.
            if (UserSession.getInstance().getLoginModel() == null) {
                AppLinkRouter.openLoginPage(getActivity(), "navigator_activity_booking");
            } else {
                MyQuestionListActivity.launch(getActivity());
            }
        } else if (v.getId() == R.id.phone_doc_more) {
            // Opens the same list as gridViewItem_3, under its own event.
            AnalyticsHelper.trackEvent(getContext(), "b_xy_zzdc_more");
            PhoneDocListActivity.startBySelectType(getActivity(), PhoneDocListActivity.SelectType.normal);
        } else if (v.getId() == R.id.hotDoctorTab) {
            selectHotTab();
        } else if (v.getId() == R.id.recommendDoctorTab) {
            selectRecommendTab();
        }
    }

    /**
     * Does nothing if no dialog has been created yet; otherwise it dismisses the dialog.
     */
    public void dismissDoctorLoadingDialog() {
        if (doctorLoadingDialog != null) {
            doctorLoadingDialog.dismiss();
        }
    }

    public void hideLoadingDialog() {
        if (doctorLoadingDialog != null) {
            doctorLoadingDialog.dismiss();
        }
    }

    // 从随机起点开始取最多5个下标，不足时从头补齐
    List<Integer> randomIndexes(int max) {
        // At most five picks. When max is below five, every index is returned once, in rotated
        // order.
        int num = 5;
        List<Integer> indexes = new ArrayList<>();
        Random random = new Random();
        // max must be positive, since Random.nextInt throws IllegalArgumentException for a bound
        // of zero or less; both callers check for a non-empty list first.
        int startIndex = random.nextInt(max);
        // The first pass runs from startIndex up to the end, and the second wraps from 0. For
        // example, max 8 with start 6 gives 6, 7, 0, 1, 2, and max 3 with start 1 gives 1, 2, 0.
        for(int i = startIndex; i < max && indexes.size() < num; i++) {
            indexes.add(i);
        }
        if(indexes.size() < num) {
            for(int i = 0; i < startIndex && indexes.size() < num; i++) {
                indexes.add(i);
            }
        }
        return indexes;
    }

    /**
     * Maps the sale_jtys_list entries to DoctorBeans for the sale strip, one bean per entry in
     * source order. Optional strings are copied only when CommonUtil.isNotEmpty accepts them, and
     * the photo is copied as is. A negative score is skipped; any other score becomes a float
     * through its string form, so 4 gives 4.0.
     */
    List<DoctorBean> convertSaleDoctorList(IndexHome3InteractorEntity data) {
        List<DoctorBean> doctors = new ArrayList<>();
        for(IndexHome3InteractorEntity.DataBean.SaleJtysListBean.ListBean listBean : data.getData().getSale_jtys_list().getList()) {
            DoctorBean doctor = new DoctorBean();
            doctor.setPhoto(listBean.getPhoto());
            if(CommonUtil.isNotEmpty(listBean.getRealname()))
                doctor.setName(listBean.getRealname());
            if(CommonUtil.isNotEmpty(listBean.getJob()))
                doctor.setJob(listBean.getJob());
            if(CommonUtil.isNotEmpty(listBean.getId()))
                doctor.setId(listBean.getId());
            if(CommonUtil.isNotEmpty(listBean.getOrdernum()))
                doctor.setServiceNum(listBean.getOrdernum());
            if(CommonUtil.isNotEmpty(listBean.getHospital()))
                doctor.setHospital(listBean.getHospital());
            // The week price is stored unconditionally, as the string form of the source value.
            doctor.setWeekPrice(String.valueOf(listBean.getWeekprice()));
            if(listBean.getScore() >= 0) {
                doctor.setRating(Float.parseFloat(String.valueOf(listBean.getScore())));
            }
            doctors.add(doctor);
        }
        return doctors;
    }

    /**
     * Maps the hot-doctor response into DoctorBeans in source order, carrying the fields
     * HotDoctorItemDelegate reads: price, diff, discount text, hospital level, speciality and
     * department.
     */
    List<DoctorBean> convertHotDoctorList(DoctorHot1765Entity data) {
        List<DoctorBean> doctors = new ArrayList<>();
        for(DoctorHot1765Entity.DataBean.ListBean listBean : data.getData().getList()) {
            DoctorBean doctor = new DoctorBean();
            // The amount string is parsed as a float and truncated toward zero, so "99.9" gives
            // 99. An amount that cannot be parsed is ignored, and the price keeps the bean's
            // default.
            if(listBean.getAmount() != null) {
                try {
                    doctor.setHot_doctor_price((int) Float.parseFloat(listBean.getAmount()));
                } catch (NumberFormatException ignored) {
                }
            }
            if(listBean.getDid() != null)
                doctor.setDoctor_id(String.valueOf(listBean.getDid()));
            if(listBean.getH_num() != null)
                doctor.setServiceNum(listBean.getH_num());
            // Hospital level and photo are copied even when null or empty, because the hot row
            // hides or replaces them itself.
            doctor.setHospital_level(listBean.getHosp_level());
            if(CommonUtil.isNotEmpty(listBean.getHospital()))
                doctor.setHospital(listBean.getHospital());
            if(CommonUtil.isNotEmpty(listBean.getJob()))
                doctor.setJob(listBean.getJob());
            doctor.setPhoto(listBean.getPhoto());
            if(CommonUtil.isNotEmpty(listBean.getRealname()))
                doctor.setName(listBean.getRealname());
            // The source's speciality goes into subject and its subject goes into department,
            // matching the labelled speciality view and the department view of the hot row.
            if(CommonUtil.isNotEmpty(listBean.getSpeciality()))
                doctor.setSubject(listBean.getSpeciality());
            if(CommonUtil.isNotEmpty(listBean.getSubject()))
                doctor.setDepartment(listBean.getSubject());
            // The discount text is the string form of getPaper(); the hot row shows it when diff
            // is non-zero.
            doctor.setHot_doctor_discount_price(String.valueOf(listBean.getPaper()));
            doctor.setHot_doctor_diff_price(listBean.getDiff());
            // Only the exact string "1" marks a star; null or any other value clears it.
            if("1".equals(listBean.getIs_star())) {
                doctor.setStar(true);
            } else {
                doctor.setStar(false);
            }
            if(listBean.getScore() != null)
                doctor.setScore(String.valueOf(listBean.getScore()));
            doctors.add(doctor);
        }
        return doctors;
    }

    /**
     * Maps zhuanjia_doctor_list entries into DoctorBeans, one per entry in order, used by both the
     * expert strip and the recommend tab.
     */
    List<DoctorBean> convertExpertDoctorList(IndexHome3InteractorEntity data){
        List<DoctorBean> doctors = new ArrayList<>();
        List<IndexHome3InteractorEntity.DataBean.ZhuanjiaDoctorListBean> expertDoctors = data.getData().getZhuanjia_doctor_list();
        for(IndexHome3InteractorEntity.DataBean.ZhuanjiaDoctorListBean listBean : expertDoctors) {
            DoctorBean doctor = new DoctorBean();
            doctor.setPhoto(listBean.getDocimage());
            if(CommonUtil.isNotEmpty(listBean.getName()))
                doctor.setName(listBean.getName());
            // The department is stored in the job field, which the recommend row shows after its
            // prefix.
            if(CommonUtil.isNotEmpty(listBean.getDepart()))
                doctor.setJob(listBean.getDepart());
            if(CommonUtil.isNotEmpty(listBean.getId()))
                doctor.setId(listBean.getId());
            if(CommonUtil.isNotEmpty(listBean.getDoctor_id()))
                doctor.setDoctor_id(listBean.getDoctor_id());
            if(CommonUtil.isNotEmpty(listBean.getHelp()))
                doctor.setServiceNum(listBean.getHelp());
            if(CommonUtil.isNotEmpty(listBean.getHospital()))
                doctor.setHospital(listBean.getHospital());
            // Only the first fee entry's price becomes the week price; a null or empty fee list
            // leaves it unset.
            List<IndexHome3InteractorEntity.DataBean.ZhuanjiaDoctorListBean.FeeBean> fees = listBean.getFee();
            if(fees != null && fees.size() > 0)
                doctor.setWeekPrice(String.valueOf(fees.get(0).getPrice()));
            // A score_rate that is present is parsed into the rating, so "4.5" gives 4.5f.
            if(CommonUtil.isNotEmpty(listBean.getScore_rate()))
                doctor.setRating(Float.parseFloat(listBean.getScore_rate()));
            if(CommonUtil.isNotEmpty(listBean.getGoodat()))
                doctor.setSubject(listBean.getGoodat());
            doctors.add(doctor);
        }
        return doctors;
    }

}
