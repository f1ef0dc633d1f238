/*
 * Screen for searching medicines: a search box above one frame that switches among three full-size
 * panels. These are the suggestion list, an empty-result view, and the history panel with hot-word
 * tags and a history list. onCreate builds the presenter, then the views, then the listeners, then
 * asks the presenter for hot data; the presenter reports back through the SearchCallback methods.
 * Text changes, the keyboard action and the three buttons all go to the presenter. The nested
 * adapters and the helper listener classes reach the presenter through this activity's
 * package-visible fields.
 */
package com.caldenex.askxywy.domain.medicine.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.util.DensityUtil;
import com.caldenex.askxywy.views.AutoWrapView;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.askxywy.widget.RoundRectDrawable;

import java.util.ArrayList;
import java.util.List;

public class MedicineSearchActivity extends BaseActivity implements View.OnClickListener, MedicineSearchPresenter.SearchCallback {

    /**
     * Package-visible so the adapters and helper listener classes can reach the presenter through
     * the activity.
     */
    MedicineSearchPresenter presenter;

    private LinearLayout searchBox;
    /**
     * Package-visible because SearchEditorActionListener reads its text.
     */
    NoMenuEditText searchInput;
    private FrameLayout container;

    RecyclerView resultRecycler;
    private SuggestAdapter suggestAdapter;

    private View emptyView;
    View historyView;
    private AutoWrapView historyWrapView;
    private RecyclerView historyRecycler;
    /**
     * Package-visible because SearchEditorActionListener reloads it after a search.
     */
    SearchHistoryAdapter historyAdapter;

    private TextView cancelButton;
    LinearLayout clearButton;
    private ImageView searchButton;

    @Override
    public void setStatistical() {
        statistical = "p_ypzs_search";
    }

    /**
     * Launches the screen with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MedicineSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_medicine_search);

        // From API 23 the status bar is made white with dark icons, and the layout extends under
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The presenter is created before the views and listeners. loadHotData runs last so that
        // its callback finds historyWrapView and historyAdapter already set.
        presenter = new MedicineSearchPresenter(this, this);

        initViews();
        bindListeners();
        presenter.loadHotData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Text changes and the keyboard action go to helper listener classes; the three buttons route
     * back to this activity's onClick.
     */
    private void bindListeners() {
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        cancelButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }


    /**
     * Puts three MATCH_PARENT panels into the same FrameLayout, so visibility alone decides which
     * one shows. They are added in the order results, empty, history, so history draws on top. At
     * start the results list and history are visible and the empty view is gone.
     */
    private void initViews() {
        searchBox = (LinearLayout) findViewById(R.id.layout_search_box);

        // Search box background: grey fill, 20dp corners and a 0.5dp border, with sizes converted
        // to pixels for this screen.
        RoundRectDrawable boxBg = new RoundRectDrawable(searchBox);
        boxBg.setFillColor("#fafafa");
        boxBg.setCornerRadius(DensityUtil.dpToPx(20.0f));
        boxBg.setStrokeColor("#eeeeee");
        boxBg.setStrokeWidth(DensityUtil.dpToPx(0.5f));
        searchBox.setBackground(boxBg);

        searchInput = (NoMenuEditText) findViewById(R.id.edit_search);
        container = (FrameLayout) findViewById(R.id.layout_container);

        resultRecycler = new RecyclerView(this);
        FrameLayout.LayoutParams recyclerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        resultRecycler.setLayoutParams(recyclerParams);
        resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        suggestAdapter = new SuggestAdapter();
        resultRecycler.setAdapter(suggestAdapter);
        container.addView(resultRecycler);

        // Inflated with a null parent, so its layout params are set by hand before it is added.
        emptyView = getLayoutInflater().inflate(R.layout.view_medicine_search_empty, null);
        FrameLayout.LayoutParams emptyParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(emptyParams);
        container.addView(emptyView);
        emptyView.setVisibility(View.GONE);

        historyView = getLayoutInflater().inflate(R.layout.view_medicine_search_history, null);
        FrameLayout.LayoutParams historyParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        historyView.setLayoutParams(historyParams);
        container.addView(historyView);

        historyWrapView = (AutoWrapView) historyView.findViewById(R.id.layout_hot_words);
        historyRecycler = (RecyclerView) historyView.findViewById(R.id.recycler_history);
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new SearchHistoryAdapter();
        historyRecycler.setAdapter(historyAdapter);

        cancelButton = (TextView) findViewById(R.id.action_cancel);
        clearButton = (LinearLayout) findViewById(R.id.action_search_clear);
        searchButton = (ImageView) findViewById(R.id.action_search);
    }

    /**
     * Inflates one tag per hot word into the wrap view and skips items that lack a name or id.
     * Tags are only appended, so each call adds to any tags already there.
     */
    private void addHotWordTags(AutoWrapView container, List<HotWordItem> items) {
        // One shared set of params with 8dp right and bottom margins spaces the tags apart.
        ViewGroup.MarginLayoutParams tagParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagParams.rightMargin = DensityUtil.dpToPx(8.0f);
        tagParams.bottomMargin = DensityUtil.dpToPx(8.0f);

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getName() == null || items.get(i).getId() == null)
                continue;

            final String id = items.get(i).getId();
            final String name = items.get(i).getName();

            View tagView = getLayoutInflater().inflate(R.layout.view_hot_word, null);
            TextView tagText = (TextView) tagView.findViewById(com.netease.nis.captcha.R.id.text);
            tagText.setText(items.get(i).getName());
            container.addView(tagView, tagParams);

            // The tag object is the item's list index as a string; for example, the third item
            // gets "2", which HotWordClickListener sends for tracking.
            tagView.setTag(String.valueOf(i));
            tagView.setOnClickListener(new HotWordClickListener(this, id, name));
        }
    }

    /**
     * Called from the hot-list response; it adds the tags and replaces the history rows.
     */
    @Override
    public void showHotAndHistory(List<HotWordItem> hotWords, List<String> history) {
        addHotWordTags(historyWrapView, hotWords);

        historyAdapter.setHistory(history);
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress() {
        showDialog();
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    /**
     * Shows only the suggestion list and replaces its rows; the keyword is kept so it can be
     * bolded in each row.
     */
    @Override
    public void showSuggestions(List<String> suggestions, String keyword) {
        historyView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        resultRecycler.setVisibility(View.VISIBLE);

        suggestAdapter.setSuggestions(suggestions, keyword);
        suggestAdapter.notifyDataSetChanged();
    }

    /**
     * Refreshes the history rows without changing which panel is visible.
     */
    @Override
    public void showHistory(List<String> history) {
        historyAdapter.setHistory(history);
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Shows only the empty view and hides the suggestions and history.
     */
    @Override
    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        resultRecycler.setVisibility(View.GONE);
        historyView.setVisibility(View.GONE);
    }


    /**
     * Handles the cancel, clear-text and search-icon buttons, told apart by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_cancel) {
            presenter.cancelSearch();
        }

        if (v.getId() == R.id.action_search_clear) {
            // Clearing the text brings back the history panel. Because historyView was added to
            // the frame last, it draws over the empty view even if that view stays visible.
            searchInput.setText("");

            historyView.setVisibility(View.VISIBLE);
            resultRecycler.setVisibility(View.GONE);
            presenter.cancelRequests();
        }

        if (v.getId() == R.id.action_search) {
            // Input that is only whitespace trims to empty and starts no search.
            String keyword = searchInput.getText().toString().trim();
            if (keyword != null && keyword.length() > 0) {
                // After searching, the history rows are reloaded from the presenter so they show
                // any keyword the search saved.
                presenter.search(keyword);
                historyAdapter.setHistory(presenter.getHistory());
                historyAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Suggestion list adapter. It shows one row per suggested word, with the typed keyword bolded
     * inside it. Each row gets a SuggestItemTouchListener that searches the word on release.
     */
    class SuggestAdapter extends RecyclerView.Adapter<SuggestViewHolder> {

        /**
         * Lets SuggestItemTouchListener reach the activity and its presenter.
         */
        final MedicineSearchActivity activity = MedicineSearchActivity.this;

        private List<String> items = new ArrayList<>();
        private String keyword;

        @Override
        public SuggestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(MedicineSearchActivity.this, R.layout.view_medicine_search_row, null);
            return new SuggestViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final SuggestViewHolder holder, int position) {
            // The touch listener is attached before the null check, so even a row with a null word
            // has one.
            final String keyword = items.get(position);
            holder.rowView.setOnTouchListener(new SuggestItemTouchListener(this, holder, keyword));
            if (keyword == null)
                return;

            Spannable span = new SpannableString(keyword);
            // this.keyword is the typed text and the local keyword is the row's word. Only the
            // first match is bolded: the keyword "amo" in "amoxicillin" bolds characters 0 to 3,
            // and no match leaves plain text.
            int start = keyword.indexOf(this.keyword);
            if (start >= 0) {
                span.setSpan(new StyleSpan(Typeface.BOLD), start, start + this.keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            holder.titleView.setText(span);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Copies the given list into the rows, and null or empty clears them. The typed keyword is
         * stored in either case.
         */
        public void setSuggestions(List<String> suggestions, String keyword) {
            this.keyword = keyword;

            if (suggestions == null || suggestions.size() <= 0) {
                items.clear();
                notifyDataSetChanged();
            } else {
                items.clear();
                items.addAll(suggestions);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Holds the row view, which gets the touch feedback, and its title text.
     */
    class SuggestViewHolder extends RecyclerView.ViewHolder {

        public View rowView;
        public TextView titleView;

        public SuggestViewHolder(View itemView) {
            super(itemView);

            this.rowView = itemView;
            this.titleView = (TextView) this.rowView.findViewById(R.id.item_text);
        }
    }

    /**
     * History list adapter with two row types: 0 for a saved keyword with a delete area, and 1 for
     * the clear-all row that follows the keywords.
     */
    class SearchHistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {

        final MedicineSearchActivity activity = MedicineSearchActivity.this;

        /**
         * Package-visible so ClearHistoryListener can clear it directly.
         */
        List<String> items = new ArrayList<>();

        // The last position holds the "clear history" row
        @Override
        public int getItemViewType(int position) {
            // getItemCount adds one, so this position exists only when there is history. For
            // example, 3 keywords give positions 0 to 2 as type 0 and position 3 as type 1.
            if (position == items.size()) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any other view type falls back to a keyword row.
            if (viewType == 0) {
                View view = View.inflate(MedicineSearchActivity.this, R.layout.view_medicine_history_row, null);
                return new HistoryViewHolder(view, 0);
            } else if (viewType == 1) {
                View view = View.inflate(MedicineSearchActivity.this, R.layout.view_medicine_clear_history_button, null);
                return new HistoryViewHolder(view, 1);
            }
            View view = View.inflate(MedicineSearchActivity.this, R.layout.view_medicine_history_row, null);
            return new HistoryViewHolder(view, 0);
        }

        @Override
        public void onBindViewHolder(final HistoryViewHolder holder, int position) {
            if (holder.viewType == 0) {
                // Only type 0 reaches here, and its position is always below items.size().
                final String keyword = items.get(position);
                // Touching the row searches its keyword, while the delete area has its own click
                // listener that removes the keyword instead.
                holder.itemView.setOnTouchListener(new HistoryItemTouchListener(this, keyword));
                if (keyword != null)
                    holder.label.setText(keyword);

                holder.container.setOnClickListener(new HistoryItemRemoveListener(this, keyword));
            } else if (holder.viewType == 1) {
                holder.itemView.setOnClickListener(new ClearHistoryListener(this));
            }
        }

        @Override
        public int getItemCount() {
            // With no history there are zero rows, so the clear row is hidden too.
            if (items.size() > 0)
                return items.size() + 1;
            else
                return items.size();
        }

        /**
         * Replaces the rows with the given list, and null or empty clears them. It already calls
         * notifyDataSetChanged itself.
         */
        public void setHistory(List<String> history) {
            if (history != null && history.size() > 0) {
                items.clear();
                items.addAll(history);
                notifyDataSetChanged();
            } else {
                items.clear();
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Shared by both row types. label and container are looked up in either layout but are used
     * only for type 0.
     */
    class HistoryViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public int viewType;
        /**
         * This field hides RecyclerView.ViewHolder's own itemView but holds the same view passed
         * to super.
         */
        public View itemView;
        public TextView label;

        public HistoryViewHolder(View itemView, int viewType) {
            super(itemView);

            this.viewType = viewType;
            this.itemView = itemView;

            this.label = (TextView) this.itemView.findViewById(R.id.history_item_text);
            this.container = (RelativeLayout) this.itemView.findViewById(R.id.layout_delete);
        }
    }
}
