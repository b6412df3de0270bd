/*
 * Decides from activity lifecycle callbacks when an app returning from the background should show
 * a splash ad. Resumed activities are tracked by identity hash until they stop, and a resume that
 * finds none tracked marks a return to the foreground. That resume either reports an outer-link or
 * blacklisted page, or, after the process's first resume, requests a hot-start ad whose listener
 * opens it. Every such resume also refreshes splash config, resource fetching and report checks.
 */
package app.ad.touch;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;

import com.lorvodex.advert.intersitial.ui.InterstitialAdsActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;

import ad.cache.AdsResourceManager;
import app.ad.log.AppLogger;
import ad.monitor.AdReporter;
import app.splash.ad.InterstitialController;
import app.splash.ad.SplashAdRequester;
import ad.splash.util.AdTrackReporter;
import ad.splash.util.StartupTimer;
import app.share.config.ConfigManager;
import app.share.config.ConfigReader;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * 热启动时展示开屏广告，外链启动或黑名单页面不展示
 * <p>
 * 生命周期的管理
 */
public final class SplashAdLauncher implements ActivityLifecycleCallbacks {

    /**
     * SplashAdLauncher 所处的外部环境
     */
    public interface SplashAdEnvironment {
        boolean isOuterLink(Activity activity);

        boolean isSplashActivity(Activity activity);
    }

    public static final List<String> blacklist = CollectionsKt.listOf(new String[]{"com.lorvodex.capa",
        "com.lorvodex.alpha",
        "com.lorvodex.tags.library",
        "com.lorvodex.login",
        "com.lorvodex.reactnative.ui.AdReactActivity"
    });

    public final SplashAdEnvironment environment;

    /**
     * Identity hashes of activities that have resumed and not yet stopped; when the set is empty,
     * no activity is in the foreground.
     */
    public HashSet<Integer> activeActivityIds;
    /**
     * Set from the most recently created activity, and cleared once an outer-link resume has been
     * reported.
     */
    public boolean isOuterLink;
    /**
     * Wall-clock time when the last foreground activity stopped.
     */
    public long lastStopTime;
    /**
     * Stays false until the first resume completes, so the cold launch never requests a hot-start
     * ad.
     */
    public boolean hasResumedOnce;

    public static final class Companion {
        public Companion() {}
    }

    public SplashAdLauncher(SplashAdEnvironment environment) {
        super();
        this.environment = environment;
        this.activeActivityIds = new HashSet();
    }

    static {
        new Companion();
    }

    /**
     * Kotlin default-argument bridge: bit 1 of the mask replaces path with an empty string, so the
     * call in onActivityResumed reports an empty page name.
     */
    public static /* synthetic */ void reportOuterLink$default(SplashAdLauncher splashAdLauncher, String str, int i, Object obj) {
        if ((i & 1) != 0) {
            str = "";
        }
        splashAdLauncher.reportOuterLink(str);
    }

    /**
     * Used for both outer links and blacklisted activities; it only reports and logs, and never
     * blocks anything itself.
     */
    public final void reportOuterLink(String path) {
        AdTrackReporter.INSTANCE.reportPageName(path);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("outer link = ");
        stringBuilder.append(path);
        stringBuilder.append(", will not show ads");
        AppLogger.debug(stringBuilder.toString());
    }

    /**
     * The activity is held weakly so a pending load does not keep it alive; SplashAdLoadCallback
     * checks it before opening anything.
     */
    public final void loadSplashAd(WeakReference<Activity> activity) {
        SplashAdRequester splashAdRequester = new SplashAdRequester();
        splashAdRequester.setListener(new SplashAdLoadCallback(activity));
        // 热启动，附带距上次全部退到后台的时长
        SplashAdRequester.StartMode startMode = SplashAdRequester.StartMode.HOT_START;
        // For example, a stop at 1000 ms and a resume at 61000 ms pass 60000 to setTimeout.
        long currentTimeMillis = System.currentTimeMillis() - lastStopTime;
        SplashAdRequester.SplashRequest.SplashRequestBuilder splashRequestBuilder = new SplashAdRequester.SplashRequest.SplashRequestBuilder();
        splashRequestBuilder.setMode(startMode);
        splashRequestBuilder.setTimeout(currentTimeMillis);
        splashAdRequester.loadSplashAd(splashRequestBuilder.build());
    }

    /**
     * The list is read from config on every call, with blacklist as the fallback. Returns false
     * when the class has no canonical name, as with anonymous or local classes, or when StringsKt.startsWith
     * accepts no entry.
     */
    public final boolean isBlacklisted(Activity activity) {
        ConfigReader reader = ConfigManager.getConfig();
        List<String> defaultList = blacklist;
        Type type = new BlacklistTypeToken().getType();
        List<String> list = (List<String>) reader.getValue("android_ads_splash_blacklist", type, defaultList);
        String className = activity.getClass().getCanonicalName();
        if (className == null) {
            return false;
        }
        String matched = null;
        if (list != null) {
            for (String prefix : list) {
                // The false argument keeps the match case-sensitive, and there is no package
                // boundary check, so entry a.b matches both a.b.Main and a.bc.Main.
                if (StringsKt.startsWith(className, prefix, false)) {
                    matched = prefix;
                    break;
                }
            }
        }
        if (matched != null) {
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Runs for every created activity, so a later creation overwrites a flag that has not yet
        // been consumed.
        isOuterLink = environment.isOuterLink(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A newly started activity resumes before the previous one stops, so switching screens
        // inside the app never empties the set.
        activeActivityIds.remove(System.identityHashCode(activity));
        if (activeActivityIds.size() == 0) {
            lastStopTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activeActivityIds.size() == 0) {
            if (isOuterLink) {
                reportOuterLink$default(this, null, 1, null);
                isOuterLink = false;
            } else if (isBlacklisted(activity)) {
                String simpleName = activity.getClass().getSimpleName();
                reportOuterLink(simpleName);
            } else {
                // Loads only when the process has resumed before and the resumed screen is neither
                // an interstitial ad nor the splash screen.
                if (!(!hasResumedOnce || (activity instanceof InterstitialAdsActivity) || environment.isSplashActivity(activity))) {
                    StartupTimer.INSTANCE.startSession();
                    loadSplashAd(new WeakReference<>(activity));
                }
            }
            InterstitialController.INSTANCE.refreshSplashConfig();
            AdsResourceManager.scheduleFetch$default(AdsResourceManager.INSTANCE, 0L, 1, null);
            AdReporter.Companion.scheduleCheck();
        }
        // Added after the check so that the current activity does not count as already being in
        // the foreground.
        activeActivityIds.add(System.identityHashCode(activity));
        hasResumedOnce = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
