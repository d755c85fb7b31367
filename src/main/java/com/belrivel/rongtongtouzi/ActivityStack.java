package com.belrivel.rongtongtouzi;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities, so one screen can close another.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    /**
     * Filled and emptied only by the lifecycle callbacks below, so it holds the activities in
     * creation order.
     */
    private final List<Activity> activities = new ArrayList<Activity>();

    public void finishActivity(Class<? extends Activity> cls) {
        // Loops over a copy so the list can change during the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            // Exact class match: every live instance of cls is finished, but subclasses of cls are
            // not.
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
