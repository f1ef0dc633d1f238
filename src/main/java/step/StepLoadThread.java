/*
 * Worker thread that builds the chart's step series. It starts from StepHistoryMap's empty date
 * map, fills in steps from stored records whose date is a key, and reverses the order of the
 * values. It then replaces the activity's dataLists with that single series and sends message 1 to
 * redraw the chart.
 */
package step;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import step.model.StepItem;
import step.util.StepHistoryMap;
import step.data.StepDataManager;

class StepLoadThread extends Thread {
    final StepCountActivity activity;

    StepLoadThread(StepCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<StepItem> records = StepDataManager.getInstance().getRecords();
        LinkedHashMap<String, Float> historyMap = StepHistoryMap.createEmptyMap();
        Set<String> dates = historyMap.keySet();
        for (StepItem record : records) {
            String date = record.getDate();
            if (dates.contains(date)) {
                historyMap.put(date, (float) record.getSteps());
            }
        }
        ArrayList<Float> data = new ArrayList<Float>();
        data.addAll(historyMap.values());
        Collections.reverse(data);
        activity.dataLists.clear();
        activity.dataLists.add(data);
        activity.handler.sendEmptyMessage(1);
    }
}
