/*
 * Builds a filter screen with three parts: a load-more list with two header views, a strip of
 * condition tabs each tagged with a SelectionState, and a dimmed overlay with a left list of
 * groups and a right list of items. setData fills in missing selections, loads the first state
 * into both adapters and posts a rebuild of the tabs. Tapping a tab opens the overlay for that
 * tab's state. Picking an item writes it back into that same SelectionState, relabels the tab and
 * closes the overlay. When the hide animation ends, a TabSelectListener learns which tab position
 * was used and, if a choice was made, receives the whole tab list. selectedTab and tabViews are
 * shared by the click handlers, the list listeners, the scroll listener and the delayed auto-click
 * timer.
 */
package com.caldenex.askxywy.views;

import base.lib.util.DensityUtils;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.search.home.SearchActivity;
import com.caldenex.askxywy.holder.SelectionState;
import com.caldenex.askxywy.model.entity.CommonStringEntry;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * OnClickListener is implemented so that every tab view and the overlay background share the
 * single onClick below.
 */
public class ConditionsChoiceListView1 extends FrameLayout implements View.OnClickListener {

    /**
     * Both adapters hold the SelectionState of the open tab and write selections straight into it,
     * so the tab's tag changes as soon as an item is chosen.
     */
    LeftListAdapter leftAdapter;

    RightListAdapter rightAdapter;

    /**
     * Called in place of a selection when a left-list item with one fixed name is tapped; it may
     * stay null.
     */
    ChoiceEventListener eventListener;

    /**
     * When set, this listener sees tab clicks and un-highlights first; returning true from either
     * callback skips the built-in handling for that view.
     */
    private TabClickListener tabClickListener;

    private BackListener backListener;

    /**
     * Highlight colour for an open tab label; the adapters use the same value for their chosen
     * rows.
     */
    private int selectedTextColor = Color.parseColor("#00c8aa");

    private int normalTextColor = getResources().getColor(R.color.secondary_text_color);

    /**
     * Shown at the right of tab labels: the up arrow on the open tab, the down arrow elsewhere.
     * initView sets their bounds because setCompoundDrawables relies on bounds already set on the
     * drawable.
     */
    private Drawable selectedArrowDrawable;

    private Drawable normalArrowDrawable;

    /**
     * Holds the three labels of the second list header in the order first, second, third, which is
     * the index order setTabTextAt expects.
     */
    private ArrayList<TextView> tabTextViews = new ArrayList<TextView>();

    @Bind(R.id.tabContainer)
    LinearLayout tabContainer;

    /**
     * Public so that callers can reach the list directly. The headers added in initView take
     * adapter positions 0 and 1.
     */
    @Bind(R.id.listview)
    public MyLoadMoreListView mMainLV;
    @Bind(R.id.lv_left)
    ListView mFirstLeftLV;
    @Bind(R.id.lv_right)
    ListView mFirstRightLV;
    @Bind(R.id.choice_layout)
    FrameLayout mChoicLayout;
    /**
     * The failure texts and their container are shown by setContentVisible(false);
     * setLoadFailedTexts fills the two texts.
     */
    @Bind(R.id.onclick_huo_btn)
    TextView mLoadFailedText;
    @Bind(R.id.load_failed_tv2)
    TextView mLoadFailedTextSecond;
    @Bind(R.id.load_failed_ll)
    LinearLayout mLoadFailedView;
    /**
     * A second tab bar that ListScrollListener shows only after the second list header has
     * scrolled off screen.
     */
    @Bind(R.id.tab_title)
    LinearLayout tab_title;
    @Bind(R.id.back)
    ImageView back_im;

    /**
     * Tab views in display order, without the divider lines between them; notifyTabPosition,
     * getSelectedIndex and the auto-click timer use these indices.
     */
    ArrayList<View> tabViews = new ArrayList<View>();

    /**
     * setBack must be called before either back control can be tapped, since both back and
     * titleBack hand the tap to the same BackListener.
     */
    @OnClick(R.id.back)
    void back() {
        backListener.onBackPressed();
    }

    @OnClick(R.id.title_back)
    void titleBack() {
        backListener.onBackPressed();
    }


    /**
     * Starts the search screen and passes the doctor-search entry type as the "enterType" extra.
     */
    @OnClick(R.id.tab_title_back)
    void searchTab(){
        context.startActivity(new Intent(context, SearchActivity.class).putExtra("enterType", SearchActivity.EnterType.DOC_SEARCH));
    }

    /**
     * Read only when tabs are built: style 1 keeps each tab's cancel arrow clickable, and any
     * other value hides it. The four-argument constructor replaces the default before initView
     * runs.
     */
    private int titleStyle = 2;



    /**
     * tab对应的点击回调
     */
    public interface TabSelectListener {

        /**
         * Receives left for the first tab in tabViews, right for the last and center for any
         * other. This class never sends close.
         */
        public void onTabSelected(TabType type);

        /**
         * Receives tabViews itself; each tab's tag holds the SelectionState as updated by the
         * overlay.
         */
        public void onTabsChanged(ArrayList<View> tabs);
    }

    public interface ChoiceEventListener {

        public void onEvent();
    }

    public interface BackListener {
        void onBackPressed();
    }

    public enum TabType {
        left, right, close , center
    }

    /**
     * Set through setChoiceLstViewOnItemClick. Both notify methods do nothing while it is null.
     */
    private TabSelectListener choiceItemClickListener;

    /**
     * Stored by initView and used for starting the search screen, sending analytics events and
     * inflating tab views.
     */
    private Context context;

    /**
     * Runs from every constructor. It inflates the layout with no parent, adds it as the only
     * child and binds the fields. Every later step reads bound fields, so bind has to come before
     * them.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_condition_choice_list_view1,
                null);
        addView(view);

        ButterKnife.bind(this, view);

        // The adapters are attached before any data arrives and show no rows until setChoiceData
        // gives them a state.
        leftAdapter = new LeftListAdapter();
        mFirstLeftLV.setAdapter(leftAdapter);

        rightAdapter = new RightListAdapter();
        mFirstRightLV.setAdapter(rightAdapter);

        initListeners();

        // The overlay starts hidden and is opened only through selectTab.
        mChoicLayout.setVisibility(GONE);

        normalArrowDrawable = getResources().getDrawable(R.drawable.arrow_down);
        normalArrowDrawable.setBounds(0, 0, normalArrowDrawable.getMinimumWidth(), normalArrowDrawable.getMinimumHeight());
        selectedArrowDrawable = getResources().getDrawable(R.drawable.arrow_up);
        // The up arrow takes the down arrow's size, so swapping the two does not shift the label
        // text.
        selectedArrowDrawable.setBounds(0, 0, normalArrowDrawable.getMinimumWidth(), normalArrowDrawable.getMinimumHeight());
        tab_title.setVisibility(GONE);



        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The first header gets its own click listener, and its phone consult button gets a
        // separate one. Added first, this header becomes list position 0.
        View doctorHeader = layoutInflater.inflate(R.layout.item_select_doctor_header, null);
        doctorHeader.setOnClickListener(new IgnoreClickListener(this));
        View phoneConsult = doctorHeader.findViewById(R.id.phone_consult);
        phoneConsult.setOnClickListener(new PhoneConsultClickListener(this, context));
        mMainLV.addHeaderView(doctorHeader);
        mMainLV.setSelected(true);


        // The second header holds a search entry and three tab labels. It becomes list position 1,
        // so a firstVisibleItem above 1 means it has scrolled off.
        View constraint = LayoutInflater.from(context).inflate(R.layout.item_select_doctor_header_constraint, null);
        constraint.setOnClickListener(new SwallowClickListener(this));
        constraint.findViewById(R.id.doctor_tab_search).setOnClickListener(new SearchEntryClickListener(this, context));

        // The labels are added to tabTextViews in this order, so setTabTextAt(0), (1) and (2)
        // reach first, second and third.
        firstTabText = (TextView) constraint.findViewById(R.id.first_tab_text);
        tabTextViews.add(firstTabText);
        constraint.findViewById(R.id.first_text_lay).setOnClickListener(new ScrollTabZeroClickListener(this, context));
        secondTabText = (TextView) constraint.findViewById(R.id.second_tab_text);
        tabTextViews.add(secondTabText);
        constraint.findViewById(R.id.second_text_lay).setOnClickListener(new ScrollTabOneClickListener(this, context));
        thirdTabText = (TextView) constraint.findViewById(R.id.third_tab_text);
        tabTextViews.add(thirdTabText);
        constraint.findViewById(R.id.third_text_lay).setOnClickListener(new ScrollTabTwoClickListener(this, context));


        mMainLV.addHeaderView(constraint);




        mMainLV.setOnScrollListener(new ListScrollListener());
    }

    public void setBack(BackListener backListener){
        this.backListener = backListener;
    }

    public void setEventListener(ChoiceEventListener e) {
        this.eventListener = e;
    }

    public void setTabClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    /**
     * Resets all tabs first and then gives only v the highlight colour and the up arrow.
     */
    private void setTabOnClickColor(View v) {
        resetTabColors();
        TextView mTab_tv = (TextView) v.findViewById(R.id.title_tv);
        mTab_tv.setTextColor(selectedTextColor);
        mTab_tv.setCompoundDrawables(null, null, selectedArrowDrawable, null);
    }

    private void setTabOnUnClickColor(View v) {
        TextView mTab_tv = (TextView) v.findViewById(R.id.title_tv);
        mTab_tv.setTextColor(normalTextColor);
        mTab_tv.setCompoundDrawables(null, null, normalArrowDrawable, null);
        v.invalidate();
    }



    /**
     * A tab is reverted to the normal colour and down arrow unless tabClickListener exists and its
     * onTabUnclick returns true for that view.
     */
    public void resetTabColors() {
        for (View view : tabViews) {
            if (tabClickListener == null || !tabClickListener.onTabUnclick(view))
                setTabOnUnClickColor(view);
        }
    }

    /**
     * A null adapter is ignored, and the list keeps its current adapter.
     */
    public void setMainAdapter(BaseAdapter baseAdapter) {
        if (baseAdapter != null)
            mMainLV.setAdapter(baseAdapter);
    }

    /**
     * Two kinds of view reach this method: tab views, recognised by their SelectionState tag, and
     * the overlay background. Any other view is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof SelectionState) {
            // A TabClickListener that returns true takes over the whole click: no highlight change
            // and no overlay change.
            if (tabClickListener != null) {
                if (tabClickListener.onTabClick(v))
                    return;
            }

            // Tapping the tab whose overlay is already open closes it without notifying a change,
            // so a tab acts as a toggle.
            if(v.equals(selectedTab) && mChoicLayout.getVisibility() == VISIBLE){
                hideChoiceLayout(false);
                return;
            }

            // Any other tab becomes selectedTab even while the overlay is open for another tab.
            // The overlay is then refilled with the new state rather than closed.
            selectedTab = v;
            setTabOnClickColor(selectedTab);
            selectTab((SelectionState) selectedTab.getTag());
        } else if (v.getId() == R.id.choice_layout) {// 选择框范围外点击
            // Passes false, so listeners are not told of any change when the background is tapped.
            hideChoiceLayout(false);
        }


    }

    /**
     * Sends one of three analytics events when the primary item's name equals a fixed label, then
     * opens the overlay and loads both lists. The state must already have a primary item, because
     * its name is read at once; setData supplies one whenever the state has groups.
     */
    private void selectTab(SelectionState selectionState) {
        // 下级菜单
        if (selectionState.getPrimaryItem().getName().equals("全部科室")) {
            AnalyticsHelper.trackEvent(context, "b_dhyslist_keshi");
        } else if (selectionState.getPrimaryItem().getName().equals("服务价格")) {
            AnalyticsHelper.trackEvent(context, "b_dhyslist_price");
        } else if (selectionState.getPrimaryItem().getName().equals("全国")) {
            AnalyticsHelper.trackEvent(context, "b_dhyslist_yiyuan");
        }
        showChoiceLayout();
        // A single-level state uses only the left list, so the right list is hidden.
        if (selectionState.isSingleLevel()) {
            mFirstRightLV.setVisibility(View.GONE);
        } else {
            mFirstRightLV.setVisibility(View.VISIBLE);
        }
        // Both adapters get the same object, so a choice made in either list lands in the tab's
        // tag.
        leftAdapter.setChoiceData(selectionState);
        rightAdapter.setChoiceData(selectionState);
    }

    /**
     * Matches tabs by tag equality rather than view identity. It returns the first index whose
     * SelectionState equals selectedTab's, or -1 when selectedTab is null or no tag matches.
     * Example: with three tabs, if selectedTab carries the second tab's state, the result is 1.
     */
    private int getSelectedIndex() {
        int selectedPostion = -1;
        for (int i=0; i<tabViews.size(); i++){
            if(selectedTab != null && tabViews.get(i).getTag().equals(selectedTab.getTag())){
                selectedPostion = i;
                break;
            }
        }

        return selectedPostion;
    }

    public void setTitleStyle(int style){
        this.titleStyle = style;
    }

    /**
     * The tab whose state the overlay shows. addTabs sets it to the first tab built when it is
     * null, and each tab click in onClick replaces it.
     */
    View selectedTab;

    /**
     * Each tab is given zero width and weight 1, so all tabs share the row equally. A 0.5dp
     * divider goes before every tab except the first, so for n tabs the container holds 2n-1
     * children while tabViews holds n.
     */
    void addTabs(final ArrayList<SelectionState> selectionStateList) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        for (int i = 0; i < selectionStateList.size(); i++) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_conditions, null);
            if(titleStyle == 1){
                v.findViewById(R.id.cancel_arrow).setOnClickListener(new ConditionsDismissClickListener(this));
            }else {
                v.findViewById(R.id.cancel_arrow).setVisibility(View.GONE);
            }
            // The tag is what onClick, setTabText and getSelectedIndex read back.
            v.setTag(selectionStateList.get(i));
            v.setOnClickListener(this);
            if(tabContainer.getChildCount() > 0){
                View verticalLine = new View(getContext());
                verticalLine.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dip2px(getContext(), 0.5f), ViewGroup.LayoutParams.MATCH_PARENT));
                verticalLine.setBackgroundResource(R.color.line_color);
                tabContainer.addView(verticalLine);
                tabContainer.addView(v, layoutParams);
            }else {
                tabContainer.addView(v, layoutParams);
            }

            // An empty text makes setTabText label the tab with its secondary item's name.
            setTabText(v, "");
            // An earlier value of selectedTab is kept. Only when it is null does the first tab
            // built here become selected.
            if (selectedTab == null)
                selectedTab = v;
            tabViews.add(v);

        }
    }

    // 更新主内容页数据
    public void notifySelectionChanged() {
        if (choiceItemClickListener != null) {
            choiceItemClickListener.onTabsChanged(tabViews);
        }
    }

    public void setChoiceLstViewOnItemClick(TabSelectListener tabListener) {
        this.choiceItemClickListener = tabListener;
    }

    /**
     * The semi-transparent black background dims the content behind the two lists.
     */
    public void showChoiceLayout() {
        mChoicLayout.setBackgroundColor(Color.parseColor("#82000000"));
        mChoicLayout.setVisibility(VISIBLE);
    }

    /**
     * Hides the overlay at once and resets the tab highlights. The listener calls run later, from
     * the end callback of the hide animation. With isNotify true, meaning a selection was made,
     * onTabsChanged comes before onTabSelected.
     */
    final void hideChoiceLayout(final boolean isNotify) {
        mChoicLayout.setBackgroundColor(Color.TRANSPARENT);
        mChoicLayout.setVisibility(GONE);
        Animation mHiddenAction = AnimationUtils.loadAnimation(getContext(),
                R.anim.view_hidden_to_top);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isNotify)
                    notifySelectionChanged();
                notifyTabPosition();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mChoicLayout.setAnimation(mHiddenAction);
        resetTabColors();
    }

    // 通知tab位置 更新主内容页数据
    final void notifyTabPosition() {
        // Example: with three tabs, index 0 gives left, 2 gives right and 1 gives center. With a
        // single tab the result is left, because index 0 is checked first.
        if (choiceItemClickListener != null) {
            if (tabViews.indexOf(selectedTab) == 0) {
                choiceItemClickListener.onTabSelected(TabType.left);
            } else if (tabViews.indexOf(selectedTab) == tabViews.size() - 1) {
                choiceItemClickListener.onTabSelected(TabType.right);
            } else {
                choiceItemClickListener.onTabSelected(TabType.center);
            }
        }
    }

    /**
     * An empty list does nothing. For each state, the loop body runs once, for the first key of
     * groupedItems only. A missing primary becomes that key, and a missing secondary becomes the
     * first child of the primary's group when there is one. Example: groups {A:[a1,a2], B:[b1]}
     * with nothing set give primary A and secondary a1; with primary B already set, secondary
     * becomes b1. A state with no groups is left unchanged.
     */
    public void setData(final ArrayList<SelectionState> selectionStateArrayList) {
        if (selectionStateArrayList.size() > 0) {
            for (int i=0; i<selectionStateArrayList.size(); i++){
                SelectionState selectionState = selectionStateArrayList.get(i);
                Iterator<CommonStringEntry> iterator = selectionState.getGroupedItems().keySet().iterator();
                while (iterator.hasNext()){
                    CommonStringEntry key = iterator.next();
                    CommonStringEntry primaryStringEntry = selectionState.getPrimaryItem();
                    if (primaryStringEntry == null){//此level缺失, 使用兜底规则指定primary level
                        selectionState.setPrimaryItem(key);
                        primaryStringEntry = key;
                    }else {
                        primaryStringEntry = selectionState.getPrimaryItem();
                    }
                    CommonStringEntry secondStringEntry = selectionState.getSecondaryItem();
                    if (secondStringEntry == null){
                        if (selectionState.getGroupedItems().get(primaryStringEntry) != null){
                            if (selectionState.getGroupedItems().get(primaryStringEntry).size() > 0){
                                selectionState.setSecondaryItem(selectionState.getGroupedItems().get(primaryStringEntry).get(0));
                            }
                        }
                    }
                    break;
                }

            }
            // The adapters show the first state at once, while the tab strip is rebuilt on a later
            // main-loop turn. The posted task clears both the container and tabViews, so repeated
            // calls replace the tabs instead of adding more.
            leftAdapter.setChoiceData(selectionStateArrayList.get(0));
            rightAdapter.setChoiceData(selectionStateArrayList.get(0));

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    tabContainer.removeAllViews();
                    tabViews.clear();
                    addTabs(selectionStateArrayList);
                }
            });
        }
    }

    /**
     * false closes an open overlay without notifying and shows the failure view in place of the
     * list; true only swaps the two back.
     */
    public void setContentVisible(boolean isShow) {
        if (!isShow) {
            if (mChoicLayout.getVisibility() == View.VISIBLE) {
                hideChoiceLayout(false);
            }
            mLoadFailedView.setVisibility(View.VISIBLE);
            mMainLV.setVisibility(View.GONE);
        } else {
            mLoadFailedView.setVisibility(View.GONE);
            mMainLV.setVisibility(View.VISIBLE);
        }
    }

    public void setLoadFailedTexts(String first, String second) {
        mLoadFailedText.setText(first);
        mLoadFailedTextSecond.setText(second);
    }

    /**
     * Taps on the overlay background go to onClick; the left list picks groups and the right list
     * picks items.
     */
    private void initListeners() {
        mChoicLayout.setOnClickListener(this);

        mFirstLeftLV.setOnItemClickListener(new SecondItemClickListener());

        mFirstRightLV.setOnItemClickListener(new ThirdItemClickListener());
    }

    /**
     * An empty or null text falls back to the tab's secondary item name. If that is missing too,
     * the label keeps its current text.
     */
    public void setTabText(View tabView, String text) {
        if (TextUtils.isEmpty(text)) {
            SelectionState selectionState = (SelectionState) tabView.getTag();
            if (selectionState != null && selectionState.getSecondaryItem() != null && !TextUtils.isEmpty(selectionState.getSecondaryItem().getName()))
                ((TextView) tabView.findViewById(R.id.title_tv)).setText(selectionState.getSecondaryItem().getName());
        } else
            ((TextView) tabView.findViewById(R.id.title_tv)).setText(text);
    }


    public ConditionsChoiceListView1(Context context) {
        super(context);
        initView(context);
    }

    public ConditionsChoiceListView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConditionsChoiceListView1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * The fourth argument replaces titleStyle before initView; only addTabs reads it.
     */
    public ConditionsChoiceListView1(Context context, AttributeSet attrs, int defStyle,int style) {
        super(context, attrs, defStyle);
        this.titleStyle = style;
        initView(context);
    }

    /**
     * tab标签点击 对外接口
     */
    public interface TabClickListener {

        /**
         * 选择当前Tab 返回false表示使用内部方法，true表示用户自己处理
         */
        public boolean onTabClick(View v);

        /**
         * 取消选中当前Tab 返回false表示使用内部方法，true表示用户自己处理
         */
        public boolean onTabUnclick(View v);
    }

    /**
     * Shows the second tab bar while the second header is off screen. When scrolling stops with
     * the first row partly scrolled, it reopens the selected tab's overlay.
     */
    class ListScrollListener implements AbsListView.OnScrollListener{

        /**
         * A one-element array used as a mutable holder. Only index 0 is used, and it is written
         * only in the idle branch.
         */
        final int[] scrollY = {0};

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case SCROLL_STATE_IDLE:
                    scrollY[0] = view.getFirstVisiblePosition();

                    // An empty list has no child to measure, so there is nothing more to do.
                    View c = view.getChildAt(0);
                    if(c == null){
                        return;
                    }

                    int top = c.getTop();

                    // Position 0 with top 0 means the list is at its very top. Position 0 with any
                    // other top clicks the selected tab now and again 300 ms later. If the overlay
                    // was closed, the first click opens it and the timer sees it open and skips.
                    // If it was open for that tab, the first click closes it and the timer reopens
                    // it.
                    if(scrollY[0] == 0){
                        if(top == 0){
                            tab_title.setVisibility(View.GONE);
                        }else {
                            if(getSelectedIndex() != -1){
                                onClick(tabViews.get(getSelectedIndex()));
                                startTimedAnimation(getSelectedIndex());
                            }

                        }
                    }

                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // firstVisibleItem counts the two headers, so 0 and 1 mean a header is still at the
            // top.
            if(firstVisibleItem > 1){
                tab_title.setVisibility(View.VISIBLE);
            }else {
                tab_title.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lists the group keys of the current state; the highlighted row is the state's primary item.
     */
    class LeftListAdapter extends BaseAdapter {

        private SelectionState selectedItem;

        /**
         * setChoiceData fills groupMap and items together. getCount reads the map and getItem the
         * list; they agree because items holds the map's keys in insertion order.
         */
        LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> groupMap = new LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>>();

        private ArrayList<CommonStringEntry> items = new ArrayList<CommonStringEntry>();

        /**
         * Writes into the shared SelectionState, so setChoiceData must have run first.
         */
        public void selectEntry(CommonStringEntry entry) {
            selectedItem.setPrimaryItem(entry);
        }

        @Override
        public int getCount() {
            return groupMap.size();
        }

        @Override
        public CommonStringEntry getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            CommonStringEntry entry = getItem(position);
            if (convertView == null) {
                textView = new TextView(getContext());
                textView.setTextSize(14f);
                textView.setHeight(DensityUtil.dpToPx(45));
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setPadding(DensityUtil.dpToPx(16), 0, DensityUtil.dpToPx(16), 0);
            } else {
                textView = (TextView) convertView;
            }
            textView.setCompoundDrawables(null, null, null, null);
            // An unselected row gets the window-background colour when a right list sits beside
            // it, and white in single-level mode. The selected row is white with highlighted text,
            // and in single-level mode it also gets the check mark, since no right list shows the
            // choice.
            if (!entry.sameWith(selectedItem.getPrimaryItem())) {// 选择的不是当前项
                if (!selectedItem.isSingleLevel())
                    textView.setBackgroundColor(getResources().getColor(R.color.primary_windowBackground));
                else {
                    textView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                textView.setTextColor(getResources().getColor(R.color.secondary_text_color));

            } else {
                textView.setBackgroundColor(getResources().getColor(R.color.white));
                textView.setTextColor(Color.parseColor("#00c8aa"));
                if (selectedItem.isSingleLevel()){
                    Drawable drawable =  getResources().getDrawable(R.drawable
                            .app_checked);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, drawable, null);
                }
            }
            textView.setText(entry.getName());
            return textView;
        }

        /**
         * A null state, or one with null or empty groups, is ignored and the previous rows stay.
         * Otherwise the keys are rebuilt, a null primary becomes the first key, and the list is
         * redrawn.
         */
        public void setChoiceData(SelectionState selectionState) {
            if (selectionState == null || selectionState.getGroupedItems() == null || selectionState.getGroupedItems().size() == 0)
                return;
            this.selectedItem = selectionState;
            groupMap = selectionState.getGroupedItems();
            Iterator<CommonStringEntry> iterator = groupMap.keySet().iterator();
            items.clear();
            while (iterator.hasNext()) {
                items.add(iterator.next());
            }

            if (selectionState.getPrimaryItem() == null) {
                selectEntry(items.get(0));
            } else
                selectEntry(selectionState.getPrimaryItem());
            notifyDataSetChanged();
        }

    }

    /**
     * Lists the children of one group key; the checked row is the state's secondary item.
     */
    class RightListAdapter extends BaseAdapter {

        private SelectionState selectedItem;

        LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> groupMap = new LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>>();

        private ArrayList<CommonStringEntry> visibleItems = new ArrayList<CommonStringEntry>();

        /**
         * Used only to supply the default group when the state has no primary item.
         */
        private ArrayList<CommonStringEntry> groupKeys = new ArrayList<CommonStringEntry>();

        private CommonStringEntry selectedKey = null;

        public void selectEntry(CommonStringEntry entry) {
            selectedItem.setSecondaryItem(entry);
        }

        @Override
        public int getCount() {
            return visibleItems.size();
        }

        @Override
        public CommonStringEntry getItem(int position) {
            return visibleItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            CommonStringEntry entry = getItem(position);
            if (convertView == null) {
                textView = new TextView(getContext());
                textView.setTextSize(14f);
                textView.setHeight(DensityUtil.dpToPx(45));
                textView.setGravity(Gravity.CENTER_VERTICAL);
            } else {
                textView = (TextView) convertView;
            }

            // Only the row equal to the secondary item gets the check mark and highlight. Every
            // other row is cleared, because rows are reused.
            if (entry.sameWith(selectedItem.getSecondaryItem())) {
                Drawable drawable = getResources().getDrawable(R.drawable.app_checked);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable, null);
                textView.setTextColor(Color.parseColor("#00c8aa"));
            } else {
                textView.setCompoundDrawables(null, null, null, null);
                textView.setTextColor(getResources().getColor(R.color.color_grey));
            }
            textView.setText(entry.getName());
            return textView;
        }

        /**
         * Ignores the same inputs as the left adapter. The group shown is the primary item, or the
         * first key when primary is null; that first key is not written back as primary here. When
         * the group has children, a null secondary becomes the first child. An empty or absent
         * group leaves the list empty and the secondary unchanged.
         */
        public void setChoiceData(SelectionState selectionState) {
            if (selectionState == null || selectionState.getGroupedItems() == null || selectionState.getGroupedItems().size() == 0)
                return;
            this.selectedItem = selectionState;
            groupMap = selectionState.getGroupedItems();
            Iterator<CommonStringEntry> iterator = groupMap.keySet().iterator();
            groupKeys.clear();
            while (iterator.hasNext()) {
                groupKeys.add(iterator.next());
            }
            if (selectionState.getPrimaryItem() == null) {
                selectedKey = groupKeys.get(0);
            } else
                selectedKey = selectionState.getPrimaryItem();
            visibleItems.clear();
            if (groupMap.get(selectedKey) != null && groupMap.get(selectedKey).size() > 0) {
                visibleItems.addAll(groupMap.get(selectedKey));
                if (selectionState.getSecondaryItem() == null)
                    selectEntry(visibleItems.get(0));
                else
                    selectEntry(selectionState.getSecondaryItem());
                notifyDataSetChanged();
            } else
                notifyDataSetChanged();
        }

        /**
         * Switches the shown group when a left row is tapped. With isSelectFirstChild true and
         * children present, the secondary becomes the first child. Example: tapping B in
         * {A:[a1,a2], B:[b1]} sets secondary b1 and shows one row.
         */
        public void selectGroup(CommonStringEntry commonStringEntryKey, boolean isSelectFirstChild) {
            selectedKey = commonStringEntryKey;
            visibleItems.clear();
            if (groupMap.get(commonStringEntryKey) != null) {
                visibleItems.addAll(groupMap.get(commonStringEntryKey));
                if (isSelectFirstChild && visibleItems.size() > 0)
                    selectEntry(visibleItems.get(0));
                notifyDataSetChanged();
            } else
                notifyDataSetChanged();
        }

    }

    /**
     * Handles taps on the left list. When eventListener is set, an item with one fixed name fires
     * onEvent and returns before any selection changes.
     */
    class SecondItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            CommonStringEntry entry = leftAdapter.getItem(position);

            // 是否是 关注景区
            if (eventListener != null && "关注景区".equals(entry.getName())) {
                eventListener.onEvent();
                return;
            }

            // The primary item is updated before the branch, so every path below sees the new
            // group.
            leftAdapter.selectEntry(entry);
            // 需要显示子菜单
            if (!selectedTab.getTag().equals(tabViews.get(0).getTag())) {
                // The first tab, compared by tag, always acts as single level: the overlay closes
                // and listeners are notified. Other tabs with sub-levels keep the overlay open and
                // show the tapped group's children with the first child preselected.
                if (!leftAdapter.selectedItem.isSingleLevel()) {// 当前菜单拥有子菜单
                    mFirstRightLV.setVisibility(VISIBLE);
                    rightAdapter.selectGroup(entry, true);
                } else {
                    mFirstRightLV.setVisibility(GONE);
                    hideChoiceLayout(true);
                }

            } else {
                mFirstRightLV.setVisibility(GONE);
                hideChoiceLayout(true);
            }

            // tab title随选择项改变
            setTabText(selectedTab, entry.getName());

        }

    }

    /**
     * A tap on the right list completes the choice: it sets the secondary item and the tab label,
     * then closes the overlay with notification, so onTabsChanged and onTabSelected follow once
     * the animation ends.
     */
    class ThirdItemClickListener implements AdapterView.OnItemClickListener {


        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            CommonStringEntry entry = rightAdapter.getItem(position);
            rightAdapter.selectEntry(entry);
            setTabText(selectedTab, entry.getName());
            hideChoiceLayout(true);
        }

    }

    /**
     * The timer runs for 300 ms with 100 ms ticks. The ticks do nothing, and only onFinish acts.
     */
    void startTimedAnimation(int tempSeletedIndex) {
        CountDownAutoClickTimer countDownAutoClickTimer = new CountDownAutoClickTimer(300, 100, tempSeletedIndex);
        countDownAutoClickTimer.start();
    }

    private class CountDownAutoClickTimer extends CountDownTimer {
        private int tempSelectedIndex;
        public CountDownAutoClickTimer(long millisInFuture, long countDownInterval, int tempSelectedIndex) {
            super(millisInFuture, countDownInterval);
            this.tempSelectedIndex = tempSelectedIndex;

        }

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // The index is checked again on finish, because setData can rebuild tabViews during
            // the 300 ms.
            if (tempSelectedIndex < 0 || tempSelectedIndex >= tabViews.size()) {
                return;
            }
            View tab = tabViews.get(tempSelectedIndex);
            // 选择框已为该tab打开时不再重复点击
            if (!(tab.equals(selectedTab) && mChoicLayout.getVisibility() == VISIBLE)) {
                onClick(tab);
            }
        }
    }


    /**
     * The three header labels are assigned in initView and also held, in order, in tabTextViews.
     */
    private TextView firstTabText;

    private TextView secondTabText;

    private TextView thirdTabText;

    /**
     * index 0 to 2 selects one of the three header labels; ArrayList.get throws for any other
     * index. An empty or null text leaves the label unchanged.
     */
    public void setTabTextAt(int index, String text) {
        if (!TextUtils.isEmpty(text))
            tabTextViews.get(index).setText(text);
    }

}
