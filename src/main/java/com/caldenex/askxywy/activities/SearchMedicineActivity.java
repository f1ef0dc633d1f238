/*
 * Medicine search screen. A search request for a page goes out through XywyApiRequests with the
 * keyword, and SearchResponseCallback takes the reply: it stores the total and the returned page
 * and posts a message to the handler, or it switches the screen to a not-found or offline panel.
 * Pull-to-refresh reloads page 1 and scrolling to the end asks for the next page. Both paths share
 * the pageNo counter, which the callback reads to tell a first page from a later one. The submit
 * and no-data buttons pass the typed name to AddDrugAdministrationActivity.
 */
package com.caldenex.askxywy.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.MedicineInfoEntity;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.util.KeyboardUtils;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.askxywy.views.MyLoadMoreListView;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, load-more and refresh listener, so onClick switches on the view id, and
 * every request path shares pageNo, keyword and searchCallback.
 */
public class SearchMedicineActivity extends BaseActivity implements
        View.OnClickListener, MyLoadMoreListView.LoadMoreListener,
        PullToRefreshView.OnRefreshListener {

    @Bind(R.id.search_patient_edit)
    NoMenuEditText searchMedicineEdit;
    @Bind(R.id.search_clear)
    ImageButton searchClear;
    @Bind(R.id.search_medicine_cancle)
    TextView searchMedicineCancle;
    @Bind(R.id.search_medicine_success_text)
    TextView searchMedicineSuccessText;
    @Bind(R.id.search_medicine_success_ll)
    LinearLayout searchMedicineSuccessLl;
    @Bind(R.id.search_medicine_listview)
    MyLoadMoreListView searchMedicineListview;
    @Bind(R.id.search_medicine_index)
    PullToRefreshView searchMedicineIndex;
    @Bind(R.id.search_medicine_errmsg)
    TextView searchMedicineErrmsg;
    @Bind(R.id.search_medicine_submit)
    TextView searchMedicineSubmit;
    @Bind(R.id.search_medicine_add)
    LinearLayout searchMedicineAdd;
    @Bind(R.id.search_medicine_back)
    ImageView searchMedicineBack;
    @Bind(R.id.activity_search_medicine_nodata_tv)
    TextView searchMedicineNodataTv;
    @Bind(R.id.activity_search_medicine_nodata_btn)
    TextView searchMedicineNodataBtn;
    @Bind(R.id.activity_search_medicine_nodata_ll)
    LinearLayout searchMedicineNodataLl;
    @Bind(R.id.searchLv_rl)
    RelativeLayout searchLvRl;
    MedicineAdapter adapter;

    /**
     * pageNo is the 1-based page of the latest request, and pageSize is the page length sent with
     * each request. onLoadMore raises pageNo before asking, and the callback lowers it again when
     * a later page fails. For example, a failed load of page 3 leaves pageNo at 2, so the next
     * scroll asks for page 3 again.
     */
    int pageNo = 1, pageSize = 10;
    /**
     * Search term sent with every request. No method of this class assigns it, and the cancel
     * button refuses to search while it is empty.
     */
    String keyword;
    SearchResponseCallback searchCallback;
    List<MedicineInfoEntity.MedicineInfo> medicines = new ArrayList<>();
    List<MedicineInfoEntity.MedicineInfo> searchResults = new ArrayList<>();

    private String totalCount;
    private String queryText;

    /**
     * The callback posts message 1000 after a first page and 2000 after a later page, each time
     * right after replacing searchResults.
     */
    private Handler handler = new HotProblemSearchHandler(this);

    @Override
    public void setStatistical() {
        statistical = "p_medicationalert_tj";
    }

    /**
     * Reads the bound views, so it must run after ButterKnife.bind in onCreate. It also opens the
     * soft keyboard on the search box and turns the keyboard action key into a search key, whose
     * press goes to SearchMedicineEditorActionListener.
     */
    private void initListeners() {
        searchClear.setOnClickListener(this);
        searchMedicineBack.setOnClickListener(this);
        searchMedicineCancle.setOnClickListener(this);
        searchMedicineListview.setLoadMoreListen(this);
        searchMedicineSubmit.setOnClickListener(this);
        searchMedicineNodataBtn.setOnClickListener(this);
        searchCallback = new SearchResponseCallback();
        KeyboardUtils.showKeyboard(searchMedicineEdit, this);
        searchMedicineIndex.setOnRefreshListener(this);
        searchMedicineEdit.addTextChangedListener(new SearchMedicineTextWatcher(this));
        searchMedicineListview.setOnItemClickListener(new SearchMedicineItemClickListener(this));
        searchMedicineEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchMedicineEdit.setOnEditorActionListener(new SearchMedicineEditorActionListener(this));
    }

    class MedicineAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<MedicineInfoEntity.MedicineInfo> items;

        MedicineAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void setItems(List<MedicineInfoEntity.MedicineInfo> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            if (items != null && !items.isEmpty()) {
                return items.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.item_search_medicine, null);
                holder.image = (ImageView) view.findViewById(R.id.search_medicine_image);
                holder.name = (TextView) view.findViewById(R.id.search_medicine_name);
                holder.price = (TextView) view.findViewById(R.id.search_medicine_price);
                holder.company = (TextView) view.findViewById(R.id.search_medicine_company);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            ImageDisplayHelper.getInstance().displayCard(medicines.get(position).getImage(), holder.image);
            holder.name.setText(items.get(position).getName());
            holder.price.setText("参考价格：" + items.get(position).getPrice());
            holder.company.setText(items.get(position).getNameCompany());
            return view;
        }

        class ViewHolder {
            ImageView image;
            TextView name;
            TextView price;
            TextView company;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before initListeners, which reads the bound fields. The adapter is
        // created afterwards, which works because no listener touches it during setup.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_medicine);
        ButterKnife.bind(this);
        initListeners();
        adapter = new MedicineAdapter(this);
        searchMedicineListview.setAdapter(adapter);
    }

    /**
     * Switches to the no-data panel with an offline message. The callback calls this when the
     * first page fails with any code other than 50000.
     */
    public void showNoData() {
        searchLvRl.setVisibility(View.GONE);
        searchMedicineSuccessLl.setVisibility(View.GONE);
        searchMedicineNodataLl.setVisibility(View.VISIBLE);
        searchMedicineNodataTv.setText("亲，请检查你的手机是否联网");
        searchMedicineNodataBtn.setText("继续添加");
    }

    /**
     * Points the adapter at medicines, then shows either the results panel with a summary or the
     * no-data panel. The summary is HTML built from totalCount and the current search-box text,
     * with the query coloured #22baf2. For example, a total of "12" and the query "aspirin" give
     * 共找到12个符合 “ aspirin ”的相关商品. Both texts take the search box content, not keyword.
     */
    public void showResults() {
        adapter.setItems(medicines);
        if (!medicines.isEmpty()) {
            searchLvRl.setVisibility(View.VISIBLE);
            searchMedicineSuccessLl.setVisibility(View.VISIBLE);
            searchMedicineNodataLl.setVisibility(View.GONE);
            StringBuffer stringBuffer = new StringBuffer();
            queryText = searchMedicineEdit.getText().toString();
            StringBuffer append = stringBuffer.append("共找到").append(totalCount).append("个符合").
                    append(" “ <font color='#22baf2'>").append(queryText).append(" </font>”").append("的相关商品");
            searchMedicineSuccessText.setText(Html.fromHtml(append.toString()));
        } else {
            searchLvRl.setVisibility(View.GONE);
            searchMedicineSuccessLl.setVisibility(View.GONE);
            searchMedicineNodataLl.setVisibility(View.VISIBLE);
            String s = searchMedicineEdit.getText().toString();
            searchMedicineNodataTv.setText("没有找到“" + s + "”");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_medicine_submit:
                AnalyticsHelper.trackEvent(this, "b_medicationalert_yjg_tj");
                // 与无数据按钮共用添加流程
            case R.id.activity_search_medicine_nodata_btn:
                if (v.getId() == R.id.activity_search_medicine_nodata_btn) {
                    AnalyticsHelper.trackEvent(this, "b_medicationalert_wjg_tj"); // 未检索到完全匹配的药品时，点击添加按钮
                }
                String medicineName = searchMedicineEdit.getText().toString();
                if (!TextUtils.isEmpty(medicineName)) {
                    AddDrugAdministrationActivity.startActivity(this, medicineName);
                } else {
                    ToastUtils.showLongText(this, "请输入药品名称");
                }
                break;
            case R.id.search_clear:
                searchMedicineEdit.setText("");
                break;
            case R.id.search_medicine_back:
                AnalyticsHelper.trackEvent(this, "b_medicationalert_fhan");
                finish();
                break;
            case R.id.search_medicine_cancle:
                // Starts a fresh search: resetting pageNo to 1 makes the callback treat the reply
                // as a first page. The loading view is shown only when a request is actually sent.
                pageNo = 1;
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showLongText(this, "请输入药品名称");
                } else {
                    XywyApiRequests.searchMedicineInfo(pageNo, pageSize, keyword, searchCallback, DatabaseRequestType.search_medicine);
                    showLoadingView();
                }
                break;
        }
    }

    class SearchResponseCallback implements ResponseCallback {
        @Override
        public void onResponse(BaseData baseData) {
            boolean ok = RequestBuilder.checkResponse(SearchMedicineActivity.this, baseData, false);
            if (ok) {
                MedicineInfoEntity response = (MedicineInfoEntity) baseData.getData();
                totalCount = response.getTotal();

                // A first page stops the pull-to-refresh spinner, and a later page ends the
                // load-more footer animation. Both replace searchResults with the new page instead
                // of appending to it, and showSuccessView follows on both the success and failure
                // branches.
                if (pageNo == 1) {
                    searchResults = response.getData();
                    searchMedicineIndex.setRefreshing(false);
                    handler.sendEmptyMessage(1000);
                } else {
                    searchResults = response.getData();
                    handler.sendEmptyMessage(2000);
                    searchMedicineListview.loadMoreComplete();//加载更多结束动画
                }
                showSuccessView();
            } else {
                // Both animations are stopped because the failed request may have come from either
                // refresh or load-more.
                searchMedicineIndex.setRefreshing(false);//下拉刷新结束
                searchMedicineListview.loadMoreComplete();//加载更多结束动画
                if (pageNo == 1) {
                    // On page 1, code 50000 empties medicines, so showResults shows the not-found
                    // panel; any other code shows the offline panel.
                    if (baseData.getCode() == 50000) {
                        medicines.clear();
                        showResults();
                    } else {
                        showNoData();
                    }
                } else {
                    // On a later page, pageNo is rolled back because onLoadMore already raised it.
                    // Code 31089 also shows an end-of-list footer, and other codes show an error
                    // toast unless the response is marked intermediate.
                    if (baseData.getCode() == 31089) {
                        pageNo--;
                        searchMedicineListview.showLoadMoreEnd("已经到底了");
                    } else {
                        pageNo--;
                        if (!baseData.isIntermediate())
                            ToastUtils.showLongText(SearchMedicineActivity.this, "获取更多数据失败，请稍后再试~");
                    }
                }
                showSuccessView();
            }
        }
    }

    @Override
    public void onLoadMore() {
        if (CookieHelper.isNetworkAvailable(this)) {
            pageNo++;
            XywyApiRequests.searchMedicineInfo(pageNo, pageSize, keyword, searchCallback, DatabaseRequestType.search_medicine);
        } else {
            IconToastUtils.showToast(this, "亲，请检查您的手机是否联网", 1);
            searchMedicineListview.loadMoreComplete();//加载更多结束动画
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchMedicineActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh() {
        if (CookieHelper.isNetworkAvailable(this)) {//进行网络判断
            pageNo = 1;
            XywyApiRequests.searchMedicineInfo(pageNo, pageSize, keyword, searchCallback, DatabaseRequestType.search_medicine);
        } else {
            IconToastUtils.showToast(this, "亲，请检查您的手机是否联网", 1);
            searchMedicineIndex.setRefreshing(false);//下拉刷新结束
        }
    }
}
