/*
 * Keeps an in-memory list of LocalFeedPoi entries and finds one by POI id. The class never adds or
 * removes entries itself, and getHistoryTags returns the field itself, so containInTags searches
 * whatever callers put in it.
 */
package search.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lanbevio.search.model.LocalFeedPoi;
import kotlin.jvm.internal.Intrinsics;

/**
 * 用于存储POI历史标签
 */
public final class HistoryTagStore {

    public final ArrayList<LocalFeedPoi> historyTags = new ArrayList<>();

    public final ArrayList<LocalFeedPoi> getHistoryTags() {
        return this.historyTags;
    }

    /**
     * Scans the whole list, collects every entry whose POI id matches (two null ids count as a
     * match) and returns the earliest one, or null if nothing matches or the list is empty.
     */
    public final LocalFeedPoi containInTags(LocalFeedPoi localFeedPoi) {
        Intrinsics.checkParameterIsNotNull(localFeedPoi, "newHisroty");
        Iterable tags = this.historyTags;
        Collection arrayList = new ArrayList();
        for (Object next : tags) {
            if (Intrinsics.areEqual(((LocalFeedPoi) next).getPoiId(), localFeedPoi.getPoiId())) {
                arrayList.add(next);
            }
        }
        Iterator it = ((List) arrayList).iterator();
        if (it.hasNext()) {
            return (LocalFeedPoi) it.next();
        }
        return null;
    }
}
