/*
 * Shows each ResultSkuFilterTagGroup through a ResultSkuFilterTagGroupViewHolder and turns that
 * holder's callback into a count-refresh request. The filterActionSubject field is filled from
 * outside, through FilterActionSubjectInjector. Each created holder gets a callback that pushes a
 * new FilterRefreshEvent, tagged "FilterGoodRightDrawer" and carrying the update-count action,
 * into that subject for other parts of the app to react to. Payload-based partial updates are
 * ignored and always fall back to a full bind.
 */
package sku.filter.taggroup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterTagGroup;
import com.lorvodex.lanbevio.search.result.sku.item.right_filter.item.ResultSkuFilterTagGroupViewHolder;

import java.util.List;

import search.model.FilterRefreshEvent;
import com.lorvodex.redview.multiadapter.ItemBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.BehaviorSubject;

public final class FilterTagGroupAdapter extends ItemBinder<ResultSkuFilterTagGroup, ResultSkuFilterTagGroupViewHolder> {
    /**
     * A BehaviorSubject also replays its latest event to any subscriber that joins later.
     */
    public BehaviorSubject<Object> filterActionSubject;

    /**
     * Fails fast instead of returning null, so a callback fired before injection throws an
     * uninitialized-property exception.
     */
    public final BehaviorSubject<Object> getFilterActionSubject() {
        BehaviorSubject<Object> subject = this.filterActionSubject;
        if (subject != null) {
            return subject;
        } else {
            // This call throws, so the return below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("filterActionSubject");
            return null;
        }
    }

    @Override
    public void onBindViewHolder(ResultSkuFilterTagGroupViewHolder holder, ResultSkuFilterTagGroup item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        holder.bind(item);
    }

    @Override
    public void onBindViewHolder(ResultSkuFilterTagGroupViewHolder holder, ResultSkuFilterTagGroup item, List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        // Payloads are dropped and every partial update rebinds the whole group.
        this.onBindViewHolder(holder, item);
    }

    @Override
    public ResultSkuFilterTagGroupViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View rootView = inflater.inflate(R.layout.lanbevio_view_good_filter_tag_group, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(rootView, "rootView");
        // asks the filter drawer to refresh its result count
        return new ResultSkuFilterTagGroupViewHolder(rootView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                FilterTagGroupAdapter.this.getFilterActionSubject().onNext(new FilterRefreshEvent("FilterGoodRightDrawer", FilterRefreshEvent.Companion.getACTION_UPDATE_COUNT(), null, null, 12, null));
                return Unit.INSTANCE;
            }
        });
    }
}
