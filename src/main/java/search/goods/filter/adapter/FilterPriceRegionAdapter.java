/*
 * Binds FilterPriceInfo items to price-region view holders in a multi-type list. Each holder it
 * creates gets a callback. When the holder invokes that callback, an update-count
 * FilterRefreshEvent tagged "FilterGoodRightDrawer" is pushed into the shared filterActionSubject.
 * The subject has to be injected before any holder fires the callback.
 */
package search.goods.filter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.bean.FilterPriceInfo;
import com.lorvodex.lanbevio.search.result.goods.right_filter.item.ResultGoodsFilterPriceRegionViewHolder;

import java.util.List;

import search.model.FilterRefreshEvent;
import com.lorvodex.redview.multiadapter.ItemBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.subjects.BehaviorSubject;

public final class FilterPriceRegionAdapter extends ItemBinder<FilterPriceInfo, ResultGoodsFilterPriceRegionViewHolder> {

    /**
     * This is set from outside by FilterPriceRegionAdapterInjector. It stays null until then, and
     * the getter throws if it is read while still null.
     */
    public BehaviorSubject<Object> filterActionSubject;

    @Override
    public void onBindViewHolder(ResultGoodsFilterPriceRegionViewHolder holder, FilterPriceInfo item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        holder.bind(item);
    }

    @Override
    public void onBindViewHolder(ResultGoodsFilterPriceRegionViewHolder holder, FilterPriceInfo item, List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        onBindViewHolder(holder, item);
    }

    @Override
    public ResultGoodsFilterPriceRegionViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Passing false for attachToRoot leaves attaching the inflated view to the list, with
        // parent used only for its layout params.
        View rootView = inflater.inflate(R.layout.lanbevio_view_good_filter_price_region_refactor, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(rootView, "rootView");
        return new ResultGoodsFilterPriceRegionViewHolder(rootView, new UpdateCountCallback());



    }

    /**
     * Being an inner class, each callback reads the adapter's subject at the moment it is invoked,
     * not when the holder is created.
     */
    private final class UpdateCountCallback extends Lambda<Unit> implements Function0<Unit> {


        public final void notifyUpdateCount() {
            getFilterActionSubject().onNext(new FilterRefreshEvent("FilterGoodRightDrawer", FilterRefreshEvent.Companion.getACTION_UPDATE_COUNT(), null, null, 12, null));
        }

        UpdateCountCallback() {
            super(0);
        }

        @Override
        public Unit invoke() {
            notifyUpdateCount();
            return Unit.INSTANCE;
        }
    }

    public final BehaviorSubject<Object> getFilterActionSubject() {
        BehaviorSubject<Object> subject = this.filterActionSubject;
        // If the subject has not been injected yet, an UninitializedPropertyAccessException is
        // thrown instead of a NullPointerException.
        if (subject == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterActionSubject");
        }

        return subject;
    }
}
