/*
 * Routes the goods sticker area: it owns three child filter routers, each built lazily, and
 * attaches or detaches them, adding each child's view to this router's ViewGroup or clearing that
 * group. The two general routers come from FilterBuilder and the external one from
 * ExternalFilterBuilder, each built with this router's component as dependency and its view as
 * parent. Nothing is built until a getter first runs, so a detach call before the matching attach
 * still builds the child. Calling an attach method again before a detach would hand addView a view
 * that already has a parent, which Android rejects.
 */
package lanbevio.goodssticker;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.lorvodex.foundation.framework.v2.ViewLinker;

import search.goods.sticker.external.ExternalFilterBuilder;
import search.goods.sticker.external.ExternalFilterRouter;
import app.search.goods.filter.FilterBuilder;
import app.search.goods.filter.FilterRouter;

public final class GoodsStickerRouter extends ViewLinker<ViewGroup, GoodsStickerController, GoodsStickerRouter, GoodsStickerBuilder.Component> {
    /**
     * Kotlin property references for the three lazy getters, in declaration order: general,
     * general V1, external.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Each Lazy creates its child router on the first getValue and then returns that cached
     * instance for this router's lifetime.
     */
    public final Lazy generalStickerLinkerField;
    public final Lazy generalStickerV1LinkerField;
    public final Lazy externalStickerLinkerField;

    static {
        // Each reference pairs a property name with a getter signature so Kotlin reflection can
        // describe the lazy delegates.
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GoodsStickerRouter.class), "generalStickerLinker", "getGeneralStickerLinker()Lcom/lorvodex/lanbevio/search/result/goods/sticker/generalfilter/GeneralFilterLinker;");
        Reflection.property1(propertyReference1Impl);
        PropertyReference1Impl propertyReference1Impl2 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GoodsStickerRouter.class), "generalStickerV1Linker", "getGeneralStickerV1Linker()Lcom/lorvodex/lanbevio/search/result/goods/sticker/generalfilter/GeneralFilterLinker;");
        Reflection.property1(propertyReference1Impl2);
        PropertyReference1Impl propertyReference1Impl3 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GoodsStickerRouter.class), "externalStickerLinker", "getExternalStickerLinker()Lcom/lorvodex/lanbevio/search/result/goods/sticker/externalfilter/ExternalFilterLinker;");
        Reflection.property1(propertyReference1Impl3);
        delegatedProperties = new KProperty[]{propertyReference1Impl, propertyReference1Impl2, propertyReference1Impl3};
    }

    /**
     * The null checks run after super because Java requires the super call first. The lazy lambdas
     * below capture view and component, so both must stay usable until each child is first built.
     */
    public GoodsStickerRouter(final ViewGroup view, GoodsStickerController controller, final GoodsStickerBuilder.Component component) {
        super(view, controller, component);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");
        // A fresh FilterBuilder takes this component as its dependency and inflates the child with
        // view as its layout parent.
        this.generalStickerLinkerField = LazyKt.lazy(new Function0<FilterRouter>() {
            @Override
            public final FilterRouter invoke() {
                FilterBuilder filterBuilder = new FilterBuilder(component);
                return filterBuilder.build(view);
            }
        });
        // This is the same construction as the general router, but it is kept in its own Lazy, so
        // the V1 child is a separate instance with its own view.
        this.generalStickerV1LinkerField = LazyKt.lazy(new Function0<FilterRouter>() {
            @Override
            public final FilterRouter invoke() {
                FilterBuilder filterBuilder = new FilterBuilder(component);
                return filterBuilder.build(view);
            }
        });
        // The component is passed as the ExternalFilterDependency, so it supplies the filter
        // listener and the sticker action stream that the external child consumes.
        this.externalStickerLinkerField = LazyKt.lazy(new Function0<ExternalFilterRouter>() {
            @Override
            public final ExternalFilterRouter invoke() {
                ExternalFilterBuilder externalFilterBuilder = new ExternalFilterBuilder(component);
                return externalFilterBuilder.build(view);
            }
        });
    }

    /**
     * The first call builds and caches the router, and later calls return the same instance.
     */
    public final ExternalFilterRouter getExternalStickerLinker() {
        return (ExternalFilterRouter) this.externalStickerLinkerField.getValue();
    }

    public final FilterRouter getGeneralStickerLinker() {
        return (FilterRouter) this.generalStickerLinkerField.getValue();
    }

    public final FilterRouter getGeneralStickerV1Linker() {
        return (FilterRouter) this.generalStickerV1LinkerField.getValue();
    }

    /**
     * The framework attach runs before the view is added, and the child view becomes the
     * container's last child.
     */
    public final void attachGeneralV1() {
        attachChild(getGeneralStickerV1Linker());
        View view = getGeneralStickerV1Linker().getView();
        ViewGroup viewGroup = (ViewGroup) getView();
        viewGroup.addView(view);
    }

    /**
     * General is attached before external, so the external view follows the general one in the
     * container's child order.
     */
    public final void attachGeneralAndExternal() {
        attachChild(getGeneralStickerLinker());
        View view = getGeneralStickerLinker().getView();
        ViewGroup viewGroup = (ViewGroup) getView();
        viewGroup.addView(view);
        attachChild(getExternalStickerLinker());
        View view2 = getExternalStickerLinker().getView();
        ViewGroup viewGroup2 = (ViewGroup) getView();
        viewGroup2.addView(view2);
    }

    /**
     * removeAllViews clears every child of the container, so the result is consistent only when
     * the general view is the sole child.
     */
    public final void detachGeneral() {
        detachChild(getGeneralStickerLinker());
        ((ViewGroup) getView()).removeAllViews();
    }

    /**
     * Same pattern for the V1 child: the container is emptied whatever it holds.
     */
    public final void detachGeneralV1() {
        detachChild(getGeneralStickerV1Linker());
        ((ViewGroup) getView()).removeAllViews();
    }

    /**
     * Both children are detached before a single removeAllViews clears both of their views.
     */
    public final void detachGeneralAndExternal() {
        detachChild(getGeneralStickerLinker());
        detachChild(getExternalStickerLinker());
        ((ViewGroup) getView()).removeAllViews();
    }
}
