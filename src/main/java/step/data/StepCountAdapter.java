/*
 * Builds each page fresh in instantiateItem from stepRecords, and destroyItem drops it.
 * setStepRecords swaps the list, but the pager sees the new list only after refresh. Because
 * getItemPosition answers POSITION_NONE for every page, refresh rebuilds all shown pages. The last
 * position is always labelled today.
 */
package step.data;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import com.step.app.R;

import step.model.StepItem;

/**
 * One card per day, oldest first, showing the date (today's as "今天") and its steps; tapping a
 * card turns the pager to it.
 */
public class StepCountAdapter extends PagerAdapter {

    private final Context context;
    private final ViewPager viewPager;
    /**
     * This field is not final because setStepRecords replaces it. A null list gives zero pages.
     */
    private List<StepItem> stepRecords;

    public StepCountAdapter(Context context, List<StepItem> stepRecords, ViewPager viewPager) {
        this.context = context;
        this.stepRecords = stepRecords;
        this.viewPager = viewPager;
    }

    /**
     * Call refresh afterwards, since PagerAdapter needs the change announced before the pager
     * reads getCount again.
     */
    public void setStepRecords(List<StepItem> stepRecords) {
        this.stepRecords = stepRecords;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return stepRecords == null ? 0 : stepRecords.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated with attachToRoot false, then added by hand below. It is returned
        // as the key that isViewFromObject compares.
        View page = LayoutInflater.from(context).inflate(R.layout.item_step_count_page, container, false);
        StepItem item = stepRecords.get(position);
        TextView dateText = (TextView) page.findViewById(R.id.tv_step_date);
        TextView stepsText = (TextView) page.findViewById(R.id.tv_step_steps);
        // Only the last index gets the today label. With 30 records, that is position 29.
        dateText.setText(position == stepRecords.size() - 1 ? context.getString(R.string.step_today) : item.getDate());
        stepsText.setText(String.valueOf(item.getSteps()));
        // Each listener keeps its own position, so tapping a partly visible neighbour turns the
        // pager to that page.
        page.setOnClickListener(new PageClickListener(viewPager, position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view that instantiateItem returned.
        container.removeView((View) object);
    }

    /**
     * Rebuilds every card on refresh, so a changed count shows at once.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    static class PageClickListener implements View.OnClickListener {
        final ViewPager viewPager;
        final int position;

        PageClickListener(ViewPager viewPager, int position) {
            this.viewPager = viewPager;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(position);
        }
    }
}
