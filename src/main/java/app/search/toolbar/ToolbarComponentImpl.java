/*
 * Dagger component that wires the toolbar's dependencies, all read from one ToolbarView.
 * initialize wraps every factory in DoubleCheck, so each dependency is created on its first get()
 * and then reused for this component. injectController fills the controller's fields, and the
 * other methods serve child modules, so the controller and children hold the same subject objects.
 * Builder requires a ToolbarView before build() can create the component.
 */
package app.search.toolbar;

import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import javax.inject.Provider;

import lanbevio.toolbar.ToolbarClickAction;
import lanbevio.toolbar.ToolbarUIState;

import framework.base.BasePresenter;
import com.lorvodex.foundation.framework.v2.PresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;

import kotlin.Unit;

public final class ToolbarComponentImpl implements ToolbarBuilder.ToolbarComponent {
    public Provider<BasePresenter> presenterProvider;
    public Provider<XhsActivity> activityProvider;
    public Provider<Observer<ToolbarUIState>> btnStateObserverProvider;
    /**
     * Holds the click stream from ToolbarClickObservableProvider; injectController hands it to the
     * controller as its click observable.
     */
    public Provider<Observable<ToolbarClickAction>> btnStateObservableProvider;
    public Provider<Observer<Unit>> screenshotShareObserverProvider;
    public Provider<Observable<SearchActionData>> searchActionProvider;
    public Provider<Observable<Unit>> screenshotShareObservableProvider;
    public Provider<Observable<Float>> alphaChangeObservableProvider;
    public Provider<Observer<ToolbarClickAction>> toolbarClickObserverProvider;
    /**
     * Read side of the same subject that btnStateObserverProvider writes to, so state posted by
     * the controller reaches children.
     */
    public Provider<Observable<ToolbarUIState>> toolbarIconStateProvider;

    public ToolbarComponentImpl(ToolbarBuilder.ToolbarView toolbarViewParam) {

        initialize(toolbarViewParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(final ToolbarBuilder.ToolbarView toolbarViewParam) {
        // DoubleCheck memoizes with double-checked locking, so presenter() runs once even though
        // it returns a new presenter on each call.
        this.presenterProvider = DoubleCheck.provider(ToolbarPresenterProvider
            .create(toolbarViewParam));
        this.activityProvider = DoubleCheck.provider(ActivityProvider.create(toolbarViewParam));
        this.btnStateObserverProvider =
                DoubleCheck.provider(BtnStateObserverProvider.create(toolbarViewParam));
        this.btnStateObservableProvider =
                DoubleCheck.provider(ToolbarClickObservableProvider.create(toolbarViewParam));
        this.screenshotShareObserverProvider =
                DoubleCheck.provider(ScreenshotShareObserverProvider.create(toolbarViewParam));
        this.searchActionProvider =
                DoubleCheck.provider(SearchActionProvider.create(toolbarViewParam));
        this.screenshotShareObservableProvider =
                DoubleCheck.provider(ScreenshotShareObservableProvider.create(toolbarViewParam));
        this.alphaChangeObservableProvider =
                DoubleCheck.provider(AlphaChangeObservableProvider.create(toolbarViewParam));
        this.toolbarClickObserverProvider =
                DoubleCheck.provider(ToolbarClickObserverProvider.create(toolbarViewParam));
        this.toolbarIconStateProvider =
                DoubleCheck.provider(ToolbarIconStateProvider.create(toolbarViewParam));
    }

    @Override
    public void inject(ToolbarController controller) {
        injectController(controller);
    }

    @Override
    public XhsActivity activity() {
        return activityProvider.get();
    }

    @Override
    public Observable<Float> alphaChangeObservable() {
        return alphaChangeObservableProvider.get();
    }

    public final ToolbarController injectController(ToolbarController instance) {
        // The presenter is injected first, then the four controller fields; the alpha, search
        // action and icon state streams are not given to the controller.
        PresenterInjector.inject(instance, presenterProvider.get());
        ToolbarControllerInjector.setActivity(instance, activityProvider.get());
        ToolbarControllerInjector
                .setToolbarUIStateObserver(instance, btnStateObserverProvider.get());
        ToolbarControllerInjector
                .setToolbarClickActionObservable(instance, btnStateObservableProvider.get());
        ToolbarControllerInjector
                .setScreenshotShareObserver(instance, screenshotShareObserverProvider.get());
        return instance;
    }

    @Override
    public Observable<SearchActionData> getActionEvents() {
        // Child modules receive the one-shot keyword search action taken from the launch URL.
        return searchActionProvider.get();
    }

    @Override
    public Observable<Unit> getRefreshEvents() {
        // The refresh stream is the screenshot-share subject, so each completed share is emitted
        // here as a refresh event.
        return screenshotShareObservableProvider.get();
    }

    @Override
    public Observer<ToolbarClickAction> toolbarClickObserver() {
        return toolbarClickObserverProvider.get();
    }

    @Override
    public Observable<ToolbarUIState> toolbarIconState() {
        return toolbarIconStateProvider.get();
    }

    public static final class Builder {
        public ToolbarBuilder.ToolbarView toolbarView;

        public Builder toolbarView(ToolbarBuilder.ToolbarView view) {
            // Throws NullPointerException on a null view.
            Preconditions.checkNotNull(view);
            this.toolbarView = view;
            return this;
        }

        public ToolbarBuilder.ToolbarComponent build() {
            // Throws IllegalStateException if toolbarView was never set.
            Preconditions.checkBuilderRequirement(toolbarView, ToolbarBuilder.ToolbarView.class);
            return new ToolbarComponentImpl(toolbarView);
        }
    }
}
