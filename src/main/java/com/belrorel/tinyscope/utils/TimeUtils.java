/*
 * Turns millisecond durations into clock-style strings, and turns a yyyyMMddHHmmss timestamp into
 * a relative label such as minutes or days ago. Several formatters are thin wrappers. The
 * one-argument ...2 delegates to the two-argument form, ...3 returns the minutes form unchanged,
 * and ...4 trims the hundredths field from that same form.
 */
package com.belrorel.tinyscope.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    public static String formatTimeWithMilliSecond2(long millSec, boolean needMoreThanDay){
        // Hours are not wrapped at 24. For example, 3723456 ms gives hour 1, min 2, s 3, ms 456,
        // so the result is "01:02:03.456".
        long hour = millSec / (60 * 60 * 1000);
        long min = ((millSec) / (60 * 1000)) % 60;
        long s = millSec % (60 * 1000) / (1000);
        long ms = millSec % 1000;
        String strMin = min < 10 ? "0" + min : min + "";
        String strHour = hour < 10 ? "0" + hour : hour + "";
        String strS = s < 10 ? "0" + s : s + "";
        // Pads milliseconds to three digits: 5 becomes "005" and 45 becomes "045".
        String strMS = ms < 10 ? "00" + ms : ms >= 10 && ms < 100 ? "0" + ms : ms + "";

        return strHour + ":" + strMin + ":" + strS + "." + strMS;
    }

    public static String formatTimeWithMilliSecond2(long millSec){
        return formatTimeWithMilliSecond2(millSec, true);
    }

    public static String formatTimeWithMilliSecond3(long millSec){
        return formatTimeWithMilliSecond(millSec);
    }

    public static String formatTimeWithMilliSecond(long millSec){
        // Minutes are total minutes with no cap, and the last field is hundredths of a second. For
        // example, 83456 ms gives min 1, s 23 and ms (83456-60000-23000)/10 = 45, so the result is
        // "01:23:45".
        long min = (millSec / (60 * 1000));
        long s = (millSec % (60 * 1000) / 1000);
        long ms = (millSec - min * 60 * 1000 - s * 1000)/10;
        String strMS = ms < 10 ? "0" + ms : ms + "";
        String strMin = min < 10 ? "0" + min : min + "";
        String strS = s < 10 ? "0" + s : s + "";
        return strMin + ":" + strS + ":" + strMS;
    }

    public static String IsPast(String date){
        String str = "";
        try {
            // 前一天
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
            // Compares the yyyyMMdd parts as plain integers, so only a difference of exactly 1
            // yields the yesterday label. This check runs before the elapsed-seconds buckets.
            int dd1 = Integer.parseInt(date.substring(0, 8));
            int dd2 = Integer.parseInt(sdf1.format(new Date()));
            if ((dd2 - dd1) == 1) {
                return "昨天";
            }
            // 最近
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            Date oldDate = sdf.parse(date);
            long old = oldDate.getTime();
            Calendar cal = Calendar.getInstance();
            cal.get(Calendar.HOUR_OF_DAY);
            cal.get(Calendar.MINUTE);
            cal.get(Calendar.SECOND);
            // Elapsed whole seconds since the parsed time. A future timestamp gives a negative
            // value and lands in the first bucket.
            long dis = (cal.getTimeInMillis() - old) / 1000;
            if (dis < 60) {
                return "刚刚";
            } else if (dis < 3600) {
                return (int) (dis / 60) + "分钟前";
            } else if (dis < 24 * 3600) {
                return (int) (dis / 3600) + "小时前";
            } else if (dis < 30 * 24 * 3600) {
                return (int) (dis / (24 * 3600)) + "天前";
            } else {
                // At thirty days or more, builds an absolute year-month-day label straight from
                // the input string's characters.
                return date.substring(0, 4) + "年" + date.substring(4, 6) + "月" + date.substring(6, 8) + "日";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String formatTime(long time){
        // Durations under one second keep this placeholder.
        String res = "...";
        // Picks the largest whole unit and truncates: 5400000 ms gives 1 hour, and 90000 ms gives
        // 1 minute.
        if(time >= 1000 * 60 * 60){
            res = time / (1000 * 60 * 60) + "小时";
        }else if(time >= 1000 * 60){
            res = time / (1000 * 60) + "分钟";
        }else if(time >= 1000){
            res = time / 1000 + "秒";
        }
        return res;
    }

    public static String formatTimeWithMilliSecond4(long millSec){
        String str = formatTimeWithMilliSecond(millSec);
        // Drops the last three characters (the colon and the two-digit hundredths), so "01:23:45"
        // becomes "01:23".
        return str.substring(0, str.length() - 3);
    }
}
