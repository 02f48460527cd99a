/*
 * Holds static helpers for input checks that show toasts, time strings built from seconds or
 * colon-separated times, decimal formatting, count-up animations on a TextView, and building tab
 * indicator views. The methods share no state.
 */
package com.quarero.tinbeiparcel.base.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.math.RoundingMode;
import java.text.NumberFormat;

import org.kymjs.kjframe.ui.ViewInject;

import com.quarero.tinbeiparcel.R;

/**
 * 工具类
 */
public class Utils {
    //校验手机号码
    public static boolean isMobileNO(Context context, String mobiles) {
        boolean flag = true;
        // Only the length is checked: any 11-character string passes, and on failure a toast is
        // shown before returning false.
        if (mobiles.length() != 11 || "".equals(mobiles)) {
            flag = false;
        }
        if (!flag) {
            ViewInject.toast(context.getResources().getString(R.string.phone_format_error));
        }
        return flag;
    }

    /**
     * Pads only 0 to 9 to two digits: 7 gives "07", while 12 and -3 are returned unchanged.
     */
    public static String unitFormat(final int value) {
        return value >= 0 && value < 10
                ? "0" + Integer.toString(value)
                : value + "";
    }

    /**
     * Splits whole seconds into hh:mm:ss. For example, 3725 gives minute 62, then hour 1, minute 2
     * and second 5, so "01:02:05".
     */
    public static String secToTime(final int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "00:00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // More than 99 hours, meaning time of 360000 or more, is capped at "99:59:59".
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":"
                        + unitFormat(second);
            }
        }
        return timeStr;
    }
    /**
     * Like secToTime, but hours are folded into minutes: 3725 seconds gives "62分05秒".
     */
    public static String secToTimeTwo(final int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "00分00秒";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + "分" + unitFormat(second)+"秒";
            } else {
                hour = minute / 60;
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour*60+minute) + "分"
                        + unitFormat(second) + "秒";
            }
        }
        return timeStr;
    }
    /**
     * Both times must be "h:m:s" with three numeric parts. The result is end minus start with no
     * wrap past midnight: "10:00:00" to "11:30:15" gives 5415, and an earlier end gives a negative
     * value.
     */
    public static int totalSeconds(String startTime,String endTime){

        String [] sTime = startTime.split(":");
        String [] eTime = endTime.split(":");
        int sH = Integer.valueOf(sTime[0]);
        int sM = Integer.valueOf(sTime[1]);
        int sS = Integer.valueOf(sTime[2]);
        int eH = Integer.valueOf(eTime[0]);
        int eM = Integer.valueOf(eTime[1]);
        int eS = Integer.valueOf(eTime[2]);

        return (eH-sH)*3600+(eM-sM)*60+(eS-sS);
    }
    /**
     * Adds totalSeconds to checkTime, carrying seconds into minutes and minutes into hours. Hours
     * are not wrapped at 24, and the hour part is dropped when it is zero. For example, 95 seconds
     * and "00:59:30" give 0:1:35 to add; 35+30 carries to 05 seconds and 2 minutes, 2+59 carries
     * to 01 minutes and 1 hour, so the result is "01:01:05".
     */
    public static String  getCheckTimeBySeconds(int totalSeconds,String  checkTime){
        String[] s = checkTime.split(":");

        int h = Integer.valueOf(s[0]);
        int m = Integer.valueOf(s[1]);
        int sec = Integer.valueOf(s[2]);

        String resulth;
        String resultm;
        String results;

        int totalH = totalSeconds/(3600);
        int totalM = totalSeconds%(3600)/60;
        int totalS = totalSeconds%60;


        // Only one carry is added, which holds because each part being summed is below 60.
        if (totalS+sec >= 60){
            int sss = (totalS+sec)%60;
            totalM += 1;

            if (sss>=10){
                results = ""+sss;
            }else {

                results = "0"+sss;
            }

        }else {
            if ((totalS+sec)>=10){

                results = ""+(totalS+sec);
            }else{
                results = "0"+(totalS+sec);
            }
        }

        if (totalM+m>=60){
            int mmm = (totalM+m)%60;
            totalH += 1;

            if (mmm>=10){
                resultm = ""+ mmm;
            }else {
                resultm = "0"+ mmm;
            }
        }else {
            if ((totalM+m)>=10){
                resultm = ""+(totalM+m);
            }else {
                resultm = "0"+(totalM+m);
            }
        }


        if (h+totalH>=10){
            resulth = ""+(h+totalH);
        }else {
            resulth = "0"+(h+totalH);
        }

        if ("00".equals(resulth)){
            return (resultm + ":" + results);
        }else {
            return (resulth + ":" + resultm + ":" + results);
        }
    }
    //处理数据
    public static String  fractionDigits(float f){
        // Keeps at most one decimal, rounding half up in the default locale's format, so 2.25f
        // gives "2.3" and 3.0f gives "3".
        NumberFormat format = NumberFormat.getInstance();
        //设置舍入模式
        format.setRoundingMode(RoundingMode.HALF_UP);
        //设置保留多少位小数
        format.setMaximumFractionDigits(1);
        return format.format(f);
    }

    //显示总额的动画
    public static void showTotalAnimator(Float total, final TextView textView) {
        // Counts from 0 to total over one second, writing each animated value into the TextView;
        // this float overload shows raw float text with all its digits.
        ValueAnimator scoreAnimator = ValueAnimator.ofFloat(0,total);
        scoreAnimator.setDuration(1000);
        scoreAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                textView.setText(value+"");
            }
        });
        scoreAnimator.start();
    }
    public static void showTotalAnimator(int total, final TextView textView) {
        ValueAnimator scoreAnimator = ValueAnimator.ofInt(0,total);
        scoreAnimator.setDuration(1000);
        scoreAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                textView.setText(value+"");
            }
        });
        scoreAnimator.start();
    }

    /**
     * 验证方法
     *
     * @param context  上下文
     * @param type     验证type
     * @param phone    手机号码
     * @param code     验证码
     * @param pwd      登填的密码
     * @param password 即设置的密码
     * @param confirm  确认框
     * @param isCheck  是否勾选
     * @return boolean
     */
    public static boolean validation(Context context, String type, String phone, String code, String pwd, String password,
                                     String confirm, CheckBox isCheck) {
        // Checks depend on type: "6" checks the phone and code, "7" checks pwd length, and "8"
        // checks the phone, code and agreement box. Every type, including unknown ones, then
        // checks the new password. The first failure shows a toast and returns false.
        if (type.equals("6")) {//表示注册
            if (!Utils.isMobileNO(context, phone))
                return false;
            if (code.trim().length() < 1) {
                ViewInject.toast(context.getResources().getString(R.string.identify_code));
                return false;
            }
        } else if (type.equals("7")) {//修改登录密码
            if (pwd.trim().length() < 6) {
                ViewInject.toast(context.getResources().getString(R.string.length_error));
                return false;
            }
        } else if (type.equals("8")) {//忘记密码
            if (!Utils.isMobileNO(context, phone))
                return false;
            if (code.trim().length() < 1) {
                ViewInject.toast(context.getResources().getString(R.string.identify_code));
                return false;
            }
            // 是否勾选协议
            if (!isCheck.isChecked()) {
                ViewInject.toast(context.getResources().getString(R.string.agreement));
                return false;
            }
        }
        // Length is measured after trimming, but confirm must equal password exactly, spaces
        // included.
        if (password.trim().length() < 6) {
            ViewInject.toast(context.getResources().getString(R.string.length_error1));
            return false;
        } else if (!confirm.equals(password)) {
            ViewInject.toast(context.getResources().getString(R.string.password_height));
            return false;
        }
        return true;
    }

    /**
     * 普通的指示符
     */

    public static View getIndicatorView(Context context, int position, String[] tabNames) {

        TextView textView = new TextView(context);
        textView.setText(tabNames[position]);
        textView.setGravity(Gravity.CENTER);
        Resources resource = context.getResources();
        // Only the first tab starts highlighted.
        if (position == 0) {
            textView.setTextColor(resource.getColor(R.color.EF5841));
        }
        // The dimension in pixels is divided by density, turning it back into a dp-sized value for
        // setTextSize; for example, 24 px at density 2 gives 12.
        textView.setTextSize(
                (int) resource.getDimension(R.dimen.indicator_text_size) / resource.getDisplayMetrics().density);
        int padding = resource.getDimensionPixelSize(R.dimen.table_text_padding_top_bottom);
        textView.setPadding(0, padding, 0, padding);
        return textView;
    }
}
