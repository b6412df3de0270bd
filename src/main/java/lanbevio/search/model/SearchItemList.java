/*
 * An ArrayList of NoteTopicItem with an extra isOneBoxBelow flag. The Object-typed overrides of
 * indexOf, lastIndexOf, contains and remove first check the argument's type, and only then call a
 * NoteTopicItem overload that defers to ArrayList. In the same way, size goes through getSize and
 * remove(int) goes through removeAt.
 */
package lanbevio.search.model;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchItemList extends ArrayList<NoteTopicItem> {
    public boolean isOneBoxBelow;

    public SearchItemList() {
        // Bit 1 of the mask is set, so the flag defaults to false.
        this(false, 1, null);
    }

    public SearchItemList(boolean z) {
        this.isOneBoxBelow = z;
    }

    public SearchItemList(boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? false : z);
    }

    @Override
    public final int size() {
        return getSize();
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final int indexOf(Object searchItem) {
        // Anything that is not a NoteTopicItem, null included, can never be in the list, so the
        // lookup answers -1 without searching.
        if (searchItem instanceof NoteTopicItem) {
            return indexOf((NoteTopicItem) searchItem);
        }
        return -1;
    }

    public int indexOf(NoteTopicItem searchItem) {
        return super.indexOf(searchItem);
    }

    public final boolean isOneBoxBelow() {
        return this.isOneBoxBelow;
    }

    @Override
    public final int lastIndexOf(Object searchItem) {
        // Uses the same type gate as indexOf: any other argument, null included, gives -1.
        if (searchItem instanceof NoteTopicItem) {
            return lastIndexOf((NoteTopicItem) searchItem);
        }
        return -1;
    }

    public int lastIndexOf(NoteTopicItem searchItem) {
        return super.lastIndexOf(searchItem);
    }

    /**
     * Declared with a NoteTopicItem return type and routed through removeAt. It shifts later
     * elements left, and it throws for an index outside 0 to size-1, as ArrayList.remove does.
     */
    public final NoteTopicItem remove(int i) {
        return removeAt(i);
    }

    @Override
    public final boolean remove(Object searchItem) {
        // Non-NoteTopicItem arguments report false and leave the list unchanged.
        if (searchItem instanceof NoteTopicItem) {
            return remove((NoteTopicItem) searchItem);
        }
        return false;
    }

    public boolean remove(NoteTopicItem searchItem) {
        return super.remove(searchItem);
    }

    public NoteTopicItem removeAt(int i) {
        return super.remove(i);
    }

    public final void setOneBoxBelow(boolean isOneBoxBelow) {
        this.isOneBoxBelow = isOneBoxBelow;
    }

    @Override
    public final boolean contains(Object searchItem) {
        // A null or non-NoteTopicItem argument is reported as absent without a search.
        if (searchItem instanceof NoteTopicItem) {
            return contains((NoteTopicItem) searchItem);
        }
        return false;
    }

    public boolean contains(NoteTopicItem searchItem) {
        return super.contains(searchItem);
    }
}
