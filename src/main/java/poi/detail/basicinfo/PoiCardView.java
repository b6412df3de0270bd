/*
 * Links the LinearLayout of the basic-info card to its UserCardController and its injection
 * component through the framework's ViewLinker. It adds only Kotlin null checks on the three
 * constructor arguments. Those checks run after super, so the base constructor receives the
 * arguments before any check.
 */
package poi.detail.basicinfo;

import android.widget.LinearLayout;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import kotlin.jvm.internal.Intrinsics;

public final class PoiCardView extends ViewLinker<LinearLayout, UserCardController, PoiCardView, PoiBasicInfoBuilder.PoiBasicInfoComponent> {
    public PoiCardView(LinearLayout view, UserCardController controller, PoiBasicInfoBuilder.PoiBasicInfoComponent component) {
        super(view, controller, component);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");
    }
}
