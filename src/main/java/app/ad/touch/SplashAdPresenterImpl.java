/*
 * Drives a SplashAdView from one SplashAd. loadAd stores the ad and resolves its resource URI off
 * the main thread through SplashUriCallable. Back on the main thread it then shows an image or a
 * video, or finishes the splash. updateView and startCountdown read the stored ad, so they fall
 * back to hidden or zero values until loadAd has run. Only the countdown subscription is kept in
 * disposable, and stopCountdown and onPause end it.
 */
package app.ad.touch;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.advert.intersitial.bean.SplashAd;
import com.lorvodex.advert.intersitial.bean.SplashScheduledUrl;

import java.util.concurrent.TimeUnit;

import app.ad.log.AppLogger;
import app.core.platform.thread.SchedulerProvider;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SplashAdPresenterImpl implements SplashAdPresenter {

    public final SplashAdView view;
    /**
     * Holds only the countdown subscription; the load subscription is bound to the provider passed
     * to loadAd instead.
     */
    public Disposable disposable;
    public SplashAd splashAd;

    public SplashAdPresenterImpl(SplashAdView view) {
        super();
        this.view = view;
    }


    public void updateView() {
        // Show mode 1 enables video and hides skip, whatever the ad's own skip flag says.
        if (splashAd != null && splashAd.getShowMode() == 1) {
            view.setVideoEnabled(true);
            view.setSkipVisible(false);
        } else {
            view.setVideoEnabled(false);
            view.setSkipVisible(splashAd != null ? splashAd.isSkipVisible() : false);
        }

        view.showButtons(splashAd != null ? splashAd.isShowButton() : false,
            splashAd != null ? splashAd.getButtonStyle() : 0,
            splashAd != null ? splashAd.getButtonText() : null,
            (splashAd != null && splashAd.getLayout() != null) ? splashAd.getLayout().getButton() : null);

        // layoutType 按位组合：视频资源时为 1，跳过样式为 3 时为 2
        int layoutType = 0;

        boolean isShopType = (splashAd != null && splashAd.getResourceType() == 2 && splashAd.hasVideoControl()) ? true : false;

        if (splashAd != null) {
            if (splashAd.getSkipStyle() ==  3) {
                layoutType = 2;
            }
        }

        // For example, skip style 3 with resource type 2 and video control gives 2 | 1 = 3; skip
        // style 3 alone gives 2.
        view.setSkipButton(layoutType | (isShopType ? 1 : 0), (splashAd != null && splashAd.getLayout() != null) ? splashAd.getLayout().getSkipButton() : null);
    }

    public void loadAd(ScopeProvider provider, final SplashAd ads) {
        splashAd = ads;
        Observable uriObservable = Observable
            .fromCallable(new SplashUriCallable(ads))
            .subscribeOn(SchedulerProvider.background())
            .observeOn(AndroidSchedulers.mainThread());
        // AutoDispose ends the subscription when the provider's scope ends. An exception while
        // resolving the URI goes to IgnoreErrorConsumer, so no view method runs in that case.
        Object observer = uriObservable.as(AutoDispose.autoDisposable(provider));
        ((ObservableSubscribeProxy) observer).subscribe(new Consumer<String>() {
            public final void onResourceLoaded(String res) {
                // An empty string is how SplashUriCallable reports that no resource was found.
                if (res == null || res.isEmpty()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Not find resource uri for id(");
                    stringBuilder.append(ads.getId());
                    stringBuilder.append(") in presenter");
                    AppLogger.debug(stringBuilder.toString());
                    view.finishSplash(false);
                    return;
                }
                int resourceType = ads.getResourceType();
                // Types 0 and 1 show an image, type 2 shows a video, and any other type ends the
                // splash.
                if (resourceType != 0 && resourceType != 1) {
                    if (resourceType != 2) {
                        view.finishSplash(false);
                    } else {
                        view.showVideo(res);
                    }
                } else {
                    view.showImage(res);
                }
            }

            @Override
            public void accept(String res) {
                onResourceLoaded(res);
            }
        }, IgnoreErrorConsumer.INSTANCE);
    }

    /**
     * Returns the first scheduled URL whose inclusive begin-to-end window holds the current time,
     * otherwise the ad's target URL, otherwise an empty string; with no ad set it returns an empty
     * string. For example, begin 100, end 200 and now 150 picks that URL.
     */
    public String getResourceUri() {
        String uri = null;
        long currentTimeMillis = System.currentTimeMillis();
        if (splashAd != null) {
            Iterable<SplashScheduledUrl> scheduledUrls = splashAd.getScheduledUrls();
            if (scheduledUrls != null) {
                // 取当前时间处于投放时段内的第一个链接
                SplashScheduledUrl matched = null;
                for (SplashScheduledUrl splashScheduledUrl : scheduledUrls) {
                    if (splashScheduledUrl.getBeginTime() <= currentTimeMillis && currentTimeMillis <= splashScheduledUrl.getEndTime()) {
                        matched = splashScheduledUrl;
                        break;
                    }
                }
                if (matched != null) {
                    uri = matched.getTargetUrl();
                }
            }
            if (uri != null) {
                return uri;
            }
        }
        SplashAd splashAd = this.splashAd;
        if (splashAd != null) {
            uri = splashAd.getTargetUrl();
        }
        if (uri != null) {
            return uri;
        }
        return "";
    }

    public void onPause() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void onResume() {
    }

    public void startCountdown() {
        // Starts only when no countdown is running, so repeated calls don't stack timers; after
        // stopCountdown or onPause it restarts from the full duration.
        if (disposable == null || disposable == null || disposable.isDisposed()) {
            int countdown = 0;
            // The duration is truncated to int, and negative values become 0.
            int countTime = splashAd != null ? (int) splashAd.getDuration() : 0;
            if (countTime >= 0) {
                countdown = countTime;
            }
            // interval emits 0, 1, 2… once a second, CountdownMapper turns each into seconds left,
            // and take keeps countdown + 1 values. For example, duration 3 emits 3, 2, 1, 0, and
            // duration 0 emits a single 0.
            Observable countObservable = Observable.interval(0L, 1L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).map(new CountdownMapper(countdown)).take((long) (countdown + 1));
            // The scope is unbound, so only a dispose from stopCountdown or onPause ends the
            // countdown early.
            ScopeProvider provider = ScopeProvider.UNBOUND;
            Object observer = countObservable.as(AutoDispose.autoDisposable(provider));
            disposable = ((ObservableSubscribeProxy) observer).subscribe( new Consumer<Integer>() {
                @Override
                public final void accept(Integer it) {
                    view.updateCountdown(it.intValue());
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    // A failing timer ends the splash as unsuccessful.
                    view.finishSplash(false);
                }
            });
        }
    }

    public void stopCountdown() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
