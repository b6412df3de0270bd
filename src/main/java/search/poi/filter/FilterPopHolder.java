/*
 * Links the pop view, its controller and the injection component into one ViewLinker, handing all
 * three to the base class unchanged.
 */
package search.poi.filter;

import com.lorvodex.lanbevio.search.result.poi.popview.SearchResultPoiFilterPopViewView;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import search.poi.filter.PoiFilterPopViewBuilder.PoiFilterPopViewComponent;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type Filter pop holder.
 */
public final class FilterPopHolder extends ViewLinker<SearchResultPoiFilterPopViewView, FilterPopController, FilterPopHolder, PoiFilterPopViewComponent> {
    public FilterPopHolder(SearchResultPoiFilterPopViewView searchResultPoiFilterPopViewView, FilterPopController filterPopController, PoiFilterPopViewComponent poiFilterPopViewComponent) {
        super(searchResultPoiFilterPopViewView, filterPopController, poiFilterPopViewComponent);
        // Each argument is checked after super runs; a null throws an exception naming view,
        // controller or component.
        Intrinsics.checkParameterIsNotNull(searchResultPoiFilterPopViewView, "view");
        Intrinsics.checkParameterIsNotNull(filterPopController, "controller");
        Intrinsics.checkParameterIsNotNull(poiFilterPopViewComponent, "component");
    }
}
