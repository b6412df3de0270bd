/*
 * LoadMoreHelper picks one of these from whether the list can still scroll down.
 */
package app.common.recycler.paging;

/** Where a paged list stands when it asks for more: near its end (PAGING) or at its very end (END). */
public enum LoadState {
    PAGING,
    END
}
