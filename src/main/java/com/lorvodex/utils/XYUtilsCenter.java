/*
 * Keeps the Application in a static field for code that has no context of its own, and tracks the
 * foreground screen through activity lifecycle callbacks registered in init. init must run before
 * getApp, getContext or c, which throw otherwise. Before init, topActivity always returns null.
 */
package com.lorvodex.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import lib.app.common.lifecycle.ActivityLifecycleAdapter;

/**
 * Holds the application that the utilities read their context from; set once at start. It also
 * follows the app's screens, so that {@link #topActivity()} is the one most recently resumed.
 */
public final class XYUtilsCenter {
    private static Application app;
    /**
     * Weak, so holding the top screen never keeps a finished activity in memory; get() may return
     * null once that activity is collected.
     */
    private static WeakReference<Activity> top = new WeakReference<>(null);

    private XYUtilsCenter() {
    }

    public static void init(Application application) {
        app = application;
        // Each init call registers another set of callbacks.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                top = new WeakReference<>(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                top = new WeakReference<>(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed screen is the one held, so destroying a
                // background screen leaves the top one in place. After a clear, the reference
                // stays null until another screen is created or resumed.
                if (top.get() == activity) {
                    top = new WeakReference<>(null);
                }
            }
        });
    }

    public static Application getApp() {
        if (app == null) {
            throw new IllegalStateException("XYUtilsCenter.init was not called");
        }
        return app;
    }

    public static Context getContext() {
        return getApp();
    }

    /** The application context under its short name. */
    public static Context c() {
        return getApp();
    }

    /** The screen most recently created or resumed that is not destroyed, or null. */
    public static Activity topActivity() {
        return top.get();
    }
}
