/*
 * Holds search-history tags in memory and looks one up by word, either from another HistoryTag or
 * from a plain keyword. Both lookups scan the live list returned by getHistoryTags, and the class
 * itself never adds entries.
 */
package search.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 保存搜索历史
 */
public final class WordHistoryStore {

    public final ArrayList<HistoryTag> historyTags = new ArrayList<>();

    public final ArrayList<HistoryTag> getHistoryTags() {
        return this.historyTags;
    }

    /**
     * Returns the earliest stored tag with the same word, or null if none matches; count, link and
     * the other fields are ignored, as in HistoryTag.equals.
     */
    public final HistoryTag containInTags(HistoryTag historyTag) {
        Intrinsics.checkParameterIsNotNull(historyTag, "newHisroty");
        Iterable tags = this.historyTags;
        Collection arrayList = new ArrayList();
        for (Object next : tags) {
            if (Intrinsics.areEqual(((HistoryTag) next).getWord(), historyTag.getWord())) {
                arrayList.add(next);
            }
        }
        Iterator it = ((List) arrayList).iterator();
        if (it.hasNext()) {
            return (HistoryTag) it.next();
        }
        return null;
    }

    /**
     * Runs the same scan as containInTags but compares against a keyword string; an empty list
     * returns null.
     */
    public final HistoryTag containTag(String keyword) {
        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
        Iterable tags = this.historyTags;
        Collection arrayList = new ArrayList();
        for (Object next : tags) {
            if (Intrinsics.areEqual(((HistoryTag) next).getWord(), keyword)) {
                arrayList.add(next);
            }
        }
        Iterator it = ((List) arrayList).iterator();
        if (it.hasNext()) {
            return (HistoryTag) it.next();
        }
        return null;
    }
}
