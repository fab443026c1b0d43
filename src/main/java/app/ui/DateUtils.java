/*
 * Turns server timestamps into local day starts, builds seven date labels for chart x axes, and
 * splits durations into hours and minutes. All calendar work uses the device's default time zone.
 */
package app.ui;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日期换算：服务器时间、图表横轴日期、时长
 */
public class DateUtils {

    /**
     * @param millis 服务器时间；小于 10^11 的值按秒处理，尚无服务器时间(0)时用本机时间
     * @return 该时间所在日 0 点(毫秒)
     */
    public static long parseTime(long millis) {
        if (millis <= 0) {
            millis = System.currentTimeMillis();
        } else if (millis < 100000000000L) {
            millis *= 1000;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Clearing the time fields maps every time on one local day to the same result.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * @return 截至 day 的最近 7 天，由远及近，如 "03.09" … "03.15"
     */
    public static List<String> getDateLabels(long day) {
        SimpleDateFormat format = new SimpleDateFormat("MM.dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(day);
        // Stepping back six days first makes the seventh label fall on day itself.
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            labels.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return labels;
    }

    /**
     * @return {小时, 分钟}，如 3725 秒为 {"1", "2"}，不足一小时时小时为 "0"
     */
    public static String[] formatHourMinute(int seconds) {
        return new String[]{String.valueOf(seconds / 3600), String.valueOf(seconds % 3600 / 60)};
    }

    /**
     * @return 按 pattern 解析 text 得到的时间戳(秒)，无法解析时为 0
     */
    public static long parseTimestamp(String text, String pattern) {
        try {
            // Dividing by 1000 drops the milliseconds. A null text or a bad pattern also lands in
            // the catch and gives 0.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }
}
