/*
 * Builds one goods-entity list item unit by creating a new item binder and controller, wiring them
 * through a generated component with the parent's dependency, and wrapping all three in a holder.
 * The module gives the binder to a new presenter. The dependency supplies the outward click
 * stream, which the component later injects into the controller. Each build call yields an
 * independent binder, controller and component.
 */
package lanbevio.goods.entity;

import lanbevio.search.model.SearchGoodsItem;

import com.lorvodex.foundation.framework.v2.BaseBuilder;
import app.share.adapter.linker.BaseModule;
import com.lorvodex.foundation.framework.v2.Component;

import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsEntityBuilder extends BaseBuilder<GoodsEntityItemBinder, GoodsEntityHolder, GoodsEntityBuilder.GoodsEntityDependency> {

    public interface GoodsEntityComponentApi extends Component<GoodsEntityController> {
    }

    public interface GoodsEntityDependency {
        /**
         * Receives each item click as the item paired with its adapter position; the component
         * rejects a null return when injecting the controller.
         */
        Subject<Pair<SearchGoodsItem, Integer>> clickStream();
    }

    public static final class GoodsEntityModule extends BaseModule<GoodsEntityItemBinder, GoodsEntityController> {
        public GoodsEntityModule(GoodsEntityItemBinder goodsEntityItemBinder, GoodsEntityController goodsEntityController) {
            super(goodsEntityItemBinder, goodsEntityController);
        }

        /**
         * Creates a new presenter around this module's binder on every call; the component caches
         * the first one, so one presenter is used per component.
         */
        public final GoodsEntityPresenter presenter() {
            return new GoodsEntityPresenter(getBinder());
        }
    }

    public GoodsEntityBuilder(GoodsEntityDependency goodsEntityDependency) {
        super(goodsEntityDependency);
    }

    @Override
    public GoodsEntityItemBinder createBinder() {
        return new GoodsEntityItemBinder();
    }

    /**
     * The binder and controller must be the same instances in the module and the holder, because
     * the presenter reads clicks from that binder and the controller is injected through that
     * component.
     */
    public final GoodsEntityHolder build() {
        GoodsEntityItemBinder createBinder = createBinder();
        GoodsEntityController goodsEntityController = new GoodsEntityController();
        GoodsEntityComponentApi build = GoodsEntityComponent.builder().dependency(getDependency()).module(new GoodsEntityModule(createBinder, goodsEntityController)).build();
        Intrinsics.checkExpressionValueIsNotNull(build, "component");
        return new GoodsEntityHolder(createBinder, goodsEntityController, build);
    }
}
