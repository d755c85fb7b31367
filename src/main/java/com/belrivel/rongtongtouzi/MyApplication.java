package com.belrivel.rongtongtouzi;

import android.app.Application;

import com.fenrilio.helper.layout.LayoutBuilders;
import com.fenrilio.helper.layout.ViewBuilder;

public class MyApplication extends Application {

    /**
     * These statics are set in onCreate and stay null until the application has been created.
     */
    public static UserPreferences preferences;

    public static ViewBuilder layoutHelper;

    public static ActivityStack activityStack;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = new UserPreferences(this);
        layoutHelper = LayoutBuilders.create(this, 750);
        activityStack = new ActivityStack();
        // Registered in onCreate, before any activity is created, so every activity enters the
        // stack.
        registerActivityLifecycleCallbacks(activityStack);
    }
}
