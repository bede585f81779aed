// Stand-in for the B4A platform runtime (anywheresoftware.b4a.keywords): date and time keywords with a
// process-wide date and time format (Locale.US digits).
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateTime {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);

    public static long getNow() { return System.currentTimeMillis(); }

    public static void setDateFormat(String pattern) { dateFormat = new SimpleDateFormat(pattern, Locale.US); }

    public static void setTimeFormat(String pattern) { timeFormat = new SimpleDateFormat(pattern, Locale.US); }

    public static String Date(long ticks) { return dateFormat.format(new java.util.Date(ticks)); }

    public static int GetHour(long ticks) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c.get(Calendar.HOUR_OF_DAY);
    }
}
