package xhs.lanbevio.skutagfilter;

import com.lorvodex.lanbevio.entities.bean.FilterTag;

import lanbevio.filter.widget.FilterClickEvent;

import o.a.i0.Function;

import p.Unit;
import p.z.c.Intrinsics;

final class SelectedTagMapper<T, R> implements Function<Unit, FilterClickEvent> {
    final FilterTag $tag;

    SelectedTagMapper(FilterTag filterTag) {
        this.$tag = filterTag;
    }

    /**
     * Any Unit event becomes a click event of kind 6 carrying the captured tag.
     */
    public final FilterClickEvent apply(Unit it) {
        Intrinsics.b(it, "it");
        return new FilterClickEvent(6, this.$tag);
    }
}
