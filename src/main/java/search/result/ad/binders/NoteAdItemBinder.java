/*
 * Turns AdsBean items into note ad rows. Each holder gets two outputs from this binder: its
 * feedback stream feeds clickSubject, and positionSubject is passed straight into the holder's
 * constructor. The holder uses that second stream to emit an Integer with a DislikeTarget. Both
 * subjects are created once per binder and shared by all its holders. A caller subscribes to each
 * through its getter to receive click events and dislike events separately.
 */
package search.result.ad.binders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.result.notes.item.ads.NoteAdItemViewHolder;

import java.util.List;
import java.util.Map;

import lanbevio.search.model.AdsBean;
import search.result.convert.NoteClickEventType;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.PublishSubject;
import com.lorvodex.redview.multiadapter.ItemBinder;
import kotlin.Pair;
import feedback.model.DislikeTarget;

import org.jetbrains.annotations.NotNull;

public final class NoteAdItemBinder extends ItemBinder<AdsBean, NoteAdItemViewHolder> {
    @NotNull
    public Subject<Pair<NoteClickEventType, Map<String, Object>>> clickSubject;
    /**
     * Handed to every holder at creation, so each holder pushes its events into this subject
     * directly rather than through a subscription.
     */
    @NotNull
    public Subject<Pair<Integer, DislikeTarget>> positionSubject;

    public NoteAdItemBinder() {
        PublishSubject<Pair<NoteClickEventType, Map<String, Object>>> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
        this.clickSubject = subject;
        // A separate PublishSubject, so dislike events never mix with click events.
        PublishSubject<Pair<Integer, DislikeTarget>> dislikeSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(dislikeSubject, "PublishSubject.create()");
        this.positionSubject = dislikeSubject;
    }

    @NotNull
    public final Subject<Pair<NoteClickEventType, Map<String, Object>>> getClickSubject() {
        return this.clickSubject;
    }

    @NotNull
    public final Subject<Pair<Integer, DislikeTarget>> getPositionSubject() {
        return this.positionSubject;
    }

    @Override
    public void onBindViewHolder(@NotNull NoteAdItemViewHolder noteAdItemViewHolder, @NotNull AdsBean adsBean) {
        Intrinsics.checkParameterIsNotNull(noteAdItemViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(adsBean, "item");
        noteAdItemViewHolder.bindAdsInfo(adsBean);
    }

    @NotNull
    @Override
    public NoteAdItemViewHolder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.lanbevio_search_result_note_brand_zone_frame, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "rootView");
        // The holder receives the subject itself, so it must exist before any holder is created,
        // which the constructor guarantees.
        NoteAdItemViewHolder noteAdItemViewHolder = new NoteAdItemViewHolder(inflate, this.positionSubject);
        // The feedback stream is forwarded into clickSubject, while dislike events travel through
        // positionSubject.
        noteAdItemViewHolder.getFeedbackSubject().subscribe(this.clickSubject);
        return noteAdItemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull NoteAdItemViewHolder noteAdItemViewHolder, @NotNull AdsBean adsBean, @NotNull List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(noteAdItemViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(adsBean, "item");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        // Payloads are not used, so every update rebinds the whole ad.
        onBindViewHolder(noteAdItemViewHolder, adsBean);
    }
}
