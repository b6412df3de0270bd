/*
 * Immutable event carrying the position and tag of a clicked filter.
 */
package lanbevio.filter.widget;

import com.lorvodex.lanbevio.entities.bean.FilterTag;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FilterClickEvent {
    public final int index;
    public final FilterTag tag;

    public FilterClickEvent(int index, FilterTag filterTag) {
        this.index = index;
        this.tag = filterTag;
    }

    /**
     * Bit 2 of mask selects the default and leaves tag null, so mask 2 ignores filterTag; index is
     * always taken as given.
     */
    public FilterClickEvent(int index, FilterTag filterTag, int mask, DefaultConstructorMarker marker) {
        this(index, (mask & 2) != 0 ? null : filterTag);
    }

    public final FilterTag getTag() {
        return this.tag;
    }

    public final int getIndex() {
        return this.index;
    }
}
