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

import o.a.q0.PublishSubject;
import o.a.q0.f;
import o.a.r;

import p.z.c.Intrinsics;

/**
 * Item binder for FilterTagListWrapper rows. Every holder it creates feeds its clicks and indexes
 * into the two binder-level subjects, so one subscription here sees events from all rows.
 */
public final class SkuSortItemBinder extends ItemBinder<FilterTagListWrapper, LanbevioTagFilterViewHolder> {
    private final f<FilterClickEvent> clickSubject = PublishSubject.create();
    private final f<Integer> indexSubject = PublishSubject.create();

    public final f<FilterClickEvent> getClickSubject() {
        return this.clickSubject;
    }

    public final f<Integer> getIndexSubject() {
        return this.indexSubject;
    }

    public LanbevioTagFilterViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.b(inflater, "inflater");
        Intrinsics.b(parent, "parent");
        View rootView = inflater.inflate(R.layout.lanbevio_sku_note_tag_filter, parent, false);
        Intrinsics.a((Object) rootView, "rootView");
        LanbevioTagFilterViewHolder holder = new LanbevioTagFilterViewHolder(rootView);
        r clicks = holder.getClickSubject();
        // Each new holder's click stream is routed into the shared subject.
        clicks.a(this.clickSubject);
        r indexes = holder.getIndexSubject();
        indexes.a(this.indexSubject);
        return holder;
    }

    public void onBindViewHolder(LanbevioTagFilterViewHolder holder, FilterTagListWrapper item) {
        Intrinsics.b(holder, "holder");
        Intrinsics.b(item, "item");
        holder.bind(item);
    }

    public void onBindViewHolder(LanbevioTagFilterViewHolder holder, FilterTagListWrapper item, List<? extends Object> payloads) {
        Intrinsics.b(holder, "holder");
        Intrinsics.b(item, "item");
        Intrinsics.b(payloads, "payloads");
        // Payloads are ignored; a partial update always does a full rebind.
        onBindViewHolder(holder, item);
    }

    public void onViewDetachedFromWindow(LanbevioTagFilterViewHolder holder) {
        Intrinsics.b(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        // Tracking is stopped after the base detach handling, so a detached row reports nothing
        // further.
        holder.stopTracking();
    }
}
