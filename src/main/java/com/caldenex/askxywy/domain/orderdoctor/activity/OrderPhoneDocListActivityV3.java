/*
 * Appointment doctor list screen with three filter tabs: area, hospital and department. onCreate
 * binds views, sets listeners, reads any preset city, province, hospital and department from the
 * intent, and parses the area and department trees from assets. A tab tap opens a drop-down panel
 * backed by AreaAdapter or AreaChildAdapter. Those adapters report picks through onResult: a
 * first-level pick is held in a pending field, and a second-level pick commits the filter.
 * refreshFilterTabs then relabels the tabs, resets paging and requests both the hospital list and
 * page one of the doctors.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.AreaAdapter;
import com.caldenex.askxywy.adapters.AreaChildAdapter;
import com.caldenex.askxywy.adapters.OrderPhoneDocListAdapterV3;
import com.caldenex.askxywy.api.ResultListener;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.model.entity.AreaEntity;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.views.MyLoadMoreListView;
import base.helper.util.ResourceUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class OrderPhoneDocListActivityV3 extends BaseActivity implements ResultListener {

    @Bind(R.id.search)
    FrameLayout search;
    @Bind(R.id.tabContainer)
    LinearLayout tabContainer;
    @Bind(R.id.mainLV)
    MyLoadMoreListView mainLV;
    @Bind(R.id.load_failed_view)
    LinearLayout load_failed_view;
    @Bind(R.id.choicLayout)
    public FrameLayout choicLayout;
    @Bind(R.id.firstLeftLV)
    ListView firstLeftLV;
    @Bind(R.id.firstRightLV)
    ListView firstRightLV;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_back)
    RelativeLayout title_back;
    @Bind(R.id.load_failed_text)
    TextView load_failed_text;
    @Bind(R.id.load_failed_text_second)
    TextView load_failed_text_second;

    /**
     * The arrow drawables are created in initTabs and reused for every tab when the highlight
     * changes.
     */
    private Drawable arrowNormal;
    private Drawable arrowSelected;
    /**
     * Holds only the three tab views, not the dividers between them. The index equals the filter
     * position: 0 area, 1 hospital, 2 department.
     */
    ArrayList<View> tabViews = new ArrayList<>();
    OrderPhoneDocListAdapterV3 docAdapter;
    /**
     * Page sent by loadDoctorList. It is reset to 1 whenever a filter is committed.
     */
    int pageIndex = 1;

    private int selectedColor = Color.parseColor("#00c8aa");
    private int normalColor = Color.parseColor("#333333");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters here: views must be bound before initViews uses them, and
        // loadIntentParams sends the first request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_phone_doc_list_v3);
        ButterKnife.bind(this);
        title_text.setText("预约挂号");
        initViews();
        loadIntentParams();
    }

    private void initViews() {
        mainLV.setLoading(false);
        mainLV.setLoadMoreListen(new OrderPhoneDocListV3LoadMoreListener(this));
        search.setOnClickListener(new OrderPhoneDocListV3SearchClickListener(this));
        title_back.setOnClickListener(new OrderPhoneDocListV3BackClickListener(this));
        load_failed_text.setText("暂无相关医生");
        load_failed_text_second.setText("请尝试变更筛选条件");
    }

    /**
     * A missing or empty extra leaves the matching field at "", so only non-empty values override
     * the defaults.
     */
    private void loadIntentParams() {
        Intent intent = getIntent();
        if (!TextUtils.isEmpty(intent.getStringExtra("cityName"))) {
            cityName = intent.getStringExtra("cityName");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("provinceid"))) {
            provinceId = intent.getStringExtra("provinceid");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("cityid"))) {
            cityId = intent.getStringExtra("cityid");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("hospital"))) {
            hospitalId = intent.getStringExtra("hospital");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("hospitalName"))) {
            hospitalName = intent.getStringExtra("hospitalName");
        }
        Type dataType;
        //加载地区列表json
        dataType = new OrderPhoneDocListV3AreaTypeToken(this).getType();
        // Both trees are parsed from bundled JSON assets with a type from a TypeToken subclass.
        // The first entry of each list is then tagged, so each asset must hold at least one entry.
        String areaJson = ResourceUtils.readAsset("findDoctorArea.json", this);
        provinceList = new Gson().fromJson(areaJson, dataType);
        provinceList.get(0).setTag(true);

        //加载科室列表json
        dataType = new OrderPhoneDocListV3HospitalTypeToken(this).getType();
        String hospitalJson = ResourceUtils.readAsset("findDoctorDepart.json", this);
        departList = new Gson().fromJson(hospitalJson, dataType);
        departList.get(0).setTag(true);
        // Only the hospital request starts here; the dialog is shown while it runs.
        requestFilterCounts();
        showDialog();
    }

    /**
     * Requests the hospital list for the current provinceId and cityId, passing the fixed argument
     * "4".
     */
    private void requestFilterCounts() {
        OrderPhoneDocListV3HospitalResponseCallback callback = new OrderPhoneDocListV3HospitalResponseCallback(this);
        XywyApiRequests.getHospitalList(provinceId, cityId, "4", callback, "");
    }

    /**
     * Builds the three tabs. tabViews is filled only by this method.
     */
    final void initTabs() {
        arrowNormal = getResources().getDrawable(R.drawable.bottom_arrow_normal);
        arrowNormal.setBounds(0, 0, arrowNormal.getMinimumWidth(), arrowNormal.getMinimumHeight());
        arrowSelected = getResources().getDrawable(R.drawable.bottom_arrow_selected);
        // The selected arrow gets the normal arrow's bounds, so both arrows take the same box and
        // swapping them does not move the tab text.
        arrowSelected.setBounds(0, 0, arrowNormal.getMinimumWidth(), arrowNormal.getMinimumHeight());
        // Zero width with weight 1 makes the three tabs share the container width equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        // Each tab comes after a 0.5dp divider, so the container holds divider, tab, divider, tab,
        // divider, tab. Because dividers are not added to tabViews, loop index i still equals the
        // filter position.
        for (int i = 0; i < 3; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.hospital_tag, null);
            view.findViewById(R.id.bottomLable).setVisibility(View.GONE);
            View divider = new View(this);
            divider.setLayoutParams(new ViewGroup.LayoutParams(ResourceUtils.dpToPx(this, (float) 0.5),
                    ViewGroup.LayoutParams.MATCH_PARENT));
            divider.setBackgroundResource(R.color.dividerColor);
            TextView tagText = (TextView) view.findViewById(R.id.tv_title);
            tabContainer.addView(divider);
            tabContainer.addView(view, params);
            view.setOnClickListener(new OrderPhoneDocListV3TabClickListener(this, i, tagText));
            // Tabs 0 and 1 show a preset city or hospital name from the intent when there is one;
            // otherwise each tab shows an "all" label.
            switch (i) {
                case 0:
                    if (!TextUtils.isEmpty(cityName)) {
                        tagText.setText(cityName);
                    } else {
                        tagText.setText("全部地区");
                    }
                    break;
                case 1:
                    if (!TextUtils.isEmpty(hospitalName)) {
                        tagText.setText(hospitalName);
                    } else {
                        tagText.setText("全部医院");
                    }
                    break;
                case 2:
                    tagText.setText("全部科室");
                    break;
            }
            tabViews.add(view);
        }
    }

    //点击tagView 弹出下拉列表
    void showFilterPanel(int position, TextView view) {
        AreaAdapter areaAdapter = new AreaAdapter(this, this);
        switch (position) {
            case 0:  //全部地区
                // Re-tags the first entry each time the panel opens.
                provinceList.get(0).setTag(true);
                firstLeftLV.setVisibility(View.VISIBLE);
                toggleFilterPanel(view);
                areaAdapter.setExpandable(true);
                areaAdapter.setAreas(provinceList);
                areaAdapter.setChildListView(firstRightLV);
                // The parent id is the same as this tab's position, which are the values onResult
                // switches on.
                areaAdapter.setParentId(0);
                firstLeftLV.setAdapter(areaAdapter);
                break;
            case 1: //全部医院
                toggleFilterPanel(view);
                firstLeftLV.setVisibility(View.GONE);
                AreaChildAdapter adapter = new AreaChildAdapter(this, this);
                // subAreaList is not filled in this class, so the hospital panel shows whatever it
                // holds when opened.
                adapter.setAreas(subAreaList);
                adapter.setType(1);
                firstRightLV.setAdapter(adapter);
                break;
            case 2: //全部科室
                departList.get(0).setTag(true);
                firstLeftLV.setVisibility(View.VISIBLE);
                toggleFilterPanel(view);
                areaAdapter.setExpandable(true);
                areaAdapter.setAreas(departList);
                areaAdapter.setChildListView(firstRightLV);
                areaAdapter.setParentId(2);
                firstLeftLV.setAdapter(areaAdapter);
                break;
        }

    }

    /**
     * Resets every tab to the normal color and arrow, then toggles the panel. When the panel was
     * hidden, it opens and only the tapped tab is highlighted. When it was visible, any tab tap
     * closes it and all tabs stay normal. For example, tapping the same tab twice opens the panel
     * and then closes it.
     */
    private void toggleFilterPanel(TextView tv) {
        for (View v : tabViews) {
            TextView selectedTV = (TextView) v.findViewById(R.id.tv_title);
            selectedTV.setTextColor(normalColor);
            selectedTV.setCompoundDrawables(null, null, arrowNormal, null);
        }
        if (choicLayout.getVisibility() == View.GONE) {
            choicLayout.setVisibility(View.VISIBLE);
            tv.setTextColor(selectedColor);
            tv.setCompoundDrawables(null, null, arrowSelected, null);
        } else {
            choicLayout.setVisibility(View.GONE);
        }
    }

    private ArrayList<AreaEntity> provinceList = new ArrayList<>();
    ArrayList<AreaEntity> subAreaList = new ArrayList<>();
    ArrayList<AreaEntity> departList = new ArrayList<>();

    public String provinceId = "";
    /**
     * Pending fields hold a first-level pick until a second-level pick commits it. Until then the
     * live filters stay unchanged.
     */
    public String pendingProvinceId = "";
    public String cityId = "";
    public String areaId = "";
    public String pendingAreaId = "";
    public String departId = "";
    public String hospitalId = "";
    public String pendingDepartId = "";
    public String departName = "";
    public String hospitalName = "";
    public String pendingCityName = "";
    public String cityName = "";

    /**
     * resultCode 1 is a first-level pick and only updates pending fields; a hospital has no first
     * level, so position 1 does nothing. resultCode 2 commits. For example, picking province id
     * "p1" named "Hebei" and then child "全部城市" with id "c0" gives provinceId "p1", cityId "c0" and
     * cityName "Hebei". Picking child "Shijiazhuang" instead gives cityName "Shijiazhuang". For
     * departments, pendingDepartId receives the first-level name and becomes departName when an
     * "all" child is picked. Any other resultCode is ignored.
     */
    @Override
    public void onResult(int resultCode, int position, String childId, String childName) {
        switch (resultCode) {
            case 1://first-level item picked
                switch (position) {
                    case 0:
                        pendingCityName = childName;
                        pendingProvinceId = childId;
                        break;
                    case 1:

                        break;
                    case 2:
                        pendingAreaId = childId;
                        pendingDepartId = childName;
                        break;
                }
                break;

            case 2://second-level item picked
                switch (position) {
                    case 0:
                        cityId = childId;
                        provinceId = pendingProvinceId;
                        if (childName.contains("全部")) {
                            cityName = pendingCityName;
                        } else {
                            cityName = childName;
                        }
                        break;
                    case 1:
                        hospitalId = childId;
                        hospitalName = childName;
                        break;
                    case 2:
                        departId = childId;
                        areaId = pendingAreaId;
                        if (childName.contains("全部")) {
                            departName = pendingDepartId;
                        } else {
                            departName = childName;
                        }
                        break;
                }
                // Only a committed second-level pick refreshes the tabs and reloads the list.
                refreshFilterTabs(position);
                break;
        }
    }

    /**
     * Closes the panel, resets tab styling, relabels the tab for pos, and reloads.
     */
    public void refreshFilterTabs(int pos) {
        for (View v : tabViews) {
            choicLayout.setVisibility(View.GONE);
            TextView tv1 = (TextView) v.findViewById(R.id.tv_title);
            tv1.setTextColor(normalColor);
            tv1.setCompoundDrawables(null, null, arrowNormal, null);
        }
        switch (pos) {
            case 0:
                // A new area makes the old hospital choice invalid, so the hospital tab goes back
                // to "all hospitals" and hospitalId is cleared. With an empty cityName nothing is
                // relabeled or cleared.
                if (!TextUtils.isEmpty(cityName)) {
                    ((TextView) tabViews.get(pos).findViewById(R.id.tv_title)).setText(cityName);
                    ((TextView) tabViews.get(1).findViewById(R.id.tv_title)).setText("全部医院");
                    hospitalId = "";
                }
                break;
            case 1:
                if (!TextUtils.isEmpty(hospitalName)) {
                    ((TextView) tabViews.get(pos).findViewById(R.id.tv_title)).setText(hospitalName);
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(departName)) {
                    ((TextView) tabViews.get(pos).findViewById(R.id.tv_title)).setText(departName);
                }
                break;
        }

        // pageIndex must be 1 before loadDoctorList runs, because the request sends the field as
        // it stands. The hospital list is fetched again so the hospital panel follows the new
        // area.
        showDialog();
        pageIndex = 1;
        requestFilterCounts();
        loadDoctorList();
    }

    /**
     * Sends every current filter and pageIndex to the mini-program doctor endpoint. The callback
     * receives the result.
     */
    public void loadDoctorList() {
        OrderPhoneDocListV3ResponseCallback callback = new OrderPhoneDocListV3ResponseCallback(this);
        XywyApiRequests.getXiaochengxuDoctors(provinceId, cityId, hospitalId, areaId, departId, pageIndex, callback, "");
    }

    @Override
    public void setStatistical() {

    }
}
