package com.caldenex.askxywy.domain.hotdoc.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.PopularDepartmentListAdapter;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.search.home.SearchActivity;
import com.caldenex.askxywy.holder.SelectionState;
import com.caldenex.askxywy.model.entity.CommonStringEntry;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.model.entity.DoctorHot1765Entity;
import com.caldenex.askxywy.model.entity.DepartmentLinkage1761Entity;
import com.caldenex.askxywy.model.entity.PopularDepartmentEntity;
import com.caldenex.askxywy.request.DataRequestTask;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.views.ConditionsChoiceListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class HotDocListActivityV2 extends BaseActivity implements View.OnClickListener {


    /**
     * 全部科室分组科室集合
     */
    LinkedHashMap<String, String> departmentMap = new LinkedHashMap<>();

    private String depId = null;//科室id
    /**
     * department starts as the intent's name, and parseDepartments may replace it with the name
     * found for depId. showDepartments preselects the tab whose name equals it.
     */
    private String department = null;//科室名
    /**
     * Tab states in tab order: showDepartments appends the department state, then the title state,
     * and the same list is handed to conditionsView.
     */
    private ArrayList<SelectionState> conditionItems = new ArrayList<>();
    /**
     * Department entries, each with an empty child list; this class never clears it.
     */
    private LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> departmentGroup = new LinkedHashMap<>();
    private LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> titleGroup = new LinkedHashMap<>();
    /**
     * titleNames and titleIds are parallel arrays. Index i of one pairs with index i of
     * the other, so keep both the same length and order.
     */
    private String[] titleNames = new String[]{
            "全部职称",
            "主任医师",
            "副主任医师",
            "主治医师",
            "医师"
    };
    private String[] titleIds = new String[]{"", "1", "2", "3", "28"};
    /**
     * Title name to id, filled once by initTitleIds during onCreate, e.g. 副主任医师 maps to "2".
     */
    HashMap<String, String> titleIdMap = new HashMap<>();

    /**
     * 初始化职称与id对应表，用于转换
     */
    private void initTitleIds() {
        // titleIds must be at least as long as titleNames, or this throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titleNames.length; i++) {
            titleIdMap.put(titleNames[i], titleIds[i]);
        }
    }

    private void initViews() {
        // Must run after setContentView so main_view exists. conditionItems is still empty here;
        // showDepartments fills it and sets it again.
        conditionsView = (ConditionsChoiceListView) findViewById(R.id.main_view);
        Drawable selectedIcon = getResources().getDrawable(R.mipmap.hot_list_selected_icon);
        conditionsView.setSelectedItemIcon(selectedIcon);
        conditionsView.setSelectedTextColor(Color.parseColor("#00c8aa"));
        conditionsView.setLoadFailedTexts("暂无匹配医生", "请更换筛选条件");
        conditionsView.setData(conditionItems);
        conditionsView.setChoiceLstViewOnItemClick(new HotDocV2ConditionsListener(this));
        // A null load-more listener switches off load-more on the main list, as in
        // PopularDepartmentActivity.
        conditionsView.mMainLV.setLoadMoreListen(null);
        conditionsView.mMainLV.setOnItemClickListener(new HotDocV2ItemClickListener(this));

        findViewById(R.id.back_tv).setOnClickListener(this);
        findViewById(R.id.hot_doc_other_tv).setOnClickListener(this);
    }


    /**
     * Puts the list into its failed state, the state whose two texts initViews sets.
     */
    public void stopRefreshing() {
        conditionsView.setLoadSucceeded(false);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_tv) {
            finish();
        }
        if (v.getId() == R.id.hot_doc_other_tv) {
            startActivity(new Intent(this, SearchActivity.class).putExtra("enterType", SearchActivity.EnterType.DOC_SEARCH));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_doc_list_v2);
        // Both extras may be absent and then stay null. depId is used only to look up a department
        // name in parseDepartments.
        department = getIntent().getStringExtra("department");
        depId = getIntent().getStringExtra("dep_id");
        initTitleIds();
        initViews();
        loadDepartments();
    }

    public void loadDepartments() {
        HashMap<String, String> requestParams = new HashMap<>();
        // Requests the department list with id "0"; the response is parsed as
        // DepartmentLinkage1761Entity, the type parseDepartments reads.
        requestParams.put("id", "0");
        HotDocV2RequestCallback callback = new HotDocV2RequestCallback(this);

        DataRequestTask dataRequestTask = new DataRequestTask(this,
                callback,
                3,
                requestParams,
                null, DepartmentLinkage1761Entity.class);
        dataRequestTask.start();
    }

    @Override
    public void setStatistical() {
    }


    /**
     * Package-private, so other classes in this package can read and replace the adapter and the
     * list view.
     */
    PopularDepartmentListAdapter doctorAdapter;
    ConditionsChoiceListView conditionsView;


    void loadDoctors(final String depId, final String titleId) {
        // The title id may be null; results go to HotDocV2ResponseListener, and an empty string
        // fills the tag argument.
        XywyApiRequests.getHotDoctors(depId, 1, 1000, titleId, new HotDocV2ResponseListener(this), "");
    }

    /**
     * The response's data and list must be non-null, or the loop throws. Amount is truncated
     * toward zero, so "99.9" becomes 99. An empty or non-numeric amount counts as 0.
     */
    List<DoctorBean> toDoctorBeans(DoctorHot1765Entity hotdocEntity) {
        List<DoctorBean> list = new ArrayList<>();
        DoctorBean bean = null;
        // amount lives across iterations, but it is read only under the same getAmount() != null
        // check that sets it, so one doctor's price never carries over to the next.
        int amount = 0;
        for (DoctorHot1765Entity.DataBean.ListBean doctorEntity : hotdocEntity.getData().getList()) {

            bean = new DoctorBean();

            if (doctorEntity.getAmount() != null) {
                try {
                    amount = (int) Float.parseFloat(doctorEntity.getAmount());
                } catch (NumberFormatException e) {
                    amount = 0;
                }
            }

            if (doctorEntity.getAmount() != null) {
                bean.setHot_doctor_price(amount);
                // price_im holds the same truncated number as text, e.g. "120.5" gives 120 and
                // "120".
                bean.setPrice_im(String.valueOf(amount));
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

            // The names cross over: speciality is stored as the bean's subject, and subject as its
            // department.
            if (CommonUtil.isNotEmpty(doctorEntity.getSpeciality())) {
                bean.setSubject(doctorEntity.getSpeciality());
            }

            if (CommonUtil.isNotEmpty(doctorEntity.getSubject())) {
                bean.setDepartment(doctorEntity.getSubject());
            }

            bean.setHot_doctor_discount_price(String.valueOf(doctorEntity.getPaper()));

            bean.setHot_doctor_diff_price(doctorEntity.getDiff());

            // Only the string "1" marks a star doctor; null and any other value give false.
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


    public void showDepartments(LinkedHashMap<String, String> values) {
        //科室数据初始化

        SelectionState state = new SelectionState();
        CommonStringEntry key = null;

        ArrayList<PopularDepartmentEntity.DataEntity> departmentList = new ArrayList<>();
        for (String departmentName : values.keySet()) {
            String departmentId = values.get(departmentName);

            PopularDepartmentEntity.DataEntity r = new PopularDepartmentEntity.DataEntity();
            r.setDepart(departmentName);
            r.setId(departmentId);
            r.setShow(true);

            // 全部科室 is moved to the front wherever it sits in values, e.g. {内科=5, 外科=7, 全部科室=}
            // gives the order 全部科室, 内科, 外科.
            if (departmentName != null && departmentName.equals("全部科室")) {
                departmentList.add(0, r);
            } else {
                departmentList.add(r);
            }
        }

        //科室选择tab
        for (PopularDepartmentEntity.DataEntity department : departmentList) {
            // A null department id becomes the text "null" through the concatenation.
            key = new CommonStringEntry(department.getDepart(),
                    department.getId() + "");
            departmentGroup.put(key, new ArrayList<CommonStringEntry>());
            // At most one entry matches, because the names come from map keys. With no match or no
            // department name, no primary item is set here.
            if (null != this.department && this.department.length() != 0 && this.department.equals(department.getDepart())) {
                state.setPrimaryItem(key);
            }
        }

        state.setGroupedItems(departmentGroup);
        state.setConfirmed(true);
        // The department state goes in first, so it is the first tab. conditionItems is never
        // cleared, so this expects a single call per activity.
        conditionItems.add(state);

        //职称选择tab
        SelectionState titleState = new SelectionState();
        for (int i = 0; i < titleNames.length; i++) {
            // Title keys use the index i as their id, not titleIds. Names convert to ids
            // through titleIdMap.
            key = new CommonStringEntry(titleNames[i],
                    "" + i);
            titleGroup.put(key, new ArrayList<CommonStringEntry>());
        }
        titleState.setGroupedItems(titleGroup);
        titleState.setConfirmed(true);
        conditionItems.add(titleState);

        this.conditionsView.setData(conditionItems);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new HotDocV2RefreshTask(this));
    }

    /**
     * 科室的处理
     */
    void parseDepartments(DepartmentLinkage1761Entity entity) {

        // Cleared first, so a null entity or an empty list leaves departmentMap empty, without the
        // 全部科室 entry.
        departmentMap.clear();

        if (entity != null) {
            List<DepartmentLinkage1761Entity.DataBean> list = entity.getData();
            if (list == null || list.size() <= 0) {
                return;
            }

            for (DepartmentLinkage1761Entity.DataBean department : list) {
                // A repeated name keeps its first position but takes the later id.
                departmentMap.put(department.getName(), department.getId());
            }

            //特殊处理全部科室添加科室id
            departmentMap.put("全部科室", "");

            //根据depId找科室名
            if (depId == null) {
                return;
            }
            // The first name whose id equals depId replaces the intent's name, e.g. depId "7" with
            // {内科=5, 外科=7} gives 外科. An empty depId can match 全部科室's empty id. With no match, the
            // intent name stays.
            for (String key : departmentMap.keySet()) {
                String value = departmentMap.get(key);
                if (depId.equals(value)) {
                    department = key;
                    break;
                }
            }


        }
    }
}
