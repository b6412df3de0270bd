/*
 * Loads point-of-interest suggestions for an autocomplete word page by page and turns each page
 * into a full row list plus a DiffUtil result for a RecyclerView adapter. loadAutoComplete fetches
 * a page, stamps each item with the word, adds the placeholder when a refresh yields nothing,
 * advances the cursor, and then merges the page with the stored items through mergeAndDiff and
 * diffLists. The stored items and cursor carry over between calls, so each load builds on the one
 * before it.
 */
package search.autocomplete.nearby;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.nearby.recommend.autocomplete.diff.NearbyAutoCompleteDiffCalculator;
import com.lorvodex.lanbevio.search.net.LanbevioServices;
import com.lorvodex.net.api.XhsApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanbevio.search.model.LocalFeedPoiSearchItem;
import app.search.loading.EmptyPlaceholderItem;
import app.core.platform.thread.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NearbyAutoCompleteLoader {
    /**
     * Page position sent with the next request. It is 0 after a refresh, otherwise one past the
     * cursor of the last item received; for example, a page ending with cursor 19 makes the next
     * request use 20.
     */
    public int cursor;
    /**
     * Rows last handed out. They serve as the old list for the next diff and as the base when a
     * page is appended, and are then replaced by the merged list.
     */
    public List<Object> items = Collections.synchronizedList(new ArrayList<Object>());

    public final void setCursor(int cursor) {
        this.cursor = cursor;
    }

    /**
     * With refresh true, the cursor goes back to 0 and an empty answer shows the placeholder.
     * Calls with refresh false append the next page.
     */
    public final Observable<Pair<List<Object>, DiffUtil.DiffResult>> loadAutoComplete(String autocompleteWord, boolean refresh) {
        Intrinsics.checkParameterIsNotNull(autocompleteWord, "autocompleteWord");
        if (refresh) {
            // The reset must come before fetchPoiRecommends below, because the request takes the
            // value of this.cursor when the Observable is built.
            this.cursor = 0;
        }
        // The fetch observes on the Android main thread, so the callbacks below, including the
        // DiffUtil calculation, run on the main thread.
        Observable<Pair<List<Object>, DiffUtil.DiffResult>> result = fetchPoiRecommends(autocompleteWord).doOnNext(new Consumer<List<LocalFeedPoiSearchItem>>() {
            @Override
            public void accept(List<LocalFeedPoiSearchItem> list) {
                setCurrentWord(autocompleteWord);
            }
        }).map(new Function<List<LocalFeedPoiSearchItem>, Pair<List<Object>, DiffUtil.DiffResult>>() {
            @Override
            public Pair<List<Object>, DiffUtil.DiffResult> apply(List<LocalFeedPoiSearchItem> list) {
                List<Object> rows = new ArrayList<>();
                for (LocalFeedPoiSearchItem item : list) {
                    item.setSearchKey(autocompleteWord);
                    rows.add(item);
                }
                // a fresh search without results shows the empty placeholder
                if (refresh && list.isEmpty()) {
                    rows.add(new EmptyPlaceholderItem(com.lorvodex.xhstheme.R.drawable.empty_placeholder_search_note,
                            R.string.lanbevio_result_poi_empty_tip, null, 4, null));
                }
                if (!list.isEmpty()) {
                    // An empty page, including one produced by a failed request, leaves the cursor
                    // unchanged, so the next call asks for the same page again.
                    setCursor(CollectionsKt.last(list).getCursor() + 1);
                }
                // mergeAndDiff reads the current items as the old list, so items may only be
                // replaced after the diff has been computed.
                Pair<List<Object>, DiffUtil.DiffResult> diff = mergeAndDiff(refresh, rows);
                items = diff.getFirst();
                return diff;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "getCompleteWrapInfoObser…   diff\n                }");
        return result;
    }

    public static Pair diffLists$default(NearbyAutoCompleteLoader nearbyAutoCompleteLoader, List newList, List oldList, boolean detectMoves, int mask, Object marker) {
        if ((mask & 4) != 0) {
            detectMoves = false;
        }
        return nearbyAutoCompleteLoader.diffLists(newList, oldList, detectMoves);
    }

    /**
     * Example: with 3 stored rows, a paging call with 2 new rows yields 5 rows diffed against the
     * 3. A refresh with 2 rows yields just those 2. A refresh with no results yields only the
     * placeholder, because rows already holds it.
     */
    public final Pair<List<Object>, DiffUtil.DiffResult> mergeAndDiff(boolean refresh, List<? extends Object> newItems) {
        // a refresh with results starts a new list, otherwise the results are appended to a copy of the current items
        List arrayList;
        if (!refresh || !(!newItems.isEmpty())) {
            arrayList = new ArrayList(this.items);
        } else {
            arrayList = new ArrayList();
        }
        arrayList.addAll(newItems);
        List<Object> oldList = this.items;
        Intrinsics.checkExpressionValueIsNotNull(oldList, "autocompleteOldList");
        return diffLists$default(this, arrayList, oldList, false, 4, null);
    }

    public final Observable<List<LocalFeedPoiSearchItem>> fetchPoiRecommends(String word) {
        // Any error in the request becomes an empty list through ErrorToEmptyFallback, so the
        // stream emits instead of failing. On a refresh this shows the placeholder; when paging,
        // nothing is appended.
        Observable<List<LocalFeedPoiSearchItem>> result = ((LanbevioServices) XhsApi.getEdithApi(LanbevioServices.class)).getLocalFeedPoiRecommends(word, "", this.cursor).subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread()).onErrorReturn(ErrorToEmptyFallback.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(result, "XhsApi.getEdithApi(Aliot\u2026nErrorReturn { listOf() }");
        return result;
    }

    /**
     * Diffs oldList into newList, detecting moves only when detectMoves is true. The pair's first item is
     * newList.
     */
    public final Pair<List<Object>, DiffUtil.DiffResult> diffLists(List<? extends Object> newList, List<? extends Object> oldList, boolean detectMoves) {
        Intrinsics.checkParameterIsNotNull(newList, "newList");
        Intrinsics.checkParameterIsNotNull(oldList, "oldList");
        return new Pair(newList, DiffUtil.calculateDiff(new NearbyAutoCompleteDiffCalculator(oldList, newList), detectMoves));
    }

    public final void setCurrentWord(String str) {
        // the word itself is not kept, only the null check remains
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
    }

    /**
     * Maps every Throwable to an empty list and holds no state, so a single shared instance serves
     * every request.
     */
    public static final class ErrorToEmptyFallback<T, R> implements Function<Throwable, List<? extends LocalFeedPoiSearchItem>> {
        public static final ErrorToEmptyFallback INSTANCE = new ErrorToEmptyFallback();

        ErrorToEmptyFallback() {
        }

        @Override
        public final List<LocalFeedPoiSearchItem> apply(Throwable th) {
            Intrinsics.checkParameterIsNotNull(th, "it");
            return CollectionsKt.emptyList();
        }
    }
}
