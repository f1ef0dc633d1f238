/*
 * Step-count screen with two pages switched by the title-bar buttons: a circle page with a day
 * pager and a weekday row, and a chart page of daily steps. onCreate binds the views, then
 * initHandler starts RecordLoadTask and initChart starts StepLoadThread; both load off the main
 * thread and report back through StepMessageHandler, which calls setupAdapter and
 * refreshWeekIndicators (message 2) or refreshChart (message 1). Live counts arrive through
 * onStepsUpdated, which writes into today's record and may enable the receive button. onResume
 * rebuilds the handler and chart when the sensor manager reports a change, and onPause saves the
 * data manager.
 */
package step;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.step.app.R;

import step.model.StepItem;
import step.util.DateKeys;
import step.util.DimensionUtils;
import step.data.StepCountAdapter;
import step.data.StepDataManager;
import step.view.CalibrationView;
import step.view.CustomScrollView;
import step.view.StepChartView;

public class StepCountActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, StepUpdateListener {
    LinearLayout circleLayout;//步数布局
    LinearLayout chartLayout;//图表布局
    ViewPager viewPager;//日期卡片
    Button receiveButton;//领取按钮
    LinearLayout weekLayout;//日期，周几
    private final int firstTab = 1;
    private final int secondTab = 2;
    TextView stepCountText;//步数文本
    TextView distanceText;//距离
    TextView energyText;//热量
    TextView durationText;//时长
    CustomScrollView chartScrollView;//图表Scroll
    LinearLayout trendLayout;
    CalibrationView calibrationView;//刻度显示的View
    private StepCountAdapter adapter;
    private SparseArray<TextView> weekIndicators;
    /**
     * Labels for indicator positions 0 to 6, starting with Monday; position i is compared with the
     * weekday index that DateKeys.getWeekIndex returns.
     */
    private String[] weekNames = new String[]{"一", "二", "三", "四", "五", "六", "日"};
    /**
     * Weekday index of today's record, set in refreshWeekIndicators; stays 0 until records exist.
     */
    private int todayIndex = 0;
    /**
     * Only element 0 is read: StepLoadThread fills it with one value per day, and its last element
     * is treated as today.
     */
    ArrayList<ArrayList<Float>> dataLists;
    StepChartView chartView;
    private StepChartView.ChartPointClickListener pointListener;
    /**
     * Replaced by initHandler on each rebuild; initChart and both loaders post to whichever
     * instance is current.
     */
    Handler handler;
    /**
     * Filled by RecordLoadTask on a worker thread with one item per day, oldest first, so the last
     * item is today.
     */
    List<StepItem> stepRecords;
    /**
     * Used as the chart's maximum value; refreshChart recomputes it from the data.
     */
    private int goalSteps = 7500;
    /**
     * Set once onStepsUpdated has enabled the receive button, so later updates skip restyling it.
     */
    private boolean goalReached = false;

    private void initViews() {
        weekLayout = (LinearLayout) findViewById(R.id.ll_week);
        viewPager = (ViewPager) findViewById(R.id.vp_step_count);
        receiveButton = (Button) findViewById(R.id.btn_receive);
        circleLayout = (LinearLayout) findViewById(R.id.ll_circle);
        chartLayout = (LinearLayout) findViewById(R.id.ll_chart);
        stepCountText = (TextView) findViewById(R.id.stepCount);
        distanceText = (TextView) findViewById(R.id.stepDistance);
        energyText = (TextView) findViewById(R.id.ConsumptionOfEnergy);
        durationText = (TextView) findViewById(R.id.movementTime);
        chartScrollView = (CustomScrollView) findViewById(R.id.scrollView);
        trendLayout = (LinearLayout) findViewById(R.id.trendviewContainer);
        calibrationView = (CalibrationView) findViewById(R.id.calibrationView);

    }

    /**
     * Runs on message 2 after stepRecords is loaded and opens the pager on the last page, today.
     */
    final void setupAdapter() {
        adapter = new StepCountAdapter(AppContext.getContext(), stepRecords, viewPager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(stepRecords.size() - 1);

    }

    /**
     * Rescales and redraws the chart from series 0, then shows today's figures; any exception, for
     * example Collections.max on an empty series, is printed and the remaining steps are skipped.
     */
    final void refreshChart() {
        try {
            // Example: a peak of 8000 steps gives a maximum of 8800, while a peak of 4000 falls
            // back to 7500.
            goalSteps = Collections.max(dataLists.get(0)).intValue();
            if (goalSteps > 5000) {
                //根据数据动态最大值的110%
                goalSteps = (int) (goalSteps * 1.1);
            } else {
                goalSteps = 7500;
            }
            chartView.setMaxValue(goalSteps);
            chartView.prepare();
            chartView.setPointList(dataLists);
            chartView.invalidate();
            chartView.refresh();
            calibrationView.setShowAxisList(chartView.getCalibrationYValue());
            calibrationView.invalidate();

            // Selects the last point, which is today.
            updateStepInfo(dataLists.get(0).size() - 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        int clickId = view.getId();
        // The record button shows the chart page and overwrites today's slot with the live sensor
        // count before redrawing; the step button returns to the circle page.
        if (clickId == R.id.right_btn) {
            //记录按钮
            circleLayout.setVisibility(View.GONE);
            chartLayout.setVisibility(View.VISIBLE);
            rightButton.setImageResource(R.drawable.icon_record_selected);
            leftButton.setImageResource(R.drawable.icon_step);
            // Caught separately so that a missing series still lets refreshChart run.
            try {
                dataLists.get(0).set(dataLists.get(0).size() - 1, (float) StepSensorManager.getInstance().getStepCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            refreshChart();
        } else if (clickId == R.id.left_btn) {
            chartLayout.setVisibility(View.GONE);
            circleLayout.setVisibility(View.VISIBLE);
            rightButton.setImageResource(R.drawable.icon_record);
            leftButton.setImageResource(R.drawable.icon_step_selected);
        }
    }

    /**
     * Order matters: setContentView needs the base frame from super.onCreate, initViews must come
     * before the steps that use its views, and initHandler must come before initChart, which posts
     * to handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_count);
        initViews();
        initTitleBar();
        initHandler();
        initChart();
        updateReceiveButton();
    }

    /**
     * Unregisters the listener that updateReceiveButton added, so step updates stop reaching this
     * finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ListenerRegistry.listeners != null) {
            ListenerRegistry.listeners.remove(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StepDataManager.getInstance().save();
    }

    /**
     * When the sensor manager reports a change, clears the flag and reloads records and chart;
     * initHandler runs first so initChart posts to the new handler.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (StepSensorManager.getInstance().hasChanged()) {
            StepSensorManager.getInstance().reset();
            initHandler();
            initChart();
        }
    }

    /**
     * Runs on the RecordLoadTask thread and builds one entry per day from getDayCount days ago
     * through today, keyed by yyyy-MM-dd and starting at 0 steps. Stored records with a matching
     * date replace the placeholder and others are dropped; if several share a date, the last one
     * in the list wins. The LinkedHashMap keeps the oldest-first order even when a key is
     * replaced, so a day count of 2 yields three items: two days ago, yesterday, today.
     */
    final List<StepItem> loadRecords() {
        StepDataManager dataManager = StepDataManager.getInstance();
        List<StepItem> records = dataManager.getRecords();
        Map<String, StepItem> map = new LinkedHashMap<String, StepItem>();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        long currentTime = System.currentTimeMillis();
        int mDayCount = dataManager.getDayCount();
        for (int i = mDayCount; i >= 0; i--) {
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(currentTime);
            day.add(Calendar.DAY_OF_YEAR, -i);
            Date date = day.getTime();
            StepItem item = new StepItem();
            item.setSteps(AppContext.getDefaultSteps());
            item.setSteps(0);
            item.setDate(formatter.format(date));
            map.put(formatter.format(date), item);
        }
        Set<String> dates = map.keySet();
        for (StepItem record : records) {
            String date = record.getDate();
            if (dates.contains(date)) {
                map.put(date, record);
            }
        }
        List<StepItem> recordList = new ArrayList<>();
        recordList.addAll(map.values());
        return recordList;
    }

    public static void launch(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, StepCountActivity.class);
        context.startActivity(intent);
    }

    /**
     * Shows figures for one position of series 0, or zeros when there is no series.
     * StepFormatter.minutes is split into hours and leftover minutes: 125 minutes gives 2 hours
     * and "5" minutes, and under 60 minutes only the minutes are shown.
     */
    final void updateStepInfo(int position) {
        int number = 0;
        if (dataLists.size() > 0) {
            number = dataLists.get(0).get(position).intValue();
        }
        DecimalFormat format = new DecimalFormat("######0");
        stepCountText.setText(number +"");
        distanceText.setText(StepFormatter.distance(number) + "KM");
        int minutes = StepFormatter.minutes(number);
        int hour = minutes / 60;
        String leftMinutes = format.format(minutes - hour * 60);
        if (hour == 0) {
            durationText.setText(leftMinutes + "分钟");
        } else {
            durationText.setText(hour + "小时" + leftMinutes + "分钟");
        }
        energyText.setText(StepFormatter.calories(number) + "卡");
    }

    /**
     * Restyles the seven weekday indicators for the selected page. Each is disabled, then greyed
     * if it falls outside the stored days of that week: after today's weekday when the page is
     * among the last seven, or before the first record's weekday when the page is among the first
     * seven. The selected weekday is then enabled and drawn in white.
     */
    @Override
    public void onPageSelected(int position) {
        if (stepRecords != null && stepRecords.size() > 0) {
            StepItem stepItem = stepRecords.get(position);
            int selectedPositon = DateKeys.getWeekIndex(stepItem.getDate());
            for (int i = 0; i < 7; i++) {
                weekLayout.getChildAt(i).setEnabled(false);
                weekIndicators.get(i).setEnabled(false);
                int index = DateKeys.getWeekIndex(stepRecords.get(0).getDate());
                int lastIndex = stepRecords.size() - 1;
                int currentIndex = DateKeys.getWeekIndex(stepRecords.get(lastIndex).getDate());
                if ((selectedPositon >= 0 && selectedPositon <= currentIndex
                        && (stepRecords.size() - 1 - position) < 7 && i > currentIndex)
                        ||
                        (selectedPositon >= index && selectedPositon <= 6
                                && position < 7 && i < index)) {
                    weekIndicators.get(i).setTextColor(getResources().getColor(R.color.step_trans_light_grey));
                } else {
                    weekIndicators.get(i).setTextColor(getResources().getColor(R.color.step_text_color_999));
                }

                if (i == selectedPositon) {
                    weekLayout.getChildAt(i).setEnabled(true);
                    weekIndicators.get(i).setTextColor(getResources().getColor(R.color.step_white));
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Runs on message 2 and rebuilds seven 30dp indicators spaced 20dp apart, enabling only
     * today's weekday. Days after today are greyed, and when there are fewer records than today's
     * index plus one, the leading days without a record are greyed too: today index 4 with 3
     * records greys indexes 0 and 1. It ends by registering this screen as the pager's page
     * listener.
     */
    final void refreshWeekIndicators() {
        weekIndicators = new SparseArray<>();
        weekLayout.removeAllViews();
        if (null != stepRecords && stepRecords.size() > 0) {
            String date = stepRecords.get(stepRecords.size() - 1).getDate();
            todayIndex = DateKeys.getWeekIndex(date);
        }
        for (int i = 0; i < 7; i++) {
            View indicator = View.inflate(this, R.layout.item_step_count_indicator, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimensionUtils.dpToPx(30.0F), DimensionUtils.dpToPx(30.0F));
            if (i != 0) {
                layoutParams.leftMargin = DimensionUtils.dpToPx(20.0F);
            }
            indicator.setLayoutParams(layoutParams);
            FrameLayout bg_frameLayout = (FrameLayout) indicator.findViewById(R.id.fl_bg);
            TextView textView = (TextView) indicator.findViewById(R.id.tv_indicator_week);
            textView.setText(weekNames[i]);
            if (i == todayIndex) {
                bg_frameLayout.setEnabled(true);
                textView.setEnabled(true);
            } else {
                bg_frameLayout.setEnabled(false);
                textView.setEnabled(false);
                if (i > todayIndex) {
                    textView.setTextColor(getResources().getColor(R.color.step_trans_light_grey));
                }
                int lastIndex = stepRecords.size() - 1;
                if (lastIndex < todayIndex && i < (todayIndex - stepRecords.size() + 1)) {
                    textView.setTextColor(getResources().getColor(R.color.step_trans_light_grey));
                }
            }
            weekLayout.addView(indicator);
            weekIndicators.put(i, textView);
        }

        viewPager.addOnPageChangeListener(this);
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Also wires the title-bar buttons and registers for step updates. The receive button has
     * three states: reward already received (disabled and marked as received), live count of at
     * least 5000 (clickable), or below 5000 (grey and not clickable).
     */
    private void updateReceiveButton() {
        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        ListenerRegistry.register(this);
        if (StepDataManager.getInstance().isRewardReceived()) {
            receiveButton.setClickable(false);
            receiveButton.setText("已领取");
            receiveButton.setBackgroundResource(R.drawable.icon_step_receive_selected);
            receiveButton.setOnClickListener(null);
        } else if (StepSensorManager.getInstance().getStepCount() >= 5000) {
            receiveButton.setClickable(true);
            receiveButton.setText("领取");
            receiveButton.setOnClickListener(this);
            receiveButton.setBackgroundResource(R.drawable.receive_point_btn_selector);
        } else {
            receiveButton.setText("领取");
            receiveButton.setTextColor(getResources().getColor(R.color.step_dark_grey));
            receiveButton.setBackgroundColor(getResources().getColor(R.color.step_color_f2f2f2));
            receiveButton.setOnClickListener(null);
            receiveButton.setClickable(false);
        }
    }

    /**
     * Empty title with every title-bar part visible and the step icon selected, because the circle
     * page shows first.
     */
    private void initTitleBar() {
        titleText.setText("");
        titleText.setVisibility(View.VISIBLE);
        backLayout.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.drawable.icon_record);
        leftButton.setImageResource(R.drawable.icon_step_selected);
    }

    /**
     * May run again from onResume, so any existing chart view is removed before a new one is
     * added. The new chart starts invisible with one white series colour and an axis line at 5000;
     * ChartInitTask shows it 100 ms later through handler, and StepLoadThread loads the data that
     * then triggers refreshChart.
     */
    private void initChart() {
        pointListener = new ChartPointListener(this);
        ArrayList<Integer> colorList = new ArrayList<>();
        colorList.add(Color.parseColor("#FFFFFF"));
        dataLists = new ArrayList<>();
        ArrayList showAxisList = new ArrayList<>();
        showAxisList.add(5000f);
        if (chartView != null) {
            trendLayout.removeView(chartView);
        }
        chartView = new StepChartView(this, new ArrayList<>());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        chartView.setMaxValue(goalSteps);
        chartView.setLayoutParams(layoutParams);
        chartView.setColorList(colorList);
        chartView.textSize = 16;
        chartView.setShowAxisList(showAxisList);
        trendLayout.addView(chartView);
        chartView.setVisibility(View.INVISIBLE);
        chartView.init();
        chartView.setOnPointClick(pointListener);
        handler.postDelayed(new ChartInitTask(this, showAxisList), 100);
        StepLoadThread thread = new StepLoadThread(this);
        thread.start();
    }

    /**
     * Creates a new handler on the calling thread, then loads day records on a fresh thread that
     * reports back with message 2.
     */
    private void initHandler() {
        handler = new StepMessageHandler(this);
        Thread thread = new Thread(new RecordLoadTask(this));
        thread.start();
    }

    /**
     * Writes the live count into today's record and refreshes the pager. The first time the count
     * reaches 5000 while no reward has been received, the receive button is enabled and restyled;
     * goalReached stops this from repeating.
     */
    @Override
    public void onStepsUpdated(int stepCount) {
        if (stepRecords != null && stepRecords.size() > 0) {
            stepRecords.get(stepRecords.size() - 1).setSteps(stepCount);
            if (adapter != null) {
                adapter.setStepRecords(stepRecords);
                adapter.refresh();
            }
            if (!goalReached && stepCount >= 5000 && !StepDataManager.getInstance().isRewardReceived()) {
                receiveButton.setClickable(true);
                receiveButton.setText("领取");
                receiveButton.setOnClickListener(this);
                receiveButton.setTextColor(getResources().getColor(R.color.step_ThemeColor));
                receiveButton.setBackgroundResource(R.drawable.receive_point_btn_selector);
                goalReached = true;
            }
        }
    }
}
