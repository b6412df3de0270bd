/*
 * Mutable holder of five tab state codes that FilterBarPresenter.bindFilterBean passes to
 * updateTabView and the two filter updaters, where 1 means normal and 2 selected. Two items are
 * equal and hash alike when all five codes match.
 */
package lanbevio.filter.widget;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FilterTagItem {
    public int showComprehensive;
    public int showSortHot;
    public int showSortNew;
    public int showFilterVideo;
    public int showFilterCustom;

    public final int getShowComprehensive() {
        return this.showComprehensive;
    }

    public final void setShowComprehensive(int showComprehensive) {
        this.showComprehensive = showComprehensive;
    }

    public final int getShowSortHot() {
        return this.showSortHot;
    }

    public final void setShowSortHot(int showSortHot) {
        this.showSortHot = showSortHot;
    }

    public final int getShowSortNew() {
        return this.showSortNew;
    }

    public final void setShowSortNew(int showSortNew) {
        this.showSortNew = showSortNew;
    }

    public final int getShowFilterVideo() {
        return this.showFilterVideo;
    }

    public final void setShowFilterVideo(int showFilterVideo) {
        this.showFilterVideo = showFilterVideo;
    }

    public final int getShowFilterCustom() {
        return this.showFilterCustom;
    }

    /**
     * Stores the codes unchecked; a value other than 1 or 2 is accepted here and later leaves the
     * matching tab as it was.
     */
    public FilterTagItem(int showComprehensive, int showSortHot, int showSortNew, int showFilterVideo, int showFilterCustom) {
        this.showComprehensive = showComprehensive;
        this.showSortHot = showSortHot;
        this.showSortNew = showSortNew;
        this.showFilterVideo = showFilterVideo;
        this.showFilterCustom = showFilterCustom;
    }

    // Default-argument bridge: comprehensive defaults to 2, the others to 1
    public FilterTagItem(int showComprehensive, int showSortHot, int showSortNew, int showFilterVideo, int showFilterCustom, int mask, DefaultConstructorMarker marker) {
        // Each mask bit picks one argument in order: bit 1 comprehensive, 2 hot, 4 new, 8 video,
        // 16 custom. Example: mask 5 sets comprehensive to 2 and new to 1 but keeps hot, video and
        // custom from the call.
        this((mask & 1) != 0 ? 2 : showComprehensive,
                (mask & 2) != 0 ? 1 : showSortHot,
                (mask & 4) != 0 ? 1 : showSortNew,
                (mask & 8) != 0 ? 1 : showFilterVideo,
                (mask & 16) != 0 ? 1 : showFilterCustom);
    }

    public FilterTagItem() {
        // Mask 31 sets all five bits, so every zero passed here is replaced, giving (2, 1, 1, 1,
        // 1).
        this(0, 0, 0, 0, 0, 31, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof FilterTagItem && ((FilterTagItem)other).showComprehensive == this.showComprehensive && ((FilterTagItem)other).showSortHot == this.showSortHot && ((FilterTagItem)other).showSortNew == this.showSortNew && ((FilterTagItem)other).showFilterVideo == this.showFilterVideo && ((FilterTagItem)other).showFilterCustom == this.showFilterCustom);
    }

    public int hashCode() {
        // Folds the five codes with multiplier 31; for (2,1,1,1,1) the steps give 63, 1954, 60575
        // and finally 1877826.
        int result = this.showComprehensive;
        result = result * 31 + this.showSortHot;
        result = result * 31 + this.showSortNew;
        result = result * 31 + this.showFilterVideo;
        return result * 31 + this.showFilterCustom;
    }

    public String toString() {
        // The printed label is this literal name, not the class's own name.
        return "LanbevioNoteGeneralFilterBean(showComprehensive=" + this.showComprehensive + ", showSortHot=" + this.showSortHot + ", showSortNew=" + this.showSortNew + ", showFilterVideo=" + this.showFilterVideo + ", showFilterCustom=" + this.showFilterCustom + ")";
    }
}
