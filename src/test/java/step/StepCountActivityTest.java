/*
 * Tests StepCountActivity under Robolectric with a fake step-counter sensor and stored daily
 * counts. The first test seeds three days and waits for the records and chart, which load on other
 * threads, to arrive through the handler. It then checks the pager, the chart series and its
 * scale, and live sensor updates. It also checks switching between the chart and the day's circle,
 * tapping a chart point, and that pausing stores today's count. The second test checks that a
 * pause and resume after sensor events leaves one chart. The third changes the default time zone
 * between start and pause so the pause falls on a new day.
 */
package step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.caldenex.askxywy.AppRun;

import com.step.app.R;

import java.time.Duration;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.util.ReflectionHelpers;

import step.data.StepDataManager;
import step.util.DateKeys;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StepCountActivityTest {

    /**
     * Milliseconds in a day, used to key stored counts for days before today.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** The step sensor's singleton listens to one test's application; the next test starts its own. */
    @After
    public void releaseTheStepSensor() {
        // Clears the private static field by reflection, since each test runs with a fresh
        // application.
        ReflectionHelpers.setStaticField(StepSensorManager.class, "instance", null);
    }

    @Test
    public void showsRecordsHistoryChartAndCalibration() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Added before the activity is built so a step counter exists when the activity asks the
        // sensor manager for one.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        long now = System.currentTimeMillis();
        // Three days back and one day back; with today at index 29 of a 30-day series they fall at
        // 26 and 28.
        StepDataManager.getInstance().saveSteps(DateKeys.format(now - 3 * DAY), 3000);
        StepDataManager.getInstance().saveSteps(DateKeys.format(now - DAY), 8000);
        StepDataManager.getInstance().saveSteps(DateKeys.today(), 1200);

        ActivityController<StepCountActivity> controller = Robolectric.buildActivity(StepCountActivity.class).setup();
        StepCountActivity activity = controller.get();
        // Records and chart series load on threads of their own and come back through the handler.
        for (int i = 0; i < 250 && (activity.viewPager.getAdapter() == null || activity.dataLists.isEmpty()
                || activity.chartView.getCalibrationYValue().get(4) != 8800f); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        }

        // Records: a card per day, today's last and shown first; a weekday indicator each.
        assertEquals(30, activity.viewPager.getAdapter().getCount());
        // 29 is the last of 30 indexes, so today's card is the one shown.
        assertEquals(29, activity.viewPager.getCurrentItem());
        assertEquals(7, activity.weekLayout.getChildCount());
        assertTrue(activity.weekLayout.getChildAt(DateKeys.getWeekIndex(DateKeys.today())).isEnabled());
        // History: the chart series holds the stored days, oldest first; today's figures show.
        assertEquals(30, activity.dataLists.get(0).size());
        assertEquals(8000f, activity.dataLists.get(0).get(28), 0);
        assertEquals(3000f, activity.dataLists.get(0).get(26), 0);
        assertEquals("1200", activity.stepCountText.getText().toString());
        // Calibration: the chart's scale tops 8000 by a tenth.
        assertEquals(8800f, activity.chartView.getCalibrationYValue().get(4), 0);

        // The sensor counts on from today's stored steps.
        Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(counter, new float[]{10000}).build());
        // The first reading, 10000, sets where counting starts; the second adds 10600 − 10000 =
        // 600, and 1200 + 600 = 1800.
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(counter, new float[]{10600}).build());
        assertEquals(1800, activity.stepRecords.get(29).getSteps());

        // The record button shows the chart with today's live count.
        AppRun.tap(activity.findViewById(R.id.right_btn));
        assertEquals(View.VISIBLE, activity.chartLayout.getVisibility());
        assertEquals(View.GONE, activity.circleLayout.getVisibility());
        assertEquals("1800", activity.stepCountText.getText().toString());

        // Tapping yesterday's point shows its figures.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Point 28 is yesterday; with 48 dp per point and a 24 dp offset at xhdpi density 2, x =
        // (24 + 1344) × 2 = 2736 px.
        float x = (24 + 48 * 28) * app.getResources().getDisplayMetrics().density;
        long time = SystemClock.uptimeMillis();
        activity.chartView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 50, 0));
        activity.chartView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, 50, 0));
        assertEquals("8000", activity.stepCountText.getText().toString());
        // For 8000 steps these figures come to 0.7 m, 0.04 energy units and 0.0075 minutes per
        // step, i.e. 100 steps a minute.
        assertEquals("5.60KM", activity.distanceText.getText().toString());
        assertEquals("320卡", activity.energyText.getText().toString());
        assertEquals("1小时20分钟", activity.durationText.getText().toString());

        // The steps button goes back to the day's circle.
        AppRun.tap(activity.findViewById(R.id.left_btn));
        assertEquals(View.VISIBLE, activity.circleLayout.getVisibility());

        // Leaving the screen stores today's count.
        controller.pause();
        assertEquals(1800, StepDataManager.getInstance().getStoredSteps(DateKeys.today()));
    }

    @Test
    public void comingBackAfterStepsWereCountedShowsOneChart() throws Exception {
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        ActivityController<StepCountActivity> controller = Robolectric.buildActivity(StepCountActivity.class).setup();
        Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // Two readings so the count has moved before the pause and resume.
        for (float count : new float[]{100, 150}) {
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{count}).build());
        }
        controller.pause().resume();
        // One child means resuming did not add a second chart to trendLayout.
        assertEquals(1, controller.get().trendLayout.getChildCount());
    }

    @Test
    public void leavingTheScreenPastMidnightStartsTheNewDayAtZero() {
        // The default zone is saved and restored in finally so later tests see the original zone.
        TimeZone zone = TimeZone.getDefault();
        try {
            // West of the date line it is still the day before the one east of it.
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
            String yesterday = DateKeys.today();
            StepDataManager.getInstance().saveSteps(yesterday, 1200);
            ActivityController<StepCountActivity> controller = Robolectric.buildActivity(StepCountActivity.class).setup();
            // Switched after setup but before pause, so the pause sees a different day from the
            // one the activity started on.
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-14"));
            controller.pause();
            assertEquals(1200, StepDataManager.getInstance().getStoredSteps(yesterday));
            // The new day's key starts at zero, while yesterday's 1200 stays with the day it was
            // counted in.
            assertEquals(0, StepDataManager.getInstance().getStoredSteps(DateKeys.today()));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
