/*
 * onCreate stores the instance in a static field, so getInstance returns null and getContext fails
 * if called before the Application is created. Activities join the shared list through
 * addActivity. finishActivity removes and finishes one; finishAllActivity finishes every listed
 * activity, then empties the list.
 */
package com.quarero.tinbeiparcel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Application: keeps the app context and the activities that are open, so a timed shutdown can
 * finish them all.
 */
public class TinberApplication extends Application {

    private static TinberApplication mInstance;
    private final List<Activity> mActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static TinberApplication getInstance() {
        return mInstance;
    }

    public static Context getContext() {
        // mInstance is set only in onCreate, so this dereference needs onCreate to have run first.
        return mInstance.getApplicationContext();
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void finishActivity(Activity activity) {
        mActivities.remove(activity);
        activity.finish();
    }

    public void finishAllActivity() {
        // Looping over a copy keeps the loop from throwing ConcurrentModificationException if
        // mActivities changes while activities finish.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }
}
