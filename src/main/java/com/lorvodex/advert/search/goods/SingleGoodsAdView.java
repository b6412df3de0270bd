/*
 * Builds a single-item goods advertisement card on top of GoodsAdView, with a square cover on the
 * start side and the title, description, prices, tag row, ad label, vendor name and seeding view
 * arranged to its right, plus a one-pixel divider line. initChildViews passes a ChildConstraints
 * lambda to applyConstraints, which places the inherited child views relative to the cover, the
 * title and each other. initLayoutParams styles the ad label through applyStyle.
 * getGoodsTagMaxLength combines two lazily computed widths with the presenter's browsed state to
 * cap the tag length. The remaining overrides fix how the cover looks: overlaid, CENTER_INSIDE
 * scaling, equal corner radii and an overlay colour chosen by light or dark mode.
 */
package com.lorvodex.advert.search.goods;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorvodex.ads.R;
import com.lorvodex.advert.widget.AdTextView;

import app.advert.dimen.CardDimens;
import ad.goods.card.GoodsAdPresenter;
import ad.goods.card.SingleGoodsCoverWidth;
import ad.goods.card.SingleGoodsLabelWidth;
import app.share.layout.dsl.LayoutAxis;
import app.share.layout.dsl.LayoutSide;
import app.share.layout.dsl.ConstraintBuilder;
import app.share.layout.dsl.ConstraintScope;
import app.share.layout.dsl.ViewScope;
import app.share.layout.theme.ThemeColors;
import app.core.theme.DarkModeUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SingleGoodsAdView extends GoodsAdView {
    /**
     * Computed once, on first read through getMAdLabelWidth, by the SingleGoodsLabelWidth
     * initializer bound to this view; later reads reuse the cached value.
     */
    public final Lazy adLabelWidthDelegate = LazyKt.lazy(new SingleGoodsLabelWidth(this));
    /**
     * Also cached after first use; it is read through getMGoodsTagMaxLength, which
     * getGoodsTagMaxLength uses as the full tag width.
     */
    public final Lazy goodsTagMaxLengthDelegate = LazyKt.lazy(new SingleGoodsCoverWidth(this));
    /**
     * Slot 0 belongs to mAdLabelWidth and slot 1 to mGoodsTagMaxLength; the two private getters
     * read these fixed indices, so the order built in the static block must not change.
     */
    public static final KProperty[] propertyDelegates;

    // Property references backing the two lazy delegates
    static {
        PropertyReference1Impl adLabelWidthProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SingleGoodsAdView.class), "mAdLabelWidth", "getMAdLabelWidth()I");
        Reflection.property1(adLabelWidthProperty);
        PropertyReference1Impl goodsTagMaxLengthProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SingleGoodsAdView.class), "mGoodsTagMaxLength", "getMGoodsTagMaxLength()I");
        Reflection.property1(goodsTagMaxLengthProperty);
        propertyDelegates = new KProperty[]{adLabelWidthProperty, goodsTagMaxLengthProperty};
        new Companion(null);
    }

    /**
     * Constraint set for every child. Several views anchor to views constrained elsewhere in this
     * same scope: the vendor name and seeding view each reference the other. So all of them are
     * declared together in one pass.
     */
    final class ChildConstraints extends Lambda<Unit> implements Function1<ConstraintScope, Unit> {
        ChildConstraints() {
            super(1);
        }

        public final void configure(ConstraintScope constraintScope) {
            Intrinsics.checkParameterIsNotNull(constraintScope, "$receiver");
            constraintScope.constrain(SingleGoodsAdView.this.getMCoverView(), new Function1<ConstraintBuilder, Unit>() {
                public final void configure(ConstraintBuilder constraintBuilder) {
                    Intrinsics.checkParameterIsNotNull(constraintBuilder, "$receiver");
                    // The cover is a fixed dp(130) square, held 10 from the parent's top and start
                    // edges; every other column element lines up against it or against the title.
                    constraintBuilder.width(SingleGoodsAdView.this.dp(130));
                    constraintBuilder.height(SingleGoodsAdView.this.dp(130));
                    constraintBuilder.margin(constraintBuilder.alignParent(LayoutSide.TOP, 0), 10);
                    constraintBuilder.margin(constraintBuilder.alignParent(LayoutSide.START, 0), 10);
                }

                @Override
                public final Unit invoke(ConstraintBuilder obj) {
                    configure(obj);
                    return Unit.INSTANCE;
                }
            });
            constraintScope.constrain(SingleGoodsAdView.this.getMTitleView(), new Function1<ConstraintBuilder, Unit>() {
                public final void configure(ConstraintBuilder constraintBuilder) {
                    Intrinsics.checkParameterIsNotNull(constraintBuilder, "$receiver");
                    constraintBuilder.width(0);
                    // The title runs from the cover's end (margin 10) to the parent's end (margin
                    // 10), and its top aligns with the cover's top.
                    constraintBuilder.margin(constraintBuilder.target(constraintBuilder.connect(LayoutSide.START, LayoutSide.END), SingleGoodsAdView.this.getMCoverView()), 10);
                    constraintBuilder.alignWith(LayoutSide.TOP, SingleGoodsAdView.this.getMCoverView());
                    constraintBuilder.margin(constraintBuilder.alignParent(LayoutSide.END, 0), 10);
                }

                @Override
                public final Unit invoke(ConstraintBuilder obj) {
                    configure(obj);
                    return Unit.INSTANCE;
                }
            });
            constraintScope.constrain(SingleGoodsAdView.this.getMDescView(), new Function1<ConstraintBuilder, Unit>() {
                public final void configure(ConstraintBuilder constraintBuilder) {
                    Intrinsics.checkParameterIsNotNull(constraintBuilder, "$receiver");
                    constraintBuilder.width(0);
                    // The description sits 5 below the title and shares the title's start and the
                    // parent-end margin.
                    constraintBuilder.margin(constraintBuilder.target(constraintBuilder.connect(LayoutSide.TOP, LayoutSide.BOTTOM), SingleGoodsAdView.this.getMTitleView()), 5);
                    constraintBuilder.alignWith(LayoutSide.START, SingleGoodsAdView.this.getMTitleView());
                    constraintBuilder.margin(constraintBuilder.alignParent(LayoutSide.END, 0), 10);
                }

                @Override
                public final Unit invoke(ConstraintBuilder obj) {
                    configure(obj);
                    return Unit.INSTANCE;
                }
            });
            constraintScope.constrain(SingleGoodsAdView.this.getMVendorNameView(), new Function1<ConstraintBuilder, Unit>() {
                public final void configure(ConstraintBuilder constraintBuilder) {
                    Intrinsics.checkParameterIsNotNull(constraintBuilder, "$receiver");
                    // The vendor name forms the card's bottom row: its start matches the title and
                    // its bottom matches the cover's bottom. Its end stops 10 before the seeding
                    // view's start.
                    constraintBuilder.width(-4);
                    constraintBuilder.alignWith(LayoutSide.START, SingleGoodsAdView.this.getMTitleView());
                    constraintBuilder.alignWith(LayoutSide.BOTTOM, SingleGoodsAdView.this.getMCoverView());
                    constraintBuilder.margin(constraintBuilder.target(constraintBuilder.connect(LayoutSide.END, LayoutSide.START), SingleGoodsAdView.this.getMSeedingView()), 10);
                }

                @Override
                public final Unit invoke(ConstraintBuilder obj) {
                    configure(obj);
                    return Unit.INSTANCE;
                }
            });
            constraintScope.constrain(SingleGoodsAdView.this.getMSeedingView(), new Function1<ConstraintBuilder, Unit>() {
                public final void configure(ConstraintBuilder constraintBuilder) {
                    Intrinsics.checkParameterIsNotNull(constraintBuilder, "$receiver");
                    // The seeding view is pinned 10 from the parent's end and centred with the
                    // vendor name along the HORIZONTAL axis, so the two share the bottom row.
                    constraintBuilder.margin(constraintBuilder.alignParent(LayoutSide.END, 0), 10);
                    constraintBuilder.centerWith(LayoutAxis.HORIZONTAL, SingleGoodsAdView.this.getMVendorNameView());
                }

                @Override
                public final Unit invoke(ConstraintBuilder obj) {
                    configure(obj);
                    return Unit.INSTANCE;
                }
            });
            constraintScope.constrain(SingleGoodsAdView.this.getMGoodsTagContainer(), new Function1<ConstraintBuilder, Unit>() {
                public final void configure(ConstraintBuilder constraintBuilder) {
                    Intrinsics.checkParameterIsNotNull(constraintBuilder, "$receiver");
                    // The tag container is stacked upward from the bottom row: its bottom sits 7
                    // above the vendor name's top, at the title's start.
                    constraintBuilder.margin(constraintBuilder.target(constraintBuilder.connect(LayoutSide.BOTTOM, LayoutSide.TOP), SingleGoodsAdView.this.getMVendorNameView()), 7);
                    constraintBuilder.alignWith(LayoutSide.START, SingleGoodsAdView.this.getMTitleView());
                }

                @Override
                public final Unit invoke(ConstraintBuilder obj) {
                    configure(obj);
                    return Unit.INSTANCE;
                }
            });
            constraintScope.constrain(SingleGoodsAdView.this.getMAdLabelView(), new Function1<ConstraintBuilder, Unit>() {
                public final void configure(ConstraintBuilder constraintBuilder) {
                    Intrinsics.checkParameterIsNotNull(constraintBuilder, "$receiver");
                    // The ad label is dp(13) tall and follows the tag container's end with a
                    // margin of 5, centred with it. Its width is what getGoodsTagMaxLength
                    // subtracts when it has to leave room.
                    constraintBuilder.height(SingleGoodsAdView.this.dp(13));
                    constraintBuilder.margin(constraintBuilder.target(constraintBuilder.connect(LayoutSide.START, LayoutSide.END), SingleGoodsAdView.this.getMGoodsTagContainer()), 5);
                    constraintBuilder.centerWith(LayoutAxis.HORIZONTAL, SingleGoodsAdView.this.getMGoodsTagContainer());
                }

                @Override
                public final Unit invoke(ConstraintBuilder obj) {
                    configure(obj);
                    return Unit.INSTANCE;
                }
            });
            constraintScope.constrain(SingleGoodsAdView.this.getMSaleOrMemberPriceView(), new Function1<ConstraintBuilder, Unit>() {
                public final void configure(ConstraintBuilder constraintBuilder) {
                    Intrinsics.checkParameterIsNotNull(constraintBuilder, "$receiver");
                    // The sale or member price sits 5 above the tag container, so the order from
                    // the cover's bottom upward is vendor row, tags, then prices.
                    constraintBuilder.margin(constraintBuilder.target(constraintBuilder.connect(LayoutSide.BOTTOM, LayoutSide.TOP), SingleGoodsAdView.this.getMGoodsTagContainer()), 5);
                    constraintBuilder.alignWith(LayoutSide.START, SingleGoodsAdView.this.getMTitleView());
                }

                @Override
                public final Unit invoke(ConstraintBuilder obj) {
                    configure(obj);
                    return Unit.INSTANCE;
                }
            });
            constraintScope.constrain(SingleGoodsAdView.this.getMMemberOrOriginPriceView(), new Function1<ConstraintBuilder, Unit>() {
                public final void configure(ConstraintBuilder constraintBuilder) {
                    Intrinsics.checkParameterIsNotNull(constraintBuilder, "$receiver");
                    // The second price follows the first price's end with a margin of 5, and their
                    // bottoms align so both share one baseline row.
                    constraintBuilder.margin(constraintBuilder.target(constraintBuilder.connect(LayoutSide.START, LayoutSide.END), SingleGoodsAdView.this.getMSaleOrMemberPriceView()), 5);
                    constraintBuilder.alignWith(LayoutSide.BOTTOM, SingleGoodsAdView.this.getMSaleOrMemberPriceView());
                }

                @Override
                public final Unit invoke(ConstraintBuilder obj) {
                    configure(obj);
                    return Unit.INSTANCE;
                }
            });
            // One-pixel line below the vendor name
            AdTextView adTextView = new AdTextView(SingleGoodsAdView.this.getContext(), null, 0, 6, null);
            // The divider is created here rather than inherited, so it gets a freshly generated id
            // before it is added and constrained alongside the other children.
            adTextView.setId(View.generateViewId());
            SingleGoodsAdView.this.addView(adTextView);
            constraintScope.constrain(adTextView, new Function1<ConstraintBuilder, Unit>() {
                public final void configure(ConstraintBuilder constraintBuilder) {
                    Intrinsics.checkParameterIsNotNull(constraintBuilder, "$receiver");
                    constraintBuilder.width(0);
                    // Height 1, spanning from the title's start to the parent's end and placed 10
                    // below the vendor name.
                    constraintBuilder.height(1);
                    constraintBuilder.alignWith(LayoutSide.START, SingleGoodsAdView.this.getMTitleView());
                    constraintBuilder.alignParent(LayoutSide.END, 0);
                    constraintBuilder.margin(constraintBuilder.target(constraintBuilder.connect(LayoutSide.TOP, LayoutSide.BOTTOM), SingleGoodsAdView.this.getMVendorNameView()), 10);
                }

                @Override
                public final Unit invoke(ConstraintBuilder obj) {
                    configure(obj);
                    return Unit.INSTANCE;
                }
            });
            // The colour is applied after the divider is constrained; the view has no text, so
            // this background is what makes the line visible.
            adTextView.setBgColorResId(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel5);
        }

        @Override
        public final Unit invoke(ConstraintScope obj) {
            configure(obj);
            return Unit.INSTANCE;
        }
    }

    @Override
    public boolean isCoverOverlaid() {
        // Fixed to true for this card type; getOverlayColorForCover supplies the colour resource
        // used with it.
        return true;
    }

    @Override
    public boolean isRoundedStyle() {
        return false;
    }

    @Override
    public ImageView.ScaleType getCoverScaleType() {
        return ImageView.ScaleType.CENTER_INSIDE;
    }

    @Override
    public float[] getCoverRoundedCorner() {
        // One equal value per corner, taken from CardDimens on every call; a new array is returned
        // each time.
        return new float[]{CardDimens.getCornerRadius(), CardDimens.getCornerRadius(), CardDimens.getCornerRadius(), CardDimens.getCornerRadius()};
    }

    @Override
    public void initChildViews() {
        // A new ChildConstraints is built on each call, so a repeated call also creates and adds
        // another divider view.
        applyConstraints(new ChildConstraints());
    }

    @Override
    public void initLayoutParams() {
        // Only the ad label is styled here: 9-sized text showing ads_logo in gray level 4, over a
        // bordered background drawable.
        applyStyle(new Function1<ViewScope, Unit>() {
            public final void configure(ViewScope viewScope) {
                Intrinsics.checkParameterIsNotNull(viewScope, "$receiver");
                AdTextView mAdLabelView = SingleGoodsAdView.this.getMAdLabelView();
                mAdLabelView.setTextSize(9.0f);
                viewScope.setText(mAdLabelView, R.string.ads_logo);
                mAdLabelView.setTextColorResId(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel4);
                ThemeColors themeColors = ThemeColors.INSTANCE;
                Context context = mAdLabelView.getContext();
                // Throws if the label's context is null before ThemeColors resolves the drawable.
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                mAdLabelView.setBackground(themeColors.getDrawable(context, R.drawable.ads_bg_goods_ad_mark_boarder));
            }

            @Override
            public final Unit invoke(ViewScope obj) {
                configure(obj);
                return Unit.INSTANCE;
            }
        });
    }

    private final int getMAdLabelWidth() {
        Lazy lazy = this.adLabelWidthDelegate;
        KProperty kProperty = propertyDelegates[0];
        // The cached value is unboxed through Number, so the initializer's result must be numeric.
        return ((Number) lazy.getValue()).intValue();
    }

    /**
     * The requested radius is ignored; the corners for this card come from getCoverRoundedCorner.
     */
    @Override
    public void setCoverRadius(float f) {
    }

    private final int getMGoodsTagMaxLength() {
        Lazy lazy = this.goodsTagMaxLengthDelegate;
        KProperty kProperty = propertyDelegates[1];
        return ((Number) lazy.getValue()).intValue();
    }

    @Override
    public int getGoodsTagMaxLength() {
        int mAdLabelWidth = getMAdLabelWidth() + dp(5);
        GoodsAdPresenter mPresenter = getMPresenter();
        if (mPresenter != null && mPresenter.isBrowsed()) {
            return getMGoodsTagMaxLength() - mAdLabelWidth;
        }
        return getMGoodsTagMaxLength();
    }

    @Override
    public int getOverlayColorForCover() {
        // Returns a colour resource id, not a resolved colour: ads_single_goods_overlay in light
        // mode, ads_goods_dark_overlay otherwise.
        if (DarkModeUtils.isLightMode(getContext())) {
            return R.color.ads_single_goods_overlay;
        }
        return R.color.ads_goods_dark_overlay;
    }

    public SingleGoodsAdView(Context context) {
        super(context);
    }

    /**
     * Holds no members; the static block constructs one instance through the marker constructor.
     */
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
