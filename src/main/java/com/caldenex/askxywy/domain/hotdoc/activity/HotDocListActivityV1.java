package com.caldenex.askxywy.domain.hotdoc.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.askxywy.request.DataRequestTask;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.util.StatusBarUtil;
import com.caldenex.askxywy.views.ConditionsChoiceListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class HotDocListActivityV1 extends BaseActivity implements View.OnClickListener {

    ConditionsChoiceListView choiceListView;
    PopularDepartmentListAdapter departmentAdapter;


    /**
     * Maps department name to id in insertion order and is filled by applyDepartments. A repeated
     * name keeps its first position but takes the last id put for it.
     */
    LinkedHashMap<String, String> departmentIdMap = new LinkedHashMap<>();
    private String departmentId = null;
    /**
     * Starts as the "department" extra and can be replaced by the name whose id matches
     * departmentId. buildFilterData preselects the department that has this name.
     */
    private String departmentName = null;
    /**
     * This list is shared with the choice list view. buildFilterData appends the department group
     * first and the title group second.
     */
    private ArrayList<SelectionState> filterGroups = new ArrayList<>();
    private LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> departmentOptions = new LinkedHashMap<>();
    private LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> titleOptions = new LinkedHashMap<>();
    /**
     * titleNames and titleIds are parallel arrays paired by index, so their lengths and order must
     * match.
     */
    private String[] titleNames = new String[]{"全部职称", "主任医师", "副主任医师", "主治医师", "医师"};
    private String[] titleIds = new String[]{"", "1", "2", "3", "28"};
    /**
     * Maps a title name to its id. For example, "主任医师" maps to "1" and "全部职称" maps to the empty
     * string.
     */
    HashMap<String, String> titleIdMap = new HashMap<>();


    private void initFilterMap() {
        for (int i = 0; i < titleNames.length; i++) {
            titleIdMap.put(titleNames[i], titleIds[i]);
        }
    }

    private void initViews() {


        choiceListView = (ConditionsChoiceListView) findViewById(R.id.choice_list_view);

        Drawable drawable = getResources().getDrawable(R.drawable.conditions_done);
        choiceListView.setSelectedItemIcon(drawable);
        choiceListView.setSelectedTextColor(Color.parseColor("#00c8aa"));
        choiceListView.setLoadFailedTexts("暂无匹配医生", "请更换筛选条件");
        // The list is empty here. buildFilterData fills this same list and sets it again.
        choiceListView.setData(filterGroups);
        choiceListView.setChoiceLstViewOnItemClick(new ConditionsSelectListenerV1(this));
        // Load-more is disabled because loadDoctors fetches up to 1000 doctors in one page.
        choiceListView.mMainLV.setLoadMoreListen(null);


        choiceListView.mMainLV.setOnItemClickListener(new DoctorItemClickListenerV1(this));

        findViewById(R.id.im_hot_doc_back).setOnClickListener(this);
        findViewById(R.id.iv_hot_doc_search).setOnClickListener(this);


    }

    public void stopLoading() {
        choiceListView.setLoadSucceeded(false);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.im_hot_doc_back) {
            finish();
        }

        // This check is separate from the back-button check. It opens SearchActivity with
        // enterType DOC_SEARCH.
        if (v.getId() == R.id.iv_hot_doc_search) {
            startActivity(new Intent(this, SearchActivity.class)
                    .putExtra("enterType", SearchActivity.EnterType.DOC_SEARCH));


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.caldenex.askxywy.R.layout.activity_hot_doc_list);
        // StatusBarUtil is called with true before the API 23 block, and that block then sets the
        // white status bar and the light-status-bar flag directly.
        StatusBarUtil.setStatusBarMode(this, true);


         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }


        // The extras are read before loadDepartments, because applyDepartments and buildFilterData
        // read these fields.
        departmentName = getIntent().getStringExtra("department");
        departmentId = getIntent().getStringExtra("dep_id");
        initFilterMap();
        initViews();

        loadDepartments();

    }


    public void loadDepartments() {
        HashMap<String, String> params = new HashMap<>();
        // Sends parent id "0" with request code 3 and parses the reply as
        // DepartmentLinkage1761Entity, the type that applyDepartments accepts.
        params.put("id", "0");
        HotDocV1RequestCallback callback = new HotDocV1RequestCallback(this);
        DataRequestTask task =
                new DataRequestTask(this, callback, 3, params, null, DepartmentLinkage1761Entity.class);
        task.start();

    }

    /**
     * Puts only the "department" extra, so departmentId stays null and no id lookup happens. The
     * department is preselected only when this name exactly matches a department name.
     */
    public static void start(Activity act, String departmentName) {
        Intent intent = new Intent();
        intent.putExtra("department", departmentName);
        intent.setClass(act, HotDocListActivityV1.class);
        act.startActivity(intent);
    }


    void loadDoctors(String id, String title) {

        // Asks for page 1 with page size 1000, so one request returns the whole list.
        ApiRequests.getHotDoctors(id, 1, 1000, title, new HotDocV1ResponseListener(this), "");
    }



    /**
     * Converts rows to DoctorBeans in order. Values that fail their null or isNotEmpty check leave
     * the bean's defaults in place.
     */
    List<DoctorBean> toDoctorBeans(DoctorHot1765Entity docList) {
        List<DoctorBean> doctorBeans = new ArrayList<>();
        List<DoctorHot1765Entity.DataBean.ListBean> list = docList.getData().getList();

        for (DoctorHot1765Entity.DataBean.ListBean doc : list) {
            DoctorBean doctor = new DoctorBean();
            if (doc.getAmount() != null) {
                // The amount is truncated toward zero, so "29.9" becomes 29, and that value is
                // stored both as a number and as text. An empty or non-numeric amount leaves
                // both unset.
                try {
                    int price = (int) Float.parseFloat(doc.getAmount());
                    doctor.setHot_doctor_price(price);
                    doctor.setPrice_im(String.valueOf(price));
                } catch (NumberFormatException ignored) {
                }
            }
            if (doc.getDid() != null) doctor.setDoctor_id(String.valueOf(doc.getDid()));
            if (doc.getH_num() != null) doctor.setServiceNum(doc.getH_num());
            doctor.setHospital_level(doc.getHosp_level());
            if (CommonUtil.isNotEmpty(doc.getHospital())) doctor.setHospital(doc.getHospital());
            if (CommonUtil.isNotEmpty(doc.getJob())) doctor.setJob(doc.getJob());
            doctor.setPhoto(doc.getPhoto());
            if (CommonUtil.isNotEmpty(doc.getRealname())) doctor.setName(doc.getRealname());
            if (CommonUtil.isNotEmpty(doc.getSpeciality())) doctor.setSubject(doc.getSpeciality());
            if (CommonUtil.isNotEmpty(doc.getSubject())) doctor.setDepartment(doc.getSubject());
            doctor.setHot_doctor_discount_price(String.valueOf(doc.getPaper()));
            doctor.setHot_doctor_diff_price(doc.getDiff());

            // Only the string "1" sets star to true. Null or any other value sets it to false.
            if ("1".equals(doc.getIs_star())) {
                doctor.setStar(true);
            } else {
                doctor.setStar(false);
            }
            // The score is set only when it is non-null.
            if (doc.getScore() != null) doctor.setScore(String.valueOf(doc.getScore()));
            doctorBeans.add(doctor);
        }
        return doctorBeans;
    }

    public void buildFilterData(LinkedHashMap<String, String> departMap) {

        SelectionState department = new SelectionState();

        ArrayList<PopularDepartmentEntity.DataEntity> departmentList = new ArrayList<>();

        // applyDepartments inserts "全部科室" last, and the loop below moves it to index 0 while
        // keeping the other departments in their map order.
        Set<String> strings = departMap.keySet();
        for (String depart : strings) {

            String id = departMap.get(depart);

            PopularDepartmentEntity.DataEntity dataEntity = new PopularDepartmentEntity.DataEntity();
            dataEntity.setDepart(depart);
            dataEntity.setId(id);
            dataEntity.setShow(true);
            // the "all departments" entry always goes first
            if(depart!=null&&depart.equals("全部科室")){
                departmentList.add(0, dataEntity);
            }else{
                departmentList.add(dataEntity);
            }
        }
        for (PopularDepartmentEntity.DataEntity depart : departmentList) {
            {
                // Concatenating with "" turns a null id into "null" and keeps an empty id empty.
                CommonStringEntry entry = new CommonStringEntry(depart.getDepart(), depart.getId() + "");
                ArrayList<CommonStringEntry> leaves = new ArrayList<>();
                departmentOptions.put(entry, leaves);



                // Only an exact name match becomes the primary item. An empty or null
                // departmentName preselects nothing.
                if (departmentName != null && departmentName.length() != 0 && departmentName.equals(depart.getDepart())) {
                    department.setPrimaryItem(entry);
                }

            }
        }


        department.setGroupedItems(departmentOptions);
        department.setConfirmed(true);

        filterGroups.add(department);


        SelectionState title = new SelectionState();
        for (int i = 0; i < titleNames.length; i++) {
            // Each title entry's id is its array index, from "0" up to "4", not the value in
            // titleIds.
            CommonStringEntry entry = new CommonStringEntry(titleNames[i], i + "");
            ArrayList<CommonStringEntry> leaves = new ArrayList<>();
            titleOptions.put(entry, leaves);
        }

        title.setGroupedItems(titleOptions);
        title.setConfirmed(true);

        filterGroups.add(title);


        choiceListView.setData(filterGroups);


        // Instead of calling notifyTabViews directly, this posts a HotDocV1RefreshTask to the main
        // looper's queue. The task runs after the current message finishes, even when this method
        // is already on the main thread.
        new Handler(Looper.getMainLooper()).post(new HotDocV1RefreshTask(this));


    }



    @Override
    public void setStatistical() {

    }

    void applyDepartments(DepartmentLinkage1761Entity entity) {
        // The map is cleared first. A null response or an empty data list leaves it empty, without
        // the "全部科室" entry.
        departmentIdMap.clear();
        if (entity != null) {
            List<DepartmentLinkage1761Entity.DataBean> dataBeanList = entity.getData();
            if (dataBeanList != null && dataBeanList.size() > 0) {
                for (DepartmentLinkage1761Entity.DataBean model : dataBeanList) {
                    departmentIdMap.put(model.getName(), model.getId());
                }
                // This entry is added after the server entries, so it comes last in insertion
                // order. If the server sent the same name, its id becomes the empty string.
                departmentIdMap.put("全部科室", "");

                // The first key whose id equals departmentId replaces departmentName. For example,
                // dep_id "7" matching an entry named Y sets the name to Y. If nothing matches, the
                // name stays unchanged.
                if (departmentId != null) {
                    Set<String> set = departmentIdMap.keySet();
                    Iterator<String> iterator = set.iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        String val = departmentIdMap.get(key);
                        if (departmentId.equals(val)) {
                            departmentName = key;
                            break;
                        }
                    }
                }
            }
        }
    }
}
