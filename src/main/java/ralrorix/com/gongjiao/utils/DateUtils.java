/*
 * Formats a date as 24-hour hours and minutes, such as 05:00, in the default time zone.
 */
package ralrorix.com.gongjiao.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static String getHHMM(Date date) {
        return new SimpleDateFormat("HH:mm").format(date);
    }
}
