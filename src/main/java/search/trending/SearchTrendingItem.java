/*
 * Declares no members beyond what it inherits from SearchEventBase.
 */
package search.trending;

import search.model.SearchEventBase;

public final class SearchTrendingItem extends SearchEventBase {
}
