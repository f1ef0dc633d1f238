package com.caldenex.askxywy.domain.hotdoc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.PopularDepartmentListAdapter;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.department.list.DepartmentListPresenter;
import com.caldenex.askxywy.holder.SelectionState;
import com.caldenex.askxywy.model.entity.CommonStringEntry;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.model.entity.DoctorHot1765Entity;
import com.caldenex.askxywy.model.entity.PopularDepartmentEntity;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.views.ConditionsChoiceListView;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

import app.network.RequestManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PopularDepartmentActivity extends BaseActivity implements DepartmentListPresenter.DepartmentListListener {

    /**
     * Filled by ButterKnife.bind in onCreate through PopularDepartmentActivity$$ViewBinder; null
     * before that call.
     */
    @Bind(R.id.main_view)
    ConditionsChoiceListView mMainView;

    @Bind(R.id.titlebar_timed_promotions)
    TitleViewWithBack mTitlebarTimedPromotions;

    private DepartmentListPresenter presenter;
    /**
     * Department entries, each with an empty child list; kept across calls and never cleared here.
     */
    private LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> groupMap = new LinkedHashMap<>();
    String department = "";

    private ArrayList<SelectionState> conditionItems = new ArrayList<>();

    /**
     * One tag object for every doctor request, so onDestroy can cancel them together.
     */
    private Object requestTag = new Object();

    private ResponseCallback requestCallback;

    private void initViews() {

        mMainView.setTitleStyle(1);
        mMainView.setLoadFailedTexts(getResources().getString(R.string.nohotdoctor), getResources().getString(R.string.renewscreeningconditions));
        // The list is empty now; onDepartmentsLoaded fills it and passes it again with setData.
        mMainView.setDataInMain(conditionItems);
        mMainView.setChoiceLstViewOnItemClick(new PopularDeptConditionsListener(this));
        // The title bar is hidden, although its texts and right button are still set below.
        mTitlebarTimedPromotions.setVisibility(View.GONE);


        mTitlebarTimedPromotions.setTitleText("热门科室");
        mTitlebarTimedPromotions.setLeftBtnText("返回");
        mTitlebarTimedPromotions.setRightBtnVisibility(View.GONE);

        // 关掉上拉加载更多
        mMainView.mMainLV.setLoadMoreListen(null);

        mMainView.mMainLV.setOnItemClickListener(new PopularDeptItemClickListener(this));
        mMainView.setEventListener(new PopularDeptCloseListener(this));
    }


    @Override
    public void onLoadFinished() {
        // Presenter callback that closes the dialog onLoadStart opened.
        dismissLoadingDialog();
    }

    @Override
    public void onViewUpdate() {
        // Presenter callback that puts the list into its failed state, the state whose texts
        // initViews sets.
        mMainView.setLoadSucceeded(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timed_opening);
        // Binding must come after setContentView and before initViews, which dereferences
        // mMainView and the title bar.
        ButterKnife.bind(this);

        presenter = new DepartmentListPresenter(this, this);

        presenter.readIntent(getIntent());

        // initViews runs before loadDepartments, so mMainView is configured before the presenter's
        // callbacks use it.
        initViews();

        presenter.loadDepartments();


    }


    @Override
    protected void onDestroy() {
        // Cancels doctor requests still pending under requestTag before the activity is destroyed.
        RequestManager.cancel(requestTag);
        super.onDestroy();
    }

    @Override
    public void setStatistical() {
        statistical = "p_jtyslist_list";
    }


    PopularDepartmentListAdapter departmentAdapter;


    void loadDoctors(final String departmentId) {
        // A single PopularDeptResponseListener is created on the first call and reused for every
        // later request.
        if (requestCallback == null) {
            requestCallback = new PopularDeptResponseListener(this);
        }

        // The title id is always null here, unlike in HotDocListActivityV2.
        XywyApiRequests.getHotDoctors(departmentId, 1, 1000, null, requestCallback, requestTag);
    }


    /**
     * 聘医生列表
     */
    List<DoctorBean> toDoctorBeans(DoctorHot1765Entity hotdocEntity) {
        List<DoctorBean> list = new ArrayList<>();
        DoctorBean bean = null;
        int amount = 0;
        // Needs a response whose data and list are non-null, or this throws NullPointerException.
        for (DoctorHot1765Entity.DataBean.ListBean doctorEntity : hotdocEntity.getData().getList()) {
            bean = new DoctorBean();

            if (doctorEntity.getAmount() != null) {
                try {
                    // Truncates toward zero, so "99.9" gives 99; a non-numeric amount gives 0. The
                    // value is read only under the same null check, so it never carries over to
                    // the next doctor.
                    amount = (int) Float.parseFloat(doctorEntity.getAmount());
                } catch (NumberFormatException e) {
                    amount = 0;
                }
            }


            if (doctorEntity.getAmount() != null) {
                // Unlike HotDocListActivityV2, price_im is not filled here.
                bean.setHot_doctor_price(amount);
            }
            if (doctorEntity.getDid() != null) {
                bean.setDoctor_id(String.valueOf(doctorEntity.getDid()));
            }

            if (doctorEntity.getH_num() != null) {
                bean.setServiceNum(doctorEntity.getH_num());
            }

            bean.setHospital_level(doctorEntity.getHosp_level());

            if (CommonUtil.isNotEmpty(doctorEntity.getHospital())) {
                bean.setHospital(doctorEntity.getHospital());
            }

            if (CommonUtil.isNotEmpty(doctorEntity.getJob())) {
                bean.setJob(doctorEntity.getJob());
            }

            bean.setPhoto(doctorEntity.getPhoto());
            if (CommonUtil.isNotEmpty(doctorEntity.getRealname())) {
                bean.setName(doctorEntity.getRealname());
            }

            // speciality becomes the bean's subject, and subject becomes its department.
            if (CommonUtil.isNotEmpty(doctorEntity.getSpeciality())) {
                bean.setSubject(doctorEntity.getSpeciality());
            }

            if (CommonUtil.isNotEmpty(doctorEntity.getSubject())) {
                bean.setDepartment(doctorEntity.getSubject());
            }

            bean.setHot_doctor_discount_price(String.valueOf(doctorEntity.getPaper()));

            bean.setHot_doctor_diff_price(doctorEntity.getDiff());

            // Only the string "1" sets the star flag.
            if ("1".equals(doctorEntity.getIs_star())) {
                bean.setStar(true);
            } else {
                bean.setStar(false);
            }

            if (doctorEntity.getScore() != null) {
                bean.setScore(String.valueOf(doctorEntity.getScore()));
            }


            list.add(bean);
        }
        return list;
    }


    @Override
    public void onLoadStart() {
        showDialog();
    }

    /**
     * Opens the screen without the department extra; startWithDepartment adds that extra under the
     * key "department".
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, PopularDepartmentActivity.class);
        activity.startActivity(intent);
    }

    public static void startWithDepartment(Activity activity, String depName) {
        Intent intent = new Intent();
        intent.putExtra("department", depName);
        intent.setClass(activity, PopularDepartmentActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public void onDepartmentsLoaded(LinkedHashMap<String, String> values) {

        SelectionState state = new SelectionState();
        CommonStringEntry key = null;
        ArrayList<PopularDepartmentEntity.DataEntity> departmentList = new ArrayList<>();
        for (String departmentName : values.keySet()) {
            String departmentId = values.get(departmentName);

            PopularDepartmentEntity.DataEntity r = new PopularDepartmentEntity.DataEntity();
            r.setDepart(departmentName);
            r.setId(departmentId);
            r.setShow(true);

            // 热门科室 is moved to the front, e.g. {内科=5, 热门科室=9} gives the order 热门科室, 内科.
            if (departmentName != null && departmentName.equals("热门科室")) {
                departmentList.add(0, r);
            } else {
                departmentList.add(r);
            }
        }

        for (PopularDepartmentEntity.DataEntity department : departmentList) {
            key = new CommonStringEntry(department.getDepart(),
                    department.getId() + "");
            groupMap.put(key, new ArrayList<CommonStringEntry>());
            // With no department name from the presenter, or no name match, no item is preselected
            // here.
            if (null != presenter.getDepartmentName() && presenter.getDepartmentName().length() != 0 && presenter.getDepartmentName().equals(department.getDepart())) {
                state.setPrimaryItem(key);
            }
        }
        state.setGroupedItems(groupMap);
        state.setConfirmed(true);
        // Only this one state is added, so the view has a single department tab; a second call
        // would append another state.
        conditionItems.add(state);
        mMainView.setData(conditionItems);
        mMainView.notifyTabViews();
    }

}
