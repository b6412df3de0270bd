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

/**
 * Loads autocomplete POI pages for a word and merges each page into the shown rows. It returns the
 * new rows together with the DiffUtil result for the adapter.
 */
public final class NearbyAutoCompleteLoader {
    /**
     * Cursor sent with the next request; 0 asks for the first page.
     */
    public int cursor;
    /**
     * Holds the rows currently shown. Each load replaces it with the merged list.
     */
    public List<Object> items = Collections.synchronizedList(new ArrayList<Object>());

    public final void setCursor(int i2) {
        this.cursor = i2;
    }

    /**
     * z marks a refresh: the cursor goes back to 0 and an empty answer shows the placeholder.
     * Calls with z false append the next page.
     */
    public final Observable<Pair<List<Object>, DiffUtil.DiffResult>> loadAutoComplete(String str, boolean z) {
        Intrinsics.checkParameterIsNotNull(str, "autocompleteWord");
        // Reset before fetchPoiRecommends builds the request, because that method reads the cursor
        // when it is called.
        if (z) {
            this.cursor = 0;
        }
        // The fetch never errors, since failures become an empty list. On a refresh, a failure
        // therefore shows the empty placeholder too.
        Observable<Pair<List<Object>, DiffUtil.DiffResult>> e2 = fetchPoiRecommends(str).doOnNext(new Consumer<List<LocalFeedPoiSearchItem>>() {
            @Override
            public void accept(List<LocalFeedPoiSearchItem> list) {
                setCurrentWord(str);
            }
        }).map(new Function<List<LocalFeedPoiSearchItem>, Pair<List<Object>, DiffUtil.DiffResult>>() {
            @Override
            public Pair<List<Object>, DiffUtil.DiffResult> apply(List<LocalFeedPoiSearchItem> list) {
                List<Object> list1 = new ArrayList<>();
                for (LocalFeedPoiSearchItem item : list) {
                    // Stamps each result with the word it answered.
                    item.setSearchKey(str);
                    list1.add(item);
                }
                // a fresh search without results shows the empty placeholder
                if (z && list.isEmpty()) {
                    list1.add(new EmptyPlaceholderItem(com.lorvodex.xhstheme.R.drawable.empty_placeholder_search_note,
                            R.string.lanbevio_result_poi_empty_tip, null, 4, null));
                }
                // An empty page leaves the cursor alone, so the next call asks for the same page
                // again.
                if (!list.isEmpty()) {
                    // The next page starts after the last returned item. For example, a last
                    // cursor of 19 makes the next request use 20.
                    setCursor(CollectionsKt.last(list).getCursor() + 1);
                }
                Pair<List<Object>, DiffUtil.DiffResult> diff = mergeAndDiff(z, list1);
                // The merged list becomes the base for the next load and diff.
                items = diff.getFirst();
                return diff;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(e2, "getCompleteWrapInfoObser…   diff\n                }");
        return e2;
    }

    /**
     * Default bridge: bit 4 of the mask means detectMoves was not passed, so it becomes false.
     */
    public static Pair diffLists$default(NearbyAutoCompleteLoader nearbyAutoCompleteLoader, List list, List list2, boolean z, int i2, Object obj) {
        if ((i2 & 4) != 0) {
            z = false;
        }
        return nearbyAutoCompleteLoader.diffLists(list, list2, z);
    }

    public final Pair<List<Object>, DiffUtil.DiffResult> mergeAndDiff(boolean z, List<? extends Object> list) {
        // a refresh with results starts a new list, otherwise the results are appended to a copy of the current items
        List arrayList;
        if (!z || !(!list.isEmpty())) {
            arrayList = new ArrayList(this.items);
        } else {
            arrayList = new ArrayList();
        }
        arrayList.addAll(list);
        List list2 = (List) arrayList;
        List<Object> list3 = this.items;
        Intrinsics.checkExpressionValueIsNotNull(list3, "autocompleteOldList");
        return diffLists$default(this, list2, list3, false, 4, null);
    }

    /**
     * The request runs on the io scheduler and results arrive on the Android main thread. The map
     * step in loadAutoComplete therefore also runs on the main thread.
     */
    public final Observable<List<LocalFeedPoiSearchItem>> fetchPoiRecommends(String str) {
        Observable<List<LocalFeedPoiSearchItem>> g2 = ((LanbevioServices) XhsApi.getEdithApi(LanbevioServices.class)).getLocalFeedPoiRecommends(str, "", this.cursor).subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread()).onErrorReturn(ErrorToEmptyFallback.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(g2, "XhsApi.getEdithApi(Aliot\u2026nErrorReturn { listOf() }");
        return g2;
    }

    /**
     * Diffs oldList into newList, detecting moves only when z is true. The pair's first item is
     * newList.
     */
    public final Pair<List<Object>, DiffUtil.DiffResult> diffLists(List<? extends Object> list, List<? extends Object> list2, boolean z) {
        Intrinsics.checkParameterIsNotNull(list, "newList");
        Intrinsics.checkParameterIsNotNull(list2, "oldList");
        return new Pair(list, DiffUtil.calculateDiff(new NearbyAutoCompleteDiffCalculator(list2, list), z));
    }

    public final void setCurrentWord(String str) {
        // the word itself is not kept, only the null check remains
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
    }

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
