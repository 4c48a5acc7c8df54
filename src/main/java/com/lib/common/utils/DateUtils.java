/*
 * Formats and parses dates with a set of fixed patterns, and turns durations into clock-style
 * text. Most methods funnel into formatNow, parseNow, parseWith, formatWith or formatMillisWith,
 * which share one SimpleDateFormat. Each of these applies its pattern and uses the formatter
 * inside a block synchronized on it, so a pattern set by one thread cannot reach another thread's
 * format or parse. A few methods build their own formatter or Calendar instead, and getNetworkTime
 * reads the time from an HTTP response header.
 */
package com.lib.common.utils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期 工具类
 * <br>
 * SimpleDateFormat is not thread safe, so the shared formatter is only used inside synchronized blocks.
 */
public class DateUtils {

    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String TIME_FORMAT = "HH:mm:ss";
    public static final String MILLIS_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String SHORT_TIME_FORMAT = "HH:mm";
    public static final String ALT_DATE_FORMAT = "MM dd, yyyy";
    public static final String MONTH_DAY_FORMAT = "MM.dd";
    public static final String COMPACT_DATE_FORMAT = "yyyyMMdd";
    public static final String MINUTE_FORMAT = "yyyy-MM-dd HH:mm";

    public static final String DATE_TIME_FORMAT = DATE_FORMAT + " " + TIME_FORMAT;

    /**
     * The pattern on this formatter changes with every call, so any use must apply its own pattern
     * first and run while holding the lock on this object. Locale.US keeps digits and names fixed
     * whatever the device locale.
     */
    private static SimpleDateFormat formatter = new SimpleDateFormat(MILLIS_FORMAT, Locale.US);

    /**
     * The date fields fall back to the epoch day in the default time zone, so only the hours,
     * minutes and seconds of now survive.
     */
    public static Date getCurrentTime() {
        return parseNow(TIME_FORMAT);
    }

    public static String getCurrentDate() {
        return formatNow(DATE_FORMAT);
    }

    /**
     * Passes the current instant through the pattern and back, which drops every field the pattern
     * lacks. With DATE_FORMAT the result is midnight today, and with MILLIS_FORMAT it keeps
     * millisecond precision. It returns null if the text cannot be parsed back.
     */
    public static Date parseNow(String format) {
        Date now = new Date();

        // Format and parse must share one lock, or another thread could apply a different pattern
        // between them.
        synchronized (formatter) {
            formatter.applyPattern(format);

            String nowText = formatter.format(now);
            ParsePosition position = new ParsePosition(0);

            return formatter.parse(nowText, position);
        }
    }

    /**
     * GMT ＋ 8 时区 时间
     */
    public static String getGmtPlus8Time() {

        String tempTime = null;

        try {
            Date date = new Date(System.currentTimeMillis());
            // A fresh formatter is used here because setting the GMT+8 zone on the shared one
            // would change every later use of it.
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            tempTime = sdf.format(date);
        } catch (Exception e) {
        }

        // This is null only if formatting threw.
        return tempTime;
    }

    public static Date getCurrentDateValue() {
        return parseNow(DATE_FORMAT);
    }

    public static String getNowMillisText() {
        return formatNow(MILLIS_FORMAT);
    }

    public static String getNowDateTime() {
        return formatNow(DATE_TIME_FORMAT);
    }

    public static String getNowTimeOfDay() {
        return formatNow(TIME_FORMAT);
    }


    /**
     * Blocks on a network connection to webUrl and formats the server's Date header as yyyy-MM-dd
     * HH:mm:ss in the device's default zone. It returns null if the URL is malformed or the
     * connection fails.
     */
    public static String getNetworkTime(String webUrl) {
        String showTime = null;
        try {
            URL url = new URL(webUrl);
            URLConnection uc = url.openConnection();
            uc.connect();

            // getDate returns 0 when the response has no Date header, and that formats as the
            // epoch in the local zone.
            long networkTime = uc.getDate();
            if (uc instanceof HttpURLConnection) {
                ((HttpURLConnection) uc).disconnect();
            }

            Date date = new Date(networkTime);
            String dt = "yyyy-MM-dd HH:mm:ss";
            showTime = new SimpleDateFormat(dt, Locale.CHINA).format(date);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return showTime;
    }

    public static Date getNowDateTimeValue() {
        return parseNow(DATE_TIME_FORMAT);
    }

    public static Date parseDateTime(String dateTimeText) {
        return parseWith(dateTimeText, DATE_TIME_FORMAT);
    }

    public static Date parseTimeOfDay(String timeOfDayText) {
        return parseWith(timeOfDayText, TIME_FORMAT);
    }

    public static String formatTimeOfDay(Date timeOfDay) {
        return formatWith(timeOfDay, TIME_FORMAT);
    }

    public static Date parseDate(String date) {
        return parseWith(date, DATE_FORMAT);
    }

    public static Date parseMillisText(String millisText) {
        return parseWith(millisText, MILLIS_FORMAT);
    }


    /**
     * The pattern stays applied after this returns and is replaced by the next caller.
     */
    public static String formatNow(String format) {
        Date now = new Date();

        synchronized (formatter) {
            formatter.applyPattern(format);
            return formatter.format(now);
        }
    }

    public static String formatDate(long millis) {
        return formatMillisWith(millis, DATE_FORMAT);
    }

    /**
     * Unlike parseWith, a failure here returns 0 instead of null, and the exception is only
     * printed.
     */
    public static long parseDateTimeMillis(String dateTime) {
        synchronized (formatter) {
            formatter.applyPattern(DATE_TIME_FORMAT);
            try {
                return formatter.parse(dateTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Parsing through a ParsePosition makes bad input return null instead of throwing. Text left
     * after a valid match is ignored.
     */
    public static Date parseWith(String date, String format) {
        synchronized (formatter) {
            formatter.applyPattern(format);
            ParsePosition position = new ParsePosition(0);

            return formatter.parse(date, position);
        }
    }

    public static String formatDateTime(Date date) {
        return formatWith(date, DATE_TIME_FORMAT);
    }

    public static String formatWith(Date date, String format) {
        synchronized (formatter) {
            formatter.applyPattern(format);
            return formatter.format(date);
        }
    }

    public static Date getNowMillisValue() {
        return parseNow(MILLIS_FORMAT);
    }

    public static String formatDateOnly(Date date) {
        return formatWith(date, DATE_FORMAT);
    }

    /**
     * 判断是否当天（日）
     */
    public static boolean isSameDay(long day) {
        Calendar cDay = Calendar.getInstance();
        cDay.setTimeInMillis(day);

        Calendar cNow = Calendar.getInstance();

        // Both calendars use the default time zone, and era, year and day-of-year together pick
        // out one calendar day. A timestamp from 23:59 yesterday is therefore false even if it was
        // one minute ago.
        return cDay.get(Calendar.ERA) == cNow.get(Calendar.ERA) &&
                cDay.get(Calendar.YEAR) == cNow.get(Calendar.YEAR) &&
                cDay.get(Calendar.DAY_OF_YEAR) == cNow.get(Calendar.DAY_OF_YEAR);
    }

    public static String formatMillisText(Date date) {
        return formatWith(date, MILLIS_FORMAT);
    }

    public static String formatMillisWith(long millis, String format) {
        synchronized (formatter) {
            formatter.applyPattern(format);
            return formatter.format(new Date(millis));
        }
    }

    /**
     * 格式化毫秒显示为 分:秒
     */
    public static String formatMinutesSeconds(long millis) {
        // Any remainder under a second is dropped, and minutes never roll into hours. For example,
        // 125000 gives 125 seconds, which becomes "02:05", and 6000000 gives "100:00".
        int second = (int) (millis / 1000);

        // 分钟
        int minute = 0;
        // 秒数
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }

        StringBuilder builder = new StringBuilder();
        if (minute < 10) {
            builder.append(0);
        }
        builder.append(minute);
        builder.append(":");
        if (second < 10) {
            builder.append(0);
        }
        builder.append(second);

        return builder.toString();
    }

    /**
     * Setting a zone changes only how the Calendar fields read, not its epoch milliseconds, so
     * this returns the current instant.
     */
    public static long getShanghaiMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return calendar.getTimeInMillis();
    }

    /**
     * Splits the seconds into hours, minutes and seconds, each padded to two digits, and hours do
     * not wrap at 24. For example, 3725 becomes 62 minutes and 5 seconds, then 1 hour and 2
     * minutes, which gives "01:02:05".
     */
    public static String formatSecondsHms(int seconds) {
        // 分钟
        int minutes = 0;
        // 秒数
        if (seconds >= 60) {
            minutes = seconds / 60;
            seconds = seconds % 60;
        }

        // 小时
        int hour = 0;
        if (minutes >= 60) {
            hour = minutes / 60;
            minutes = minutes % 60;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(hour >= 10 ? hour : ("0" + hour));
        sb.append(":");
        sb.append(minutes >= 10 ? minutes : ("0" + minutes));
        sb.append(":");
        sb.append(seconds >= 10 ? seconds : ("0" + seconds));

        return sb.toString();
    }

    /**
     * Builds its own formatter with the default locale. If parsing fails, the initial new Date(0)
     * is kept, so the result is 0.
     */
    public static long parseToMillis(String date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date result = new Date(0);
        try {
            result = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result.getTime();
    }

    /**
     * Uses the same layout as formatSecondsHms but takes milliseconds and drops the part below a
     * second, so 3725999 gives "01:02:05".
     */
    public static String formatDurationHms(long duration) {
        int second = (int) (duration / 1000);
        // 分钟
        int minute = 0;
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }

        // 小时
        int hour = 0;
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }

        StringBuilder builder = new StringBuilder();
        if (hour < 10) {
            builder.append(0);
        }
        builder.append(hour);
        builder.append(":");
        if (minute < 10) {
            builder.append(0);
        }
        builder.append(minute);
        builder.append(":");
        if (second < 10) {
            builder.append(0);
        }
        builder.append(second);

        return builder.toString();
    }
}
