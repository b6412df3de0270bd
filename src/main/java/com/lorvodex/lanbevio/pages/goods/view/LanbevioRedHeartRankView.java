/*
 * Shows a product's rank badge: a logo, an optional arrow, a title and a background, all picked
 * from the SkuRankInfo passed to bindRank and from the shape field. Every constructor sets shape
 * to SHAPE_DEFAULT and reaches initView. initView inflates the badge layout into this view and,
 * when attributes are given, replaces shape with the lanbevio_shape value. bindRank then asks
 * getRankStyle for a RankStyle of resource ids and a color string and applies them to the inflated
 * children, which it finds through the id cache. shape must be settled before bindRank runs,
 * because it decides the background size, the arrow and the title length.
 */
package com.lorvodex.lanbevio.pages.goods.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.sku.entities.SkuRankInfo;

import java.util.HashMap;

import app.share.utils.resource.ResourceUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * @Description: 红心榜单信息View
 */
public final class LanbevioRedHeartRankView extends LinearLayout {
    /**
     * These two values match what the lanbevio_shape attribute yields; anything other than 256 is
     * drawn with the default backgrounds, and anything other than 1 hides the arrow.
     */
    public static final int SHAPE_DEFAULT = 1;
    public static final int SHAPE_TINY = 256;

    static {
        new Companion(null);
    }

    /**
     * Lazily created map from view id to the found view, filled by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;
    /**
     * Read by getRankStyle and bindRank; set only during construction, from the attribute or from
     * SHAPE_DEFAULT.
     */
    public int shape;

    /**
     * Built from code with no attributes, so shape stays SHAPE_DEFAULT and the badge shows the
     * arrow and the full award name.
     */
    public LanbevioRedHeartRankView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.shape = SHAPE_DEFAULT;
        initView$default(this, null, 1, null);
    }

    /**
     * Needs a non-null attribute set; if that set gives lanbevio_shape, its value overrides the
     * default.
     */
    public LanbevioRedHeartRankView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        this.shape = SHAPE_DEFAULT;
        initView(attributeSet);
    }

    public LanbevioRedHeartRankView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        this.shape = SHAPE_DEFAULT;
        initView(attributeSet);
    }

    /**
     * Calls initView with a null attribute set when bit 1 of mask is on; the marker is ignored.
     */
    public static void initView$default(LanbevioRedHeartRankView view, AttributeSet attributeSet, int mask, Object marker) {
        if ((mask & 1) != 0) {
            attributeSet = null;
        }
        view.initView(attributeSet);
    }

    /**
     * A hit skips the tree search. A null result is stored but reads back as a miss, so that id is
     * searched again next time.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View)this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    /**
     * Picks the gold-rose style for rank 1 and the grey style for any other rank or a null info.
     * Award type 1 and every other award type reach the same result, so only rank and shape
     * matter. SHAPE_TINY selects the tiny background drawable and any other shape selects the full
     * one; the logo, arrow and title color are the same for both shapes. For example, rank 1 with
     * shape 256 gives lanbevio_bg_goods_page_subdivision_list_tiny with the gold-rose logo and
     * arrow, and rank 3 with shape 1 gives lanbevio_bg_goods_page_comprehensive_grey_list with the
     * grey ones.
     */
    public final RankStyle getRankStyle(SkuRankInfo skuRankInfo) {
        int greyBackgroundRes;
        int goldRoseBackgroundRes;
        if (skuRankInfo != null && skuRankInfo.getAwardType() == 1) {
            if (skuRankInfo.getRank() == 1) {
                if (this.shape == SHAPE_TINY) {
                    goldRoseBackgroundRes = R.drawable.lanbevio_bg_goods_page_subdivision_list_tiny;
                } else {
                    goldRoseBackgroundRes = R.drawable.lanbevio_bg_goods_page_subdivision_list;
                }
                return new RankStyle(goldRoseBackgroundRes, com.lorvodex.xhstheme.R.drawable.xhs_theme_icon_rank_goldrose_logo, R.drawable.lanbevio_ic_rank_goldrose_arrow, "#8E4531");
            }
            if (this.shape == SHAPE_TINY) {
                greyBackgroundRes = R.drawable.lanbevio_bg_goods_page_comprehensive_grey_list_tiny;
            } else {
                greyBackgroundRes = R.drawable.lanbevio_bg_goods_page_comprehensive_grey_list;
            }
            return new RankStyle(greyBackgroundRes, com.lorvodex.xhstheme.R.drawable.xhs_theme_icon_rank_grey_logo, R.drawable.lanbevio_ic_rank_grey_arrow, "#666565");
        }
        if (skuRankInfo != null && skuRankInfo.getRank() == 1) {
            if (this.shape == SHAPE_TINY) {
                goldRoseBackgroundRes = R.drawable.lanbevio_bg_goods_page_subdivision_list_tiny;
            } else {
                goldRoseBackgroundRes = R.drawable.lanbevio_bg_goods_page_subdivision_list;
            }
            return new RankStyle(goldRoseBackgroundRes, com.lorvodex.xhstheme.R.drawable.xhs_theme_icon_rank_goldrose_logo, R.drawable.lanbevio_ic_rank_goldrose_arrow, "#8E4531");
        }
        // A null info also reaches this point and gets the grey style.
        if (this.shape == SHAPE_TINY) {
            greyBackgroundRes = R.drawable.lanbevio_bg_goods_page_comprehensive_grey_list_tiny;
        } else {
            greyBackgroundRes = R.drawable.lanbevio_bg_goods_page_comprehensive_grey_list;
        }
        return new RankStyle(greyBackgroundRes, com.lorvodex.xhstheme.R.drawable.xhs_theme_icon_rank_grey_logo, R.drawable.lanbevio_ic_rank_grey_arrow, "#666565");
    }

    /**
     * Inflates the badge layout with this view as the parent, so the inflated children become this
     * view's own, and only then reads lanbevio_shape, falling back to SHAPE_DEFAULT when the
     * attribute is absent. The TypedArray is recycled right after the read, as Android requires.
     */
    public final void initView(AttributeSet attributeSet) {
        LayoutInflater.from(getContext()).inflate(R.layout.lanbevio_view_goods_page_red_heart_rank, this);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.LanbevioRedHeartRankView);
            this.shape = obtainStyledAttributes.getInt(R.styleable.LanbevioRedHeartRankView_lanbevio_shape, SHAPE_DEFAULT);
            obtainStyledAttributes.recycle();
        }
        // Lays the inflated children out in a single row.
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Does nothing for a null info, so the badge keeps whatever it last showed. Otherwise it sets
     * the logo, fills the arrow when it is shown, sets the background and parses the style's color
     * string for the title.
     */
    public final void bindRank(SkuRankInfo skuRankInfo) {
        if (skuRankInfo != null) {
            RankStyle rankStyle = getRankStyle(skuRankInfo);
            ((ImageView)_$_findCachedViewById(R.id.mGoodsPageInfoRankLogoIv)).setImageDrawable(ResourceUtils.getDrawable(getContext(), rankStyle.getLogoRes()));
            if (this.shape == 1) {
                ((ImageView)_$_findCachedViewById(R.id.mGoodsPageInfoRankArrowIv)).setImageDrawable(ResourceUtils.getDrawable(getContext(), rankStyle.getArrowRes()));
                ImageView imageView = (ImageView)_$_findCachedViewById(R.id.mGoodsPageInfoRankArrowIv);
                Intrinsics.checkNotNullExpressionValue(imageView, "mGoodsPageInfoRankArrowIv");
                imageView.setVisibility(View.VISIBLE);
            } else {
                ImageView imageView2 = (ImageView)_$_findCachedViewById(R.id.mGoodsPageInfoRankArrowIv);
                Intrinsics.checkNotNullExpressionValue(imageView2, "mGoodsPageInfoRankArrowIv");
                imageView2.setVisibility(View.GONE);
            }
            setBackground(ResourceUtils.getDrawable(getContext(), rankStyle.getBackgroundRes()));
            ((TextView)_$_findCachedViewById(R.id.mGoodsPageInfoRankTitleTv)).setTextColor(Color.parseColor(rankStyle.getTextColor()));
            TextView textView = (TextView)_$_findCachedViewById(R.id.mGoodsPageInfoRankTitleTv);
            Intrinsics.checkNotNullExpressionValue(textView, "mGoodsPageInfoRankTitleTv");
            // With shape 1, the full award name goes alongside the visible arrow.
            textView.setText(this.shape == 256 ? skuRankInfo.getShortAwardName() : skuRankInfo.getAwardName());
        }
    }

    /**
     * Has no state or members; the static block builds one instance and keeps no reference to it.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Holds the drawable ids for the background, logo and arrow, and the title color as a string
     * for Color.parseColor, which rejects a malformed string with IllegalArgumentException.
     */
    public static final class RankStyle {
        public final int backgroundRes;
        public final int logoRes;
        public final int arrowRes;
        public final String textColor;

        public RankStyle(int backgroundRes, int logoRes, int arrowRes, String textColor) {
            Intrinsics.checkNotNullParameter(textColor, "textColor");
            this.backgroundRes = backgroundRes;
            this.logoRes = logoRes;
            this.arrowRes = arrowRes;
            this.textColor = textColor;
        }

        public final int getArrowRes() {
            return this.arrowRes;
        }

        public final int getBackgroundRes() {
            return this.backgroundRes;
        }

        public final int getLogoRes() {
            return this.logoRes;
        }

        public final String getTextColor() {
            return this.textColor;
        }
    }
}
