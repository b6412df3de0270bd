/*
 * Lists ads on a debug screen and turns row taps into presenter actions. After the activity is
 * created, the RecyclerView gets its layout manager and adapter. A StringAction then goes to a
 * presenter that is built lazily with this fragment as its AdsDebugView. The view callbacks here
 * refill the list, show toasts, drive one shared loading dialog, and open an ad through either the
 * router or the interstitial activity.
 */
package com.lorvodex.advert.intersitial.debug;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.ads.R;
import com.lorvodex.advert.intersitial.bean.SplashAd;
import com.lorvodex.advert.intersitial.ui.InterstitialAdsActivity;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.xhstheme.arch.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.advert.debug.AdActionListener;
import app.advert.debug.AdDownloadAction;
import app.advert.debug.AdRemoveAction;
import app.advert.debug.AdReportAction;
import app.advert.debug.AdsDebugPresenter;
import app.advert.debug.AdsDebugView;
import app.advert.debug.StringAction;
import widgets.toast.ToastUtils;
import com.app.ui.dialog.LoadingDialogs;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdListFragment extends BaseFragment implements AdsDebugView {

    public static final class Companion {

        public Companion() {
        }

        public final Fragment create() {
            return new AdListFragment();
        }
    }

    public static final Companion companion = new Companion();

    /**
     * The presenter is created on the first getPresenter call and reused after that, so every
     * action and callback goes through one instance.
     */
    public final Lazy presenterLazy = LazyKt.lazy(new PresenterFactory());
    /**
     * Each row callback becomes one action: onAdDelete dispatches AdDownloadAction, onAdRetry
     * dispatches AdRemoveAction and onAdPreview dispatches AdReportAction.
     */
    public final AdActionListener listener = new AdActionListener() {
        @Override
        public void onAdDelete(SplashAd ads) {
            getPresenter().dispatch(new AdDownloadAction(ads));
        }

        @Override
        public void onAdRetry(SplashAd ads) {
            getPresenter().dispatch(new AdRemoveAction(ads));
        }

        @Override
        public void onAdPreview(SplashAd ads) {
            getPresenter().dispatch(new AdReportAction(ads));
        }

    };
    /**
     * Starts empty, so the list shows no rows until showAds supplies a non-empty result.
     */
    public final AdsDebugRecyclerViewAdapter adapter = new AdsDebugRecyclerViewAdapter(new ArrayList(), listener);
    public Dialog loadingDialog;
    public HashMap _$_findViewCache;
    public RecyclerView adsList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ads_fragment_debug_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept in a field because onActivityCreated, which runs after this, sets up the list.
        final RecyclerView adsList = view.findViewById(R.id.adsList);
        this.adsList = adsList;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adsList.setLayoutManager(new LinearLayoutManager(getContext()));
        adsList.setAdapter(adapter);
        // Dispatched only after the adapter is attached, and it is the one action sent without a
        // row tap.
        getPresenter().dispatch(new StringAction());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses cancel rather than dismiss, and only when a report has already created the dialog.
        if (loadingDialog != null)
            loadingDialog.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void showMessage(String errorDesc) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.show(errorDesc);
    }

    @Override
    public void showAds(List<? extends SplashAd> ads) {
        // An empty result returns early, so the rows already shown stay instead of being cleared.
        if (ads.isEmpty()) return;
        // The adapter's old list is cleared and replaced with a fresh copy of ads, then every row
        // is redrawn.
        adapter.getData().clear();
        adapter.setData(new ArrayList<SplashAd>(ads));
        adapter.notifyDataSetChanged();
    }

    public final AdsDebugPresenter getPresenter() {
        return (AdsDebugPresenter) presenterLazy.getValue();
    }

    @Override
    public void showReportLoading() {
        // The dialog is created once and reused, and it is made non-cancelable so back cannot
        // close it. Each null check skips its step if LoadingDialogs.create gave null.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogs.create(getContext());
        }
        if (loadingDialog != null) {
            loadingDialog.setCancelable(false);
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void onReportSuccess() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.show(getString(R.string.ads_debug_report_success));
    }

    @Override
    public void onAdRemoved(SplashAd ads) {
        final Context context = getContext();
        if (context != null) {
            // Ad types 4 and 5 are opened through the router instead of the interstitial screen
            if (ads.getAdType() == 4 || ads.getAdType() == 5) {
                // The isAd extra is passed as the string "true" rather than as a boolean.
                Routers.build(ads.getLink()).withString("isAd", "true").open(context);
            } else {
                InterstitialAdsActivity.companion.start(context, ads);
            }
        }
    }

    private final class PresenterFactory extends Lambda<AdsDebugPresenter> implements Function0<AdsDebugPresenter> {

        public PresenterFactory() {
            super(0);
        }

        @Override
        public AdsDebugPresenter invoke() {
            return new AdsDebugPresenter(AdListFragment.this);
        }
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) _$_findViewCache.clear();
    }

    /**
     * Checks the id cache first. On a miss it searches the current view and stores the result, and
     * it returns null without caching when there is no view.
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
