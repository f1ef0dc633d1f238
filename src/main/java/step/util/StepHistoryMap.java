package step.util;

import java.util.Calendar;
import java.util.LinkedHashMap;

import step.data.StepDataManager;

/**
 * The chart's days at zero steps, keyed by date.
 */
public class StepHistoryMap {

    /**
     * Today first, back to StepDataManager's day count days ago; e.g. a day count of 6 gives 7
     * dates.
     */
    public static LinkedHashMap<String, Float> createEmptyMap() {
        LinkedHashMap<String, Float> map = new LinkedHashMap<String, Float>();
        long now = System.currentTimeMillis();
        int dayCount = StepDataManager.getInstance().getDayCount();
        for (int i = 0; i <= dayCount; i++) {
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(now);
            day.add(Calendar.DAY_OF_YEAR, -i);
            map.put(DateKeys.format(day.getTimeInMillis()), 0f);
        }
        return map;
    }
}
