package lanbevio.filter.widget;

import com.lorvodex.lanbevio.entities.bean.FilterTag;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a click to event type 2 and is used by the sortHotTv stream. Mask 2 makes the tag take its
 * default.
 */
public final class FilterBarPresenter$HotSortMapper implements Function<Unit, FilterClickEvent> {
    public static final FilterBarPresenter$HotSortMapper INSTANCE = new FilterBarPresenter$HotSortMapper();

    public FilterBarPresenter$HotSortMapper() {
    }

    public final FilterClickEvent apply(Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new FilterClickEvent(2, (FilterTag)null, 2, (DefaultConstructorMarker)null);
    }
}
