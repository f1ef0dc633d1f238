/*
 * Shows a doctor's working hours for one weekday at a time, with the day picked from a week strip.
 * start packs the work-time bean, the current time slot and the doctor's name into the intent.
 * onCreate binds views and sets the title, then initData reads those extras, builds a seven-entry
 * list of comma-separated slot strings and fills the adapter for the WeekView's current week.
 * Selecting another day swaps the adapter contents, and a row is highlighted when it equals the
 * current slot while the shown week index equals DateUtil.getWeekdayIndex().
 */
package com.caldenex.askxywy.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.model.entity.FamilyDoctorCardEntity;
import com.caldenex.askxywy.util.DateUtil;
import com.caldenex.askxywy.views.date.WeekView;
import com.caldenex.askxywy.views.recyclerView.BaseRecyclerAdapter;
import com.caldenex.askxywy.views.recyclerView.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FamilyDoctorTimeActivity extends BaseActivity implements WeekView.OnWeekClickListener {
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.button_backward)
    ImageView buttonBackward;
    @Bind(R.id.button_forward)
    TextView buttonForward;
    @Bind(R.id.week_view)
    WeekView weekView;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.rv_time)
    RecyclerView rvTime;
    /**
     * One comma-separated string per weekday, indexed like the WeekView positions, so index 0
     * holds day7.
     */
    private List<String> timeSlots = new ArrayList<>();
    private TimeSlotAdapter timeAdapter;
    private FamilyDoctorCardEntity.DataBean.UserinfoBean.WorktimeBean workTime;
    /**
     * Value of the NOW_TIME extra; each slot string is compared with it to mark the current slot.
     */
    private String nowTime;
    private String doctorName;
    /**
     * Week index now shown; bindItem compares it with DateUtil.getWeekdayIndex() so the mark
     * appears only on today's tab.
     */
    private int currentWeek;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_doctor_time);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // These keys must match the ones written in start.
        workTime = (FamilyDoctorCardEntity.DataBean.UserinfoBean.WorktimeBean) getIntent().getSerializableExtra("WORK_TIME");
        nowTime = getIntent().getStringExtra("NOW_TIME");
        doctorName = getIntent().getStringExtra("DOCTOR_NAME");
        tvDoctorName.setText(doctorName);
        // Must run before the adapter is filled: until then timeSlots is empty and get would
        // throw.
        initWeekDays();
        currentWeek = weekView.getCurrentWeek();
        weekView.setOnWeekClickListener(this);
        rvTime.setLayoutManager(new LinearLayoutManager(this));
        timeAdapter = new TimeSlotAdapter(this);
        rvTime.setAdapter(timeAdapter);
        // split makes one row per slot, e.g. "a,b" yields two rows; a null string for that day
        // ends in a NullPointerException.
        timeAdapter.addAll(timeSlots.get(weekView.getCurrentWeek()).split(","));

    }

    /**
     * Adapter of slot strings; each row is built by TimeSlotViewHolder from the item layout.
     */
    class TimeSlotAdapter extends BaseRecyclerAdapter<String> {
        public TimeSlotAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new TimeSlotViewHolder(parent, R.layout.item_family_doctor_time);
        }
    }

    class TimeSlotViewHolder extends BaseViewHolder<String> {
        /**
         * These lookups run as field initializers, once per holder, after the superclass
         * constructor has inflated the row.
         */
        TextView timeText = (TextView) findView(R.id.tv_time);
        TextView currentMark = (TextView) findView(R.id.tv_now);

        public TimeSlotViewHolder(ViewGroup viewGroup, int resId) {
            super(viewGroup, resId);
        }

        @Override
        public void bindItem(String item) {
            // Both tests are needed: the same slot string on another weekday's tab stays unmarked.
            if (item.equals(nowTime) && currentWeek == DateUtil.getWeekdayIndex()) {
                timeText.setTextColor(getResources().getColor(R.color.color_cb2f2f));
                currentMark.setVisibility(View.VISIBLE);
            } else {
                timeText.setTextColor(getResources().getColor(R.color.color_444444));
                currentMark.setVisibility(View.GONE);
            }
            timeText.setText(item);
        }
    }

    private void initView() {
        textTitle.setText(R.string.family_doctor_time_title);
        tvLeft.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new FamilyDoctorTimeCloseListener(this));
    }

    // day7 goes first so that the list index matches the week index of the WeekView
    private void initWeekDays() {
        timeSlots.add(workTime.getDay7());
        timeSlots.add(workTime.getDay1());
        timeSlots.add(workTime.getDay2());
        timeSlots.add(workTime.getDay3());
        timeSlots.add(workTime.getDay4());
        timeSlots.add(workTime.getDay5());
        timeSlots.add(workTime.getDay6());
    }

    /**
     * The three extras keyed here are the ones initData reads back; workTime must be non-null
     * because initWeekDays calls its getters.
     */
    public static void start(Context context, FamilyDoctorCardEntity.DataBean.UserinfoBean.WorktimeBean workTime, String nowTime, String doctorName) {
        Intent intent = new Intent(context, FamilyDoctorTimeActivity.class);
        intent.putExtra("WORK_TIME", workTime);
        intent.putExtra("NOW_TIME", nowTime);
        intent.putExtra("DOCTOR_NAME", doctorName);
        context.startActivity(intent);
    }

    @Override
    public void setStatistical() {

    }

    @Override
    public void onWeekSelected(int position) {
        // currentWeek is updated before the rows are rebound so bindItem sees the new day when
        // deciding the highlight.
        currentWeek = position;
        // Clearing first stops the previous day's rows from staying in the list.
        timeAdapter.clear();
        timeAdapter.addAll(timeSlots.get(position).split(","));
    }
}
