/*
 * An immutable value that pairs a sort or filter choice with an optional tag. Equality and hashing
 * cover both fields, so two events with the same type and equal tags are interchangeable as keys
 * or in comparisons.
 */
package l.f0.g.p.g.d0.filter;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilterEvent {

    public final FilterSortType type;

    public final ResultNoteFilterTag tagInfo;

    public FilterEvent(FilterSortType type, ResultNoteFilterTag tagInfo) {
        // Only type is checked here, and a null type throws at once. A null tagInfo is allowed and
        // means the event carries no tag.
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.type = type;
        this.tagInfo = tagInfo;
    }

    /** A sort or filter event without a tag (the Kotlin default of tagInfo). */
    public FilterEvent(FilterSortType type) {
        this(type, null);
    }

    public /* synthetic */ FilterEvent(FilterSortType filterSortType, ResultNoteFilterTag resultNoteFilterTag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // The bit with value 2 in mask marks tagInfo as omitted. For example, mask 2 yields a null
        // tag whatever argument was passed, while mask 0 keeps the passed tag.
        this(filterSortType, (mask & 2) != 0 ? null : resultNoteFilterTag);
    }

    public final ResultNoteFilterTag getTagInfo() {
        return this.tagInfo;
    }

    public final FilterSortType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FilterEvent) && Intrinsics.areEqual(this.type, ((FilterEvent) obj).type) && Intrinsics.areEqual(this.tagInfo, ((FilterEvent) obj).tagInfo);
        }
        return true;
    }

    @Override
    public int hashCode() {
        FilterSortType filterSortType = this.type;
        // This combines the two fields as type hash times 31 plus tag hash, where a null tag
        // counts as 0. For example, with a type hash of 5 and no tag, the result is 155.
        int hashCode = (filterSortType != null ? filterSortType.hashCode() : 0) * 31;
        ResultNoteFilterTag resultNoteFilterTag = this.tagInfo;
        return hashCode + (resultNoteFilterTag != null ? resultNoteFilterTag.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ResultNoteFilterAction(type=" + this.type + ", tagInfo=" + this.tagInfo + ")";
    }
}
