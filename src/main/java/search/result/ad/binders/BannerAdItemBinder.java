/*
 * Turns AdsBean items into banner ad rows of a multi-type list. onCreateViewHolder inflates the
 * brand-zone frame layout, wraps it in a BannerAdItemViewHolder and subscribes this binder's
 * clickSubject to that holder's feedback stream. onBindViewHolder then passes each item to the
 * holder. Callers read click events from every created holder through the one stream returned by
 * getClickSubject.
 */
package search.result.ad.binders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.result.notes.item.ads.BannerAdItemViewHolder;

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

/**
 * Banner 类型广告
 */
public final class BannerAdItemBinder extends ItemBinder<AdsBean, BannerAdItemViewHolder> {
    /**
     * Shared by all holders this binder creates, so a single subscriber sees clicks from every
     * banner row.
     */
    @NotNull
    public Subject<Pair<NoteClickEventType, Map<String, Object>>> clickSubject;

    public BannerAdItemBinder() {
        // PublishSubject does not replay, so a subscriber gets only the events emitted after it
        // subscribes.
        PublishSubject<Pair<NoteClickEventType, Map<String, Object>>> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
        this.clickSubject = subject;
    }

    @NotNull
    public final Subject<Pair<NoteClickEventType, Map<String, Object>>> getClickSubject() {
        return this.clickSubject;
    }

    @Override
    public void onBindViewHolder(@NotNull BannerAdItemViewHolder bannerAdItemViewHolder, @NotNull AdsBean adsBean) {
        Intrinsics.checkParameterIsNotNull(bannerAdItemViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(adsBean, "item");
        bannerAdItemViewHolder.bindAdsInfo(adsBean);
    }

    @NotNull
    @Override
    public BannerAdItemViewHolder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because the list attaches the row itself; the parent is passed
        // only for layout params.
        View inflate = layoutInflater.inflate(R.layout.lanbevio_search_result_note_brand_zone_frame, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "rootView");
        BannerAdItemViewHolder bannerAdItemViewHolder = new BannerAdItemViewHolder(inflate);
        // Wired at creation rather than at bind, so a recycled holder forwards into the subject
        // once and not once per bind.
        bannerAdItemViewHolder.getFeedbackSubject().subscribe(this.clickSubject);
        return bannerAdItemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull BannerAdItemViewHolder bannerAdItemViewHolder, @NotNull AdsBean adsBean, @NotNull List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(bannerAdItemViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(adsBean, "item");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        // Payloads are ignored and every partial update becomes a full rebind.
        onBindViewHolder(bannerAdItemViewHolder, adsBean);
    }
}
