/*
 * Item binder for a FilterTagListWrapper row that funnels events from every created
 * LanbevioTagFilterViewHolder into two shared subjects. onCreateViewHolder inflates the row
 * layout, builds the holder and subscribes the shared subjects to the holder's click and select
 * streams, so one subscriber on getClickSubject or getIndexSubject hears all rows. Binding hands
 * the item to the holder, and detaching stops the holder's tracking.
 */
package xhs.lanbevio.skutagfilter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lanbevio.filter.widget.FilterClickEvent;
import com.lorvodex.redview.multiadapter.ItemBinder;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.bean.FilterTagListWrapper;
import com.lorvodex.lanbevio.pages.sku.item.tagfilter.LanbevioTagFilterViewHolder;

import java.util.List;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class SkuSortItemBinder extends ItemBinder<FilterTagListWrapper, LanbevioTagFilterViewHolder> {
    /**
     * PublishSubject delivers only events emitted after subscription, so listeners must subscribe
     * before rows are clicked.
     */
    private final Subject<FilterClickEvent> clickSubject = PublishSubject.create();
    private final Subject<Integer> indexSubject = PublishSubject.create();

    public final Subject<FilterClickEvent> getClickSubject() {
        return this.clickSubject;
    }

    public final Subject<Integer> getIndexSubject() {
        return this.indexSubject;
    }

    public LanbevioTagFilterViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View rootView = inflater.inflate(R.layout.lanbevio_sku_note_tag_filter, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(rootView, "rootView");
        LanbevioTagFilterViewHolder holder = new LanbevioTagFilterViewHolder(rootView);
        Observable clicks = holder.getClickSubject();
        // The shared subject is the observer here, so a completion or error from this holder's
        // stream would terminate it for every row.
        clicks.subscribe(this.clickSubject);
        Observable indexes = holder.getSelectSubject();
        indexes.subscribe(this.indexSubject);
        return holder;
    }

    public void onBindViewHolder(LanbevioTagFilterViewHolder holder, FilterTagListWrapper item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        holder.bind(item);
    }

    /**
     * Payloads are not used; any partial update falls back to a full bind.
     */
    public void onBindViewHolder(LanbevioTagFilterViewHolder holder, FilterTagListWrapper item, List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        onBindViewHolder(holder, item);
    }

    public void onViewDetachedFromWindow(LanbevioTagFilterViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        holder.stopTracking();
    }
}
