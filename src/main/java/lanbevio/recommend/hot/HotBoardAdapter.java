/*
 * Binds trending-board entries into numbered list rows and reports clicks on those rows.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder fills in the rank number, its
 * colour, an optional icon and the title. It then pipes the row's clicks into the shared subject
 * as (item, position) pairs, which a consumer reads through getSubject. Because the subject is a
 * BehaviorSubject, anyone who subscribes later still receives the most recent click.
 */
package lanbevio.recommend.hot;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;

import lanbevio.search.model.TrendingBoardItem;
import app.share.theme.color.ColorUtils;
import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;
import com.lorvodex.redview.multiadapter.ItemBinder;
import app.core.widgets.image.ImageLoader;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HotBoardAdapter extends ItemBinder<TrendingBoardItem, KotlinViewHolder> {

    /**
     * One subject serves every row this binder binds, and each bind feeds that row's clicks into
     * it, so a single subscriber sees clicks from all rows.
     */
    public final BehaviorSubject<Pair<TrendingBoardItem, Integer>> subject;

    public HotBoardAdapter() {
        BehaviorSubject create = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(create, "BehaviorSubject.create()");
        this.subject = create;
    }

    public final BehaviorSubject<Pair<TrendingBoardItem, Integer>> getSubject() {
        return this.subject;
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.lanbevio_view_recommend_hot_board_sub_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou\u2026_sub_item, parent, false)");
        return new KotlinViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, TrendingBoardItem trendingBoardItem) {
        Intrinsics.checkParameterIsNotNull(kotlinViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(trendingBoardItem, "item");
        TextView textView = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.index);
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.index");
        // The rank shown starts at one: adapter position 0 displays "1" and position 4 displays
        // "5".
        textView.setText(String.valueOf(kotlinViewHolder.getAdapterPosition() + 1));
        // the first three positions get their own highlight colour
        ((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.index)).setTextColor(ColorUtils.getColor(kotlinViewHolder.getAdapterPosition() != 0 ? kotlinViewHolder.getAdapterPosition() != 1 ? kotlinViewHolder.getAdapterPosition() != 2 ? com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel4 : com.lorvodex.xhstheme.R.color.xhsTheme_colorYellow : com.lorvodex.xhstheme.R.color.xhsTheme_colorOrangePath1 : com.lorvodex.xhstheme.R.color.xhsTheme_colorRedPath1));
        // The icon is only wanted when the icon string is non-empty. The block given to showIf
        // loads it at 20dp square, converted to pixels with the system display metrics, so on a
        // density of 2.0 both width and height become 40 px.
        ViewUtils.showIf((XYImageView) kotlinViewHolder.getContainerView().findViewById(R.id.icon), trendingBoardItem.getIcon().length() > 0, (Function1<XYImageView, Unit>) imageView -> {
            XYImageView iconView = (XYImageView) kotlinViewHolder.getContainerView().findViewById(R.id.icon);
            Intrinsics.checkExpressionValueIsNotNull(iconView, "holder.icon");
            float size = 20;
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, Resources.getSystem().getDisplayMetrics());
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, Resources.getSystem().getDisplayMetrics());
            ImageLoader.loadImage(iconView, trendingBoardItem.getIcon(), width, height, 0.0F, null, 24, null);
            return Unit.INSTANCE;
        });
        // The title is set whether or not the icon shows, so a row without an icon still carries
        // its rank and text.
        TextView textView2 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.title);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "holder.title");
        textView2.setText(trendingBoardItem.getTitle());
        // The position is read inside map, when the click happens rather than when the row is
        // bound. So the pair carries the row's current adapter position even if rows have moved
        // since binding.
        ViewClickObservable.clicks(kotlinViewHolder.itemView, 0L, 1, null).map(unit -> TuplesKt.to(trendingBoardItem, kotlinViewHolder.getAdapterPosition())).subscribe(this.subject);
    }
}
