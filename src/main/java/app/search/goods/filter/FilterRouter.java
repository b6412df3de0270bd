/*
 * Ties the filter bar's view, controller and component into the one router object that
 * FilterBuilder.build returns; the null checks run after the superclass constructor has already
 * received the values.
 */
package app.search.goods.filter;

import android.view.View;

import com.lorvodex.foundation.framework.v2.ViewLinker;

import kotlin.jvm.internal.Intrinsics;

public final class FilterRouter extends ViewLinker<View, FilterController, FilterRouter,
        FilterBuilder.FilterComponent> {


    public FilterRouter(View view, FilterController controller, FilterBuilder.FilterComponent component) {
        super(view, controller, component);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");
    }
}
