/*
 * Passes only PAGING and END load states, so the member dialog asks for another page only on these
 * two.
 */
package app.fans.members.dialog;

import app.common.recycler.paging.LoadState;

import io.reactivex.functions.Predicate;

public final class LoadStatePredicate implements Predicate<LoadState> {
    public static final LoadStatePredicate INSTANCE = new LoadStatePredicate();

    @Override
    public final boolean test(LoadState it) {
        return it == LoadState.PAGING || it == LoadState.END;
    }
}
