/*
 * Links the pop view's view, controller and component through ViewLinker. It adds only null checks
 * on the three arguments.
 */
package search.poi.filter.singlepopview;

import com.lorvodex.lanbevio.search.result.poi.singlePopView.SearchResultPoiFilterSinglePopViewView;

import com.lorvodex.foundation.framework.v2.ViewLinker;

import kotlin.jvm.internal.Intrinsics;

import search.poi.filter.singlepopview.PoiFilterSinglePopViewBuilder.PoiFilterSinglePopViewComponent;

public final class SinglePopViewBuilder extends ViewLinker<SearchResultPoiFilterSinglePopViewView, SinglePopViewController, SinglePopViewBuilder, PoiFilterSinglePopViewComponent> {
    public SinglePopViewBuilder(SearchResultPoiFilterSinglePopViewView view, SinglePopViewController controller, PoiFilterSinglePopViewComponent component) {
        super(view, controller, component);
        // These checks run after the superclass constructor, so ViewLinker receives the arguments
        // before a null one is rejected here.
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");
    }
}
