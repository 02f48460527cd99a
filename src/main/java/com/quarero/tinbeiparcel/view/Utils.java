/*
 * Static helpers for formatting numbers and clock times, building a tab title view, validating
 * account form fields with toast feedback, and animating a count-up into a TextView. The time
 * helpers work on "H:M:S" strings split on colons and on plain second counts, and several
 * formatters pad through unitFormat. The two animator overloads share CountUpListener to write
 * each frame's value.
 */
package com.quarero.tinbeiparcel.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quarero.tinbeiparcel.R;

import java.math.RoundingMode;
import java.text.NumberFormat;

import org.kymjs.kjframe.ui.ViewInject;

// 通用工具类
public class Utils {
    /**
     * Uses the default locale, so grouping and decimal marks vary; at most one fraction digit with
     * HALF_UP, e.g. 2.25f gives "2.3" and 3.0f gives "3".
     */
    public static String fractionDigits(float value) {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setRoundingMode(RoundingMode.HALF_UP);
        nf.setMaximumFractionDigits(1);
        return nf.format(value);
    }

    /**
     * Adds a duration to an "H:M:S" time, carrying one unit upward at each field. Example: 75
     * seconds onto "10:59:50" gives second 65, so "05" and minute 2, then minute 61, so "01" and
     * hour 11, returning "11:01:05". Hours do not wrap at 24, and a zero hour drops to "MM:SS".
     * The time needs three integer fields or parsing throws.
     */
    public static String getCheckTimeBySeconds(int seconds, String time) {
        String[] splitSources = time.split(":");
        int checkHour = Integer.valueOf(splitSources[0]);
        int checkMinute = Integer.valueOf(splitSources[1]);
        int checkSecond = Integer.valueOf(splitSources[2]);
        int hours = seconds / 3600;
        int minute = (seconds % 3600) / 60;
        int second = seconds % 60;
        String secondStr;
        if (checkSecond + second >= 60) {
            int remainder = (checkSecond + second) % 60;
            minute += 1;
            secondStr = remainder >= 10 ? "" + remainder : "0" + remainder;
        } else if (checkSecond + second >= 10) {
            secondStr = "" + (checkSecond + second);
        } else {
            secondStr = "0" + (checkSecond + second);
        }
        String minuteStr;
        if (minute + checkMinute >= 60) {
            int remainder = (minute + checkMinute) % 60;
            hours += 1;
            minuteStr = remainder >= 10 ? "" + remainder : "0" + remainder;
        } else if (minute + checkMinute >= 10) {
            minuteStr = "" + (minute + checkMinute);
        } else {
            minuteStr = "0" + (minute + checkMinute);
        }
        String hourStr;
        if (checkHour + hours < 10) {
            hourStr = "0" + (hours + checkHour);
        } else {
            hourStr = "" + (hours + checkHour);
        }
        String revertData = hourStr + ":" + minuteStr + ":" + secondStr;
        if ("00".equals(hourStr)) {
            revertData = minuteStr + ":" + secondStr;
        }
        return revertData;
    }

    public static View getIndicatorView(Context context, int position, String[] titles) {
        TextView textView = new TextView(context);
        textView.setText(titles[position]);
        textView.setGravity(Gravity.CENTER);
        Resources res = context.getResources();
        // Only the first tab gets the gray color; the others keep the TextView default.
        if (position == 0) {
            textView.setTextColor(res.getColor(R.color.fine_gray));
        }
        // The pixel dimension is truncated to int, then divided by density to give a value
        // setTextSize reads as sp.
        textView.setTextSize((int) res.getDimension(R.dimen.fine_title) / res.getDisplayMetrics().density);
        int dp8 = res.getDimensionPixelSize(R.dimen.fine_8);
        textView.setPadding(0, dp8, 0, dp8);
        return textView;
    }

    public static boolean isMobileNO(Context context, String mobiles) {
        boolean isTrue = true;
        // Only the length is checked, so any 11-character string passes; a null argument throws.
        if (mobiles.length() != 11 || "".equals(mobiles)) {
            ViewInject.toast(context.getResources().getString(R.string.illegal_phoneNum));
            isTrue = false;
        }
        return isTrue;
    }

    /**
     * Formats seconds as HH:MM:SS. Example: 3725 gives minute 62, hour 1, minute 2, second 5, so
     * "01:02:05". Zero or negative input gives all zeros, and more than 99 hours is capped at
     * "99:59:59".
     */
    public static String secToTime(int seconds) {
        String timeStr;
        int hour;
        int minute;
        int second;
        if (seconds <= 0)
            return "00:00:00";
        else {
            minute = seconds / 60;
            if (minute < 60) {
                second = seconds % 60;
                timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99) {
                    return "99:59:59";
                }
                minute = minute % 60;
                second = seconds - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Shows only minutes and seconds with 分 and 秒, folding hours into minutes, so 3725 gives
     * "62分05秒"; minutes may exceed two digits and there is no upper cap.
     */
    public static String secToTimeTwo(int seconds) {
        String timeStr;
        int hour;
        int minute;
        int second;
        if (seconds <= 0)
            return "00分00秒";
        else {
            minute = seconds / 60;
            if (minute < 60) {
                second = seconds % 60;
                timeStr = unitFormat(minute) + "分" + unitFormat(second) + "秒";
            } else {
                hour = minute / 60;
                minute = minute % 60;
                second = seconds - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour * 60 + minute) + "分" + unitFormat(second) + "秒";
            }
        }
        return timeStr;
    }

    // 数字增长动画
    public static void showTotalAnimator(int num, final TextView totalView) {
        // Counts from 0 to num over one second, writing each frame's integer to the view.
        ValueAnimator animator = ValueAnimator.ofInt(0, num);
        animator.setDuration(1000);
        animator.addUpdateListener(new CountUpListener(totalView));
        animator.start();
    }

    // 数字增长动画
    public static void showTotalAnimator(Float num, final TextView totalView) {
        // Frame values are Floats written as Float.toString, so intermediate text may show many
        // decimals; a null num throws on unboxing.
        ValueAnimator animator = ValueAnimator.ofFloat(0, num);
        animator.setDuration(1000);
        animator.addUpdateListener(new CountUpListener(totalView));
        animator.start();
    }


    /**
     * Returns end minus start in seconds, fieldwise. Example: "08:30:00" to "09:15:30" gives 3600
     * − 900 + 30 = 2730. An earlier end gives a negative result, with no wrap past midnight.
     */
    public static int totalSeconds(String startTime, String endTime) {
        String[] splitSources = startTime.split(":");
        String[] splitSources1 = endTime.split(":");
        int hour = Integer.valueOf(splitSources[0]);
        int min = Integer.valueOf(splitSources[1]);
        int sec = Integer.valueOf(splitSources[2]);
        int hour1 = Integer.valueOf(splitSources1[0]);
        int min1 = Integer.valueOf(splitSources1[1]);
        int sec1 = Integer.valueOf(splitSources1[2]);
        return (hour1 - hour) * 3600 + (min1 - min) * 60 + (sec1 - sec);
    }


    /**
     * 如果是1位数就在前面添0
     */
    public static String unitFormat(int value) {
        // Only 0 to 9 are padded, so -5 stays "-5" and 123 stays "123".
        if (value >= 0 && value < 10)
            return "0" + Integer.toString(value);
        else
            return value + "";
    }

    /**
     * Type "6" needs a phone number and a code, "7" an old password of at least 6 characters, and
     * "8" a phone, a code and a checked box. After those checks every type needs a password of
     * at least 6 characters that matches the confirmation. The first failure shows a toast.
     */
    public static boolean validation(Context context, String type, String mobile, String verificationCode,
                                     String oldPasswd, String passwd, String passwd2, CheckBox checkServer) {
        // Stays false unless both password checks below pass; a type other than the three listed
        // goes straight to those checks.
        boolean isTrue = false;
        if (type.equals("6")) {
            if (!Utils.isMobileNO(context, mobile))
                return false;
            if (verificationCode.trim().length() < 1) {
                ViewInject.toast(context.getResources().getString(R.string.ac_verificationCode_hint));
                return false;
            }
        } else if (type.equals("7")) {
            if (oldPasswd.trim().length() < 6) {
                ViewInject.toast(context.getResources().getString(R.string.myaccount_activity_editpasswd_oldhint));
                return false;
            }
        } else if (type.equals("8")) {
            if (!Utils.isMobileNO(context, mobile))
                return false;
            if (verificationCode.trim().length() < 1) {
                ViewInject.toast(context.getResources().getString(R.string.ac_verificationCode_hint));
                return false;
            }
            // An unchecked box stops the check here.
            if (!checkServer.isChecked()) {
                ViewInject.toast(context.getResources().getString(R.string.please_check_agreement));
                return false;
            }
        }
        // Length is measured after trimming, but the match compares the untrimmed strings, so a
        // trailing space in one field fails the match.
        if (passwd.trim().length() < 6) {
            ViewInject.toast(context.getResources().getString(R.string.ac_passwd_hint));
        } else {
            if (!passwd2.equals(passwd)) {
                ViewInject.toast(context.getResources().getString(R.string.ac_passwd_valida));
            } else {
                isTrue = true;
            }
        }
        return isTrue;
    }

    /**
     * Holds the target view so both animator overloads can share one listener type.
     */
    private static final class CountUpListener implements ValueAnimator.AnimatorUpdateListener {

        final TextView totalView;

        CountUpListener(TextView textView) {
            this.totalView = textView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Concatenation prints the boxed value, an Integer from ofInt or a Float from ofFloat.
            this.totalView.setText(animation.getAnimatedValue() + "");
        }
    }
}
