/*
 * Screen that lists hospitals from the local database under three filter tabs. onCreate binds
 * views and calls initViews, which builds the tab data from JSON assets and wires the list
 * listeners and adapter. A tab change goes to FilterChangeListener, which posts a query through
 * handler. SearchResultHandler then passes the rows to hospitalAdapter, and a row tap goes to
 * HospitalItemClickListener.
 */
package com.caldenex.askxywy.domain.search.hospital;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.holder.SelectionState;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.util.GsonHelper;
import com.caldenex.askxywy.model.entity.CommonStringEntry;
import com.caldenex.askxywy.model.entity.PromotionsMenuEntity;
import com.caldenex.askxywy.model.entity.SearchHospitalEntity;
import com.caldenex.askxywy.views.ConditionsChoiceListView;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SearchHospitalActivity extends BaseActivity {
    @Bind(R.id.my_titlebar)
    TitleViewWithBack mTitlebarTimedPromotions;
    @Bind(R.id.main_view)
    ConditionsChoiceListView mMainView;
    SearchHospitalAdapter hospitalAdapter;
    /**
     * Region tab data: each province entry maps to its list of child entries, kept in asset order
     * by LinkedHashMap.
     */
    private LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> regionMap = new LinkedHashMap<>();
    /**
     * Order matters here: FilterChangeListener reads the tab views by index as region, condition
     * and sort.
     */
    private ArrayList<SelectionState> filterOptions = new ArrayList<>();
    private String[] tabTitles = new String[]{"范围", "筛选", "排序"};
    /**
     * Created on the thread that builds the activity, so queries posted to it run there and their
     * results are handled there.
     */
    Handler handler = new SearchResultHandler(this);

    /**
     * Ids become strings by concatenation, so each CommonStringEntry holds its id as text.
     */
    private ArrayList<CommonStringEntry> toEntries(List<PromotionsMenuEntity.SubEntity> subEntities) {
        ArrayList<CommonStringEntry> entries = new ArrayList<>();
        for (PromotionsMenuEntity.SubEntity item : subEntities) {
            entries.add(new CommonStringEntry(item.getName(), item.getId() + ""));
        }
        return entries;
    }

    private void loadFilterData() {
        String area = CommonUtil.readAssetText("promotions_area.json", this);
        PromotionsMenuEntity entity = GsonHelper.getInstance().fromJson(area, PromotionsMenuEntity.class);

        SelectionState sortFilterItem = new SelectionState();
        ArrayList<PromotionsMenuEntity.SubsEntity> list = new ArrayList<>();

        list.addAll(entity.getData());
        for (PromotionsMenuEntity.SubsEntity item : list) {
            // The top-level "全部" entry is skipped, so it never appears as a region group.
            if (item.getName().equals("全部")) {
                continue;
            }
            CommonStringEntry state = new CommonStringEntry(item.getName(), item.getId() + "");
            regionMap.put(state, toEntries(item.getSubs()));
        }
        sortFilterItem.setGroupedItems(regionMap);

        SelectionState conditionItem = new SelectionState();

        ArrayList<SearchHospitalEntity.SubsEntity> typeList = new ArrayList<>();
        LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> mapTemp = new LinkedHashMap<>();
        String types = CommonUtil.readAssetText("search_hospital_type.json", this);
        SearchHospitalEntity typeEntity = GsonHelper.getInstance().fromJson(types, SearchHospitalEntity.class);
        ArrayList<CommonStringEntry> list2Temp = new ArrayList<>();
        typeList.clear();
        typeList.addAll(typeEntity.getSubs());
        // The empty list goes into the map first and is filled afterwards. This works because the
        // map holds the same list object. A fresh list is created before each later group so the
        // groups never share one.
        mapTemp.put(new CommonStringEntry(typeEntity.getName(), typeEntity.getId() + ""), list2Temp);
        for (SearchHospitalEntity.SubsEntity item2 : typeList) {
            list2Temp.add(new CommonStringEntry(item2.getName(), item2.getId() + ""));
        }

        types = CommonUtil.readAssetText("search_hospital_grade.json", this);
        typeEntity = GsonHelper.getInstance().fromJson(types, SearchHospitalEntity.class);
        list2Temp = new ArrayList<CommonStringEntry>();
        typeList.clear();
        typeList.addAll(typeEntity.getSubs());
        mapTemp.put(new CommonStringEntry(typeEntity.getName(), typeEntity.getId() + ""), list2Temp);
        for (SearchHospitalEntity.SubsEntity item2 : typeList) {
            list2Temp.add(new CommonStringEntry(item2.getName(), item2.getId() + ""));
        }

        types = CommonUtil.readAssetText("search_hospital_isyibao", this);
        typeEntity = GsonHelper.getInstance().fromJson(types, SearchHospitalEntity.class);
        list2Temp = new ArrayList<CommonStringEntry>();
        typeList.clear();
        typeList.addAll(typeEntity.getSubs());
        mapTemp.put(new CommonStringEntry(typeEntity.getName(), typeEntity.getId() + ""), list2Temp);
        for (SearchHospitalEntity.SubsEntity item2 : typeList) {
            list2Temp.add(new CommonStringEntry(item2.getName(), item2.getId() + ""));
        }

        // The condition tab's groups follow asset read order: type file, grade file, then the
        // third asset.
        conditionItem.setGroupedItems(mapTemp);

        SelectionState sortItem = new SelectionState();
        LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> groupedItems2 = new LinkedHashMap<>();
        // Sort groups have no sub items. FilterChangeListener only checks whether the primary name
        // is "综合", and any other choice means distance sort.
        groupedItems2.put(new CommonStringEntry("综合", ""), new ArrayList<CommonStringEntry>());
        groupedItems2.put(new CommonStringEntry("离我最近", ""), new ArrayList<CommonStringEntry>());
        sortItem.setGroupedItems(groupedItems2);
        sortItem.setConfirmed(true);
        filterOptions.add(sortFilterItem);
        filterOptions.add(conditionItem);
        filterOptions.add(sortItem);
        // Hands all three states to the view in region, condition, sort order.
        mMainView.setData(filterOptions);
    }


    private void initViews() {
        loadFilterData();//加载数据
        mMainView.setLoadFailedTexts("没有查询到结果",
                "请尝试扩大查询范围");
        // Tab changes build and run the database query through FilterChangeListener.
        mMainView.setChoiceLstViewOnItemClick(new FilterChangeListener(this));

        mTitlebarTimedPromotions.setTitleText("附近医院");
        mTitlebarTimedPromotions.setRightBtnVisibility(View.GONE);
        mMainView.mMainLV.setOnItemClickListener(new HospitalItemClickListener(this));
        // Created after the listeners are set; SearchResultHandler only reads it once a query
        // result arrives.
        hospitalAdapter = new SearchHospitalAdapter(this);
        mMainView.setMainAdapter(hospitalAdapter);
        mMainView.notifyTabViews();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_hospital);
        // Binding must come before initViews, which uses mMainView and the title bar.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void setStatistical() {
        // Sets the inherited statistics page key.
        statistical = "p_finddoctor";
    }


    /**
     * Launches this screen from the given activity with an explicit intent.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, SearchHospitalActivity.class);
        activity.startActivity(intent);
    }

}
