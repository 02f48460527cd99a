package com.quarero.tinbeiparcel.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;

import com.quarero.tinbeiparcel.backend.Backend;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;

/**
 * Stand-in for the part of Android that Robolectric leaves to its caller: it creates the
 * manifest's services and binds them to whoever binds, runs started services, launches started
 * activities on a back stack (pausing, stopping, resuming and destroying them, and handing results
 * back), and runs the main looper and the clock. The backend stand-in runs beside it.
 */
public class AppHost {

    private static final long QUIET_MS = 500;
    private static final long STEP_QUIET_MS = 30;
    private static final long RUN_QUIET_MS = 1500;

    private static Backend sBackend;

    /** RxJava's timers (the app's intervals) on the main looper's clock, which the host moves. */
    private static final Scheduler LOOPER_CLOCK = new Scheduler() {
        @Override
        public Worker createWorker() {
            final Worker worker = AndroidSchedulers.mainThread().createWorker();
            return new Worker() {
                @Override
                public Subscription schedule(Action0 action) {
                    return worker.schedule(action);
                }

                @Override
                public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                    return worker.schedule(action, delay, unit);
                }

                @Override
                public long now() {
                    return SystemClock.uptimeMillis();
                }

                @Override
                public void unsubscribe() {
                    worker.unsubscribe();
                }

                @Override
                public boolean isUnsubscribed() {
                    return worker.isUnsubscribed();
                }
            };
        }
    };

    private final Application mApp = RuntimeEnvironment.getApplication();
    private final ShadowApplication mShadowApp = shadowOf(mApp);
    private final ShadowLooper mMainLooper = shadowOf(Looper.getMainLooper());
    private final List<ActivityController<? extends Activity>> mStack = new ArrayList<>();
    /** Intent and request code of each activity started for a result. */
    private final Map<Activity, ShadowActivity.IntentForResult> mForResult = new HashMap<>();
    private final Map<String, Service> mServices = new HashMap<>();
    private int mStartId;

    public AppHost() throws Exception {
        if (sBackend == null) {
            sBackend = Backend.start();
        }
        // Unlike RxJava, whose computation scheduler is a thread pool, all computation work here
        // runs on the main looper.
        RxJavaHooks.setOnComputationScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return LOOPER_CLOCK;
            }
        });
        // Robolectric's active network is a mobile one; the app starts on Wi-Fi as at home.
        shadowOf((ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                        0, true, NetworkInfo.State.CONNECTED));
        ServiceInfo[] services = mApp.getPackageManager()
                .getPackageInfo(mApp.getPackageName(), PackageManager.GET_SERVICES).services;
        // Android creates a service only when it is first started or bound; here every manifest
        // service is created once, up front.
        for (ServiceInfo info : services) {
            Class<? extends Service> cls = Class.forName(info.name).asSubclass(Service.class);
            Service service = Robolectric.buildService(cls).create().get();
            ComponentName name = new ComponentName(mApp, cls);
            mShadowApp.setComponentNameAndServiceForBindServiceForIntent(new Intent(mApp, cls), name,
                    service.onBind(new Intent(mApp, cls)));
            mServices.put(info.name, service);
        }
    }

    public static Backend backend() {
        return sBackend;
    }

    /** Starts the manifest's launcher activity and lets the app settle. */
    public Activity launch() {
        mApp.startActivity(mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settle();
        return front();
    }

    /** Starts an activity as another screen of the app would, and lets the app settle. */
    public <T extends Activity> T start(Intent intent) {
        mApp.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settle();
        return (T) front();
    }

    public Activity front() {
        return mStack.isEmpty() ? null : mStack.get(mStack.size() - 1).get();
    }

    public <T extends Service> T service(Class<T> cls) {
        return cls.cast(mServices.get(cls.getName()));
    }

    /** Runs what is due until nothing has happened for a while (background work included). */
    public void settle() {
        settle(QUIET_MS);
    }

    /** Moves the clock on by the given time, in steps of a tenth of a second, then settles. */
    public void advance(long ms) {
        for (long done = 0; done < ms; done += 100) {
            mMainLooper.idleFor(Duration.ofMillis(Math.min(100, ms - done)));
            settle(STEP_QUIET_MS);
        }
        settle();
    }

    /**
     * Runs the clock on while anything is scheduled or background work still arrives, for at most
     * the given time.
     */
    public void runUntilSettled(long maxMs) {
        long end = SystemClock.uptimeMillis() + maxMs;
        do {
            advance(100);
        } while (SystemClock.uptimeMillis() < end
                && (!mMainLooper.getNextScheduledTaskTime().isZero() || !settle(RUN_QUIET_MS)));
    }

    /** Runs what is due, the clock standing, until the condition holds (at most ten seconds). */
    public void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time");
            }
            settle(STEP_QUIET_MS);
        }
    }

    /** Settles; true when nothing at all happened within the quiet time. */
    private boolean settle(long quietMs) {
        boolean idle = true;
        long quiet = System.currentTimeMillis();
        while (System.currentTimeMillis() - quiet < quietMs) {
            if (step()) {
                idle = false;
                quiet = System.currentTimeMillis();
            } else {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return idle;
    }

    private boolean step() {
        boolean busy = false;
        if (!mMainLooper.isIdle()) {
            mMainLooper.idle();
            busy = true;
        }
        Intent serviceIntent;
        while ((serviceIntent = mShadowApp.getNextStartedService()) != null) {
            mServices.get(serviceIntent.getComponent().getClassName()).onStartCommand(serviceIntent, 0, ++mStartId);
            busy = true;
        }
        // Robolectric hands back the latest start first; open them in the order they were started.
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        while (mShadowApp.getNextStartedActivity() != null) {
            started.add(0, shadowOf(mApp).getNextStartedActivityForResult());
        }
        for (ShadowActivity.IntentForResult next : started) {
            open(next);
            busy = true;
        }
        for (ActivityController<? extends Activity> controller : new ArrayList<>(mStack)) {
            if (controller.get().isFinishing()) {
                close(controller);
                busy = true;
            }
        }
        return busy;
    }

    private void open(ShadowActivity.IntentForResult started) {
        ActivityController<? extends Activity> below = mStack.isEmpty() ? null : mStack.get(mStack.size() - 1);
        if (below != null) {
            below.pause();
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        // Every start pushes a new instance; launch modes and flags such as
        // FLAG_ACTIVITY_CLEAR_TOP, which Android honours, are ignored.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, started.intent);
        mStack.add(controller);
        controller.setup();
        if (started.requestCode >= 0) {
            mForResult.put(controller.get(), started);
        }
        if (below != null) {
            below.stop();
        }
    }

    private void close(ActivityController<? extends Activity> controller) {
        boolean wasFront = controller.get() == front();
        mStack.remove(controller);
        Activity activity = controller.get();
        // Here the finished activity is destroyed before the one below gets its result and
        // resumes; Android resumes that one first and delivers onActivityResult after its onStart.
        controller.pause().stop().destroy();
        ShadowActivity.IntentForResult forResult = mForResult.remove(activity);
        if (wasFront && !mStack.isEmpty()) {
            ActivityController<? extends Activity> now = mStack.get(mStack.size() - 1);
            if (forResult != null) {
                shadowOf(now.get()).receiveResult(forResult.intent, shadowOf(activity).getResultCode(),
                        shadowOf(activity).getResultIntent());
            }
            now.restart().resume();
        }
    }
}
