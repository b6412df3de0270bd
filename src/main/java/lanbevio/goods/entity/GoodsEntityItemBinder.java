/*
 * Renders a goods search result row and reports its clicks. The binder inflates the row layout and
 * fills in title, price, image, description, score text, five star icons, rank view and keyword.
 * It emits each click as the item paired with its adapter position on a subject. The presenter
 * exposes that subject, and the controller subscribes it to the parent's stream.
 */
package lanbevio.goods.entity;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.goods.view.LanbevioRedHeartRankView;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;

import java.util.Arrays;

import lanbevio.search.model.SearchGoodsItem;

import com.lorvodex.redview.multiadapter.ItemBinder;
import app.share.image.AvatarShape;
import app.share.image.ImageRequest;
import app.core.theme.DarkModeUtils;
import app.modules.uikit.click.ClickBinder;
import app.core.utils.view.ViewUtils;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import kotlinx.android.extensions.LayoutContainer;

public final class GoodsEntityItemBinder extends ItemBinder<SearchGoodsItem, KotlinViewHolder> {
    /**
     * One subject per binder, shared by every row it binds, so each emission must carry the item
     * and position to say which row was clicked.
     */
    public Subject<Pair<SearchGoodsItem, Integer>> clickSubject;

    public GoodsEntityItemBinder() {
        // A PublishSubject delivers only to current subscribers, so clicks made before the
        // controller attaches and subscribes are not replayed.
        PublishSubject<Pair<SearchGoodsItem, Integer>> publishSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(publishSubject, "PublishSubject.create()");
        this.clickSubject = publishSubject;
    }

    public final Subject<Pair<SearchGoodsItem, Integer>> getClickSubject() {
        return this.clickSubject;
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because the list adds the returned view itself; attaching it here
        // would add it to the parent twice.
        View inflate = layoutInflater.inflate(R.layout.lanbevio_view_search_result_goods_entity_v2, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…entity_v2, parent, false)");
        return new KotlinViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, SearchGoodsItem searchGoodsItem) {
        Intrinsics.checkParameterIsNotNull(kotlinViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(searchGoodsItem, "item");
        bindView(kotlinViewHolder, searchGoodsItem);
        bindClick(kotlinViewHolder, searchGoodsItem);
    }

    public final void bindView(KotlinViewHolder holder, SearchGoodsItem searchGoodsItem) {
        boolean hasRankInfo = false;
        String scoreText;
        ((TextView) ((LayoutContainer) holder).getContainerView().findViewById(R.id.goodsEntityTitleTextView)).setText(searchGoodsItem.getTitle());
        ((TextView) ((LayoutContainer) holder).getContainerView().findViewById(R.id.goodsEntityPriceDescTextView)).setText(searchGoodsItem.getPriceDesc());
        XYImageView xYImageView = (XYImageView) ((LayoutContainer) holder).getContainerView().findViewById(R.id.goodsEntityImageView);
        String image = searchGoodsItem.getImage();
        AvatarShape avatarShape = AvatarShape.ROUNDED_RECT;
        // The 4dp radius is turned into pixels with the system display density; for example, at
        // density 3.0 it becomes 12 px, cast down to an int.
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        // Corner radius of 4dp
        XYImageView.loadImage(xYImageView, new ImageRequest(image, 0, 0, avatarShape, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, system.getDisplayMetrics()), 0, null, 0, 0.0F), null, 2, null);
        ((TextView) ((LayoutContainer) holder).getContainerView().findViewById(R.id.noteCountDescTextView)).setText(searchGoodsItem.getDesc());
        TextView textView = (TextView) ((LayoutContainer) holder).getContainerView().findViewById(R.id.scorePointTextView);
        // The score text appears only for a positive total. %.1f uses the default locale, so 3.7
        // can show as "3,7" in some locales. A score of zero or below hides both the text and
        // every star.
        if (searchGoodsItem.getTotalScore() > 0) {
            ViewUtils.show(textView);
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            scoreText = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(searchGoodsItem.getTotalScore())}, 1));
            Intrinsics.checkExpressionValueIsNotNull(scoreText, "java.lang.String.format(format, *args)");
            textView.setText(scoreText);
        } else {
            ViewUtils.hide(textView);
        }
        // Five star icons: full below the integer part, half if the fraction reaches .5, empty otherwise
        int index = 0;
        // Worked example for a score of 3.6: indexes 0 to 2 are full because they are below 3.
        // Index 3 equals the integer part, and 3.6 is at least 3.5, so it is half. Index 4 is
        // empty. With 3.2, index 3 is empty instead. With a score of 5 or more, all five stars are
        // full.
        for (Integer num : CollectionsKt.listOf(Integer.valueOf((int) R.id.score1ImageView), Integer.valueOf((int) R.id.score2ImageView), Integer.valueOf((int) R.id.score3ImageView), Integer.valueOf((int) R.id.score4ImageView), Integer.valueOf((int) R.id.score5ImageView))) {
            int intValue = num.intValue();
            View view = holder.itemView;
            ImageView imageView = (ImageView) view.findViewById(intValue);
            if (searchGoodsItem.getTotalScore() > 0) {
                ViewUtils.show(imageView);
                if (index < ((int) searchGoodsItem.getTotalScore())) {
                    // The light or dark icon variant is chosen on every bind from the image view's
                    // context, so a theme change shows up on the next rebind.
                    imageView.setImageResource(DarkModeUtils.isLightMode(imageView.getContext()) ? R.drawable.lanbevio_ic_goods_score_active_small : R.drawable.lanbevio_ic_goods_score_active_small_darkmode);
                } else if (((int) searchGoodsItem.getTotalScore()) == index) {
                    if (searchGoodsItem.getTotalScore() >= index + 0.5d) {
                        imageView.setImageResource(DarkModeUtils.isLightMode(imageView.getContext()) ? R.drawable.lanbevio_ic_goods_score_halfactive_small : R.drawable.lanbevio_ic_goods_score_halfactive_small_darkmode);
                    } else {
                        imageView.setImageResource(DarkModeUtils.isLightMode(imageView.getContext()) ? R.drawable.lanbevio_ic_goods_score_inactive_small : R.drawable.lanbevio_ic_goods_score_inactive_small_darkmode);
                    }
                } else {
                    imageView.setImageResource(DarkModeUtils.isLightMode(imageView.getContext()) ? R.drawable.lanbevio_ic_goods_score_inactive_small : R.drawable.lanbevio_ic_goods_score_inactive_small_darkmode);
                }
                index++;
            } else {
                ViewUtils.hide(imageView);
            }
        }
        LanbevioRedHeartRankView lanbevioRedHeartRankView = (LanbevioRedHeartRankView) ((LayoutContainer) holder).getContainerView().findViewById(R.id.mGoodsEntityRedHeartRankView);
        // The rank view is shown only when rank info is present; the block passes that info to the
        // view through showIf.
        if (searchGoodsItem.getRankInfo() != null) {
            hasRankInfo = true;
        }
        ViewUtils.showIf(lanbevioRedHeartRankView, hasRankInfo, (LanbevioRedHeartRankView rankView) -> {
            rankView.bindRank(searchGoodsItem.getRankInfo());
            return Unit.INSTANCE;
        });
        TextView textView2 = (TextView) ((LayoutContainer) holder).getContainerView().findViewById(R.id.goodKeywordTextView);
        // isBlank treats an empty or whitespace-only keyword as absent, so the keyword view is
        // hidden for those values.
        boolean hasKeyword = true ^ StringsKt.isBlank(searchGoodsItem.getGoodKeyword());
        ViewUtils.showIf(textView2, hasKeyword, (TextView keywordView) -> {
            keywordView.setText(searchGoodsItem.getGoodKeyword());
            return Unit.INSTANCE;
        });
    }

    public final void bindClick(KotlinViewHolder kotlinViewHolder, SearchGoodsItem searchGoodsItem) {
        View view = kotlinViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        // The position is read when the click happens, not at bind time, so it reflects where the
        // row sits when tapped.
        ClickBinder.onClick(view, clicked -> getClickSubject().onNext(TuplesKt.to(searchGoodsItem, kotlinViewHolder.getAdapterPosition())));
    }
}
