/*
 * Holds one LocalFeedPoi together with a fixed history flag and a mutable impression flag. data is
 * required, and the default-argument constructor lets callers leave out isImpression.
 */
package nearby.search.model;

import lanbevio.search.model.LocalFeedPoi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchItem {

    public final LocalFeedPoi data;
    public final boolean isHistory;
    /**
     * The only mutable field, changed through setImpression.
     */
    public boolean isImpression;

    public SearchItem(LocalFeedPoi localFeedPoi, boolean isHistory, boolean isImpression) {
        // A null data argument throws before any field is set.
        Intrinsics.checkParameterIsNotNull(localFeedPoi, "data");
        this.data = localFeedPoi;
        this.isHistory = isHistory;
        this.isImpression = isImpression;
    }

    public final LocalFeedPoi getData() {
        return this.data;
    }

    public final boolean isHistory() {
        return this.isHistory;
    }

    public final boolean isImpression() {
        return this.isImpression;
    }

    public final void setImpression(boolean isImpression) {
        this.isImpression = isImpression;
    }

    // Default-argument constructor: bit 4 of the mask means isImpression was omitted and becomes false.
    public SearchItem(LocalFeedPoi localFeedPoi, boolean isHistory, boolean isImpression, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: a mask of 4 with isImpression true stores false, while a mask of 0 keeps the
        // passed true; other mask bits do not affect the result.
        this(localFeedPoi, isHistory, (i & 4) != 0 ? false : isImpression);
    }
}
