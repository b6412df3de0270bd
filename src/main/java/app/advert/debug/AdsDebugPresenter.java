/*
 * Drives the ad debug screen: it keeps the current ad list, loads stored interstitial ads from the
 * view model, and turns actions from the view into downloads, removals and issue reports. Actions
 * enter through dispatch, which picks a handler by the action's class, and results reach the
 * screen through AdsDebugView. Rx subscriptions are bound to the presenter with AutoDispose and
 * deliver on the Android main thread.
 */
package app.advert.debug;

import app.splash.ad.InterstitialController;
import app.core.arch.mvp.ActionCallback;
import framework.base.BasePresenter;
import app.share.download.core.DownloadListener;
import app.share.download.core.request.DownloadRequest;
import app.core.platform.thread.SchedulerProvider;
import widgets.toast.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.lorvodex.ads.R;
import com.lorvodex.advert.intersitial.bean.SplashAd;
import com.lorvodex.advert.intersitial.debug.AdsDebugViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public final class AdsDebugPresenter extends BasePresenter {
    public final AdsDebugViewModel viewModel;

    /**
     * Owned by the presenter and refilled only by addAds; getAds and showAds hand out this same
     * instance rather than a copy.
     */
    public final ArrayList<SplashAd> adList;

    public final AdsDebugView debugView;

    public static final AdsDebugView getDebugView(AdsDebugPresenter presenter) {
        return presenter.debugView;
    }

    public static final void updateAds(AdsDebugPresenter presenter, List ads) {
        presenter.addAds(ads);
    }

    public final ArrayList<SplashAd> getAds() {
        return this.adList;
    }

    public final void onRefresh() {
        this.loadLocalAds();
    }

    /**
     * Action types other than the four checked here fall through and are ignored; StringAction
     * carries no payload and only triggers a reload.
     */
    public <T> void dispatch(ActionCallback<T> action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        if (action instanceof StringAction) {
            this.onRefresh();
        } else if (action instanceof AdDownloadAction) {
            this.downloadAd(((AdDownloadAction)action).getAd());
        } else if (action instanceof AdRemoveAction) {
            // Removal is left to the view; adList keeps the ad until the next reload or addAds
            // call.
            this.debugView.onAdRemoved(((AdRemoveAction)action).getAd());
        } else if (action instanceof AdReportAction) {
            this.reportIssue(((AdReportAction)action).getAd());
        }
    }

    public final void downloadAd(final SplashAd ad) {
        String imageRemoteUrl = ad.getResourceUrl();
        // The download goes into a directory named by the current ad id, at the path the shared
        // resource derives from the remote url.
        String dir = InterstitialController.INSTANCE.getResource().getCurrentAdId();
        String filePath = InterstitialController.INSTANCE.getResource().getResourcePath(imageRemoteUrl);
        DownloadListener listener = new DownloadListener() {
            @Override
            public void onSuccess(DownloadRequest request) {
                Intrinsics.checkParameterIsNotNull(request, "request");
                super.onSuccess(request);
                Iterator<SplashAd> iterator = AdsDebugPresenter.this.getAds().iterator();

                while(iterator.hasNext()) {
                    SplashAd item = iterator.next();
                    if (Intrinsics.areEqual(item.getId(), ad.getId())) {
                        break;
                    }
                }

                // On success the whole list is redrawn from adList, not a single item.
                AdsDebugPresenter.getDebugView(AdsDebugPresenter.this).showAds(AdsDebugPresenter.this.getAds());
            }

            @Override
            public void onFailure(DownloadRequest request) {
                Intrinsics.checkParameterIsNotNull(request, "request");
                super.onFailure(request);
                ToastUtils.show(R.string.ads_debug_download_fail);
            }
        };
        DownloadRequest.DownloadRequestBuilder builder = new DownloadRequest.DownloadRequestBuilder(imageRemoteUrl, dir, filePath);
        builder.setRetry(3);
        builder.build().start(listener);
    }

    public final void reportIssue(SplashAd ad) {
        // doOnSubscribe sits after observeOn, so showReportLoading runs on the subscribing thread
        // as soon as subscribe is called, before any report result arrives.
        Observable source = this.viewModel.reportIssue(ad).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                AdsDebugPresenter.getDebugView(AdsDebugPresenter.this).showReportLoading();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(source, "viewModel.reportIssue(ad…Start()\n                }");
        // AutoDispose binds the subscription to this presenter's scope, so it is disposed when
        // that scope ends and no view callback fires afterwards.
        Object proxy = source.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(proxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy)proxy).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object it) {
                AdsDebugPresenter.getDebugView(AdsDebugPresenter.this).onReportSuccess();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                // Every error, whatever its type, shows the same fixed message asking the user to
                // try again.
                AdsDebugPresenter.getDebugView(AdsDebugPresenter.this).showMessage("失败了呢，再试一下吧");
            }
        });
    }

    /**
     * Replaces the existing list with the given ads, then redraws everything.
     */
    public final void addAds(List<? extends SplashAd> ads) {
        this.adList.clear();
        this.adList.addAll(ads);
        this.debugView.showAds(this.adList);
    }

    public final void loadLocalAds() {
        // The view model query runs on the background scheduler, while results come back on the
        // main thread, where the list and view are updated.
        Observable source = this.viewModel.getInterstitialAds().subscribeOn(SchedulerProvider.backgroundScheduler()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(source, "viewModel.loadLocalAds()\u2026dSchedulers.mainThread())");
        Object proxy = source.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(proxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy)proxy).subscribe(new Consumer<List<? extends SplashAd>>() {
            @Override
            public void accept(List<? extends SplashAd> list) {
                AdsDebugPresenter presenter = AdsDebugPresenter.this;
                Intrinsics.checkExpressionValueIsNotNull(list, "it");
                AdsDebugPresenter.updateAds(presenter, list);
            }
        }, IgnoreErrorConsumer.INSTANCE);
    }

    /**
     * The view must be non-null; the view model and empty list are created per presenter, so
     * nothing shows until onRefresh or a StringAction loads ads.
     */
    public AdsDebugPresenter(AdsDebugView debugView) {
        super();
        Intrinsics.checkParameterIsNotNull(debugView, "debugView");
        this.debugView = debugView;
        this.viewModel = new AdsDebugViewModel();
        this.adList = new ArrayList<>();
    }

}
