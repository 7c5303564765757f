package com.belrorel.tinyscope.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's dates ("yyyy-MM-dd HH:mm:ss") for the lists and reads birthdays
 * ("yyyy-MM-dd"). A date that cannot be parsed is shown as it came.
 */
public class DateTimeUtils {
    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY_PATTERN = "yyyy-MM-dd";

    /**
     * Comments and likes: the day only.
     */
    public static String getSimpleDate(String date) {
        return format(date, DAY_PATTERN);
    }

    /**
     * Works: the time for today, month and day within this year, else the full day.
     */
    public static String getCommunityDate(String date) {
        return byAge(date, "HH:mm", "MM-dd", DAY_PATTERN);
    }

    /**
     * Messages and feedback: like the community date, with the time kept on older days.
     */
    public static String getMessageDate(String date) {
        return byAge(date, "HH:mm", "MM-dd HH:mm", "yyyy-MM-dd HH:mm");
    }

    public static String getTweetDate(String date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * @return the day, or null when it is not "yyyy-MM-dd"
     */
    public static Date strToDate(String day) {
        try {
            return new SimpleDateFormat(DAY_PATTERN, Locale.US).parse(day);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * True when the day lies before today; a day that cannot be parsed is not.
     */
    public static boolean isBeforeToday(String day) {
        Date date = strToDate(day);
        return date != null && date.before(startOfToday().getTime());
    }

    /**
     * Whole years from birthday to today; 0 for no birthday.
     */
    public static int getAge(Date birthday) {
        if (birthday == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // 生日还没到的这一年不算
        if (now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH)
                < birth.get(Calendar.MONTH) * 100 + birth.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return Math.max(age, 0);
    }

    private static String format(String date, String pattern) {
        Date parsed = parse(date);
        return parsed == null ? date : new SimpleDateFormat(pattern, Locale.US).format(parsed);
    }

    private static String byAge(String date, String today, String thisYear, String older) {
        Date parsed = parse(date);
        if (parsed == null) {
            return date;
        }
        Calendar day = Calendar.getInstance();
        day.setTime(parsed);
        Calendar start = startOfToday();
        String pattern = !parsed.before(start.getTime()) ? today
                : day.get(Calendar.YEAR) == start.get(Calendar.YEAR) ? thisYear : older;
        return new SimpleDateFormat(pattern, Locale.US).format(parsed);
    }

    private static Date parse(String date) {
        try {
            return new SimpleDateFormat(SERVER_PATTERN, Locale.US).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    private static Calendar startOfToday() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }
}
