/*
 * Renders comment filter tags as text chips and reports taps on them. onCreateViewHolder inflates
 * the keyword layout. onBindViewHolder sets the title, the selected and activated states and a
 * text color chosen from selection and type. It then sends clicks on unselected tags into
 * clickSubject as pairs of tag and adapter position, and callers obtain that subject through
 * getClickSubject to react.
 */
package sku.comment.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilterTag;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import app.share.theme.color.ColorUtils;
import app.core.utils.view.ViewClickObservable;
import com.lorvodex.redview.multiadapter.ItemBinder;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SkuCommentFilterBinder extends ItemBinder<SkuCommentFilterTag, KotlinViewHolder> {
    /**
     * A PublishSubject delivers only to observers subscribed at the time of the click. Clicks from
     * every bound holder flow into this one subject.
     */
    public Subject<Pair<SkuCommentFilterTag, Integer>> clickSubject = PublishSubject.create();

    public final Subject<Pair<SkuCommentFilterTag, Integer>> getClickSubject() {
        return this.clickSubject;
    }

    @Override
    public void onBindViewHolder(final KotlinViewHolder holder, final SkuCommentFilterTag item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        View itemView = holder.itemView;
        // Nothing is bound unless the inflated root view is itself a TextView.
        if (!(itemView instanceof TextView)) {
            itemView = null;
        }
        TextView textView = (TextView) itemView;
        if (textView != null) {
            textView.setText(item.getTitle());
            textView.setSelected(item.getSelected());
            // Type 0 turns on the activated state, so the layout's drawable can style that type
            // differently.
            textView.setActivated(item.getType() == 0);
            // The four branches below cover every combination of selected and type, so this
            // initial value is always replaced. For example, an unselected tag of type 2 takes the
            // last branch and gets GrayLevel2, while a selected type 0 tag gets WhitePatch1.
            int i = com.lorvodex.xhstheme.R.color.xhsTheme_colorWhitePatch1;
            if (item.getSelected() && item.getType() == 0) {
                i = com.lorvodex.xhstheme.R.color.xhsTheme_colorWhitePatch1;
            } else if (item.getSelected() && item.getType() != 0) {
                i = com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1;
            } else if (!item.getSelected() && item.getType() == 0) {
                i = com.lorvodex.xhstheme.R.color.xhsTheme_colorRed;
            } else if (!item.getSelected() && item.getType() != 0) {
                i = com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel2;
            }
            textView.setTextColor(ColorUtils.getColor(i));
            // The filter reads item.getSelected() when the click happens, not at bind time, so
            // taps on a tag that is already selected emit nothing.
            ViewClickObservable.clicks$default(textView, 0L, 1, null).filter(new Predicate<Unit>() {
                public final boolean test(Unit unit) {
                    Intrinsics.checkParameterIsNotNull(unit, "it");
                    return !item.getSelected();
                }
            }).map(new Function<Unit, Pair<SkuCommentFilterTag, Integer>>() {
                public final Pair<SkuCommentFilterTag, Integer> apply(Unit unit) {
                    Intrinsics.checkParameterIsNotNull(unit, "it");
                    // The position is read when the click happens, and RecyclerView returns
                    // NO_POSITION (-1) while the holder is not attached to a laid-out position.
                    return TuplesKt.to(item, Integer.valueOf(holder.getAdapterPosition()));
                }
            }).subscribe(this.clickSubject);
        }
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.lanbevio_sku_red_heart_comment_keyword_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…word_item, parent, false)");
        return new KotlinViewHolder(inflate);
    }
}
