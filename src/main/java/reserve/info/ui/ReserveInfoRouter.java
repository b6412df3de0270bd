/*
 * Groups the reserve-info LinearLayout, its controller and the component into one router unit
 * through the framework base class. It adds no behavior of its own, and its null checks run only
 * after the base constructor has received the arguments.
 */
package reserve.info.ui;

import android.widget.LinearLayout;

import com.lorvodex.foundation.framework.v2.ViewLinker;

import kotlin.jvm.internal.Intrinsics;

public final class ReserveInfoRouter extends ViewLinker<LinearLayout, ReserveInfoController, ReserveInfoRouter, ReserveInfoBuilder.ReserveInfoComponent> {
    public ReserveInfoRouter(LinearLayout view, ReserveInfoController controller, ReserveInfoBuilder.ReserveInfoComponent component) {
        super(view, controller, component);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");

    }
}
