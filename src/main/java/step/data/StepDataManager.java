package step.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import step.AppContext;
import step.StepSensorManager;
import step.db.StepDatabase;
import step.model.StepItem;
import step.model.StepRecord;
import step.storage.PrefStore;
import step.util.DateKeys;

/**
 * The stored daily step counts, read from and written to StepDatabase.
 */
public class StepDataManager {

    /**
     * The step screen shows today and the 29 days before it.
     */
    private static final int DAY_COUNT = 29;

    /**
     * The date on which today's reward was taken, in the app's preferences.
     */
    private static final String REWARD_DATE_KEY = "STEP_REWARD_DATE";

    private static StepDataManager instance;

    public static synchronized StepDataManager getInstance() {
        if (instance == null) {
            instance = new StepDataManager();
        }
        return instance;
    }

    private StepDatabase database() {
        return StepDatabase.getInstance(AppContext.getContext());
    }

    /**
     * Every stored day, oldest first.
     */
    public List<StepItem> getRecords() {
        List<StepItem> items = new ArrayList<StepItem>();
        for (StepRecord record : database().query(new String[]{"date", "step_count"}, null, null)) {
            StepItem item = new StepItem();
            item.setDate(record.getDate());
            item.setSteps(record.getStepCount());
            items.add(item);
        }
        return items;
    }

    /**
     * Every stored day, newest first.
     */
    public ArrayList<StepItem> getStepList() {
        ArrayList<StepItem> items = new ArrayList<StepItem>(getRecords());
        Collections.reverse(items);
        return items;
    }

    public int getDayCount() {
        return DAY_COUNT;
    }

    public boolean isRewardReceived() {
        return DateKeys.today().equals(PrefStore.get(REWARD_DATE_KEY, ""));
    }

    /**
     * Stores today's live count from the sensor.
     */
    public void save() {
        saveSteps(DateKeys.today(), StepSensorManager.getInstance().getStepCount());
    }

    public void saveSteps(String date, int steps) {
        database().save(new StepRecord(date, steps));
    }

    /**
     * The count stored for the date, or the default when there is none.
     */
    public int getStoredSteps(String date) {
        List<StepRecord> records = database().query(new String[]{"date", "step_count"}, "date=?", new String[]{date});
        return records.isEmpty() ? AppContext.getDefaultSteps() : records.get(0).getStepCount();
    }
}
