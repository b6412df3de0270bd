/*
 * Wires a goods-entity controller from a module and a parent dependency. The builder must receive
 * both before build. Construction sets up a cached presenter provider. Injecting a controller then
 * sets its presenter and the click stream from the dependency, so the controller forwards the
 * binder's clicks to the parent.
 */
package lanbevio.goods.entity;

import com.lorvodex.foundation.framework.v2.PresenterInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class GoodsEntityComponent implements GoodsEntityBuilder.GoodsEntityComponentApi {
    public final GoodsEntityBuilder.GoodsEntityDependency dependency;
    /**
     * Wrapped in DoubleCheck, so the module's presenter method runs once, lazily on the first get,
     * and later injections reuse that presenter.
     */
    public Provider<GoodsEntityPresenter> presenterProvider;

    public static final class GoodsEntityComponentBuilder {
        public GoodsEntityBuilder.GoodsEntityDependency dependency;
        public GoodsEntityBuilder.GoodsEntityModule module;

        public GoodsEntityComponentBuilder() {
        }

        public GoodsEntityComponentBuilder module(GoodsEntityBuilder.GoodsEntityModule module) {
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public GoodsEntityComponentBuilder dependency(GoodsEntityBuilder.GoodsEntityDependency dependency) {
            Preconditions.checkNotNull(dependency);
            this.dependency = dependency;
            return this;
        }

        /**
         * If module or dependency was never set, checkBuilderRequirement throws
         * IllegalStateException instead of building a half-wired component.
         */
        public GoodsEntityBuilder.GoodsEntityComponentApi build() {
            Preconditions.checkBuilderRequirement(this.module, GoodsEntityBuilder.GoodsEntityModule.class);
            Preconditions.checkBuilderRequirement(this.dependency, GoodsEntityBuilder.GoodsEntityDependency.class);
            return new GoodsEntityComponent(this.module, this.dependency);
        }
    }

    public static GoodsEntityComponentBuilder builder() {
        return new GoodsEntityComponentBuilder();
    }

    public GoodsEntityComponent(GoodsEntityBuilder.GoodsEntityModule goodsEntityModule, GoodsEntityBuilder.GoodsEntityDependency goodsEntityDependency) {
        this.dependency = goodsEntityDependency;
        initialize(goodsEntityModule, goodsEntityDependency);
    }

    public final void initialize(GoodsEntityBuilder.GoodsEntityModule goodsEntityModule, GoodsEntityBuilder.GoodsEntityDependency goodsEntityDependency) {
        this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(goodsEntityModule));
    }

    @Override
    public void inject(GoodsEntityController goodsEntityController) {
        injectMembers(goodsEntityController);
    }

    /**
     * Sets the presenter first, then the click stream. A null from clickStream throws
     * NullPointerException with the given message, so a controller is never left holding a null
     * subject.
     */
    public final GoodsEntityController injectMembers(GoodsEntityController instance) {
        PresenterInjector.injectPresenter(instance, this.presenterProvider.get());
        GoodsEntityControllerInjector.injectClickSubject(instance, Preconditions.checkNotNull(this.dependency.clickStream(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }
}
