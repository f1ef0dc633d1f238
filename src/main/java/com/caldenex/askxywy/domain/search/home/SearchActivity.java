/*
 * Search screen that shows ten fixed hot words and the saved search history, lets the user type a
 * keyword, and opens a result page chosen by how it was entered. start puts an EnterType in the
 * intent; onCreate binds the views and runs init, which reads that type, picks the matching cache
 * from UserSession and loads its history. The history list, searchHistory, is shared with the
 * listener classes in this package, which change it, call saveHistoryOf to persist it and call
 * navigateToResult to leave. The adapter keeps its own copy of the history, so a change that stays
 * on screen must update both.
 */
package com.caldenex.askxywy.domain.search.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.activities.DoctorSearchActivity;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.search.SearchResultActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.views.AutoWrapView;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.oauth.model.LocalCacheMedel;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜素activity
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sets the page-level statistics id kept in the inherited statistical field.
     */
    @Override
    public void setStatistical() {
        statistical = "p_search_ssk";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must come before init, which uses every bound view.
        ButterKnife.bind(this);
        init();
    }

    /**
     * 热词点击统计Id
     */
    String[] hotWordStatIds = {"b_search_ssk_rmss1", "b_search_ssk_rmss2",
            "b_search_ssk_rmss3", "b_search_ssk_rmss4", "b_search_ssk_rmss5",
            "b_search_ssk_rmss6", "b_search_ssk_rmss7", "b_search_ssk_rmss8",
            "b_search_ssk_rmss9", "b_search_ssk_rmss10"};

    /**
     * 搜索的关键词
     */
    String keyword;

    /**
     * 进入搜索页面的类型
     */
    EnterType enterType;

    /**
     * 搜索视图
     */
    @Bind(R.id.search_edit)
    NoMenuEditText searchEdit;
    /**
     * Shown only while the search text is non-empty; SearchTextWatcher toggles it.
     */
    @Bind(R.id.search_clear)
    ImageButton searchClear;
    @Bind(R.id.search_cancel)
    TextView searchCancle;
    @Bind(R.id.search_auto_view)
    AutoWrapView searchAutoView;
    @Bind(R.id.search_history_clear)
    ImageView searchHistoryClear;
    @Bind(R.id.search_history_list)
    ListView searchHistoryList;

    /**
     * 历史记录列表适配器
     */
    private SearchAdapter adapter;
    /**
     * 历史搜索列表
     */
    List<String> searchHistory;

    /**
     * 跳转到搜索结果界面
     */
    final void navigateToResult() {
        // Each EnterType opens its own result page, and only the main type logs p_ssjg; a null
        // enterType starts nothing.
        if (enterType == EnterType.DOC_SEARCH) {
            DoctorSearchActivity.start(this, keyword);
        } else if (enterType == EnterType.MainType) {
            SearchResultActivity.start(this,keyword);
            AnalyticsHelper.trackEvent(this, "p_ssjg");
        }
    }


    /**
     * 搜索热词
     */
    private List<String> hotWords;

    /**
     * 历史记录的缓存model列表
     */
    private LocalCacheMedel cacheModel;

    /**
     * Adds one clickable chip per hot word to searchAutoView, and all chips share one set of
     * 10-pixel margins; it runs once from init, after hotWords has been filled.
     */
    public void showHotWords() {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 10;
        layoutParams.rightMargin = 10;
        layoutParams.topMargin = 10;
        layoutParams.bottomMargin = 10;
        if (hotWords == null || hotWords.isEmpty()) {
            return;
        }
        for (int i = 0; i < hotWords.size(); i++) {
            TextView textView = new TextView(this);
            textView.setCompoundDrawables(null, null, null, null);
            // Padding and margins are raw pixels, while setTextSize(12) is in scaled pixels.
            textView.setPadding(40, 20, 40, 20);
            textView.setText(hotWords.get(i));

            textView.setBackground(getResources().getDrawable(R.drawable
                    .shap_search_hot_word_bg));
            textView.setTextSize(12);
            String text = hotWords.get(i);
            // The index i later picks the statistic id from hotWordStatIds, so the hot words may
            // not outnumber its ten entries.
            textView.setOnClickListener(new HistoryItemClickListener(this, text, i));
            searchAutoView.addView(textView, layoutParams);
        }
    }

    /**
     * 进入搜索页的类型
     */
    public enum EnterType {
        /**
         * 首页搜索
         */
        MainType,
        /**
         * 找医生列表搜索
         */
        DOC_SEARCH
    }

    /**
     * 页面跳转
     *
     * @param activity
     * @param type
     */
    public static void start(Activity activity, EnterType type) {
        // The EnterType goes in as a Serializable extra under "enterType", the key that init reads
        // back; enums are Serializable.
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("enterType", type);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // One handler serves the edit box, the clear button, the history-clear button and the
        // cancel text, all registered in init.
        switch (v.getId()) {
            case R.id.search_clear: {
                // Emptying the text also makes SearchTextWatcher hide this button.
                searchEdit.setText("");
            }
            break;
            case R.id.search_edit: {
                AnalyticsHelper.trackEvent(this, "b_soyisheng_sokuang");
            }
            break;
            case R.id.search_history_clear: {
                // An empty history is left alone; otherwise the now-empty list is saved, shown and
                // reflected in the icon.
                if (!searchHistory.isEmpty()) {
                    searchHistory.clear();
                    saveHistory(searchHistory);
                    adapter.replaceItems(searchHistory);
                    updateHistoryClearIcon();
                }
            }
            break;
            case R.id.search_cancel: {
                finish();
            }
            break;
        }
    }


    /**
     * 初始化页面
     */
    public void init() {
        // Relies on the extras written by start; a launch without them has no enterType to read.
        enterType = (EnterType) getIntent().getExtras().get("enterType");
        searchHistory = new ArrayList<>();
        hotWords = new ArrayList<>();
        /**初始化历史记录列表和缓存model列表*/
        if (enterType == EnterType.MainType) {
            // Main searches and doctor searches keep separate histories in two UserSession caches.
            cacheModel = UserSession.getInstance().getLocalCache();
        } else if (enterType == EnterType.DOC_SEARCH) {
            cacheModel = UserSession.getInstance().getSearchCache();
        } else {
            // When enterType is null the main cache is read, but saveHistory stores nothing for a
            // null type.
            cacheModel = UserSession.getInstance().getLocalCache();
        }
        // A missing cache gets a fresh model, and saving the still-empty history stores that model
        // in the session for this type.
        if (cacheModel == null) {
            cacheModel = new LocalCacheMedel();
            saveHistory(searchHistory);
        } else if (cacheModel.getSearch_hisotry_list() != null) {
            // The cached entries are copied into a new list, so later edits to searchHistory reach
            // the cache only through saveHistory.
            searchHistory.addAll(cacheModel.getSearch_hisotry_list());
        }

        // Ten fixed hot words; the count matches hotWordStatIds.
        String strs[] = {"感冒", "糖尿病", "高血压", "乙肝", "早泄", "子宫肌瘤", "艾滋病", "荨麻疹", "宫颈糜烂", "前列腺炎"};
        /**添加到热词列表*/
        hotWords.addAll(Arrays.asList(strs));
        adapter = new SearchAdapter(this);
        searchHistoryList.setAdapter(adapter);
        // Hands the adapter its own copy of the history to display.
        adapter.replaceItems(searchHistory);
        /**显示热词*/
        showHotWords();
        updateHistoryClearIcon();
        searchEdit.setOnClickListener(this);
        searchHistoryClear.setOnClickListener(this);
        searchCancle.setOnClickListener(this);
        searchClear.setOnClickListener(this);

        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

        /**确认搜索事件监听*/
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /**
     * 改变历史记录的删除按钮图标
     */
    public void updateHistoryClearIcon() {
        // Must be called after any change to searchHistory that stays on screen; an empty list
        // shows the disabled icon.
        if (!searchHistory.isEmpty()) {
            searchHistoryClear.setBackgroundResource(R.drawable.ic_delete_clear_selector);
        } else {
            searchHistoryClear.setBackgroundResource(R.drawable.ic_clear_disable);
        }
    }

    /**
     * 历史记录列表的适配器
     */
    class SearchAdapter extends BaseAdapter {

        /**
         * 所属的搜索页面
         */
        final SearchActivity activity = SearchActivity.this;

        private Context context;

        private LayoutInflater inflater;

        /**
         * 历史记录字符串列表
         */
        List<String> items = new ArrayList<>();

        public SearchAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {
            return items.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // Reuses a recycled row and its ViewHolder when one is given, so each row is inflated
            // and searched for its child views only once.
            if (convertView == null) {
                view = inflater.inflate(R.layout.layout_search_history_list_item, null);
                holder = new ViewHolder();
                holder.textView = (TextView) view.findViewById(R.id.history_search_title);
                holder.deleteButton = (ImageView) view.findViewById(R.id.item_delete_button);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            holder.textView.setText(items.get(position));
            // The listeners are rebuilt on every bind, so the position they capture is the row's
            // current one, even for recycled views.
            holder.textView.setOnClickListener(new HotWordClickListener(this, position));
            holder.deleteButton.setOnClickListener(new HistoryDeleteClickListener(this, position));
            return view;
        }


        /**
         * Copies the given list rather than keeping it, which is why searchHistory and items must
         * be changed separately; notifyDataSetChanged redraws the rows.
         */
        public void replaceItems(List<String> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        class ViewHolder {

            TextView textView;
            ImageView deleteButton;
        }

    }


    /**
     * 保存搜索历史
     *
     * @param items
     */
    private void saveHistory(List<String> items) {
        // Stores the list in the cache model and pushes the model to the UserSession cache that
        // matches enterType; for a null enterType nothing happens.
        if (enterType == EnterType.MainType) {
            cacheModel.setSearch_hisotry_list(items);
            UserSession.getInstance().setLocalCache(cacheModel);
        } else if (enterType == EnterType.DOC_SEARCH) {
            cacheModel.setSearch_hisotry_list(items);
            UserSession.getInstance().setSearchCache(cacheModel);
        }
    }

    /**
     * 供页面外的监听器保存搜索历史
     */
    static void saveHistoryOf(SearchActivity activity, List<String> items) {
        // Lets the listener classes in this package reach the private saveHistory.
        activity.saveHistory(items);
    }

}
