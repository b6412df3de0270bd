/*
 * Previews one ad fetched from the server by id, then closes its host activity. The id arrives in
 * the arguments set by the companion's create, and without it the activity finishes at once.
 * Otherwise a non-cancelable loading dialog is shown and the ad list is requested on the scheduler
 * from SchedulerProvider, with the subscription tied to this fragment's lifecycle. The first ad is
 * shown straight away if its resources are ready, or after they download. Each outcome handled
 * here dismisses the dialog and finishes the activity.
 */
package com.lorvodex.advert.intersitial.debug;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorvodex.ads.R;
import com.lorvodex.advert.intersitial.bean.SplashAd;
import com.lorvodex.advert.intersitial.ui.InterstitialAdsActivity;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.xhstheme.arch.BaseFragment;

import java.util.HashMap;
import java.util.List;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import app.splash.ad.InterstitialController;
import splash.model.DownloadResult;
import widgets.toast.ToastUtils;
import app.core.platform.thread.SchedulerProvider;
import com.app.ui.dialog.LoadingDialogs;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdPreviewFragment extends BaseFragment {

    public static final class Companion {
        public Companion() {
        }

        public final Fragment create(String adId) {
            final AdPreviewFragment adPreviewFragment = new AdPreviewFragment();
            final Bundle bundle = new Bundle();
            // Stored in the arguments bundle under "arg_ad_id", which onActivityCreated reads
            // back.
            bundle.putString("arg_ad_id", adId);
            adPreviewFragment.setArguments(bundle);
            return adPreviewFragment;
        }
    }

    public AdPreviewFragment() {
        viewModel = new AdsDebugViewModel();
    }

    public final AdsDebugViewModel viewModel;
    public Dialog loadingDialog;
    public static final Companion companion = new Companion();
    public HashMap _$_findViewCache;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Bundle arguments = getArguments();
        String adId = null;
        if (arguments != null) {
            adId = arguments.getString("arg_ad_id");
        }
        // A missing bundle and a missing key both leave adId null, which ends the screen before
        // any dialog exists.
        if (adId == null) {
            finishActivity();
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogs.create(getContext());
        }
        if (loadingDialog != null) {
            loadingDialog.setCancelable(false);
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        loadAdById(adId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public final void downloadAndShow(final SplashAd ads) {
        // Ready resources skip the download. Otherwise the callback shows the ad on success; on
        // failure it shows a long toast with the error text, dismisses the dialog and finishes.
        if (InterstitialController.INSTANCE.getResource().isAdReady(ads)) {
            showAd(ads);
        } else {
            InterstitialController.INSTANCE.getResource().loadAdResource(ads, new Function1<DownloadResult, Unit>() {
                @Override
                public Unit invoke(DownloadResult it) {
                    if (it.isSuccess()) {
                        showAd(ads);
                    } else {
                        ToastUtils.showLong(AdPreviewFragment.this.getString(R.string.ads_debug_download_fail) + ": " + it.getMessage());
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        finishActivity();
                    }
                    return Unit.INSTANCE;
                }

            });
            // Shown as soon as the download is requested, without waiting for its result.
            ToastUtils.show(R.string.ads_debug_res_downloading);
        }
    }

    public final void showAd(SplashAd ads) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        final Activity activity = getActivity();
        if (activity != null) {
            // Ad types 4 and 5 are opened through the router instead of the interstitial screen
            if (ads.getAdType() == 4
                    || ads.getAdType() == 5) {
                // Unlike the list screen, the link is parsed into a Uri and no isAd extra is
                // added.
                Routers.build(Uri.parse(ads.getLink())).open(activity);
            } else {
                InterstitialAdsActivity.companion.start(activity, ads);
            }
            // The host finishes right after launching, so leaving the ad does not return to this
            // screen.
            activity.finish();
        }
    }

    public final void loadAdById(String adId) {
        // AutoDispose ends the subscription with this fragment's lifecycle, so neither callback
        // runs after that.
        final Object as = viewModel.loadServerAds(adId)
                .subscribeOn(SchedulerProvider.createScheduler()).as(AutoDispose.autoDisposable(this));
        ((ObservableSubscribeProxy<List<SplashAd>>) as).subscribe(new Consumer<List<? extends SplashAd>>() {
            @Override
            public void accept(List<? extends SplashAd> it) {
                // Only the first ad of the returned list is previewed.
                downloadAndShow(it.get(0));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable it) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Every load error, whatever its cause, is reported with the same not-exist
                // message.
                ToastUtils.show(R.string.ads_debug_not_exist);
                finishActivity();
            }

        });
    }

    public final void finishActivity() {
        final Activity activity = getActivity();
        // Nothing happens when the fragment is no longer attached to an activity.
        if (activity != null) {
            activity.finish();
        }
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) _$_findViewCache.clear();
    }

    /**
     * Works like the list screen's cache: a hit returns the stored view, and a miss searches
     * getView and stores the result.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) _$_findViewCache = new HashMap();
        View view = (View) _$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) return null;
            view = view2.findViewById(i);
            _$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
