/*
 * Tracks whether a user search has more pages; hasMore is the only state kept, set at construction
 * and changed through setHasMore.
 */
package search.result.user;

import java.util.ArrayList;
import java.util.List;

import lanbevio.search.model.SearchUser;
import lanbevio.search.model.ViolationInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserSearchState {
    public boolean hasMore;

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }

    public UserSearchState() {
        // Mask 7 selects all defaults: an empty ArrayList, null violation info and hasMore false.
        this(null, null, false, 7, null);
    }

    public UserSearchState(List<SearchUser> searResultUsers, ViolationInfo violationInfo, boolean z2) {
        // A null list throws here.
        Intrinsics.checkParameterIsNotNull(searResultUsers, "searResultUsers");
        this.hasMore = z2;
    }

    // Each set bit of the mask replaces the matching argument with its default value
    public UserSearchState(List list, ViolationInfo violationInfo, boolean z2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? new ArrayList() : list, (i & 2) != 0 ? null : violationInfo, (i & 4) != 0 ? false : z2);
    }
}
