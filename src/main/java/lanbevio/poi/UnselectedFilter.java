/*
 * Lets an event pass only while the tag is not selected at that moment, so taps on an already
 * selected filter tag are dropped.
 */
package lanbevio.poi;

import poi.model.PoiFilterTag;

import io.reactivex.functions.Predicate;

import kotlin.Unit;

public final class UnselectedFilter<T> implements Predicate<Unit> {
    public final PoiFilterTag tag;

    @Override
    public final boolean test(Unit unit) {
        return !this.tag.getSelected();
    }

    public UnselectedFilter(PoiFilterTag poiFilterTag) {
        this.tag = poiFilterTag;
    }
}
