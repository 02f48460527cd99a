/*
 * Generic typed get and put over the "time" preferences file. The runtime type of the default in
 * get, or of the value in put, chooses the SharedPreferences accessor. A value of any other type
 * is stored as its toString text, and get parses a list back from that text.
 */
package com.quarero.tinbeiparcel.preference.time;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TimeSettings {



    public static final String TIME_NAME="time";

    /**
     * 得到值
     *
     * @param context
     * @param key
     * @param defaultValue
     * @return
     */
    public static Object get(Context context, String key,
                             Object defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                TIME_NAME, Context.MODE_PRIVATE);
        // The default's type must match the type the key was stored with, or SharedPreferences
        // throws ClassCastException. A null default or an unlisted type matches no branch, and get
        // returns null.
        if (defaultValue instanceof String) {
            return preferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof List) {
            // put stores a list as its toString() text, "[a, b]"; it is split back into its items.
            String stored = preferences.getString(key, null);
            if (stored == null) {
                return defaultValue;
            }
            // Example: a list of "a" and "b" is stored as "[a, b]" and comes back as the items "a"
            // and "b", in a fixed-size list from Arrays.asList. An item that itself contains ", "
            // comes back as separate items.
            return stored.equals("[]") ? new ArrayList<String>()
                    : Arrays.asList(stored.substring(1, stored.length() - 1).split(", "));
        }
        return null;
    }

    public static void put(Context context, String key, Object saveData) {
        SharedPreferences preferences = context.getSharedPreferences(
                TIME_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (saveData instanceof String) {
            editor.putString(key, (String) saveData);
        } else if (saveData instanceof Integer) {
            editor.putInt(key, (Integer) saveData);
        } else if (saveData instanceof Boolean) {
            editor.putBoolean(key, (Boolean) saveData);
        } else if (saveData instanceof Float) {
            editor.putFloat(key, (Float) saveData);
        } else if (saveData instanceof Long) {
            editor.putLong(key, (Long) saveData);
        } else {
            // Lists and any other type are stored as toString text. A null saveData reaches this
            // branch and throws NullPointerException.
            editor.putString(key, saveData.toString());
        }
        // commit writes synchronously before put returns.
        editor.commit();
    }
}
