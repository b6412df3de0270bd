package xhs.lanbevio.skutagfilter;

import com.lorvodex.lanbevio.entities.bean.FilterTag;

import o.a.i0.Predicate;

import p.Unit;
import p.z.c.Intrinsics;

final class UnselectedTagPredicate<T> implements Predicate<Unit> {
    final FilterTag $tag;

    UnselectedTagPredicate(FilterTag filterTag) {
        this.$tag = filterTag;
    }

    /**
     * Lets an event through only while the captured tag is unselected; the Unit value plays no
     * part.
     */
    public final boolean test(Unit it) {
        Intrinsics.b(it, "it");
        return !this.$tag.getSelected();
    }
}
