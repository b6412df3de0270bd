/*
 * Starts a splash ad load through InterstitialController and hands the result to a single listener
 * on the main thread. loadSplashAd subscribes on the io scheduler. Both the ad and any stream
 * error are posted to the front of the main looper's queue, so onAdLoaded and notifyError run
 * there. The listener must be set before results arrive; with none set, results are dropped.
 */
package app.splash.ad;

import android.os.Handler;
import android.os.Looper;

import app.ad.log.AppLogger;
import ad.splash.util.StartupTimer;
import app.core.platform.thread.SchedulerProvider;
import com.google.common.base.Optional;
import com.lorvodex.advert.intersitial.bean.SplashAd;
import io.reactivex.functions.Consumer;

/**
 * Loads the splash ad and delivers the result to the listener on the main thread.
 */
public final class SplashAdRequester {
    /**
     * Bound to the main looper, so posted results run on the UI thread whatever thread emits them.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public static final Handler getHandler(SplashAdRequester requester) {
        return requester.handler;
    }

    /**
     * Immutable request, built with SplashRequestBuilder, whose defaults are COLD_START and a zero
     * timeout.
     */
    public static final class SplashRequest {
        public final StartMode config;
        /**
         * Passed to fetchSplashAd as timeMillis and on to AdValidator as its last checked time.
         */
        public final long timeout;

        public final StartMode getConfig() {
            return config;
        }

        public final long getTimeout() {
            return timeout;
        }

        public SplashRequest(StartMode config, long timeout) {
            this.config = config;
            this.timeout = timeout;
        }

        public static final class SplashRequestBuilder {
            public StartMode mode = StartMode.COLD_START;
            public long timeout;

            public final SplashRequestBuilder setTimeout(long timeout) {
                this.timeout = timeout;
                return this;
            }

            public final SplashRequestBuilder setMode(StartMode mode) {
                this.mode = mode;
                return this;
            }

            public final SplashAdRequester.SplashRequest build() {
                return new SplashAdRequester.SplashRequest(this.mode, this.timeout);
            }
        }
    }

    public static enum StartMode {
        COLD_START,
        HOT_START;
    }

    public interface SplashAdListener {
        void onSuccess(SplashAd ad);

        void onError(int errorCode);

    }

    public final void notifyError(int errorCode) {
        SplashAdListener listener = this.listener;
        if (listener != null) {
            listener.onError(errorCode);
        }
    }

    public static final void notifyListenerAd(SplashAdRequester requester, Optional<SplashAd> adOptional) {
        requester.onAdLoaded(adOptional);
    }

    public static final void notifyListenerError(SplashAdRequester requester, int errorCode) {
        requester.notifyError(errorCode);
    }

    public SplashAdListener listener;

    public final void setListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public final void loadSplashAd(SplashAdRequester.SplashRequest request) {
        AppLogger.debug("load splash ad begin");
        StartupTimer.INSTANCE.addSplit("load_ad_start");
        // COLD_START maps to mode 0 and any other value to 1, the hot start mode that
        // ConfigToAdMapper checks.
        int mode = request.getConfig() == SplashAdRequester.StartMode.COLD_START ? 0 : 1;
        Consumer<Optional<SplashAd>> adConsumer = new Consumer<Optional<SplashAd>>() {
            @Override
            public final void accept(final Optional<SplashAd> adOptional) {
                // postAtFrontOfQueue puts the delivery ahead of messages already waiting on the
                // main thread.
                SplashAdRequester.getHandler(SplashAdRequester.this).postAtFrontOfQueue(new Runnable() {
                    @Override
                    public final void run() {
                        SplashAdRequester.notifyListenerAd(SplashAdRequester.this, adOptional);
                    }

                });
            }
        };
        InterstitialController.INSTANCE.fetchSplashAd(mode, request.getTimeout()).subscribeOn(SchedulerProvider.io()).subscribe(adConsumer, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                SplashAdRequester.getHandler(SplashAdRequester.this).postAtFrontOfQueue(new Runnable() {
                    @Override
                    public final void run() {
                        // Any stream error reaches the listener as code 1, while the throwable
                        // itself is logged on the emitting thread.
                        SplashAdRequester.notifyListenerError(SplashAdRequester.this, 1);
                    }

                });
                AppLogger.errorThrowable(error);
            }

        });
    }

    /**
     * An absent result, whether from no login, no config, no valid group, no resource, a brake or
     * a blank ad, becomes error code 0. Only a present ad reaches onSuccess and records the
     * load_ad_success split.
     */
    public final void onAdLoaded(Optional<SplashAd> adOptional) {
        if (adOptional.isPresent()) {
            SplashAdListener listener = this.listener;
            if (listener != null) {
                listener.onSuccess(adOptional.get());
            }
            AppLogger.debug("load splash ad success");
            StartupTimer.INSTANCE.addSplit("load_ad_success");
        } else {
            this.notifyError(0);
            AppLogger.debug("no splash ad");
        }
    }
}
