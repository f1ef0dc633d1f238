/*
 * A frame view with a row of equal-width tabs, a choice layout holding two choice lists, and a
 * main list, where each tab carries a SelectionState as its tag. setData or setDataInMain fill in
 * missing primary and secondary picks, build one tab per state and load the first state into both
 * adapters. Clicking a tab shows the choice layout and reloads both adapters from that tab's
 * state; clicking the current tab again, or the choice layout itself, hides it. FirstLevelAdapter
 * lists the keys of the state's grouped map and SecondLevelAdapter lists the items under the
 * chosen key. Both write picks straight onto the shared SelectionState, so the tab and the
 * adapters see the same choice.
 */
package com.caldenex.askxywy.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import base.lib.util.DensityUtils;
import base.helper.util.ResourceUtils;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.holder.SelectionState;
import com.caldenex.askxywy.model.entity.CommonStringEntry;
import com.caldenex.askxywy.util.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public class ConditionsChoiceListView extends FrameLayout implements View.OnClickListener {

    /**
     * Used for the selected tab text and the picked rows; setSelectedTextColor replaces it, but
     * tabs and rows already drawn keep the old color until they are redrawn.
     */
    private int selectedTextColor = Color.parseColor("#00c8aa");
    private int unselectedTextColor = getResources().getColor(R.color.black_444444);


    /**
     * Receives the tab list from notifyTabViews and the tab position from updateTabType; when
     * null, neither method sends anything.
     */
    private TabSwitchListener choiceListener;
    private Drawable selectedIcon;

    private Drawable unselectedIcon;
    @Bind(R.id.line_tab_container)
    LinearLayout tabContainer;
    /**
     * Holds only the tabs, in the order addTabs created them, without the dividers, so indexes
     * here differ from child indexes in tabContainer: the third tab is index 2 here but child 4 in
     * the container.
     */
    private ArrayList<View> tabViews=new ArrayList<>();
    /**
     * When set, replaces the default selected_ico in the picked rows of both lists, bounded to
     * that default icon's minimum size.
     */
    private Drawable selectedItemIcon;


    public View getCurrentTabView() {
        return currentTab;
    }

    /**
     * The tab last clicked, or the first tab ever added when none has been clicked; null before
     * any tabs exist.
     */
    View currentTab;
    private Context context;
    ChoiceCallback eventListener;
    /**
     * The value 1 makes addTabs wire each tab's close view to a ConditionsCloseClickListener; any
     * other value hides that view. Only tabs built after a change are affected.
     */
    private int titleStyle=2;
    private TabClickListener tabClickListener;

    /**
     * Tabs are recognised by their SelectionState tag. A TabClickListener returning true consumes
     * the click. Clicking the current tab while the choice layout is visible hides it; any other
     * tab click makes that tab current, colors it and reloads both lists from its state.
     */
    @Override
    public void onClick(View v) {
        if(v.getTag() instanceof SelectionState){
            if(tabClickListener!=null&&tabClickListener.onTabClick(v)){
                return;
            }
            if(v.equals(currentTab)&&mChoicLayout.getVisibility()==View.VISIBLE){
                hideChoiceLayout(false);
            }else {
                currentTab=v;
                setTabOnClickColor(currentTab);
                updateSelectedTab((SelectionState) currentTab.getTag());
            }

        }else if(v.getId()==R.id.fl_shaixuan){
            hideChoiceLayout(false);
        }

    }


    /**
     * Stores the listener used by updateTabType and notifyTabViews; passing null turns both off.
     */
    public void setChoiceLstViewOnItemClick(TabSwitchListener listener) {
        choiceListener=listener;
    }

    /**
     * For each state, defaults the primary item to the map's first key, and an unset secondary
     * item to the first entry under the primary key; picks already set are kept. Then it adds one
     * tab per state and loads the first state into both adapters. An empty list changes nothing.
     */
    public void setData(ArrayList<SelectionState> states){
        if(states.size()>0){
            for (int i = 0; i < states.size(); i++) {
                SelectionState state = states.get(i);
                Set<CommonStringEntry> keys = state.getGroupedItems().keySet();
                Iterator<CommonStringEntry> it = keys.iterator();
                // A state whose map is empty gets no defaults but still gets a tab.
                if(it.hasNext()){
                    CommonStringEntry firstKey = it.next();
                    CommonStringEntry primary;
                    if(state.getPrimaryItem()==null){
                        primary = firstKey;
                        state.setPrimaryItem(primary);
                    }else {
                        primary = state.getPrimaryItem();
                    }
                    if(state.getSecondaryItem()==null){
                        // Example: map {A:[a1,a2], B:[]} with nothing set gives primary A and
                        // secondary a1; with primary preset to B, the secondary stays null because
                        // B's list is empty.
                        if(state.getGroupedItems().get(primary)!=null&&state.getGroupedItems().get(primary).size()>0){
                            state.setSecondaryItem(state.getGroupedItems().get(primary).get(0));
                        }
                    }

                }

            }
            // Tabs are appended after any already in the container, and currentTab stays on the
            // first tab ever added.
            addTabs(states);
            // Both adapters receive the same SelectionState object, so a pick made in either list
            // changes the state the first tab also holds.
            firstLevelAdapter.setFirstLevelData(states.get(0));
            secondLevelAdapter.setTabData(states.get(0));
            firstLevelAdapter.notifyDataSetChanged();
            secondLevelAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Runs once from init after binding, since it needs the bound lists; each item listener is
     * given this view.
     */
    private void bindListeners() {
        mChoicLayout.setOnClickListener(this);

        mFirstLeftLV.setOnItemClickListener(new ConditionsChoiceItemListener(this));

        mFirstRightLV.setOnItemClickListener(new ConditionsItemClickListener(this));
    }

    /**
     * Runs the same defaulting, tab building and adapter loading as setData.
     */
    public void setDataInMain(ArrayList<SelectionState> states) {
        if(states.size()>0){
            for (int i = 0; i < states.size(); i++) {
                SelectionState state = states.get(i);
                Set<CommonStringEntry> keys = state.getGroupedItems().keySet();
                Iterator<CommonStringEntry> it = keys.iterator();
                if(it.hasNext()){
                    CommonStringEntry firstKey = it.next();
                    CommonStringEntry primary;
                    if(state.getPrimaryItem()==null){
                        primary = firstKey;
                        state.setPrimaryItem(primary);
                    }else {
                        primary = state.getPrimaryItem();
                    }
                    if(state.getSecondaryItem()==null){
                        if(state.getGroupedItems().get(primary)!=null&&state.getGroupedItems().get(primary).size()>0){
                            state.setSecondaryItem(state.getGroupedItems().get(primary).get(0));
                        }
                    }

                }

            }
            addTabs(states);
            firstLevelAdapter.setFirstLevelData(states.get(0));
            secondLevelAdapter.setTabData(states.get(0));
            firstLevelAdapter.notifyDataSetChanged();
            secondLevelAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Resets every tab through resetTabColors, then gives this one the selected color and the
     * selected icon on the right of its label.
     */
    private void setTabOnClickColor(View tabV){
        resetTabColors();
        TextView tabText = (TextView) tabV.findViewById(R.id.value_text_view);
        tabText.setTextColor(selectedTextColor);
        tabText.setCompoundDrawables(null,null, selectedIcon,null);

    }
    /**
     * Gives the tab the unselected color and icon on the right of its label, then asks it to
     * redraw.
     */
    private void setTabOnUnClickColor(View tabV){
        TextView tabText = (TextView) tabV.findViewById(R.id.value_text_view);
        tabText.setTextColor(unselectedTextColor);
        tabText.setCompoundDrawables(null,null, unselectedIcon,null);
            tabV.invalidate();
    }

    /**
     * Inflates the layout without a parent, adds it as the only child and binds the annotated
     * fields against it; the adapters and listeners must come after bind because they use the
     * bound lists. The choice layout starts hidden.
     */
    private void init(Context context) {
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.conditions_choice_lst_view, null);
        addView(root);
        ButterKnife.bind(this, root);
        firstLevelAdapter = new FirstLevelAdapter();
        mFirstLeftLV.setAdapter(firstLevelAdapter);
        secondLevelAdapter = new SecondLevelAdapter();
        mFirstRightLV.setAdapter(secondLevelAdapter);
        bindListeners();
        mChoicLayout.setVisibility(GONE);
        unselectedIcon = getResources().getDrawable(R.drawable.ico_shaixu);
        unselectedIcon.setBounds(0, 0, unselectedIcon.getMinimumWidth(), unselectedIcon.getMinimumHeight());
        selectedIcon = getResources().getDrawable(R.drawable.ico_shangzheng);
        // The selected icon takes the unselected icon's minimum size as bounds, so both icons fill
        // the same space; setCompoundDrawables draws with the bounds already set on a drawable, so
        // bounds must be set first.
        selectedIcon.setBounds(0, 0, unselectedIcon.getMinimumWidth(), unselectedIcon.getMinimumHeight());

    }

    /**
     * Shown when loading succeeds; setLoadSucceeded swaps it with the failure view.
     */
    @Bind(R.id.listview_firstL)
    public MyLoadMoreListView mMainLV;
    @Bind(R.id.line_first_lv)
    ListView mFirstLeftLV;
    @Bind(R.id.line_first_p_lv)
    ListView mFirstRightLV;
    @Bind(R.id.fl_shaixuan)
    FrameLayout mChoicLayout;
    /**
     * Created in init; each holds the SelectionState it was last loaded with.
     */
    FirstLevelAdapter firstLevelAdapter;
    SecondLevelAdapter secondLevelAdapter;
    @Bind(R.id.line_load_failed_tv1)
    TextView mLoadFailedText;
    @Bind(R.id.line_load_failed_tv2)
    TextView mLoadFailedTextSecond;
    @Bind(R.id.line_load_failed_ll)
    LinearLayout mLoadFailedView;


    /**
     * updateTabType sends left, right or center; close is never sent there.
     */
    public enum TabType {
        left,right,close,center,
    }


    public interface ChoiceCallback {
        void onClose();

    }

    public void setEventListener(ChoiceCallback listener) {
        this.eventListener = listener;
    }



    /**
     * A null adapter is ignored, and the main list keeps the adapter it had.
     */
    public void setMainAdapter(BaseAdapter adapter) {
        if (adapter != null) {
            mMainLV.setAdapter(adapter);
        }
    }

    /**
     * Reports where currentTab sits in tabViews: index 0 is left, the last index is right,
     * anything else is center. Example: with three tabs, index 1 gives center; with one tab, index
     * 0 passes the first test and gives left. Without a TabSwitchListener nothing is sent.
     */
    final void updateTabType() {
        if(choiceListener!=null){
            if(tabViews.indexOf(currentTab)==0){
                choiceListener.onTabTypeChanged( TabType.left);
            }else if(tabViews.indexOf(currentTab)==tabViews.size()-1){
                choiceListener.onTabTypeChanged( TabType.right);
            }else {
                choiceListener.onTabTypeChanged( TabType.center);
            }
        }
    }

    /**
     * Lists the keys of the loaded state's grouped map in the map's iteration order and highlights
     * the state's primary item.
     */
    class FirstLevelAdapter extends BaseAdapter {

        private SelectionState selectionState;
        /**
         * setFirstLevelData replaces this with the state's own map, not a copy; getCount reads its
         * size, which matches entries after each load because entries holds the same keys.
         */
        LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> groupedItems = new LinkedHashMap<>();
        private ArrayList<CommonStringEntry> entries = new ArrayList<>();

        @Override
        public int getCount() {
            return groupedItems.size();
        }

        /**
         * Writes the primary pick straight into the shared state; setFirstLevelData must have run
         * first, since selectionState starts out null.
         */
        public void selectEntry(CommonStringEntry entry) {
            selectionState.setPrimaryItem(entry);
        }

        @Override
        public CommonStringEntry getItem(int position) {
            return entries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are built in code as a RelativeLayout with the text at child 0 and the icon at
         * child 1; recycled rows are read back by those positions, so the order of the addView
         * calls must stay the same.
         */
        @Override
        public View getView( int position, View convertView,  ViewGroup parent) {
            final CommonStringEntry item = entries.get(position);
            TextView tv;
            ImageView iconLevelFirst;
            if (convertView == null) {
                RelativeLayout rl = new RelativeLayout(getContext());
                RelativeLayout.LayoutParams firstRLP = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                firstRLP.addRule(RelativeLayout.CENTER_VERTICAL);
                firstRLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                firstRLP.setMargins(DensityUtils.dpToPx(16), 0, 0, 0);
                tv = new TextView(getContext());
                tv.setTextSize(14);
                rl.addView(tv, firstRLP);
                tv.setHeight(DensityUtil.dpToPx(45));
                tv.setGravity(Gravity.CENTER_VERTICAL);

                iconLevelFirst = new ImageView(getContext());
                RelativeLayout.LayoutParams selectParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                selectParams.addRule(RelativeLayout.CENTER_VERTICAL);
                selectParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                selectParams.setMargins(0, 0, DensityUtils.dpToPx(16), 0);

                rl.addView(iconLevelFirst, selectParams);
                convertView = rl;
            } else {
                ViewGroup rl = (ViewGroup) convertView;
                tv = (TextView) rl.getChildAt(0);
                iconLevelFirst = (ImageView) rl.getChildAt(1);
            }
            // Rows other than the primary pick get white when the state is unchecked and
            // tab_background when checked; the picked row always gets tab_background and the
            // selected text color.
            if(!item.sameWith(selectionState.getPrimaryItem())){
                if(!selectionState.isChecked()){
                    tv.setBackgroundColor(getResources().getColor(R.color.white));
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }else {
                    tv.setBackgroundColor(getResources().getColor(R.color.tab_background));
                    convertView.setBackgroundColor(getResources().getColor(R.color.tab_background));
                }

                tv.setTextColor(getResources().getColor(R.color.black_444444));
                iconLevelFirst.setVisibility(GONE);
            }else {
                convertView.setBackgroundColor(getResources().getColor(R.color.tab_background));
                tv.setBackgroundColor(getResources().getColor(R.color.tab_background));
                tv.setTextColor(selectedTextColor);
                iconLevelFirst.setVisibility(GONE);
                // The check icon appears only when the state is checked; selectedItemIcon, if set,
                // is bounded to selected_ico's size before use.
                if(selectionState.isChecked()){
                    Drawable leftIcon = getResources().getDrawable(R.drawable.selected_ico);
                    iconLevelFirst.setVisibility(View.VISIBLE);

                    if(selectedItemIcon!=null){
                        selectedItemIcon.setBounds(0,0,leftIcon.getMinimumWidth(),leftIcon.getMinimumHeight());
                        iconLevelFirst.setImageDrawable(selectedItemIcon);

                    }else {
                        iconLevelFirst.setImageDrawable(leftIcon);
                    }

                }
            }


            String name = item.getName();
            tv.setText(name);

            return convertView;
        }

        public FirstLevelAdapter() {
        }

        /**
         * A null state, or one with a null or empty map, is ignored and the previous rows stay.
         * Otherwise the keys are copied into entries, and the existing primary pick is kept or the
         * first key is picked.
         */
        public void setFirstLevelData(SelectionState selectionState) {
            if (selectionState == null||selectionState.getGroupedItems()==null||selectionState.getGroupedItems().size()==0) {
                return;
            }
            this.selectionState=selectionState;
            groupedItems = selectionState.getGroupedItems();
            Set<CommonStringEntry> keySet = groupedItems.keySet();
            Iterator<CommonStringEntry> iterator = keySet.iterator();
            entries.clear();
            while (iterator.hasNext()) {
                entries.add(iterator.next());
            }
            if(selectionState.getPrimaryItem()==null){
                selectEntry(entries.get(0));
            }else {
                selectEntry(selectionState.getPrimaryItem());
            }
            notifyDataSetChanged();

        }

    }

    /**
     * Hides the choice layout at once and clears its background, attaches a fadeout animation
     * whose listener gets this view and isForce, and resets all tab colors.
     */
    final void hideChoiceLayout(boolean isForce) {
        mChoicLayout.setBackgroundColor(Color.TRANSPARENT);
        mChoicLayout.setVisibility(GONE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fadeout);
        animation.setAnimationListener(new ConditionsAnimationListener(this,isForce));
        mChoicLayout.setAnimation(animation);
        resetTabColors();
    }

    /**
     * Sets a background color on the choice layout and makes it visible; hideChoiceLayout turns
     * that color back to transparent. The lists are filled separately by updateSelectedTab.
     */
    public void showChoiceLayout() {
        mChoicLayout.setBackgroundColor(Color.parseColor("#82000000"));
        mChoicLayout.setVisibility(VISIBLE);
    }

    /**
     * Runs on every tab selection and every hide, so tab looks are rebuilt from scratch each time.
     */
    public void resetTabColors() {
        for (View tabView:tabViews){
            // a tab click listener may handle the reset of a tab itself
            if(tabClickListener==null||!tabClickListener.onTabReset(tabView)){
                setTabOnUnClickColor(tabView);
            }
        }

    }

    /**
     * Every constructor ends in init, so the layout, bindings and adapters exist as soon as
     * construction returns.
     */
    public ConditionsChoiceListView(Context context) {
        super(context);
        init(context);
    }

    public ConditionsChoiceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConditionsChoiceListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The last argument sets titleStyle before init and is not passed to FrameLayout.
     */
    public ConditionsChoiceListView(Context context, AttributeSet attrs, int defStyleAttr,int style) {
        super(context, attrs, defStyleAttr);
        titleStyle = style;
        init(context);
    }

    /**
     * Lists the items under the chosen key of the loaded state and marks the state's secondary
     * item.
     */
    class SecondLevelAdapter extends BaseAdapter {
        LinkedHashMap<CommonStringEntry, ArrayList<CommonStringEntry>> groupedItems = new LinkedHashMap<>();
        private ArrayList<CommonStringEntry> entries = new ArrayList<>();
        private ArrayList<CommonStringEntry> keys = new ArrayList<>();
        /**
         * The key whose items are in entries; setTabData takes it from the primary pick and
         * setEntries sets it directly.
         */
        private CommonStringEntry selectedKey = null;
        private SelectionState selectionState;

        public void selectEntry(CommonStringEntry entry) {
            selectionState.setSecondaryItem(entry);
        }

        public SecondLevelAdapter() {
            super();
        }

        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public CommonStringEntry getItem(int position) {
            return entries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Uses the same row structure as FirstLevelAdapter, text at child 0 and icon at child 1,
         * with a white background set once when the row is built.
         */
        @Override
        public View getView( int position, View convertView,  ViewGroup parent) {
            final CommonStringEntry item = entries.get(position);
            TextView tv;
            ImageView selected;
            if (convertView == null) {
                RelativeLayout rl = new RelativeLayout(getContext());
                rl.setBackgroundColor(Color.parseColor("#ffffff"));
                RelativeLayout.LayoutParams firstRLP = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                firstRLP.addRule(RelativeLayout.CENTER_VERTICAL);
                firstRLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                firstRLP.setMargins(DensityUtils.dpToPx(16), 0, 0, 0);

                tv = new TextView(getContext());
                tv.setTextSize(14);
                rl.addView(tv, firstRLP);
                tv.setHeight(DensityUtil.dpToPx(45));
                tv.setGravity(Gravity.CENTER_VERTICAL);

                selected = new ImageView(getContext());
                RelativeLayout.LayoutParams iconrlp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                iconrlp.addRule(RelativeLayout.CENTER_VERTICAL);
                iconrlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                iconrlp.setMargins(0, 0, DensityUtils.dpToPx(16), 0);
                rl.addView(selected, iconrlp);
                convertView = rl;
            } else {
                ViewGroup rl = (ViewGroup) convertView;
                tv = (TextView) rl.getChildAt(0);
                selected = (ImageView) rl.getChildAt(1);
            }
            tv.setText(item.getName());
            // Only the row equal to the secondary pick shows the check icon and the selected
            // color; every other row hides the icon, which clears it from recycled rows that
            // showed it before.
            if (item.sameWith(selectionState.getSecondaryItem())) {
                Drawable secondIcon = getResources().getDrawable(R.drawable.selected_ico);
                selected.setVisibility(View.VISIBLE);
                if(selectedItemIcon!=null){
                    selectedItemIcon.setBounds(0,0,secondIcon.getMinimumWidth(),secondIcon.getMinimumHeight());
                    selected.setImageDrawable(selectedItemIcon);
                }else {
                    selected.setImageDrawable(secondIcon);
                }
                tv.setTextColor(selectedTextColor);

            } else {
                selected.setVisibility(View.GONE);
                tv.setTextColor(getResources().getColor(R.color.black_333333));
            }

            return convertView;
        }

        /**
         * Uses the same null and empty guard as setFirstLevelData. The shown key is the primary
         * pick, or the first key when none is set; its items fill entries, and the secondary pick
         * is kept or set to the first item. Example: map {A:[a1,a2]} with primary A and no
         * secondary shows a1 and a2 and picks a1. When the key has no items the list is emptied
         * and the secondary pick stays as it was.
         */
        public void setTabData(SelectionState selectionState) {
            if (selectionState == null||selectionState.getGroupedItems()==null||selectionState.getGroupedItems().size()==0) {
                return;
            }
            this.selectionState=selectionState;
            groupedItems = selectionState.getGroupedItems();
            Set<CommonStringEntry> keySet = groupedItems.keySet();
            Iterator<CommonStringEntry> it = keySet.iterator();
            keys.clear();
            while (it.hasNext()) {
                keys.add(it.next());
            }
            if(selectionState.getPrimaryItem()==null){
                selectedKey=keys.get(0);
            }else {
                selectedKey = selectionState.getPrimaryItem();
            }


            entries.clear();
            if (groupedItems.get(selectedKey) != null && groupedItems.get(selectedKey).size() > 0) {
                entries.addAll(groupedItems.get(selectedKey));
                if (selectionState.getSecondaryItem() == null) {
                    selectEntry(entries.get(0));
                } else {
                    selectEntry(selectionState.getSecondaryItem());
                }
                notifyDataSetChanged();
                return;
            }
            notifyDataSetChanged();
        }

        /**
         * Shows the items under key, picking the first when shouldSelectFirstItem is true; a key
         * absent from the map empties the list and leaves the pick alone.
         */
        public void setEntries(CommonStringEntry key, boolean shouldSelectFirstItem) {
            selectedKey=key;
            entries.clear();
            if (groupedItems.get(key) != null) {
                entries.addAll(groupedItems.get(key));
                if (shouldSelectFirstItem) {
                    selectEntry(entries.get(0));
                }
                notifyDataSetChanged();
                return;
            }
            notifyDataSetChanged();

        }



    }



    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setTitleStyle(int titleStyle) {
        this.titleStyle = titleStyle;
    }


    /**
     * Sends the current tab list to the TabSwitchListener, if one is set.
     */
    public void notifyTabViews() {
        if(choiceListener!=null){
            choiceListener.onTabsChanged(tabViews);
        }
    }


    /**
     * Each tab is inflated from line_header, tagged with its state, routed to this view's onClick,
     * and given zero width with weight 1, so all tabs share the row equally.
     */
    private  void addTabs(ArrayList<SelectionState> states){
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight=1;
        for (int i = 0; i < states.size(); i++) {
            View tabV = LayoutInflater.from(context).inflate(R.layout.line_header, null);
            if(titleStyle==1){
                tabV.findViewById(R.id.value_close).setOnClickListener(new ConditionsCloseClickListener(this));
            }else {
                tabV.findViewById(R.id.value_close).setVisibility(GONE);
            }
            tabV.setTag(states.get(i));
            tabV.setOnClickListener(this);
            // Every tab after the first child gets a divider before it, so three tabs give five
            // children: tab, divider, tab, divider, tab.
            if(tabContainer.getChildCount()>0){
                // thin divider between two tabs
                View shu = new View(getContext());
                shu.setLayoutParams(new ViewGroup.LayoutParams(ResourceUtils.dpToPx(getContext(),0.5f) , ViewGroup.LayoutParams.MATCH_PARENT));
                shu.setBackgroundResource(R.color.gray_c1c1c1);
                tabContainer.addView(shu);
                tabContainer.addView(tabV,layoutParams);
            }else {
                tabContainer.addView(tabV,layoutParams);
            }

            // Empty text makes setTabText show the state's secondary item name, which setData has
            // defaulted where it could.
            setTabText(tabV,"");
            // Only the first tab ever added becomes current here.
            if(currentTab==null){
                currentTab=tabV;
            }
            tabViews.add(tabV);

        }

    }

    /**
     * Non-empty text is shown as given. Empty or null text falls back to the tagged state's
     * secondary item name, and leaves the label unchanged when there is no state, no secondary
     * pick or no name.
     */
    public void setTabText(View view,String text) {
        if(TextUtils.isEmpty(text)){
            SelectionState state = (SelectionState) view.getTag();
            if(state!=null&&state.getSecondaryItem()!=null&&!TextUtils.isEmpty(state.getSecondaryItem().getName())){
                ((TextView) view.findViewById(R.id.value_text_view)).setText(state.getSecondaryItem().getName());
            }
        }else {
            ((TextView) view.findViewById(R.id.value_text_view)).setText(text);
        }

    }

    /**
     * Ignores a null string or an index outside tabViews; an empty string still falls back to the
     * secondary item name.
     */
    public void setTabTextAt(String str, int index){
        if(tabViews!=null&&tabViews.size()>0&&str!=null&&index>=0&&index<tabViews.size()){
            setTabText(tabViews.get(index),str);
        }
    }

    /**
     * Compares each tab state's primary item name with name and returns the first match in tab
     * order, or null when name is null or nothing matches.
     */
    public View findTabViewByName(String name) {
        if(name==null){
            return null;
        }
        for (int i = 0; i < tabViews.size(); i++) {
            View tabView = tabViews.get(i);
            SelectionState state = (SelectionState) tabView.getTag();
            String str = state.getPrimaryItem().getName();
            if(str!=null&&str.equals(name)){
                return tabView;
            }
        }


        return null;
    }

    /**
     * Places the drawable at its minimum size on the right of the tab's label; a null view is
     * ignored.
     */
    public void setTabIcon(int iconId,View v) {
        Drawable icon = getResources().getDrawable(iconId);
        if(icon==null||v==null){
            return;
        }
        icon.setBounds(0,0,icon.getMinimumWidth(),icon.getMinimumHeight());
        TextView tab_text = (TextView) v.findViewById(R.id.value_text_view);
        tab_text.setCompoundDrawables(null,null,icon,null);
    }

    /**
     * Takes effect the next time list rows are drawn.
     */
    public void setSelectedItemIcon(Drawable selectedItemIcon) {
        this.selectedItemIcon = selectedItemIcon;
    }



    /**
     * 加载失败时显示提示文字并隐藏列表，成功时显示列表
     */
    public void setLoadSucceeded(boolean isSucceeded) {
        // On failure, an open choice layout is hidden first, then the failure view replaces the
        // main list; on success the main list is shown and the failure view hidden.
        if (!isSucceeded) {
            if (mChoicLayout.getVisibility() == VISIBLE) {
                hideChoiceLayout(false);
            }
            mLoadFailedView.setVisibility(VISIBLE);
            mMainLV.setVisibility(GONE);
        } else {
            mLoadFailedView.setVisibility(GONE);
            mMainLV.setVisibility(VISIBLE);
        }
    }


    /**
     * Sets both lines of the failure view, which stays hidden until setLoadSucceeded(false).
     */
    public void setLoadFailedTexts(String first, String second) {
        mLoadFailedText.setText(first);
        mLoadFailedTextSecond.setText(second);
    }

    /**
     * Called from onClick: shows the choice layout, hides the second list when the state is
     * checked, and loads the tab's state into both adapters. Because of the adapters' guards, a
     * state with an empty map leaves the previous lists showing.
     */
    private void updateSelectedTab(SelectionState selectionState) {

        showChoiceLayout();
        if(selectionState.isChecked()){
            mFirstRightLV.setVisibility(GONE);
        }else {
            mFirstRightLV.setVisibility(VISIBLE);
        }
        firstLevelAdapter.setFirstLevelData(selectionState);
        secondLevelAdapter.setTabData(selectionState);
    }
    public void setTabClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    /**
     * onTabClick returning true stops onClick from showing or hiding the choice layout; onTabReset
     * returning true makes resetTabColors skip that tab.
     */
    public interface TabClickListener {
        boolean onTabClick(View tab);
        boolean onTabReset(View view);
    }
    public interface TabSwitchListener{
        void onTabsChanged(ArrayList<View> tabViews);
        void onTabTypeChanged(TabType tabType);
    }
}
