/*
 * Builds a two-column goods ad card on top of GoodsAdView. It fixes the card's style choices
 * (rounded, not overlaid, radius on two corners, centre-inside cover), sizes the cover from half
 * the screen width and an aspect ratio, and places the child views through nested function
 * objects. initChildViews passes ChildrenLayoutConfig to constrainChildren, whose constrain calls
 * stack cover, title, description, sale price, tag row and vendor name from top to bottom, with
 * the other views set beside or against them. Two lazily computed widths feed
 * getGoodsTagMaxLength, which shrinks the tag budget once the presenter reports the ad as browsed.
 */
package com.lorvodex.advert.search.goods;

import android.content.Context;
import android.widget.ImageView;

import com.lorvodex.ads.R;
import com.lorvodex.advert.widget.AdTextView;

import app.advert.dimen.CardDimens;
import ad.goods.card.DoubleGoodsCoverWidth;
import ad.goods.card.DoubleGoodsLabelWidth;
import ad.goods.card.GoodsAdPresenter;
import ad.splash.util.ViewHelper;
import app.core.theme.DarkModeUtils;
import app.share.layout.dsl.ConstraintBuilder;
import app.share.layout.dsl.ConstraintScope;
import app.share.layout.dsl.LayoutAxis;
import app.share.layout.dsl.LayoutSide;
import app.share.layout.dsl.ViewScope;
import app.share.layout.theme.ThemeColors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DoubleGoodsAdView extends GoodsAdView {

    /**
     * Kotlin lazy computes each value once, on the first getValue, and caches it; both helpers are
     * given this view.
     */
    public final Lazy adLabelWidthLazy = LazyKt.lazy(new DoubleGoodsLabelWidth(this));
    public final Lazy goodsTagMaxLengthLazy = LazyKt.lazy(new DoubleGoodsCoverWidth(this));

    /**
     * Unboxes the cached lazy value; the value is cast to Number, so a value of any other type
     * fails here.
     */
    private final int getMAdLabelWidth() {
        return ((Number) this.adLabelWidthLazy.getValue()).intValue();
    }

    private final int getMGoodsTagMaxLength() {
        return ((Number) this.goodsTagMaxLengthLazy.getValue()).intValue();
    }

    public DoubleGoodsAdView(Context context) {
        super(context);
    }

    @Override
    public boolean isRoundedStyle() {
        return true;
    }

    @Override
    public void setCoverRadius(float ratio) {
        // Example: with a half-screen width of 540 px, ratio 1.5 gives a height of 360, while
        // ratio 0.5 or 0 is raised to 0.75 and gives 720, so zero never reaches the division. A
        // NaN ratio fails the comparison, divides through as NaN and casts to a height of 0.
        int screenWidth = ViewHelper.INSTANCE.getHalfScreenWidth();
        // The cover height follows the ratio, which is never taken below 0.75
        constrainView(getMCoverView(), new CoverAspectConfig(screenWidth,
                (int) ((float) screenWidth / (ratio < 0.75f ? 0.75f : ratio))));
    }

    @Override
    public boolean isCoverOverlaid() {
        return false;
    }

    @Override
    public float[] getCoverRoundedCorner() {
        // Four entries: the first two carry the shared corner radius and the last two are zero, so
        // only one pair of corners is rounded.
        return new float[]{CardDimens.getCornerRadius(), CardDimens.getCornerRadius(), 0f, 0f};
    }

    @Override
    public ImageView.ScaleType getCoverScaleType() {
        // CENTER_INSIDE fits the whole image inside the cover view without cropping and never
        // scales it up.
        return ImageView.ScaleType.CENTER_INSIDE;
    }


    @Override
    public void initChildViews() {
        // All child placement lives in ChildrenLayoutConfig; this method only hands it to the
        // inherited constrainChildren.
        constrainChildren(new ChildrenLayoutConfig());
    }

    @Override
    public void initLayoutParams() {
        // The 10 dp bottom padding goes on the card itself; the style block that follows changes
        // only the ad label view.
        setPadding(0, 0, 0, dpToPx(10));
        styleChildren(new AdLabelStyle());

    }

    private final class AdLabelStyle extends Lambda<Unit> implements Function1<ViewScope, Unit> {
        AdLabelStyle() {
            super(1);
        }

        public final void applyStyle(ViewScope receiver) {
            Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
            // The ViewScope receiver is used only to set the label text; the size, colour and
            // background are set directly on the label view taken from the enclosing card.
            AdTextView adLabelView = getMAdLabelView();
            AdTextView applyStyle = adLabelView;
            applyStyle.setTextSize(9.0f);
            receiver.setText(applyStyle, R.string.ads_logo);
            applyStyle.setTextColorResId(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel4);
            ThemeColors themeColors = ThemeColors.INSTANCE;
            Context context = applyStyle.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            // The background is created from the label's own context, which the check above
            // requires to be non-null.
            applyStyle.setBackground(themeColors.createBackground(context, R.drawable.ads_bg_goods_ad_mark_boarder));

        }

        @Override
        public Unit invoke(ViewScope obj) {
            applyStyle(obj);
            return Unit.INSTANCE;
        }
    }

    @Override
    public int getGoodsTagMaxLength() {
        // Example: if the lazy max is 300 px, the label width is 40 px and dpToPx(5) returns 10, a
        // browsed ad gets 300 - 50 = 250. An unbrowsed ad, or one with no presenter yet, keeps the
        // full 300.
        int tagWidth = getMAdLabelWidth();
        int padding = dpToPx(5);
        GoodsAdPresenter mPresenter = getMPresenter();
        // Leave room for the ad label next to the tags
        if (mPresenter != null && mPresenter.isBrowsed()) {
            return getMGoodsTagMaxLength() - (tagWidth + padding);
        }
        return getMGoodsTagMaxLength();
    }

    @Override
    public int getOverlayColorForCover() {
        Context context = getContext();
        // Returns a colour resource id, not a resolved colour: transparent in dark mode and
        // ads_goods_dark_overlay otherwise.
        return DarkModeUtils.isDarkMode(context) ? com.lorvodex.xhstheme.R.color.xhsTheme_colorTransparent : R.color.ads_goods_dark_overlay;
    }

    private final class ChildrenLayoutConfig extends Lambda<Unit> implements Function1<ConstraintScope, Unit> {
        ChildrenLayoutConfig() {
            super(1);
        }

        /**
         * Each constrain call pairs one child view with one builder block. Most blocks place their
         * view relative to the cover, title, description, sale price or tag views, so reading the
         * blocks in this order follows the card from top to bottom.
         */
        public final void applyLayout(ConstraintScope receiver) {
            Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
            receiver.constrain(getMCoverView(), CoverTopStartZeroConfig.INSTANCE);

            receiver.constrain(getMSeedingView(), new CoverConstraints());

            receiver.constrain(getMTitleView(), new SeedingConstraints());

            receiver.constrain(getMDescView(), new TitleConstraints());

            receiver.constrain(getMSaleOrMemberPriceView(), new DescConstraints());

            receiver.constrain(getMMemberOrOriginPriceView(), new SalePriceConstraints());

            receiver.constrain(getMGoodsTagContainer(), new GoodsTagConstraints());

            receiver.constrain(getMAdLabelView(), new AdLabelConstraints());

            receiver.constrain(getMVendorNameView(), new VendorNameConstraints());

            receiver.constrain(getMVendorBrandView(), new VendorBrandConstraints());

        }

        @Override
        public Unit invoke(ConstraintScope obj) {
            applyLayout(obj);
            return Unit.INSTANCE;
        }

        /**
         * Applied to the seeding view, which is tied to the cover view's start, bottom and end
         * rather than to the parent, with margins 10 at start and end and 6 at top.
         */
        private final class CoverConstraints extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
            CoverConstraints() {
                super(1);
            }

            public final void applyConstraints(ConstraintBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                ConstraintBuilder constraintBuilder = receiver;
                constraintBuilder.setWidth(0);
                constraintBuilder.connectTo(LayoutSide.START, getMCoverView());
                constraintBuilder.connectTo(LayoutSide.BOTTOM, getMCoverView());
                constraintBuilder.connectTo(LayoutSide.END, getMCoverView());

                constraintBuilder.setMargin(LayoutSide.START, 10);
                constraintBuilder.setMargin(LayoutSide.END, 10);
                constraintBuilder.setMargin(LayoutSide.TOP, 6);
            }

            @Override
            public Unit invoke(ConstraintBuilder obj) {
                applyConstraints(obj);
                return Unit.INSTANCE;
            }
        }

        private final class SeedingConstraints extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
            SeedingConstraints() {
                super(1);
            }

            /**
             * Applied to the title view. In each nested call the result feeds the next: TOP is
             * linked to BOTTOM, that link is bound to the cover view and then given margin 5,
             * which puts the title 5 below the cover. Start and end sit at offset 0 with margin
             * 10.
             */
            public final void applyConstraints(ConstraintBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                ConstraintBuilder builder = receiver;

                builder.setWidth(0);
                builder.setMargin(builder.connectTo(builder.connectTo(LayoutSide.TOP, LayoutSide.BOTTOM), getMCoverView()), 5);
                builder.setMargin(builder.setSideOffset(LayoutSide.START, 0), 10);
                builder.setMargin(builder.setSideOffset(LayoutSide.END, 0), 10);
            }

            @Override
            public Unit invoke(ConstraintBuilder obj) {
                applyConstraints(obj);
                return Unit.INSTANCE;
            }
        }

        private final class TitleConstraints extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
            TitleConstraints() {
                super(1);
            }

            /**
             * Applied to the description view: 5 below the title, start aligned to the title's
             * start so it shares the title's inset without a margin of its own, and end at offset
             * 0 with margin 10.
             */
            public final void applyConstraints(ConstraintBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                ConstraintBuilder builder = receiver;

                builder.setWidth(0);
                builder.setMargin(builder.connectTo(builder.connectTo(LayoutSide.TOP, LayoutSide.BOTTOM), getMTitleView()), 5);
                builder.connectTo(LayoutSide.START, getMTitleView());
                builder.setMargin(builder.setSideOffset(LayoutSide.END, 0), 10);
            }

            @Override
            public Unit invoke(ConstraintBuilder obj) {
                applyConstraints(obj);
                return Unit.INSTANCE;
            }
        }

        private final class DescConstraints extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
            DescConstraints() {
                super(1);
            }

            /**
             * Applied to the sale-or-member price view: 8 below the description view and
             * start-aligned with the title; no width or height is set here.
             */
            public final void applyConstraints(ConstraintBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                ConstraintBuilder builder = receiver;

                builder.setMargin(builder.connectTo(builder.connectTo(LayoutSide.TOP, LayoutSide.BOTTOM), getMDescView()), 8);
                builder.connectTo(LayoutSide.START, getMTitleView());
            }

            @Override
            public Unit invoke(ConstraintBuilder obj) {
                applyConstraints(obj);
                return Unit.INSTANCE;
            }
        }

        private final class SalePriceConstraints extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
            SalePriceConstraints() {
                super(1);
            }

            /**
             * Applied to the member-or-origin price view: it starts 5 after the sale price's END
             * and shares its bottom, so the two prices sit on one row.
             */
            public final void applyConstraints(ConstraintBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                ConstraintBuilder builder = receiver;

                builder.setMargin(builder.connectTo(builder.connectTo(LayoutSide.START, LayoutSide.END), getMSaleOrMemberPriceView()), 5);
                builder.connectTo(LayoutSide.BOTTOM, getMSaleOrMemberPriceView());
            }

            @Override
            public Unit invoke(ConstraintBuilder obj) {
                applyConstraints(obj);
                return Unit.INSTANCE;
            }
        }

        private final class GoodsTagConstraints extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
            GoodsTagConstraints() {
                super(1);
            }

            /**
             * Applied to the tag container: 5 below the sale price and start-aligned with the
             * title.
             */
            public final void applyConstraints(ConstraintBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                ConstraintBuilder builder = receiver;

                builder.setMargin(builder.connectTo(builder.connectTo(LayoutSide.TOP, LayoutSide.BOTTOM), getMSaleOrMemberPriceView()), 5);

                builder.connectTo(LayoutSide.START, getMTitleView());
            }

            @Override
            public Unit invoke(ConstraintBuilder obj) {
                applyConstraints(obj);
                return Unit.INSTANCE;
            }
        }

        private final class AdLabelConstraints extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
            AdLabelConstraints() {
                super(1);
            }

            /**
             * Applied to the ad label: a fixed 13 dp height, 5 after the tag container's end and
             * centred along the tag container. This puts the label on the tag row, the space that
             * getGoodsTagMaxLength reserves for a browsed ad.
             */
            public final void applyConstraints(ConstraintBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                ConstraintBuilder builder = receiver;
                builder.setHeight(dpToPx(13));

                builder.setMargin(builder.connectTo(builder.connectTo(LayoutSide.START, LayoutSide.END), getMGoodsTagContainer()), 5);
                builder.centerAlong(LayoutAxis.HORIZONTAL, getMGoodsTagContainer());
            }

            @Override
            public Unit invoke(ConstraintBuilder obj) {
                applyConstraints(obj);
                return Unit.INSTANCE;
            }
        }

        private final class VendorNameConstraints extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
            VendorNameConstraints() {
                super(1);
            }

            /**
             * Applied to the vendor name view: 7 below the tag container and start at offset 0.
             * Its start and end margins of 10 are set by side, not on a link returned by
             * connectTo.
             */
            public final void applyConstraints(ConstraintBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                ConstraintBuilder builder = receiver;

                builder.setMargin(builder.connectTo(builder.connectTo(LayoutSide.TOP, LayoutSide.BOTTOM), getMGoodsTagContainer()), 7);
                builder.setSideOffset(LayoutSide.START, 0);
                builder.setMargin(LayoutSide.START, 10);
                builder.setMargin(LayoutSide.END, 10);
            }

            @Override
            public Unit invoke(ConstraintBuilder obj) {
                applyConstraints(obj);
                return Unit.INSTANCE;
            }
        }

        private final class VendorBrandConstraints extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
            VendorBrandConstraints() {
                super(1);
            }

            /**
             * Applied to the vendor brand view: an 18 dp square at the end with margin 10, centred
             * along the sale price view so it sits on the price row.
             */
            public final void applyConstraints(ConstraintBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                ConstraintBuilder builder = receiver;
                builder.setWidth(dpToPx(18));
                builder.setHeight(dpToPx(18));
                builder.setMargin(builder.setSideOffset(LayoutSide.END, 0), 10);
                builder.centerAlong(LayoutAxis.HORIZONTAL, getMSaleOrMemberPriceView());
            }

            @Override
            public Unit invoke(ConstraintBuilder obj) {
                applyConstraints(obj);
                return Unit.INSTANCE;
            }
        }
    }

}
