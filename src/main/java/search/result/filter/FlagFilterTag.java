/*
 * Search event built from a boolean flag.
 */
package search.result.filter;

import search.model.SearchEventBase;

public final class FlagFilterTag extends SearchEventBase {

    public FlagFilterTag(boolean flag) {
    }
}
