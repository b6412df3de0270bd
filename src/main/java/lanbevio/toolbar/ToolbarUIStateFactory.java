/*
 * Holds two shared toolbar states, each built once on first request by SkuToolbarModelFactory or
 * PoiToolbarModelFactory. The getters return the cached object from their Lazy, so every caller
 * gets the same instance. The static block fills PROPERTIES, creates INSTANCE and then sets up
 * both Lazy values.
 */
package lanbevio.toolbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class ToolbarUIStateFactory {
    public static final Lazy skuToolbarModel;
    public static final Lazy poiToolbarModel;
    public static final KProperty[] PROPERTIES;
    public static final ToolbarUIStateFactory INSTANCE;

    @NotNull
    public final ToolbarUIState getSkuToolbarModel() {
        Lazy lazy = skuToolbarModel;
        KProperty property = PROPERTIES[0];
        // The first call runs the factory function; later calls return the same stored state.
        return (ToolbarUIState)lazy.getValue();
    }

    @NotNull
    public final ToolbarUIState getPoiToolbarModel() {
        Lazy lazy = poiToolbarModel;
        KProperty property = PROPERTIES[1];
        return (ToolbarUIState)lazy.getValue();
    }

    static {
        PropertyReference1Impl skuProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ToolbarUIStateFactory.class), "skuToolbarModel", "getSkuToolbarModel()Lcom/lorvodex/lanbevio/pages/toolbar/PageToolbarUIModel;");
        Reflection.property1(skuProperty);
        PropertyReference1Impl poiProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ToolbarUIStateFactory.class), "poiToolbarModel", "getPoiToolbarModel()Lcom/lorvodex/lanbevio/pages/toolbar/PageToolbarUIModel;");
        Reflection.property1(poiProperty);
        PROPERTIES = new KProperty[]{(KProperty)skuProperty, (KProperty)poiProperty};
        INSTANCE = new ToolbarUIStateFactory();
        // LazyThreadSafetyMode.NONE uses no locking, so these getters must be used from one
        // thread; concurrent first access has undefined behaviour.
        skuToolbarModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0)SkuToolbarModelFactory.INSTANCE);
        poiToolbarModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0)PoiToolbarModelFactory.INSTANCE);
    }
}
