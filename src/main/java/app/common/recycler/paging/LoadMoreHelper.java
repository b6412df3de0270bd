/*
 * Wraps the core load-more trigger and turns each of its signals into a LoadState. The state is
 * chosen from the list's scroll position at the moment of the signal.
 */
package app.common.recycler.paging;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;

/**
 * The paged form of the list's load-more trigger: each time the list comes within threshold rows
 * of its end while canLoadMore allows it, emits PAGING, or END when it can't scroll any further.
 */
public final class LoadMoreHelper {
    private LoadMoreHelper() {
    }

    public static Observable<LoadState> loadMore(final RecyclerView recyclerView, int threshold, Function0<Boolean> canLoadMore) {
        // Direction 1 is downward. A list that can still scroll down gives PAGING; one already at
        // its bottom gives END.
        return app.core.widgets.recycler.LoadMoreHelper.loadMore(recyclerView, threshold, canLoadMore)
                .map(unit -> recyclerView.canScrollVertically(1) ? LoadState.PAGING : LoadState.END);
    }
}
