/*
 * Binds ResultGoodsFilterTagGroup items to tag-group view holders in a multi-type list. Each
 * created holder gets a callback that, when invoked, emits an update-count FilterRefreshEvent
 * tagged "FilterGoodRightDrawer" into filterActionSubject. A BehaviorSubject also replays its
 * latest event to new subscribers. Injection must precede the first callback, or the getter
 * throws.
 */
package search.goods.filter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTagGroup;
import com.lorvodex.lanbevio.search.result.goods.right_filter.item.ResultGoodsFilterTagGroupViewHolder;

import java.util.List;

import search.model.FilterRefreshEvent;
import com.lorvodex.redview.multiadapter.ItemBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.subjects.BehaviorSubject;

public final class FilterTagGroupAdapter extends ItemBinder<ResultGoodsFilterTagGroup, ResultGoodsFilterTagGroupViewHolder> {


    /**
     * This stays null until FilterTagGroupAdapterInjector assigns it, and every update-count
     * emission reads it through the checking getter.
     */
    public BehaviorSubject<Object> filterActionSubject;

    @Override
    public void onBindViewHolder(ResultGoodsFilterTagGroupViewHolder holder, ResultGoodsFilterTagGroup item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        holder.bind(item);
    }

    @Override
    public void onBindViewHolder(ResultGoodsFilterTagGroupViewHolder holder, ResultGoodsFilterTagGroup item, List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        onBindViewHolder(holder, item);
    }

    @Override
    public ResultGoodsFilterTagGroupViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The view is inflated without being attached, because the list attaches holder views
        // itself.
        View rootView = inflater.inflate(R.layout.lanbevio_view_good_filter_tag_group, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(rootView, "rootView");
        return new ResultGoodsFilterTagGroupViewHolder(rootView, new UpdateCountCallback());


    }

    /**
     * The callback reads the outer adapter's subject at call time, so injection may happen after
     * holders are created but before they fire.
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
        // An unset subject fails fast with UninitializedPropertyAccessException naming the
        // property.
        if (subject == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterActionSubject");
        }

        return subject;
    }
}
