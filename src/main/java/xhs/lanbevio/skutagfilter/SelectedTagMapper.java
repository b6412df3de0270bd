/*
 * RxJava mapping function that turns each Unit signal into a FilterClickEvent carrying the
 * FilterTag captured at construction, always with the fixed event code 6.
 */
package xhs.lanbevio.skutagfilter;

import com.lorvodex.lanbevio.entities.bean.FilterTag;

import lanbevio.filter.widget.FilterClickEvent;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class SelectedTagMapper<T, R> implements Function<Unit, FilterClickEvent> {
    final FilterTag tag;

    SelectedTagMapper(FilterTag filterTag) {
        this.tag = filterTag;
    }

    public final FilterClickEvent apply(Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new FilterClickEvent(6, this.tag);
    }
}
