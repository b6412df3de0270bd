/*
 * Wires the POI basic-info card for injection. A builder collects the page scope and the POI
 * dependency, the constructor turns the scope into three providers, and inject fills a
 * UserCardController with its presenter, context and POI detail. Each provider is wrapped in
 * DoubleCheck, so the scope is queried at most once per component, and every controller injected
 * by the same component shares those instances.
 */
package poi.detail.basicinfo;

import android.content.Context;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import poi.model.PoiDetail;

public final class PageComponent implements PoiBasicInfoBuilder.PoiBasicInfoComponent {
    public Provider<Context> contextProvider;
    public Provider<PoiBasicInfoHolder> presenterProvider;
    public Provider<PoiDetail> poiInfoProvider;

    public static final class PageComponentBuilder {
        public PoiBasicInfoBuilder.PoiBasicInfoScope pageModule;
        public PoiBasicInfoBuilder.PoiBasicInfoDependency poiModule;

        public PageComponentBuilder() {
        }

        /**
         * Both setters reject null at once. build then fails if either setter was never called.
         */
        public PageComponentBuilder pageModule(PoiBasicInfoBuilder.PoiBasicInfoScope pageModule) {
            this.pageModule = (PoiBasicInfoBuilder.PoiBasicInfoScope) Preconditions.checkNotNull(pageModule);
            return this;
        }

        public PageComponentBuilder poiModule(PoiBasicInfoBuilder.PoiBasicInfoDependency poiModule) {
            this.poiModule = (PoiBasicInfoBuilder.PoiBasicInfoDependency) Preconditions.checkNotNull(poiModule);
            return this;
        }

        public PoiBasicInfoBuilder.PoiBasicInfoComponent build() {
            // checkBuilderRequirement throws an IllegalStateException that names the missing
            // module type, before any PageComponent is created.
            Preconditions.checkBuilderRequirement(this.pageModule, PoiBasicInfoBuilder.PoiBasicInfoScope.class);
            Preconditions.checkBuilderRequirement(this.poiModule, PoiBasicInfoBuilder.PoiBasicInfoDependency.class);
            return new PageComponent(this.pageModule, this.poiModule);
        }
    }

    public static PageComponentBuilder builder() {
        return new PageComponentBuilder();
    }

    public PageComponent(PoiBasicInfoBuilder.PoiBasicInfoScope pageModuleParam, PoiBasicInfoBuilder.PoiBasicInfoDependency poiModuleParam) {
        initialize(pageModuleParam, poiModuleParam);
    }

    public final void initialize(PoiBasicInfoBuilder.PoiBasicInfoScope pageModuleParam, PoiBasicInfoBuilder.PoiBasicInfoDependency poiModuleParam) {
        // DoubleCheck keeps the result of the first get. A null from the scope therefore fails on
        // first use, and later gets return the cached object without calling the scope again.
        this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(pageModuleParam));
        this.contextProvider = DoubleCheck.provider(ContextProvider.create(pageModuleParam));
        this.poiInfoProvider = DoubleCheck.provider(PoiInfoProvider.create(pageModuleParam));
    }

    @Override // poi.detail.basicinfo.PoiBasicInfoBuilder.PoiBasicInfoComponent
    public void inject(UserCardController controller) {
        injectController(controller);
    }

    /**
     * The presenter goes in first through the framework's injector, then the context and poiInfo
     * fields. All three must be set before onAttach, which reads the presenter and poiInfo.
     */
    public final UserCardController injectController(UserCardController instance) {
        PresenterInjector.injectPresenter(instance, (PoiBasicInfoHolder) this.presenterProvider.get());
        ControllerMembersInjector.injectContext(instance, this.contextProvider.get());
        ControllerMembersInjector.injectPoiInfo(instance, this.poiInfoProvider.get());
        return instance;
    }
}
