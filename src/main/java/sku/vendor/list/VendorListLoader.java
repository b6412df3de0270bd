/*
 * Loads the related vendors of one goods id and turns each response into a pair: the new list and
 * a DiffUtil result against the list held before. loadRelatedVendors builds the chain in order:
 * the loading flag gates the request, RelatedVendorsFetcher calls the API, calculateDiff compares
 * the result with vendors, and doOnNext stores the new list so the next load diffs against it. The
 * loading flag is shared across calls; it is set on subscription and cleared in doFinally. Nothing
 * is fetched until the returned Observable is subscribed.
 */
package sku.vendor.list;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvodex.lanbevio.pages.sku.entities.SkuPageApis;
import com.lorvodex.lanbevio.pages.sku.entities.SkuVendorInfo;
import com.lorvodex.lanbevio.pages.vendor.VendorListDiffCalculator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

public final class VendorListLoader {
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public List<SkuVendorInfo> vendors = CollectionsKt.emptyList();

    public final AtomicBoolean getLoading() {
        return this.loading;
    }

    public final Observable<Pair<List<SkuVendorInfo>, DiffUtil.DiffResult>> loadRelatedVendors(final String str) {
        // Each call has its own ownership marker, so doFinally clears the shared flag only when
        // this subscription set it, not when another request holds it.
        final AtomicBoolean acquired = new AtomicBoolean(false);
        // The loading flag is read once here; a request already in flight drops this one.
        Observable<Pair<List<SkuVendorInfo>, DiffUtil.DiffResult>> observable = Observable.just(Boolean.valueOf(this.loading.get())).filter(NotLoadingFilter.instance).flatMap(new RelatedVendorsFetcher(str)).doOnSubscribe(new Consumer<Disposable>() {
            public final void accept(Disposable disposable) {
                // compareAndSet succeeds only if no other load holds the flag, and its result
                // records whether this subscription now owns it.
                acquired.set(VendorListLoader.this.getLoading().compareAndSet(false, true));
            }
        }).doFinally(new Action() {
            public final void run() {
                // Clears the flag if this call set it on subscription, so a later call is not
                // dropped by NotLoadingFilter.
                if (acquired.getAndSet(false)) {
                    VendorListLoader.this.getLoading().compareAndSet(true, false);
                }
            }
        }).map(new Function<ArrayList<SkuVendorInfo>, Pair<List<SkuVendorInfo>, DiffUtil.DiffResult>>() {
            public final Pair<List<SkuVendorInfo>, DiffUtil.DiffResult> apply(ArrayList<SkuVendorInfo> arrayList) {
                // vendors is read when each response arrives, so the diff is taken against the
                // list from the last completed load; the first load compares with the empty list.
                return VendorListLoader.this.calculateDiff(arrayList, VendorListLoader.this.vendors);
            }
        }).doOnNext(new Consumer<Pair<List<SkuVendorInfo>, DiffUtil.DiffResult>>() {
            public final void accept(Pair<List<SkuVendorInfo>, DiffUtil.DiffResult> pair) {
                // The list is stored after the diff is made, so the next call's diff starts from
                // this list.
                VendorListLoader.this.vendors = pair.getFirst();
            }
        });
        return observable;
    }

    public final Pair<List<SkuVendorInfo>, DiffUtil.DiffResult> calculateDiff(List<SkuVendorInfo> list, List<SkuVendorInfo> list2) {
        // The held list is passed first and the new list second; detectMoves is false, so a moved
        // vendor shows as a removal plus an insertion rather than as a move.
        return new Pair<>(list, DiffUtil.calculateDiff(new VendorListDiffCalculator(list2, list), false));
    }

    public static final class NotLoadingFilter<T> implements Predicate<Boolean> {
        public static final NotLoadingFilter instance = new NotLoadingFilter<>();

        @Override
        public final boolean test(Boolean bool) {
            // Example: if a load is in progress the value is true and fails this test, so the
            // chain completes without emitting and the API is not called.
            return !bool.booleanValue();
        }
    }

    public static final class RelatedVendorsFetcher implements Function<Boolean, ObservableSource<? extends ArrayList<SkuVendorInfo>>> {
        public final String goodId;

        public RelatedVendorsFetcher(String str) {
            this.goodId = str;
        }

        @Override
        public final Observable<ArrayList<SkuVendorInfo>> apply(Boolean bool) {
            // The Boolean is ignored; it only reaches this point when it was false.
            return SkuPageApis.INSTANCE.getSkuRelatedVendors(this.goodId);
        }
    }
}
