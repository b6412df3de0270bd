/*
 * Entry point for splash ads, used through the INSTANCE singleton, with one data source shared by
 * all callers. fetchSplashAd turns the repository's config stream into an optional ad by running
 * ConfigToAdMapper on each config. refreshSplashConfig pulls a remote config and stores it, and
 * init registers a network listener that reloads the config into the data source on Wi-Fi. The
 * nested callbacks hold no state and reach the shared data source and log tag through the static
 * accessors.
 */
package app.splash.ad;

import android.content.Context;
import android.net.NetworkInfo;

import app.ad.log.AppLogger;
import app.advert.service.Services;
import app.advert.convert.SplashAdConverter;
import splash.config.RetryWithDelay;
import splash.config.SplashConfigRepository;
import splash.model.SplashAdsConfig;
import app.advert.debug.AdReportService;
import app.splash.resources.SplashAdsDataSource;
import app.splash.resources.SplashResourcesImpl;
import ad.splash.util.AdTrackReporter;
import ad.splash.util.StartupTimer;
import app.base.network.monitor.NetworkMonitor;
import app.core.platform.thread.SchedulerProvider;
import com.google.common.base.Optional;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.advert.intersitial.bean.BlankSplashAd;
import com.lorvodex.advert.intersitial.bean.SplashAd;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InterstitialController {

    /**
     * Assigned in the static initializer at the end of the class, which runs after INSTANCE is
     * built; the implicit constructor never reads it.
     */
    public static final SplashAdsDataSource resource;
    /**
     * Static, so a reporter set through any reference replaces it for the whole process.
     */
    public static AdReportService<?> reporter;

    /**
     * These static accessors let nested classes read TAG and resource; the controller argument is
     * not used.
     */
    public static final String getTagOf(InterstitialController controller) {
        return TAG;
    }

    public final SplashAdsDataSource getResource() {
        return resource;
    }

    public static final String TAG = "InterstitialController";
    public static final InterstitialController INSTANCE = new InterstitialController();

    public static final SplashAdsDataSource getResourceOf(InterstitialController controller) {
        return resource;
    }

    /**
     * Each emitted config becomes an ad wrapped in Optional, which is absent when the user is not
     * logged in or no showable ad results; timeMillis is passed on to SplashAdConverter as its
     * delay.
     */
    public final Observable<Optional<SplashAd>> fetchSplashAd(int mode, long timeMillis) {
        Observable<Optional<SplashAd>> observable = SplashConfigRepository.companion.getInstance().fetchConfig().map(new ConfigToAdMapper(mode, timeMillis));
        return observable;
    }

    /**
     * Reloads the splash config whenever the device connects to Wi-Fi.
     */
    public final void init(Context context) {
        WifiConnectHandler handler = WifiConnectHandler.INSTANCE;
        // From now on, each network change reaches WifiConnectHandler.invoke with the previous and
        // the new network info.
        NetworkMonitor.INSTANCE.register(handler);
    }

    public final void setReporter(AdReportService<?> reporter) {
        InterstitialController.reporter = reporter;
    }

    public final AdReportService<?> getReporter() {
        return reporter;
    }

    public final Observable<SplashAdsConfig> loadConfig() {
        return SplashConfigRepository.companion.getInstance().fetchConfig();
    }

    public final void refreshSplashConfig() {
        // Without the allowed login state no request is made, and the data source keeps its
        // current config.
        if (!Services.INSTANCE.getLoginState().isAllowed()) {
            return;
        }

        // retryWhen resubscribes to a failed fetch as RetryWithDelay directs, and
        // RefreshConfigObserver.onError only sees the failure after that.
        Observable<SplashAdsConfig> observable = SplashConfigRepository.companion.getInstance().fetchRemoteConfig().subscribeOn(SchedulerProvider.executor()).retryWhen(new RetryWithDelay(3, 1000));
        // ScopeProvider.UNBOUND ties the subscription to no lifecycle, so it lives until the
        // stream ends.
        ObservableSubscribeProxy<SplashAdsConfig> proxy = observable.as(AutoDispose.<SplashAdsConfig>autoDisposable(ScopeProvider.UNBOUND));
        proxy.subscribe(new InterstitialController.RefreshConfigObserver());
    }

    public static final class WifiConnectHandler implements Function2<NetworkInfo, NetworkInfo, Unit> {
        public static final InterstitialController.WifiConnectHandler INSTANCE = new InterstitialController.WifiConnectHandler();

        @Override
        public Unit invoke(NetworkInfo oldInfo, NetworkInfo newInfo) {
            // type 1 is Wi-Fi
            if (newInfo != null && newInfo.getType() == 1) {
                // loadConfig uses fetchConfig rather than fetchRemoteConfig, and the result is
                // only passed to updateConfig, whereas RefreshConfigObserver also calls
                // saveConfig.
                Observable<SplashAdsConfig> observable = InterstitialController.INSTANCE.loadConfig().subscribeOn(SchedulerProvider.executor());
                ObservableSubscribeProxy<SplashAdsConfig> proxy = observable.as(AutoDispose.<SplashAdsConfig>autoDisposable(ScopeProvider.UNBOUND));
                // Passing IgnoreErrorConsumer drops load errors instead of sending them to
                // RxJava's global error handler.
                proxy.subscribe(InterstitialController.WifiLoadObserver.INSTANCE, InterstitialController.IgnoreErrorConsumer.INSTANCE);
                AppLogger.debug("wifi connect auto download resource");
            }

            return Unit.INSTANCE;
        }
    }

    public static final class WifiLoadObserver implements Consumer<SplashAdsConfig> {
        public static final InterstitialController.WifiLoadObserver INSTANCE = new InterstitialController.WifiLoadObserver();

        @Override
        public final void accept(SplashAdsConfig it) {
            AppLogger.debugTagged(InterstitialController.getTagOf(InterstitialController.INSTANCE), "[init] observer wifi");
            SplashAdsDataSource dataSource = InterstitialController.getResourceOf(InterstitialController.INSTANCE);
            dataSource.updateConfig(it);
        }
    }

    public static final class IgnoreErrorConsumer implements Consumer<Throwable> {
        public static final InterstitialController.IgnoreErrorConsumer INSTANCE = new InterstitialController.IgnoreErrorConsumer();

        @Override
        public void accept(Throwable error) {
        }
    }

    public static final class ConfigToAdMapper implements Function<SplashAdsConfig, Optional<SplashAd>> {
        private final int mode;
        private final long timeMillis;

        @Override
        public final Optional<SplashAd> apply(SplashAdsConfig config) {
            // A new messenger is made for each config, so the toast switch is read again each
            // time.
            CallbackConverter.Callback callback = new SplashToastMessenger();
            // When the user is not logged in, the whole decision chain is skipped and the result
            // is absent after the report and the callback.
            if (!Services.INSTANCE.getLoginState().isLogin()) {
                AdTrackReporter.INSTANCE.reportLoginStatus();
                callback.onNotLogin();
                return Optional.absent();
            } else {
                StartupTimer.INSTANCE.setStartMode(this.mode);
                StartupTimer.INSTANCE.addSplit("splash_judge");
                // mode 1 is a hot start
                AdTrackReporter.INSTANCE.reportSplashJudge(this.mode == 1, this.timeMillis);
                SplashAdConverter adsConverter = new SplashAdConverter(InterstitialController.getResourceOf(InterstitialController.INSTANCE), this.mode, this.timeMillis);
                adsConverter.setCallback(callback);
                SplashAd ad = adsConverter.convert(config);
                StartupTimer.INSTANCE.addSplit("judge_end");
                if (ad == null) {
                    AppLogger.debug("return empty ad");
                    return Optional.absent();
                } else if (BlankSplashAd.Companion.isBlankId(ad.getId())) {
                    AppLogger.debug("return blank ad");
                    AdTrackReporter.INSTANCE.reportPageAds();
                    InterstitialController.getResourceOf(InterstitialController.INSTANCE).cacheAdResource(ad);
                    return Optional.absent();
                } else {
                    AppLogger.debug("return ad");
                    InterstitialController.getResourceOf(InterstitialController.INSTANCE).cacheAdResource(ad);
                    return Optional.of(ad);
                }
            }
        }

        public ConfigToAdMapper(int mode, long timeMillis) {
            this.mode = mode;
            this.timeMillis = timeMillis;
        }
    }

    public static final class RefreshConfigObserver implements Observer<SplashAdsConfig> {

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
            // Reached once the retries set up in refreshSplashConfig give up; the failure is
            // logged and reported.
            String tag = InterstitialController.getTagOf(InterstitialController.INSTANCE);
            StringBuilder message = new StringBuilder();
            message.append("[refreshSplashConfig] fail: ");
            message.append(e);
            AppLogger.errorTagged(tag, message.toString());
            AdTrackReporter.reportConfigFetch(AdTrackReporter.INSTANCE, true, false, e.toString(), null, 8, null);
        }

        @Override
        public void onNext(SplashAdsConfig t) {
            String tag = InterstitialController.getTagOf(InterstitialController.INSTANCE);
            StringBuilder message = new StringBuilder();
            message.append("[refreshSplashConfig] refresh config success ");
            message.append(t);
            AppLogger.debugTagged(tag, message.toString());
            // The fetched config goes to updateConfig and then saveConfig before the success
            // report.
            InterstitialController.getResourceOf(InterstitialController.INSTANCE).updateConfig(t);
            InterstitialController.getResourceOf(InterstitialController.INSTANCE).saveConfig(t);
            AdTrackReporter.INSTANCE.reportConfigFetch(true, true, "", t);
        }

        @Override
        public void onSubscribe(Disposable d) {
        }
    }

    static {
        resource = new SplashResourcesImpl();
    }

}
