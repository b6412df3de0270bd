/*
 * Shared stateless mapper that turns every click on the custom filter tab into a FilterClickEvent
 * of type 5. It passes no tag, and mask 2 lets the event fill the tag with its default.
 */
package lanbevio.filter.widget;

import com.lorvodex.lanbevio.entities.bean.FilterTag;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilterBarPresenter$CustomFilterMapper implements Function<Unit, FilterClickEvent> {
    public static final FilterBarPresenter$CustomFilterMapper INSTANCE = new FilterBarPresenter$CustomFilterMapper();

    public FilterBarPresenter$CustomFilterMapper() {
    }

    public final FilterClickEvent apply(Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new FilterClickEvent(5, (FilterTag)null, 2, (DefaultConstructorMarker)null);
    }
}
