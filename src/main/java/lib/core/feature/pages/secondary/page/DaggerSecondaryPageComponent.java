/*
 * Builds the secondary page's dependency graph by hand from one interactor. The builder requires
 * an interactor and a parent dependency. The component then fills a controller's fields in inject
 * and serves the interactor's objects to dependants. Only the presenter is cached; every other
 * value is asked of the interactor anew at each call. The controller gets the toolbar click stream
 * and the UI state observer, while dependants get the UI state stream and the click observer.
 */
package lib.core.feature.pages.secondary.page;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.pages.secondary.page.SecondaryPageBuilder;
import app.secondary.toolbar.SecondaryPageController;
import app.secondary.toolbar.SecondaryPageFieldInjector;
import app.secondary.toolbar.SecondaryPagePresenter;
import lanbevio.toolbar.ToolbarClickAction;
import lanbevio.toolbar.ToolbarUIState;
import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * The secondary page's component: one presenter per component, the controller's fields from the
 * interactor, and the toolbar's dependency served from the same interactor's subjects.
 */
public final class DaggerSecondaryPageComponent implements SecondaryPageBuilder.SecondaryPageComponent {
    private final SecondaryPageBuilder.SecondaryPageInteractor module;

    private Provider<SecondaryPagePresenter> presenterProvider;

    private DaggerSecondaryPageComponent(SecondaryPageBuilder.SecondaryPageInteractor module) {
        this.module = module;
        // DoubleCheck calls module.presenter() once, on the first get, and returns that presenter
        // from then on, so every inject shares it.
        this.presenterProvider = DoubleCheck.provider(new Provider<SecondaryPagePresenter>() {
            @Override
            public SecondaryPagePresenter get() {
                // A null presenter throws a NullPointerException with this message instead of
                // being injected.
                return Preconditions.checkNotNull(module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
            }
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SecondaryPageController controller) {
        PresenterInjector.injectPresenter(controller, presenterProvider.get());
        SecondaryPageFieldInjector.setModel(controller, module.model());
        SecondaryPageFieldInjector.setAdapter(controller, module.adapter());
        SecondaryPageFieldInjector.setItemDecoration(controller, module.itemDecoration());
        // The controller receives the click stream from stateObservable and the icon state
        // observer from btnStateObserver.
        SecondaryPageFieldInjector.setToolbarClickObservable(controller, module.stateObservable());
        SecondaryPageFieldInjector.setToolbarUIStateObserver(controller, module.btnStateObserver());
        SecondaryPageFieldInjector.setActivity(controller, module.activity());
        SecondaryPageFieldInjector.setTrackHelper(controller, module.track());
    }

    @Override
    public XhsActivity activity() {
        return module.activity();
    }

    @Override
    public Observable<ToolbarUIState> toolbarIconState() {
        return module.btnStateObservable();
    }

    @Override
    public Observable<Float> alphaChangeObservable() {
        return module.alphaObservable();
    }

    @Override
    public Observer<ToolbarClickAction> toolbarClickObserver() {
        return module.stateObserver();
    }

    public static final class Builder {
        private SecondaryPageBuilder.SecondaryPageInteractor module;

        private SecondaryPageBuilder.SecondaryPageDependency parentComponent;

        private Builder() {
        }

        public Builder module(SecondaryPageBuilder.SecondaryPageInteractor module) {
            // The setters reject null at once, so a missing value fails here rather than later.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder parentComponent(SecondaryPageBuilder.SecondaryPageDependency parentComponent) {
            this.parentComponent = Preconditions.checkNotNull(parentComponent);
            return this;
        }

        public SecondaryPageBuilder.SecondaryPageComponent build() {
            // Each check throws an IllegalStateException naming the type when its setter was never
            // called.
            Preconditions.checkBuilderRequirement(module, SecondaryPageBuilder.SecondaryPageInteractor.class);
            Preconditions.checkBuilderRequirement(parentComponent, SecondaryPageBuilder.SecondaryPageDependency.class);
            return new DaggerSecondaryPageComponent(module);
        }
    }
}
