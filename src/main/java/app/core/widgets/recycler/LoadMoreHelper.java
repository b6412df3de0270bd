/*
 * Turns a RecyclerView's scroll callbacks into an Observable. Each subscription adds its own
 * scroll listener, which asks the gate only when the last visible row is near the end, and removes
 * that listener on dispose. All the mask and $default forms resolve the threshold and then reach
 * the three-argument loadMore.
 */
package app.core.widgets.recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Emits when a list scrolls to within {@code threshold} rows of its end and the gate says more may
 * be loaded. The listener is removed when the subscription ends.
 */
public final class LoadMoreHelper {
    /** Rows before the end at which loading starts when no threshold is given. */
    public static final int DEFAULT_THRESHOLD = 3;

    private LoadMoreHelper() {
    }

    public static Observable<Unit> loadMore(final RecyclerView recyclerView, final int threshold,
            final Function0<Boolean> canLoadMore) {
        // The listener fires on every scroll step, so the gate must turn false while a load runs,
        // or one swipe emits many times.
        return Observable.create(emitter -> {
            final RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    RecyclerView.Adapter<?> adapter = rv.getAdapter();
                    if (adapter == null || adapter.getItemCount() == 0) {
                        return;
                    }
                    int last = lastVisiblePosition(rv.getLayoutManager());
                    // With 20 rows and a threshold of 3, last visible rows 16 to 19 trigger. The
                    // gate is asked only after that test, and a null answer counts as false.
                    if (last >= adapter.getItemCount() - 1 - threshold && Boolean.TRUE.equals(canLoadMore.invoke())) {
                        emitter.onNext(Unit.INSTANCE);
                    }
                }
            };
            recyclerView.addOnScrollListener(listener);
            // Runs on dispose, so the list keeps no listener from a finished subscription.
            emitter.setCancellable(() -> recyclerView.removeOnScrollListener(listener));
        });
    }

    /** The Kotlin default-argument form: bit 1 of the mask means the default threshold. */
    public static Observable<Unit> loadMore(RecyclerView recyclerView, int threshold,
            Function0<Boolean> canLoadMore, int mask, Object marker) {
        // Mask 1 replaces threshold with DEFAULT_THRESHOLD; other bits are ignored.
        return loadMore(recyclerView, (mask & 1) != 0 ? DEFAULT_THRESHOLD : threshold, canLoadMore);
    }

    public static Observable<Unit> loadMore$default(RecyclerView recyclerView, int threshold,
            Function0<Boolean> canLoadMore, int mask, Object marker) {
        return loadMore(recyclerView, threshold, canLoadMore, mask, marker);
    }

    public static Observable<Unit> onLoadMore(RecyclerView recyclerView, int threshold,
            Function0<Boolean> canLoadMore, int mask, Object marker) {
        return loadMore(recyclerView, threshold, canLoadMore, mask, marker);
    }

    public static Observable<Unit> attach(RecyclerView recyclerView, int threshold,
            Function0<Boolean> canLoadMore, int mask, Object marker) {
        return loadMore(recyclerView, threshold, canLoadMore, mask, marker);
    }

    public static Observable<Unit> observeLoadMore$default(RecyclerView recyclerView, int threshold,
            Function0<Boolean> canLoadMore, int mask, Object marker) {
        return loadMore(recyclerView, threshold, canLoadMore, mask, marker);
    }

    /**
     * Returns -1 for a missing or other layout manager. When the row count minus one minus
     * threshold is -1 or less, even -1 passes the check, so 2 rows with threshold 3 emit.
     */
    static int lastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // There is one last position per span and the largest wins, so spans at 10 and 12 give
            // 12.
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int p : positions) {
                max = Math.max(max, p);
            }
            return max;
        }
        return -1;
    }
}
