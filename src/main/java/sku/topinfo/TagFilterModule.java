/*
 * Builder that assembles the tag filter unit: build() creates a fresh SkuTopInfoAdapter binder and
 * SkuActionController, wraps them with the adapter in a TagFilterBinderBuilder module, builds a
 * DaggerTagFilterComponent from that module plus the stored dependencies, and returns a
 * TagFilterRouter holding the same binder, controller and component. TagFilterDependencies lists
 * what the enclosing screen must supply, and TagFilterBinderBuilder is where the component gets
 * its presenter.
 */
package sku.topinfo;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import com.lorvodex.foundation.framework.v2.Component;
import lanbevio.sku.page.SkuDataModel;
import lanbevio.sku.page.SkuTrackHelper;

import com.lorvodex.foundation.framework.v2.BaseBuilder;
import app.share.adapter.linker.BaseModule;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

public final class TagFilterModule extends BaseBuilder<SkuTopInfoAdapter, TagFilterRouter, TagFilterModule.TagFilterDependencies> {

    public static final class TagFilterBinderBuilder extends BaseModule<SkuTopInfoAdapter, SkuActionController> {
        public TagFilterBinderBuilder(SkuTopInfoAdapter binder, SkuActionController controller, MultiTypeAdapter adapter) {
            super(binder, controller);
            Intrinsics.checkParameterIsNotNull(binder, "binder");
            Intrinsics.checkParameterIsNotNull(controller, "controller");
            Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        }

        /**
         * Returns a new presenter over the module's binder on each call; the component caches the
         * first one.
         */
        public final TagFilterPresenter presenter() {
            return new TagFilterPresenter(getBinder());
        }
    }

    public interface TagFilterComponentContract extends Component<SkuActionController> {
    }

    /**
     * Implementations must return non-null from every method, since the component rejects null at
     * injection time.
     */
    public interface TagFilterDependencies {
        XhsActivity activity();

        SkuDataModel getDataModel();

        PublishSubject<String> getEvents();

        String getIntentAwardId();

        SkuTrackHelper getTrackHelper();
    }

    public SkuTopInfoAdapter createBinder() {
        return new SkuTopInfoAdapter();
    }

    public TagFilterModule(TagFilterDependencies dependency) {
        super(dependency);
        Intrinsics.checkParameterIsNotNull(dependency, "dependency");
    }

    /**
     * Each call makes a new binder, controller and component, so two calls give two independent
     * units.
     */
    public final TagFilterRouter build(MultiTypeAdapter adapter) {
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        SkuTopInfoAdapter binder = createBinder();
        SkuActionController controller = new SkuActionController();
        DaggerTagFilterComponent.Builder builder = DaggerTagFilterComponent.builder();
        builder.dependency(getDependency());
        builder.module(new TagFilterBinderBuilder(binder, controller, adapter));
        TagFilterComponentContract build = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "component");
        return new TagFilterRouter(binder, controller, build);
    }
}
