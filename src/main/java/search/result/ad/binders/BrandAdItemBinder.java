/*
 * Turns AdInfo items into brand ad rows of a multi-type list, following the same pattern as the
 * banner binder. onCreateViewHolder inflates the brand-zone frame layout, builds a
 * BrandAdItemViewHolder and subscribes the shared clickSubject to that holder's feedback stream.
 * Each bind passes the AdInfo to the holder. getClickSubject exposes one stream that merges click
 * events from all the brand rows.
 */
package search.result.ad.binders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.result.notes.item.ads.BrandAdItemViewHolder;

import java.util.List;
import java.util.Map;

import lanbevio.search.model.AdInfo;
import search.result.convert.NoteClickEventType;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.PublishSubject;
import com.lorvodex.redview.multiadapter.ItemBinder;

import org.jetbrains.annotations.NotNull;

/**
 * Unlike the other ad binders, the item type here is AdInfo rather than AdsBean.
 */
public final class BrandAdItemBinder extends ItemBinder<AdInfo, BrandAdItemViewHolder> {
    /**
     * A PublishSubject created in the constructor, so late subscribers miss earlier clicks.
     */
    @NotNull
    public Subject<Pair<NoteClickEventType, Map<String, Object>>> clickSubject;

    public BrandAdItemBinder() {
        PublishSubject<Pair<NoteClickEventType, Map<String, Object>>> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
        this.clickSubject = subject;
    }

    @NotNull
    public final Subject<Pair<NoteClickEventType, Map<String, Object>>> getClickSubject() {
        return this.clickSubject;
    }

    @Override
    public void onBindViewHolder(@NotNull BrandAdItemViewHolder brandAdItemViewHolder, @NotNull AdInfo adInfo) {
        Intrinsics.checkParameterIsNotNull(brandAdItemViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(adInfo, "item");
        brandAdItemViewHolder.bindAdsInfo(adInfo);
    }

    @NotNull
    @Override
    public BrandAdItemViewHolder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Uses the same frame layout as the other ad binders; the holder type decides what is
        // shown inside it.
        View inflate = layoutInflater.inflate(R.layout.lanbevio_search_result_note_brand_zone_frame, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "rootView");
        BrandAdItemViewHolder brandAdItemViewHolder = new BrandAdItemViewHolder(inflate);
        // Runs once per created holder, so the number of upstream sources equals the number of
        // holders the list has built.
        brandAdItemViewHolder.getFeedbackSubject().subscribe(this.clickSubject);
        return brandAdItemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull BrandAdItemViewHolder brandAdItemViewHolder, @NotNull AdInfo adInfo, @NotNull List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(brandAdItemViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(adInfo, "item");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        // Ignores the payload list and delegates to the full bind.
        onBindViewHolder(brandAdItemViewHolder, adInfo);
    }
}
