/*
 * Stateless mapper, shared through INSTANCE, that turns each accepted click on the comprehensive
 * sort tab into a FilterClickEvent of type 1. The null tag with mask 2 leaves the tag at its
 * default, as the other sort mappers do.
 */
package lanbevio.filter.widget;

import com.lorvodex.lanbevio.entities.bean.FilterTag;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilterBarPresenter$ComprehensiveSortMapper implements Function<Unit, FilterClickEvent> {
    public static final FilterBarPresenter$ComprehensiveSortMapper INSTANCE = new FilterBarPresenter$ComprehensiveSortMapper();

    public FilterBarPresenter$ComprehensiveSortMapper() {
    }

    public final FilterClickEvent apply(Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new FilterClickEvent(1, (FilterTag)null, 2, (DefaultConstructorMarker)null);
    }
}
