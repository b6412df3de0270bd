/*
 * Dagger-style component that injects a GoodsItemController. Construction stores the dependency
 * and wraps one factory per module value in DoubleCheck, so each provider creates its value on
 * first get and returns that same value afterwards. inject then hands the controller its
 * presenter, update stream, lifecycle stream, note id and action consumer. Instances are made
 * through the nested builder, which requires both module and dependency.
 */
package imagesearch.result.item.goods;

import javax.inject.Provider;

import lanbevio.search.model.GoodsItem;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import app.modules.widgets.multiadapter.arch.item.ControllerInjector;
import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class GoodsItemComponentImpl implements GoodsItemBuilder.GoodsItemComponent {

    public final GoodsItemBuilder.GoodsItemDependency dependency;

    public Provider<GoodsItemHolder> presenterProvider;

    public Provider<Observable<Triple<Function0<Integer>, GoodsItem, Object>>> updateObservableProvider;

    public Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleObservableProvider;

    public Provider<String> originalNoteIdProvider;

    public GoodsItemComponentImpl(GoodsItemBuilder.GoodsItemViewHolder offerModuler, GoodsItemBuilder.GoodsItemDependency dependency) {

        this.dependency = dependency;
        // initialize reads only the module; the stored dependency is used later, at injection.
        initialize(offerModuler, dependency);
    }

    public static GoodsItemComponentBuilder builder() {
        return new GoodsItemComponentBuilder();
    }

    public final void initialize(final GoodsItemBuilder.GoodsItemViewHolder offerModuler, final GoodsItemBuilder.GoodsItemDependency dependency) {
          // DoubleCheck makes the presenter one per component, even though presenter() on the
          // module creates a new one on each call.
          this.presenterProvider = DoubleCheck.provider(GoodsItemPresenterProvider.create(offerModuler));
          this.updateObservableProvider = DoubleCheck.provider(UpdateObservableProvider.create(offerModuler));
          this.lifecycleObservableProvider = DoubleCheck.provider(GoodsItemObservableProvider.create(offerModuler));
          this.originalNoteIdProvider = DoubleCheck.provider(OriginalNoteIdProvider.create(offerModuler));
    }

    @Override
    public void inject(GoodsItemController controller) {
        injectMembers(controller);
    }

    /**
     * A null module stream or note id makes its provider throw here, at the first injection, not
     * when the component is built.
     */
    public final GoodsItemController injectMembers(GoodsItemController instance) {
        PresenterInjector.injectPresenter(instance, presenterProvider.get());
        ControllerInjector.injectUpdateObservable(instance, updateObservableProvider.get());
        ControllerInjector.injectLifecycleObservable(instance, lifecycleObservableProvider.get());
        GoodsItemControllerInjector.setOriginalNoteId(instance, originalNoteIdProvider.get());
        // The consumer is fetched from the dependency on every injection rather than cached, and a
        // null result throws NullPointerException with this message.
        GoodsItemControllerInjector.setConsumer(instance, Preconditions.checkNotNull(
                dependency.getActionConsumer(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class GoodsItemComponentBuilder {

        public GoodsItemBuilder.GoodsItemViewHolder module;

        public GoodsItemBuilder.GoodsItemDependency dependency;

        public GoodsItemComponentBuilder() { }

        public GoodsItemComponentBuilder setModule(GoodsItemBuilder.GoodsItemViewHolder module) {
            // A null module is rejected at once with NullPointerException.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public GoodsItemComponentBuilder setDependency(GoodsItemBuilder.GoodsItemDependency dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        public GoodsItemBuilder.GoodsItemComponent build() {
            // Fails with IllegalStateException if setModule or setDependency was never called.
            Preconditions.checkBuilderRequirement(module, GoodsItemBuilder.GoodsItemViewHolder.class);
            Preconditions.checkBuilderRequirement(dependency, GoodsItemBuilder.GoodsItemDependency.class);

            return new GoodsItemComponentImpl(module , dependency);
        }
    }
}
