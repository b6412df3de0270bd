package lanbevio.filter.widget;

import com.lorvodex.lanbevio.entities.bean.FilterTag;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a click to event type 3 and is used by the sortTimeTv stream. Mask 2 makes the tag take its
 * default.
 */
public final class FilterBarPresenter$TimeSortMapper implements Function<Unit, FilterClickEvent> {
    public static final FilterBarPresenter$TimeSortMapper INSTANCE = new FilterBarPresenter$TimeSortMapper();

    public FilterBarPresenter$TimeSortMapper() {
    }

    public final FilterClickEvent apply(Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new FilterClickEvent(3, (FilterTag)null, 2, (DefaultConstructorMarker)null);
    }
}
