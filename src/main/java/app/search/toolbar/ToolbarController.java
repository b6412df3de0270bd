/*
 * Controls the toolbar screen: on attach it subscribes to toolbar clicks and activity lifecycle
 * events, then posts the titled toolbar state. A left-slot click sends the activity back, and
 * while the activity is resumed a share callback registered with ShareCenter emits Unit on the
 * injected screenshot observer after each share. ToolbarComponentImpl must set the injected fields
 * before onAttach runs.
 */
package app.search.toolbar;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import javax.inject.Inject;

import lanbevio.toolbar.PageToolbarModelFactory;
import lanbevio.toolbar.ToolbarClickAction;
import lanbevio.toolbar.ToolbarUIState;

import com.lorvodex.foundation.framework.v2.BaseController;
import framework.base.BasePresenter;
import share.screenshot.ShareCallback;
import share.screenshot.ShareCenter;
import app.modules.utils.rx.RxExtensions;
import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import search.helpers.ErrorReporter;

public final class ToolbarController extends BaseController<BasePresenter, ToolbarController, ToolbarRouter> {
    @Inject public XhsActivity activity;
    @Inject public Observer<ToolbarUIState> toolbarUIStateObserver;
    @Inject public Observable<ToolbarClickAction> toolbarClickActionObservable;
    @Inject public Observer<Unit> screenshotShareObserver;
    /**
     * Created lazily once and reused, so ON_PAUSE removes the same callback that ON_RESUME added.
     */
    public ShareCallback shareListener;

    public final XhsActivity getActivity() {
        return activity;
    }

    @Override public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        listenToolbarClickEvent();
        listenLifecycleEvent();
        // The title comes from the launch URL: for example title=Results gives a toolbar titled
        // Results, and a missing title gives an empty one.
        toolbarUIStateObserver.onNext(PageToolbarModelFactory.createTitledModel(getPageTitle()));
    }

    public final Disposable listenLifecycleEvent() {
        // ON_RESUME registers the share listener and ON_PAUSE removes it again. A null event is
        // ignored.
        return RxExtensions.subscribeWithProviderAndError(activity.lifecycle(), this, new Function1<LifecycleEvent, Unit>() {
            @Override public Unit invoke(LifecycleEvent event) {
                if (event == null) {
                    return Unit.INSTANCE;
                }
                // Matches on the enum constant's name; any other event leaves the listener
                // unchanged.
                switch (event.name()) {
                    case "ON_RESUME":
                        registerShareListener();
                        break;
                    case "ON_PAUSE":
                        // Skips removal when no resume has registered a callback yet.
                        if (shareListener != null) {
                            ShareCenter.INSTANCE.removeListener(shareListener);
                        }
                        break;
                }
                return Unit.INSTANCE;
            }
        }, new LifecycleErrorHandler(ErrorReporter.INSTANCE));
    }

    public final Disposable listenToolbarClickEvent() {
        return RxExtensions.subscribeWithProviderAndError(toolbarClickActionObservable, this, new Function1<ToolbarClickAction, Unit>() {
            @Override public Unit invoke(ToolbarClickAction it) {
                // Only the left-slot click is handled; other actions are ignored.
                switch (it) {
                    case TOOLBAR_CLICK_LEFT_ONE: {
                        getActivity().onBackPressed();
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
        }, new ToolbarClickErrorHandler(ErrorReporter.INSTANCE));
    }

    public final Observer<Unit> getScreenshotShareObserver() {
        return screenshotShareObserver;
    }

    public final void registerShareListener() {
        if (this.shareListener == null) {
            this.shareListener = new ShareCallback() {
                // Saving an image is ignored; only a completed share is reported.
                @Override public void onImageSaved(Activity activity, String imagePath) {
                }

                @Override public void onShared(Uri uri) {
                    // Emits on the injected screenshot-share observer, which the component also
                    // exposes to children as getRefreshEvents().
                    getScreenshotShareObserver().onNext(Unit.INSTANCE);
                }
            };
        }
        ShareCallback shareListener = this.shareListener;
        if (shareListener != null) {
            // Runs on every resume, paired with the removal on pause.
            ShareCenter.INSTANCE.addListener(shareListener);
        }
    }

    public final String getPageTitle() {
        // Uri.getQueryParameter decodes the value, so title=My%20Notes gives My Notes.
        String title = Uri.parse(activity.getIntent().getStringExtra("key_raw_url")).getQueryParameter("title");
        return title != null ? title : "";
    }
}
