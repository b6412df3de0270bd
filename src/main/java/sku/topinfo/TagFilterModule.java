package sku.topinfo;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import com.lorvodex.foundation.framework.v2.Component;
import lanbevio.sku.page.SkuDataModel;
import lanbevio.sku.page.SkuTrackHelper;

import app.modules.widgets.adapter.linker.base.BaseBinderController;
import app.modules.widgets.adapter.linker.base.BaseModule;

import o.a.q0.PublishSubject;

import p.z.c.Intrinsics;

/**
 * Wires the SKU top-info binder, controller and DI component into a TagFilterRouter.
 */
public final class TagFilterModule extends BaseModule<SkuTopInfoAdapter, TagFilterRouter, TagFilterDependencies> {

    public static final class TagFilterBinderBuilder extends BaseBinderController<SkuTopInfoAdapter, SkuActionController> {
        public TagFilterBinderBuilder(SkuTopInfoAdapter binder, SkuActionController controller, MultiTypeAdapter adapter) {
            super(binder, controller);
            Intrinsics.b(binder, "binder");
            Intrinsics.b(controller, "controller");
            Intrinsics.b(adapter, "adapter");
        }

        /**
         * Each call wraps the binder this builder holds in a new presenter; the component caches
         * it so only one is used.
         */
        public final TagFilterPresenter presenter() {
            return new TagFilterPresenter(getBinder());
        }
    }

    public interface TagFilterComponentContract extends Component<SkuActionController> {
    }

    /**
     * The component rejects a null return from any of these during injection.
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
        Intrinsics.b(dependency, "dependency");
    }

    /**
     * Each call creates a fresh binder, controller and component. The same controller goes into
     * both the module and the router, so whatever the component injects lands on the controller
     * the router holds.
     */
    public final TagFilterRouter build(MultiTypeAdapter adapter) {
        Intrinsics.b(adapter, "adapter");
        SkuTopInfoAdapter binder = createBinder();
        SkuActionController controller = new SkuActionController();
        DaggerTagFilterComponent.Builder builder = DaggerTagFilterComponent.builder();
        builder.dependency(getDependency());
        builder.module(new TagFilterBinderBuilder(binder, controller, adapter));
        TagFilterComponentContract build = builder.build();
        Intrinsics.a((Object) build, "component");
        return new TagFilterRouter(binder, controller, build);
    }
}
