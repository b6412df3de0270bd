/*
 * Configures a goods ad card by overriding GoodsAdView hooks: a cover at the top, with title,
 * description, prices, tags and vendor details stacked under it. initChildViews hands
 * ChildConstraintsBlock to constrainAll, and that block places each child against the cover,
 * against id 0 or against a sibling placed earlier in its list. initLayoutParams sets padding,
 * runs ViewAttrsBlock through styleViews and then styles the ad label. setCoverRadius sizes the
 * cover from half the screen width and a clamped width-to-height ratio. The maximum tag length
 * comes from a Kotlin lazy delegate, so it is computed on first use and reused afterwards.
 */
package com.lorvodex.advert.search.goods;

import android.content.Context;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.DraweeView;
import com.lorvodex.ads.R;


import app.advert.dimen.CardDimens;
import ad.goods.card.NoteGoodsCoverWidth;
import app.adtag.AdTagStyler;
import ad.splash.util.ViewHelper;
import app.share.layout.dsl.ConstraintBuilder;
import app.share.layout.dsl.ConstraintScope;
import app.share.layout.dsl.LayoutAxis;
import app.share.layout.dsl.LayoutSide;
import app.share.layout.dsl.ViewScope;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class NoteGoodsAdView extends GoodsAdView {
    /**
     * Kotlin property metadata for the lazily computed tag length; its single entry describes the
     * int-returning getMGoodsTagMaxLength.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * The initializer receives this view as its only argument and runs on the first getValue call;
     * the result is cached for the life of this view.
     */
    public final Lazy goodsTagMaxLength$delegate = LazyKt.lazy(new NoteGoodsCoverWidth(this));

    static {
        // Built from the property name and its JVM getter signature; the value
        // Reflection.property1 returns is dropped, and the reference itself is stored as entry 0.
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NoteGoodsAdView.class), "mGoodsTagMaxLength", "getMGoodsTagMaxLength()I");
        Reflection.property1(propertyReference);
        delegatedProperties = new KProperty[]{propertyReference};
    }

    public NoteGoodsAdView(Context context) {
        super(context);
    }

    private final int getMGoodsTagMaxLength() {
        Lazy lazy = this.goodsTagMaxLength$delegate;
        KProperty kProperty = delegatedProperties[0];
        // The cached value is unboxed through Number, so the initializer must produce a numeric
        // box or this cast throws ClassCastException.
        return ((Number) lazy.getValue()).intValue();
    }

    @Override
    public void updateTagContainer(boolean z) {
    }

    @Override
    public void setCoverRadius(float f) {
        // The cover width is always half the screen width; only the height depends on f.
        int halfScreenWidth = ViewHelper.INSTANCE.getHalfScreenWidth();
        // Keep the cover's aspect ratio between 3:4 and 4:3.
        if (f < 0.75f) {
            f = 0.75f;
        } else if (f > 1.3333334f) {
            f = 1.3333334f;
        }
        // The height is the width divided by the clamped ratio, truncated by the int cast. With a
        // half width of 540: f = 0.5 clamps to 0.75 and gives 720, f = 1 gives 540, and f = 2
        // clamps to 1.3333334 and gives 404, because 540 / 1.3333334 is just under 405. A NaN f
        // fails both comparisons and yields a height of 0.
        constrainView(getMCoverView(), new CoverSizeBlock(halfScreenWidth, (int) (((float) halfScreenWidth) / f)));
    }

    @Override
    public boolean isCoverOverlaid() {
        return false;
    }

    @Override
    public float[] getCoverRoundedCorner() {
        // A new four-element array is built on each call; the first two slots take
        // CardDimens.getCornerRadius() and the last two are zero, so only the corners those first
        // slots stand for are rounded.
        return new float[]{CardDimens.getCornerRadius(), CardDimens.getCornerRadius(), 0.0f, 0.0f};
    }

    @Override
    public ImageView.ScaleType getCoverScaleType() {
        // The same FIT_CENTER scaling that ViewAttrsBlock gives the vendor brand image.
        return ImageView.ScaleType.FIT_CENTER;
    }

    @Override
    public int getGoodsTagMaxLength() {
        // The first call runs the lazy initializer; later calls return the cached int.
        return getMGoodsTagMaxLength();
    }

    @Override
    public int getOverlayColorForCover() {
        // Returns a color resource id from the theme's R class, not a resolved ARGB value.
        return com.lorvodex.xhstheme.R.color.xhsTheme_colorTransparent;
    }

    @Override
    public void initChildViews() {
        // A new block is created per call; it reaches the child views through this outer
        // instance's getters.
        constrainAll(new ChildConstraintsBlock());
    }

    @Override
    public boolean isRoundedStyle() {
        return true;
    }

    @Override
    public void initLayoutParams() {
        // setPadding replaces all four sides, so any left, top or right padding set earlier is
        // cleared to 0.
        setPadding(0, 0, 0, dp(10));
        styleViews(new ViewAttrsBlock());
        // Runs after styleViews, so the label already carries its ads_logo text when the shared
        // tag styling is applied.
        AdTagStyler.INSTANCE.styleAdTag(getMAdLabelView());
    }

    /** Lays out every child view of the card. */
    private final class ChildConstraintsBlock extends Lambda<Unit> implements Function1<ConstraintScope, Unit> {
        ChildConstraintsBlock() {
            super(1);
        }

        public final void applyConstraints(ConstraintScope constraintScope) {
            Intrinsics.checkParameterIsNotNull(constraintScope, "$receiver");
            // The cover is anchored first by the shared ZeroInsetBlock. Each later block refers to
            // the cover, to id 0 or to a sibling in this list. The vertical chain runs cover,
            // title, description, sale-or-member price, goods tag, vendor name.
            constraintScope.constrain(getMCoverView(), ZeroInsetBlock.INSTANCE);
            constraintScope.constrain(getMAdLabelView(), new AdLabelBlock());
            constraintScope.constrain(getMSeedingView(), new SeedingBlock());
            constraintScope.constrain(getMTitleView(), new TitleBlock());
            constraintScope.constrain(getMDescView(), new DescBlock());
            constraintScope.constrain(getMSaleOrMemberPriceView(), new SaleOrMemberPriceBlock());
            constraintScope.constrain(getMMemberOrOriginPriceView(), new MemberOrOriginPriceBlock());
            constraintScope.constrain(getMGoodsTagContainer(), new GoodsTagBlock());
            constraintScope.constrain(getMVendorNameView(), new VendorNameBlock());
            constraintScope.constrain(getMVendorBrandView(), new VendorBrandBlock());
        }

        @Override
        public final Unit invoke(ConstraintScope constraintScope) {
            // Kotlin calls a Function1 through invoke; every block in this file forwards to its
            // apply method in this way and returns Unit.INSTANCE.
            applyConstraints(constraintScope);
            return Unit.INSTANCE;
        }
    }

    private final class AdLabelBlock extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
        AdLabelBlock() {
            super(1);
        }

        public final void applyConstraints(ConstraintBuilder constraintBuilder) {
            Intrinsics.checkParameterIsNotNull(constraintBuilder, "$receiver");
            // Both alignments target the cover, so the label follows the cover's END and BOTTOM
            // edges, with margins of 10 and 8 respectively.
            constraintBuilder.margin(constraintBuilder.alignTo(LayoutSide.END, getMCoverView()), 10);
            constraintBuilder.margin(constraintBuilder.alignTo(LayoutSide.BOTTOM, getMCoverView()), 8);
        }

        @Override
        public final Unit invoke(ConstraintBuilder constraintBuilder) {
            applyConstraints(constraintBuilder);
            return Unit.INSTANCE;
        }
    }

    private final class SeedingBlock extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
        SeedingBlock() {
            super(1);
        }

        public final void applyConstraints(ConstraintBuilder constraintBuilder) {
            Intrinsics.checkParameterIsNotNull(constraintBuilder, "$receiver");
            // Width is given as 0, and START and END are both aligned to the cover with side
            // margins of 10. Its BOTTOM shares the cover's bottom edge, the same edge the ad label
            // uses.
            constraintBuilder.width(0);
            constraintBuilder.alignTo(LayoutSide.START, getMCoverView());
            constraintBuilder.alignTo(LayoutSide.BOTTOM, getMCoverView());
            constraintBuilder.alignTo(LayoutSide.END, getMCoverView());
            constraintBuilder.sideMargin(LayoutSide.START, 10);
            constraintBuilder.sideMargin(LayoutSide.END, 10);
        }

        @Override
        public final Unit invoke(ConstraintBuilder constraintBuilder) {
            applyConstraints(constraintBuilder);
            return Unit.INSTANCE;
        }
    }

    private final class TitleBlock extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
        TitleBlock() {
            super(1);
        }

        public final void applyConstraints(ConstraintBuilder constraintBuilder) {
            Intrinsics.checkParameterIsNotNull(constraintBuilder, "$receiver");
            constraintBuilder.width(0);
            // link(TOP, BOTTOM) ties this view's top to the cover's bottom with a gap of 8, which
            // makes the title the first view in the column under the cover.
            constraintBuilder.margin(constraintBuilder.linkTo(constraintBuilder.link(LayoutSide.TOP, LayoutSide.BOTTOM), getMCoverView()), 8);
            // START and END go to id 0, the same target ZeroInsetBlock uses for the cover, each
            // with margin 10; the description, sale price and goods tag reuse this START.
            constraintBuilder.margin(constraintBuilder.alignToId(LayoutSide.START, 0), 10);
            constraintBuilder.margin(constraintBuilder.alignToId(LayoutSide.END, 0), 10);
        }

        @Override
        public final Unit invoke(ConstraintBuilder constraintBuilder) {
            applyConstraints(constraintBuilder);
            return Unit.INSTANCE;
        }
    }

    private final class DescBlock extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
        DescBlock() {
            super(1);
        }

        public final void applyConstraints(ConstraintBuilder constraintBuilder) {
            Intrinsics.checkParameterIsNotNull(constraintBuilder, "$receiver");
            constraintBuilder.width(0);
            // Sits 5 below the title and copies its START, but takes its END from id 0 with margin
            // 10 rather than from the title.
            constraintBuilder.margin(constraintBuilder.linkTo(constraintBuilder.link(LayoutSide.TOP, LayoutSide.BOTTOM), getMTitleView()), 5);
            constraintBuilder.alignTo(LayoutSide.START, getMTitleView());
            constraintBuilder.margin(constraintBuilder.alignToId(LayoutSide.END, 0), 10);
        }

        @Override
        public final Unit invoke(ConstraintBuilder constraintBuilder) {
            applyConstraints(constraintBuilder);
            return Unit.INSTANCE;
        }
    }

    private final class SaleOrMemberPriceBlock extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
        SaleOrMemberPriceBlock() {
            super(1);
        }

        public final void applyConstraints(ConstraintBuilder constraintBuilder) {
            Intrinsics.checkParameterIsNotNull(constraintBuilder, "$receiver");
            // Placed 8 below the description and aligned to the title's START; unlike the title
            // and description, no width is set.
            constraintBuilder.margin(constraintBuilder.linkTo(constraintBuilder.link(LayoutSide.TOP, LayoutSide.BOTTOM), getMDescView()), 8);
            constraintBuilder.alignTo(LayoutSide.START, getMTitleView());
        }

        @Override
        public final Unit invoke(ConstraintBuilder constraintBuilder) {
            applyConstraints(constraintBuilder);
            return Unit.INSTANCE;
        }
    }

    private final class MemberOrOriginPriceBlock extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
        MemberOrOriginPriceBlock() {
            super(1);
        }

        public final void applyConstraints(ConstraintBuilder constraintBuilder) {
            Intrinsics.checkParameterIsNotNull(constraintBuilder, "$receiver");
            // START follows the sale-or-member price's END with a gap of 5 and the bottom edges
            // are aligned, so the two prices share a row and this one shifts as the first widens.
            constraintBuilder.margin(constraintBuilder.linkTo(constraintBuilder.link(LayoutSide.START, LayoutSide.END),
                    getMSaleOrMemberPriceView()), 5);
            constraintBuilder.alignTo(LayoutSide.BOTTOM, getMSaleOrMemberPriceView());
        }

        @Override
        public final Unit invoke(ConstraintBuilder constraintBuilder) {
            applyConstraints(constraintBuilder);
            return Unit.INSTANCE;
        }
    }

    private final class GoodsTagBlock extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
        GoodsTagBlock() {
            super(1);
        }

        public final void applyConstraints(ConstraintBuilder constraintBuilder) {
            Intrinsics.checkParameterIsNotNull(constraintBuilder, "$receiver");
            // Anchored 5 under the sale-or-member price view; the member-or-origin price beside it
            // plays no part in this placement.
            constraintBuilder.margin(constraintBuilder.linkTo(constraintBuilder.link(LayoutSide.TOP, LayoutSide.BOTTOM),
                    getMSaleOrMemberPriceView()), 5);
            constraintBuilder.alignTo(LayoutSide.START, getMTitleView());
        }

        @Override
        public final Unit invoke(ConstraintBuilder constraintBuilder) {
            applyConstraints(constraintBuilder);
            return Unit.INSTANCE;
        }
    }

    private final class VendorNameBlock extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
        VendorNameBlock() {
            super(1);
        }

        public final void applyConstraints(ConstraintBuilder constraintBuilder) {
            Intrinsics.checkParameterIsNotNull(constraintBuilder, "$receiver");
            // Placed 7 below the goods tag container, the last link of the vertical chain. START
            // goes to id 0 with no margin argument; the 10 inset comes from sideMargin, and END
            // gets a matching side margin.
            constraintBuilder.margin(constraintBuilder.linkTo(constraintBuilder.link(LayoutSide.TOP, LayoutSide.BOTTOM),
                    getMGoodsTagContainer()), 7);
            constraintBuilder.alignToId(LayoutSide.START, 0);
            constraintBuilder.sideMargin(LayoutSide.START, 10);
            constraintBuilder.sideMargin(LayoutSide.END, 10);
        }

        @Override
        public final Unit invoke(ConstraintBuilder constraintBuilder) {
            applyConstraints(constraintBuilder);
            return Unit.INSTANCE;
        }
    }

    private final class VendorBrandBlock extends Lambda<Unit> implements Function1<ConstraintBuilder, Unit> {
        VendorBrandBlock() {
            super(1);
        }

        public final void applyConstraints(ConstraintBuilder constraintBuilder) {
            Intrinsics.checkParameterIsNotNull(constraintBuilder, "$receiver");
            // The only block in initChildViews that sets a nonzero size, a dp(18) square. END goes
            // to id 0 with margin 10, and it is centred on LayoutAxis.HORIZONTAL against the
            // sale-or-member price view, not the vendor name.
            constraintBuilder.width(dp(18));
            constraintBuilder.height(dp(18));
            constraintBuilder.margin(constraintBuilder.alignToId(LayoutSide.END, 0), 10);
            constraintBuilder.center(LayoutAxis.HORIZONTAL, getMSaleOrMemberPriceView());
        }

        @Override
        public final Unit invoke(ConstraintBuilder constraintBuilder) {
            applyConstraints(constraintBuilder);
            return Unit.INSTANCE;
        }
    }

    /** Sets the ad label text and the rounded vendor brand image. */
    private final class ViewAttrsBlock extends Lambda<Unit> implements Function1<ViewScope, Unit> {
        ViewAttrsBlock() {
            super(1);
        }

        public final void applyAttributes(ViewScope viewScope) {
            Intrinsics.checkParameterIsNotNull(viewScope, "$receiver");
            viewScope.text(getMAdLabelView(), R.string.ads_logo);
            DraweeView mVendorBrandView = getMVendorBrandView();
            // The cast throws ClassCastException for any other hierarchy type; a null hierarchy
            // just skips this setter.
            GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy) mVendorBrandView.getHierarchy();
            if (hierarchy != null) {
                hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            }
            // The hierarchy is fetched and null-checked again for the rounding step, so each
            // setting is guarded on its own.
            GenericDraweeHierarchy hierarchy1 = (GenericDraweeHierarchy) mVendorBrandView.getHierarchy();
            if (hierarchy1 != null) {
                // Fresco's fromCornersRadius applies the single radius 4.0f to all four corners;
                // the value is passed as-is, unlike the dp(18) size in VendorBrandBlock.
                hierarchy1.setRoundingParams(RoundingParams.fromCornersRadius(4.0f));
            }
        }

        @Override
        public final Unit invoke(ViewScope viewScope) {
            applyAttributes(viewScope);
            return Unit.INSTANCE;
        }
    }
}
