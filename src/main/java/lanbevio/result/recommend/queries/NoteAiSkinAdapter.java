/*
 * Shows an AI skin card in a recycler list and turns taps on it into click events tagged
 * SEARCH_NOTE_AI_SKIN. onCreateViewHolder only inflates the card layout. Each bind loads the
 * background image, paints a rounded colour fill behind the card, shows the entry animation and
 * maps throttled taps into clickSubject. Listeners take events from getClickSubject, and each
 * event carries the item's link and the holder's position.
 */
package lanbevio.result.recommend.queries;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;

import java.util.List;
import java.util.Map;

import lanbevio.search.model.AiSkinItem;
import search.result.convert.NoteClickEventType;
import app.share.image.ImageRequest;
import app.core.utils.common.ColorParser;
import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;
import com.lorvodex.redview.multiadapter.ItemBinder;

import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

public final class NoteAiSkinAdapter extends ItemBinder<AiSkinItem, KotlinViewHolder> {
    /**
     * A PublishSubject: a listener receives only the clicks made after it subscribes.
     */
    public Subject<Pair<NoteClickEventType, Map<String, Object>>> clickSubject;

    public NoteAiSkinAdapter() {
        PublishSubject<Pair<NoteClickEventType, Map<String, Object>>> subject = PublishSubject.create();
        this.clickSubject = subject;
    }

    public final Subject<Pair<NoteClickEventType, Map<String, Object>>> getClickSubject() {
        return this.clickSubject;
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, AiSkinItem aiSkinItem) {
        XYImageView imageView = (XYImageView) kotlinViewHolder.getContainerView().findViewById(R.id.genderBgIv);
        // The 140dp by 262dp target is converted to pixels with the system display density, so at
        // density 3.0 the request asks for 420 by 786 pixels.
        XYImageView.loadImage$default(imageView, new ImageRequest(aiSkinItem.getBackground(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, Resources.getSystem().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 262, Resources.getSystem().getDisplayMetrics()), null, 0, 0, null, 0, 0.0f, 504, null), null, 2, null);
        View view = kotlinViewHolder.itemView;
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The item's colour string is parsed with -1 as the second argument; as an ARGB int that
        // value is opaque white.
        gradientDrawable.setColor(ColorParser.INSTANCE.parseColor(aiSkinItem.getColor(), -1));
        float cornerRadius = (float) 15;
        // GradientDrawable takes the radius in pixels, so the corners stay 15px whatever the
        // screen density.
        gradientDrawable.setCornerRadius(cornerRadius);
        view.setBackground(gradientDrawable);
        ViewUtils.show((LottieAnimationView) kotlinViewHolder.getContainerView().findViewById(R.id.enterLottieAnim));
        ViewClickObservable.throttleClicks$default(kotlinViewHolder.itemView, 0L, 1, null).map(new Function<Unit, Pair<NoteClickEventType, Map<String, Object>>>() {
            @Override
            public Pair<NoteClickEventType, Map<String, Object>> apply(Unit it) {
                // This runs on each click, so the index is the holder's adapter position at tap
                // time rather than at bind time.
                return TuplesKt.to(NoteClickEventType.SEARCH_NOTE_AI_SKIN, MapsKt.mutableMapOf(new Pair[]{TuplesKt.to("search_note_action_param_data", aiSkinItem.getLink()), TuplesKt.to("search_note_action_param_index", Integer.valueOf(kotlinViewHolder.getAdapterPosition()))}));
            }
        }).subscribe(this.clickSubject);
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, AiSkinItem aiSkinItem, List<Object> list) {
        // Payloads are ignored, so any partial update rebinds the whole card.
        onBindViewHolder(kotlinViewHolder, aiSkinItem);
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View rootView = layoutInflater.inflate(R.layout.lanbevio_search_result_note_ai_skin, viewGroup, false);
        return new KotlinViewHolder(rootView);
    }
}
