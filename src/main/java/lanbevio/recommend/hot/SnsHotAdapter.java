/*
 * Binds a single hot word into a grid cell and reports clicks on it. Each bind makes the cell
 * visible and shows the hot marker only for words whose type is "hot". It then sets the title and
 * pipes the cell's clicks, as (word, position) pairs, into the subject exposed by getSubject.
 */
package lanbevio.recommend.hot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import lanbevio.search.model.HotWord;
import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;
import com.lorvodex.redview.multiadapter.ItemBinder;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class SnsHotAdapter extends ItemBinder<HotWord, KotlinViewHolder> {

    public final BehaviorSubject<Pair<HotWord, Integer>> subject;

    public SnsHotAdapter() {
        BehaviorSubject create = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(create, "BehaviorSubject.create()");
        this.subject = create;
    }

    public final BehaviorSubject<Pair<HotWord, Integer>> getSubject() {
        return this.subject;
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.lanbevio_view_recommend_sns_hot_item_sub_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou\u2026_sub_item, parent, false)");
        return new KotlinViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, HotWord hotWord) {
        Intrinsics.checkParameterIsNotNull(kotlinViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(hotWord, "item");
        // Shown on every bind, so the cell is visible whatever state its view had before it was
        // recycled.
        ViewUtils.show(kotlinViewHolder.itemView);
        // areEqual compares without failing on null, so a word whose type is null or anything
        // else, such as "new", keeps the marker hidden.
        ViewUtils.showIf((ImageView) kotlinViewHolder.getContainerView().findViewById(R.id.iconHot), Intrinsics.areEqual(hotWord.getType(), "hot"), null, 2, null);
        TextView textView = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.title");
        textView.setText(hotWord.getTitle());
        // The position is read when the click happens. Each bind adds another subscription that
        // feeds the same subject.
        ViewClickObservable.clicks(kotlinViewHolder.itemView, 0L, 1, null).map(unit -> TuplesKt.to(hotWord, kotlinViewHolder.getAdapterPosition())).subscribe(this.subject);
    }
}
