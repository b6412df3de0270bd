/*
 * Immutable value for one trending-search action: link, query, source type, position index and
 * request id. equals and hashCode compare all five fields with null-safe checks, so two actions
 * with equal contents match in sets and maps. toString prints the fields in constructor order.
 */
package search.page;

import lanbevio.search.model.SearchActionType;
import kotlin.jvm.internal.Intrinsics;

public final class TrendingSearchAction {
    public final int index;
    public final String link;
    public final String query;
    public final SearchActionType searchWordFrom;
    public final String wordRequestId;

    public final int getIndex() {
        return this.index;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getQuery() {
        return this.query;
    }

    public final SearchActionType getSearchWordFrom() {
        return this.searchWordFrom;
    }

    public final String getWordRequestId() {
        return this.wordRequestId;
    }

    /**
     * No argument is checked, so any reference field may be null; equals, hashCode and toString
     * all tolerate null fields, and toString prints them as "null".
     */
    public TrendingSearchAction(String link, String query, SearchActionType searchWordFrom, int index, String wordRequestId) {
        this.link = link;
        this.query = query;
        this.searchWordFrom = searchWordFrom;
        this.index = index;
        this.wordRequestId = wordRequestId;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance short-circuits to true; any object that is not a TrendingSearchAction,
        // including null, gives false.
        if(this != other) {
            boolean result;
            if(other instanceof TrendingSearchAction) {
                TrendingSearchAction action = (TrendingSearchAction) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals; index
                // is a primitive, so it is compared with !=.
                if(!Intrinsics.areEqual(this.link, action.link) || !Intrinsics.areEqual(this.query, action.query) || !Intrinsics.areEqual(this.searchWordFrom, action.searchWordFrom) || this.index != action.index || !Intrinsics.areEqual(this.wordRequestId, action.wordRequestId)) {
                    result = false;
                    return result;
                }
                result = true;
                return result;
            }

            result = false;
            return result;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 and counts null as 0, wrapping silently on int
        // overflow. Example: with index 2 and every other field null, link gives 0, query gives
        // 0*31+0=0, the enum step gives (0+0)*31+2=2, and the result is 2*31+0=62.
        int wordRequestIdHash = 0;
        int result = this.link != null?this.link.hashCode():0;
        result = result * 31 + (this.query != null?this.query.hashCode():0);
        // partial keeps the running total times 31, because result is reused on the next line for
        // the enum's hash.
        int partial = result * 31;
        SearchActionType from = this.searchWordFrom;
        result = (from != null?from.hashCode():0);
        result = (partial + result) * 31 + this.index;
        String requestId = this.wordRequestId;
        if(requestId != null) {
            wordRequestIdHash = requestId.hashCode();
        }

        return result * 31 + wordRequestIdHash;
    }

    @Override
    public String toString(){
        StringBuilder builder = new StringBuilder();
        builder.append("TrendingSearchAction(link=");
        builder.append(link);
        builder.append(", query=");
        builder.append(query);
        builder.append(", searchWordFrom=");
        builder.append(searchWordFrom);
        builder.append(", index=");
        builder.append(index);
        builder.append(", wordRequestId=");
        builder.append(wordRequestId);
        builder.append(")");
        return builder.toString();
    }
}
