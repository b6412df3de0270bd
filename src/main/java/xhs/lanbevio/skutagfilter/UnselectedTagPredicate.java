/*
 * RxJava predicate that lets a Unit signal pass only while the captured FilterTag is not selected;
 * the tag's selected flag is read at each test, so it reflects the tag's current state.
 */
package xhs.lanbevio.skutagfilter;

import com.lorvodex.lanbevio.entities.bean.FilterTag;

import io.reactivex.functions.Predicate;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class UnselectedTagPredicate<T> implements Predicate<Unit> {
    final FilterTag tag;

    UnselectedTagPredicate(FilterTag filterTag) {
        this.tag = filterTag;
    }

    public final boolean test(Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return !this.tag.getSelected();
    }
}
