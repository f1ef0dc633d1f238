package step.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Day keys of the step records: dates written "yyyy-MM-dd".
 */
public class DateKeys {

    private static final String PATTERN = "yyyy-MM-dd";

    public static String today() {
        return format(System.currentTimeMillis());
    }

    public static String format(long timeMillis) {
        return new SimpleDateFormat(PATTERN).format(new Date(timeMillis));
    }

    /**
     * 0 for Monday through 6 for Sunday, or -1 when the date does not parse.
     */
    public static int getWeekIndex(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(PATTERN).parse(date));
            return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        } catch (ParseException e) {
            return -1;
        } catch (NullPointerException e) {
            return -1;
        }
    }
}
