/*
 * Holds the list of banner events for a session; the constructor throws on null and keeps the
 * given list reference.
 */
package lanbevio.search.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SessionBannerState {
    public final List<SearchGoodsResponse.GoodsBanner> sessionBannerEvents;

    public SessionBannerState(List<? extends SearchGoodsResponse.GoodsBanner> sessionBannerEvents) {
        Intrinsics.checkParameterIsNotNull(sessionBannerEvents, "sessionBannerEvents");
        // The cast only narrows the generic type and stores the same list object, so later changes
        // the caller makes to that list show up here.
        this.sessionBannerEvents = (List<SearchGoodsResponse.GoodsBanner>) sessionBannerEvents;
    }

    public final List<SearchGoodsResponse.GoodsBanner> getSessionBannerEvents() {
        return this.sessionBannerEvents;
    }
}
