/*
 * Dagger component that wires the external filter feature. A builder collects the view module and
 * the dependency, and the component caches one presenter made from the view module. Its inject
 * methods give the controller that presenter plus the sticker action stream, and give the
 * presenter its filter listener. Values from the dependency are read at each inject call rather
 * than at build time, and a null return fails with a NullPointerException.
 */
package search.goods.sticker.external;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import search.result.goods.adapter.GoodsFilterListener;
import search.goods.sticker.external.ExternalFilterBuilder.ExternalFilterComponent;
import search.goods.sticker.external.ExternalFilterBuilder.ExternalFilterDependency;
import search.goods.sticker.external.ExternalFilterBuilder.ExternalFilterView;

public final class DaggerExternalFilterComponent implements ExternalFilterComponent {
    /**
     * Wrapped in DoubleCheck, so every get returns the same presenter for this component.
     */
    public Provider<ExternalFilterPresenter> presenterProvider;
    public final ExternalFilterDependency dependency;

    /**
     * Collects the two required inputs; each setter rejects null at once and returns the builder
     * for chaining.
     */
    public static final class DaggerExternalFilterComponentBuilder {
        public ExternalFilterDependency dependencyField;
        public ExternalFilterView viewModuleField;

        public DaggerExternalFilterComponentBuilder() {
        }

        /**
         * The byte argument only selects this overload and is ignored.
         */
        public DaggerExternalFilterComponentBuilder(byte b) {
            this();
        }

        public DaggerExternalFilterComponentBuilder viewModule(ExternalFilterView externalFilterView) {
            this.viewModuleField = (ExternalFilterView) Preconditions.checkNotNull(externalFilterView);
            return this;
        }

        public DaggerExternalFilterComponentBuilder dependency(ExternalFilterDependency externalFilterDependency) {
            this.dependencyField = (ExternalFilterDependency) Preconditions.checkNotNull(externalFilterDependency);
            return this;
        }

        /**
         * If either input was never set, this fails with an IllegalStateException that names the
         * missing type.
         */
        public ExternalFilterComponent build() {
            Preconditions.checkBuilderRequirement(this.viewModuleField, ExternalFilterView.class);
            Preconditions.checkBuilderRequirement(this.dependencyField, ExternalFilterDependency.class);
            return new DaggerExternalFilterComponent(this.viewModuleField, this.dependencyField, (byte) 0);
        }
    }

    public DaggerExternalFilterComponent(ExternalFilterView externalFilterView, ExternalFilterDependency externalFilterDependency, byte b) {
        this(externalFilterView, externalFilterDependency);
    }

    public DaggerExternalFilterComponent(ExternalFilterView externalFilterView, ExternalFilterDependency externalFilterDependency) {
        this.dependency = externalFilterDependency;
        initialize(externalFilterView, externalFilterDependency);
    }

    public static DaggerExternalFilterComponentBuilder builder() {
        return new DaggerExternalFilterComponentBuilder();
    }

    /**
     * The presenter comes only from the view module, and DoubleCheck delays its creation to the
     * first get and makes it happen at most once.
     */
    public final void initialize(ExternalFilterView externalFilterView, ExternalFilterDependency externalFilterDependency) {
        this.presenterProvider = DoubleCheck.provider(ExternalFilterPresenterFactory.create(externalFilterView));
    }

    @Override
    public void inject(ExternalFilterController externalFilterController) {
        injectController(externalFilterController);
    }

    @Override
    public void injectPresenter(ExternalFilterPresenter externalFilterPresenter) {
        injectPresenterMembers(externalFilterPresenter);
    }

    /**
     * Gives the controller the cached presenter first, then reads the observable from the
     * dependency; the same controller object is returned.
     */
    public final ExternalFilterController injectController(ExternalFilterController externalFilterController) {
        PresenterInjector.injectPresenter(externalFilterController, this.presenterProvider.get());
        Observable observable = this.dependency.getStickerActionObservable();
        Preconditions.checkNotNull(observable, "Cannot return null from a non-@Nullable component method");
        ExternalFilterControllerInjector.injectStickerActionObservable(externalFilterController, observable);
        return externalFilterController;
    }

    /**
     * The listener is read from the dependency on each call, so each injection gets whatever the
     * dependency returns at that moment.
     */
    public final ExternalFilterPresenter injectPresenterMembers(ExternalFilterPresenter externalFilterPresenter) {
        GoodsFilterListener goodsFilterListener = this.dependency.getFilterListener();
        Preconditions.checkNotNull(goodsFilterListener, "Cannot return null from a non-@Nullable component method");
        ExternalFilterPresenterInjector.injectFilterListener(externalFilterPresenter, goodsFilterListener);
        return externalFilterPresenter;
    }
}
