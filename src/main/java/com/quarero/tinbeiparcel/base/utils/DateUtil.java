/*
 * Formats dates and millisecond durations as text: today's date as yyyy-MM-dd, or a play time as
 * hours:mm:ss or as total minutes with seconds.
 */
package com.quarero.tinbeiparcel.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间转换工具类
 */
public class DateUtil {

    /**
     * 获取当前的时间
     */
    public static String getCurrentDate(){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        //获取当前时间
        Date curDate=new Date();
        return sdf.format(curDate);
    }
    /**
     * 获取程序播放的时长，以"X分Y秒"表示
     */
    public static String getProgramLogFromMs(int position){
        // Minutes and seconds come from formatting the value as a Date, and hours are computed
        // separately. With a whole-hour zone offset, 3,725,000 ms gives "1:02:05", which becomes
        // "62分05秒".
        String str = new SimpleDateFormat(":mm:ss").format(new Date(position));
        int h = position/1000/60/60;
        String time = h+str;
        String[] split = time.split(":");
        String hour = split[0];
        String minute = split[1];
        String second = split[2];
        int parseHour = Integer.parseInt(hour);

        if (Integer.parseInt(hour) == 0){
            return minute+"分"+second+"秒";
        }else {
            int i = parseHour*60 + Integer.parseInt(minute);
            return i+ "分"+second+"秒";
        }
    }

    /**
     * 获取程序播放的小时数、分数和秒数
     */
    public static String getTimeFromMS(int position){
        String str = new SimpleDateFormat(":mm:ss").format(new Date(position));
        int h = position/1000/60/60;
        return h+str;
    }
}
