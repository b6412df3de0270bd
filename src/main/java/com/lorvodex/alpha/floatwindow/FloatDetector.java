/*
 * Tracks which page is in front and passes FloatWindowManager the state the float window should
 * take. It reacts to activity lifecycle events, screen broadcasts, account status changes and
 * group-delete messages. register() hooks up all four sources and unregister() removes them; the
 * registered flag stops register() from adding them twice. On resume, a FloatWindowAware page
 * supplies its own FloatWindowState and becomes currentPage, while any other activity except
 * AlphaAudienceActivity forces SHOW. The pageInSetting and pageInProfile flags record that a
 * setting or profile page was resumed, so its destruction can restore SHOW.
 */
package com.lorvodex.alpha.floatwindow;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.alpha.audience.AlphaAudienceActivity;
import com.lorvodex.utils.XYUtilsCenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.uber.autodispose.ObservableSubscribeProxy;

import account.AccountManager;
import app.alpha.utils.AlphaLogger;
import io.reactivex.disposables.Disposable;
import lib.app.alpha.room.im.GiftMessageListener;
import lib.app.alpha.room.im.MessageBus;
import alpha.floatwindow.FloatWindowManager;
import lib.app.common.lifecycle.ActivityLifecycleAdapter;
import lib.common.floatwindow.api.FloatWindowAware;
import lib.common.floatwindow.api.FloatWindowState;

public final class FloatDetector {
    public FloatWindowAware currentPage;
    /**
     * Kept as a field so that unregister() passes the same instance that register() added.
     */
    public final ActivityLifecycleAdapter lifecycleCallbacks = new ActivityLifecycleAdapter() {
        @Override
        public void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);
            if (activity == null) {
                return;
            }
            // Cleared first so that the USER_PRESENT branch of the screen receiver never
            // re-applies a destroyed page.
            if (FloatDetector.this.getCurrentPage() == activity) {
                FloatDetector.this.setCurrentPage(null);
            }
            // Show the float window again once the page that hid it is closed.
            if (FloatDetector.this.isPageInSetting() && activity instanceof FloatWindowAware
                    && ((FloatWindowAware) activity).initState(FloatWindowManager.INSTANCE) == FloatWindowState.ENTER_SETTING) {
                FloatDetector.this.setPageInSetting(false);
                FloatDetector.access$logState(FloatDetector.this, activity, false, FloatWindowState.SHOW);
                FloatWindowManager.INSTANCE.updatePageState(FloatWindowState.SHOW);
            }
            // initState is asked of the destroyed activity itself, so only a page that reports
            // ENTER_PROFILE clears the flag. For example, a profile page resumed earlier set
            // pageInProfile, and its destruction logs onDetach and sends SHOW.
            if (FloatDetector.this.isPageInProfile() && activity instanceof FloatWindowAware
                    && ((FloatWindowAware) activity).initState(FloatWindowManager.INSTANCE) == FloatWindowState.ENTER_PROFILE) {
                FloatDetector.this.setPageInProfile(false);
                FloatDetector.access$logState(FloatDetector.this, activity, false, FloatWindowState.SHOW);
                FloatWindowManager.INSTANCE.updatePageState(FloatWindowState.SHOW);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);
            if (activity == null) {
                return;
            }
            FloatDetector.this.onPageResumed(activity);
            // An AlphaAudienceActivity returns here and leaves currentPage, the flags and the
            // window state as they were.
            if (activity instanceof AlphaAudienceActivity) {
                return;
            }
            // A FloatWindowAware page picks its own state. Here the flags are only ever set to true;
            // the destroy callback and register() are what clear them.
            if (activity instanceof FloatWindowAware) {
                FloatWindowAware pageContract = (FloatWindowAware) activity;
                // From here on, an unlock re-applies this page's state through the screen
                // receiver.
                FloatDetector.this.setCurrentPage(pageContract);
                FloatWindowState pageState = pageContract.initState(FloatWindowManager.INSTANCE);
                // For example, a page that returns ENTER_SETTING sets pageInSetting, logs
                // onStarted with that state and passes ENTER_SETTING to the manager; any other
                // state is only passed through.
                if (pageState == FloatWindowState.ENTER_SETTING) {
                    FloatDetector.this.setPageInSetting(true);
                }
                if (pageState == FloatWindowState.ENTER_PROFILE) {
                    FloatDetector.this.setPageInProfile(true);
                }
                if (pageState == FloatWindowState.ENTER_TRANS_WEB_VIEW) {
                    FloatDetector.this.setPageInTransWebView(true);
                }
                FloatDetector.access$logState(FloatDetector.this, activity, true, pageState);
                FloatWindowManager.INSTANCE.updatePageState(pageState);
                return;
            }
            // Any activity that is not a FloatWindowAware makes the window show.
            FloatDetector.access$logState(FloatDetector.this, activity, true, FloatWindowState.SHOW);
            FloatWindowManager.INSTANCE.updatePageState(FloatWindowState.SHOW);
        }
    };
    /**
     * A single instance, so removeListener in unregister() matches addListener in register(); the
     * listener can also remove itself when its group is deleted.
     */
    public final GiftMessageListener groupDeleteListener = new GroupDeleteListener();
    public boolean pageInProfile;
    public boolean pageInSetting;
    public boolean pageInTransWebView;
    /**
     * Guards register() against a second registration; unregister() sets it back to false.
     */
    public boolean registered;
    /**
     * Non-null only between registerScreenReceiver() and unregister().
     */
    public BroadcastReceiver screenReceiver;
    /**
     * The account-status subscription; unregister() disposes it and sets it to null.
     */
    public Disposable statusSubscription;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * started is true for resume calls (logged as "onStarted") and false for destroy calls (logged as
     * "onDetach"). The line also includes all three page flags.
     */
    public final void logState(Activity activity, boolean started, FloatWindowState pageState) {
        AlphaLogger alphaLogger = AlphaLogger.INSTANCE;
        // Produces a line such as "activity: X onStarted , stateFlag = SHOW , pageInSetting =
        // false, pageInProfile = false, pageInTransWebView = false", where X is the activity's
        // toString().
        StringBuilder sb = new StringBuilder();
        sb.append("activity: ");
        sb.append(activity);
        sb.append(' ');
        sb.append(started ? "onStarted" : "onDetach");
        sb.append(" , stateFlag = ");
        sb.append(pageState);
        sb.append(" , pageInSetting = ");
        sb.append(this.pageInSetting);
        sb.append(", pageInProfile = ");
        sb.append(this.pageInProfile);
        sb.append(", pageInTransWebView = ");
        sb.append(this.pageInTransWebView);
        alphaLogger.log("FloatDetector", null, sb.toString());
    }

    public final FloatWindowAware getCurrentPage() {
        return this.currentPage;
    }

    public final boolean isPageInProfile() {
        return this.pageInProfile;
    }

    public final boolean isPageInSetting() {
        return this.pageInSetting;
    }

    public final boolean isPageInTransWebView() {
        return this.pageInTransWebView;
    }

    public final void onPageResumed(Activity activity) {
    }

    /**
     * Repeated calls do nothing until unregister() runs. currentPage, pageInSetting and
     * pageInProfile are reset before the callbacks are added, so a new registration starts with no
     * page.
     */
    public final void register() {
        if (!this.registered) {
            this.currentPage = null;
            this.pageInSetting = false;
            this.pageInProfile = false;
            XYUtilsCenter.getApp().registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
            registerScreenReceiver();
            // The ScopeProvider.UNBOUND scope never disposes this subscription; unregister() does,
            // and removes groupDeleteListener.
            Object as = AccountManager.instance.getStatusObservable().as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND));
            Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
            // Status values go to LoginStateConsumer and stream errors go to LogoutErrorConsumer.
            this.statusSubscription = ((ObservableSubscribeProxy) as).subscribe(LoginStateConsumer.INSTANCE, LogoutErrorConsumer.INSTANCE);
            MessageBus.INSTANCE.addListener(this.groupDeleteListener);
            this.registered = true;
        }
    }

    /**
     * register() calls this inside its registered guard, so each registration adds one receiver.
     */
    public final void registerScreenReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        this.screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    String action = intent.getAction();
                    // StringsKt.equals with ignoreCase false is a case-sensitive comparison that
                    // accepts a null action; a null action matches neither branch.
                    if (StringsKt.equals(action, "android.intent.action.SCREEN_OFF", false)) {
                        FloatWindowManager.INSTANCE.onScreenOff();
                        return;
                    }
                    // After unlocking, re-apply the state of the page currently shown.
                    if (StringsKt.equals(action, "android.intent.action.USER_PRESENT", false)) {
                        FloatWindowAware pageContract = FloatDetector.this.getCurrentPage();
                        // Nothing happens when no FloatWindowAware page is current, for example
                        // after that page was destroyed or after unregister().
                        if (pageContract != null) {
                            FloatWindowManager floatWindowManager = FloatWindowManager.INSTANCE;
                            floatWindowManager.updatePageState(pageContract.initState(floatWindowManager));
                        }
                    }
                }
            }
        };
        // The receiver is registered on the application object from XYUtilsCenter, so it outlives
        // any single activity until unregister().
        XYUtilsCenter.getApp().registerReceiver(this.screenReceiver, intentFilter);
    }

    public final void setCurrentPage(FloatWindowAware pageContract) {
        this.currentPage = pageContract;
    }

    public final void setPageInProfile(boolean inProfile) {
        this.pageInProfile = inProfile;
    }

    public final void setPageInSetting(boolean inSetting) {
        this.pageInSetting = inSetting;
    }

    public final void setPageInTransWebView(boolean inTransWebView) {
        this.pageInTransWebView = inTransWebView;
    }

    /**
     * There is no registered check here. The null checks on screenReceiver and statusSubscription
     * let a repeated call skip those steps. pageInSetting and pageInProfile stay as they are until
     * the next register() clears them.
     */
    public final void unregister() {
        XYUtilsCenter.getApp().unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
        this.currentPage = null;
        BroadcastReceiver broadcastReceiver = this.screenReceiver;
        if (broadcastReceiver != null) {
            XYUtilsCenter.getApp().unregisterReceiver(broadcastReceiver);
            this.screenReceiver = null;
        }
        if (this.statusSubscription != null) {
            this.statusSubscription.dispose();
            this.statusSubscription = null;
        }
        MessageBus.INSTANCE.removeListener(this.groupDeleteListener);
        this.registered = false;
    }

    /**
     * Static bridge that the lifecycle callbacks call to reach logState.
     */
    public static final void access$logState(FloatDetector floatDetector, Activity activity, boolean started, FloatWindowState pageState) {
        floatDetector.logState(activity, started, pageState);
    }
}
