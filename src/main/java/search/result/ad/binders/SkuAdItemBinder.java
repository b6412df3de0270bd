/*
 * Turns AdsBean items into SKU ad rows. onCreateViewHolder inflates the shared brand-zone frame,
 * creates a SkuAdItemViewHolder and subscribes the binder-wide clickSubject to that holder's
 * action stream. onBindViewHolder passes each item to the holder. getClickSubject gives one stream
 * that carries events from all SKU rows.
 */
package search.result.ad.binders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.result.notes.item.ads.SkuAdItemViewHolder;

import java.util.List;
import java.util.Map;

import lanbevio.search.model.AdsBean;
import search.result.convert.NoteClickEventType;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.PublishSubject;
import com.lorvodex.redview.multiadapter.ItemBinder;
import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class SkuAdItemBinder extends ItemBinder<AdsBean, SkuAdItemViewHolder> {
    /**
     * A PublishSubject shared by every SKU holder this binder creates, with no replay of earlier
     * events.
     */
    @NotNull
    public Subject<Pair<NoteClickEventType, Map<String, Object>>> clickSubject;

    public SkuAdItemBinder() {
        PublishSubject<Pair<NoteClickEventType, Map<String, Object>>> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
        this.clickSubject = subject;
    }

    @NotNull
    public final Subject<Pair<NoteClickEventType, Map<String, Object>>> getClickSubject() {
        return this.clickSubject;
    }

    @Override
    public void onBindViewHolder(@NotNull SkuAdItemViewHolder skuAdItemViewHolder, @NotNull AdsBean adsBean) {
        Intrinsics.checkParameterIsNotNull(skuAdItemViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(adsBean, "item");
        skuAdItemViewHolder.bindAdsInfo(adsBean);
    }

    @NotNull
    @Override
    public SkuAdItemViewHolder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // The frame is inflated with attachToRoot false, so the list adds the row to the parent.
        View inflate = layoutInflater.inflate(R.layout.lanbevio_search_result_note_brand_zone_frame, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "rootView");
        SkuAdItemViewHolder skuAdItemViewHolder = new SkuAdItemViewHolder(inflate);
        // This holder exposes getActionSubject rather than the getFeedbackSubject used by the
        // other ad holders, but it is wired into the same kind of click subject.
        skuAdItemViewHolder.getActionSubject().subscribe(this.clickSubject);
        return skuAdItemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull SkuAdItemViewHolder skuAdItemViewHolder, @NotNull AdsBean adsBean, @NotNull List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(skuAdItemViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(adsBean, "item");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        // Ignores the payload list and delegates to the full bind.
        onBindViewHolder(skuAdItemViewHolder, adsBean);
    }
}
