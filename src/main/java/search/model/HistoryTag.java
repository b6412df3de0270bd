/*
 * One search-history entry: a word plus its result tab position, source, link, search count and
 * icon type. Every field except iconType can be changed through setters, and the string setters
 * reject null. Equality looks only at word, so two tags with the same word but different counts or
 * links compare equal. WordHistoryStore also matches on word alone when it looks up tags.
 */
package search.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryTag {

    public final String iconType;

    public String link;

    public int resultTabPosition;

    public int searchCount;

    public String source;

    public String word;

    public final String getIconType() {
        return this.iconType;
    }

    public final String getLink() {
        return this.link;
    }

    public final int getResultTabPosition() {
        return this.resultTabPosition;
    }

    public final int getSearchCount() {
        return this.searchCount;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getWord() {
        return this.word;
    }

    public final void setLink(String link) {
        Intrinsics.checkParameterIsNotNull(link, "<set-?>");
        this.link = link;
    }

    public final void setResultTabPosition(int resultTabPosition) {
        this.resultTabPosition = resultTabPosition;
    }

    public final void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }

    public final void setSource(String source) {
        Intrinsics.checkParameterIsNotNull(source, "<set-?>");
        this.source = source;
    }

    public final void setWord(String word) {
        Intrinsics.checkParameterIsNotNull(word, "<set-?>");
        this.word = word;
    }

    public HistoryTag(String word, int resultTabPosition, String source, String link, int searchCount, String iconType) {
        Intrinsics.checkParameterIsNotNull(word, "word");
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(link, "link");
        Intrinsics.checkParameterIsNotNull(iconType, "iconType");
        this.word = word;
        this.resultTabPosition = resultTabPosition;
        this.source = source;
        this.link = link;
        this.searchCount = searchCount;
        this.iconType = iconType;
    }

    /**
     * The bit mask in defaults swaps in fallbacks: 2 gives tab position 0, 4 gives source
     * "explore_feed", 8 an empty link, 16 search count 1 and 32 iconType "default", while word is
     * always used as given. For example, defaults = 20 (16 + 4) keeps the given tab position and
     * link but sets source to "explore_feed" and count to 1.
     */
    public HistoryTag(String word, int resultTabPosition, String source, String link, int searchCount, String iconType, int defaults, DefaultConstructorMarker marker) {
        this(word, (defaults & 2) != 0 ? 0 : resultTabPosition, (defaults & 4) != 0 ? "explore_feed" : source, (defaults & 8) != 0 ? "" : link, (defaults & 16) != 0 ? 1 : searchCount, (defaults & 32) != 0 ? "default" : iconType);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof HistoryTag) {
            return Intrinsics.areEqual(this.word, ((HistoryTag) obj).word);
        }
        return false;
    }

    /**
     * Every tag hashes to 0, which stays consistent with equals, because tags that are equal by
     * word always share a hash.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
