/*
 * Builds a goods advert card: an abstract card layout that creates its child views as fields,
 * styles and wires them while it is being constructed, and then fills them through the GoodsView
 * setters for price, vendor, seeding text, cover image, title, description and tags. The
 * constructor calls init, which styles the card, assigns view ids and attaches listeners, then
 * calls the subclass hooks for layout params and child placement. Subclasses also decide the cover
 * corners, scale type, overlay colour and tag width budget. The presenter kept in mPresenter is
 * read by the listeners, applyTheme and several setters, and most setters hide their view when the
 * input is empty.
 */
package com.lorvodex.advert.search.goods;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.lorvodex.advert.widget.AdCardLayout;
import com.lorvodex.advert.widget.AdImageView;
import com.lorvodex.advert.widget.AdTextView;
import com.lorvodex.widgets.XYImageView;
import com.lorvodex.xhstheme.R;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

import app.advert.dimen.CardDimens;
import lib.base.ads.drawable.RoundedGradientDrawable;
import ad.goods.card.GoodsAdPresenter;
import ad.goods.card.GoodsView;
import ad.goods.card.GoodsIconType;
import app.ad.bean.TagBean;
import ad.splash.util.ViewHelper;
import app.share.theme.color.ColorUtils;

import app.share.layout.dsl.LabelScope;
import app.share.layout.dsl.ViewScope;
import app.core.utils.view.ViewUtils;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * The abstract hooks are called from this class's constructor through init, so a subclass override
 * runs before that subclass's own field initializers. This class's view fields are already set by
 * then, because they are initialized before the constructor body runs.
 */
public abstract class GoodsAdView extends AdCardLayout implements GoodsView {
    
    /**
     * setCoverImage reads indices 0 to 3 as the radii for the four corner pairs of the cover
     * background, and any missing entry becomes 0.
     */
    public abstract float[] getCoverRoundedCorner();

    /**
     * Applied to the cover view once, in bindViewIds.
     */
    public abstract ImageView.ScaleType getCoverScaleType();

    /**
     * Used as the fill colour of the background drawable that setCoverImage builds for the cover.
     */
    public abstract int getOverlayColorForCover();

    /**
     * setCoverImage calls this first and passes its coverRatio argument.
     */
    public abstract void setCoverRadius(float radius);

    /**
     * Width budget for addGoodsTagViews, compared against measured tag text widths plus the 5dp
     * gaps.
     */
    public abstract int getGoodsTagMaxLength();

    /**
     * Plain accessors for the child views, used by the anonymous styling callbacks and listeners
     * below.
     */
    public final AdTextView getMAdLabelView() {
        return adLabelView;
    }

    public final AdImageView getMCoverView() {
        return coverView;
    }

    public final AdTextView getMDescView() {
        return descView;
    }

    public final LinearLayout getMGoodsTagContainer() {
        return goodsTagContainer;
    }

    public final AdTextView getMMemberOrOriginPriceView() {
        return memberOrOriginPriceView;
    }

    public final GoodsAdPresenter getMPresenter() {
        return mPresenter;
    }

    public final AdTextView getMSaleOrMemberPriceView() {
        return saleOrMemberPriceView;
    }

    public final AdTextView getMSeedingView() {
        return seedingView;
    }

    public final AdTextView getMTitleView() {
        return titleView;
    }

    public final XYImageView getMVendorBrandView() {
        return vendorBrandView;
    }

    public final AdTextView getMVendorNameView() {
        return vendorNameView;
    }

    
    /**
     * Every child view is created in a field initializer with this card's context, so each one
     * exists before init runs in the constructor.
     */
    public final AdImageView coverView = new AdImageView(getContext());
    
    public final AdTextView seedingView = new AdTextView(getContext(), null, 0, 6, null);
    
    public final AdTextView titleView = new AdTextView(getContext(), null, 0, 6, null);
    
    public final AdTextView descView = new AdTextView(getContext(), null, 0, 6, null);
    
    public final AdTextView vendorNameView = new AdTextView(getContext(), null, 0, 6, null);
    
    /**
     * A drawee image view; bindViewIds sets its scale type and rounded border, and applyTheme
     * refreshes that border colour.
     */
    public final XYImageView vendorBrandView = new XYImageView(getContext());
    
    /**
     * setPriceInfo fills this from origin: with memberMode 1 it shows a member icon in dark text,
     * otherwise it shows struck-through grey text.
     */
    public final AdTextView memberOrOriginPriceView = new AdTextView(getContext(), null, 0, 6, null);
    
    /**
     * setPriceInfo fills this from price and shows the member icon on its left only when
     * memberMode is 0.
     */
    public final AdTextView saleOrMemberPriceView = new AdTextView(getContext(), null, 0, 6, null);
    
    /**
     * Holds the tag chips built by addGoodsTagViews and is cleared on every setGoodsTags call.
     */
    public final LinearLayout goodsTagContainer = new LinearLayout(getContext());
    
    /**
     * Shown or hidden at the end of setCoverImage, based on presenter.isBrowsed().
     */
    public final AdTextView adLabelView = new AdTextView(getContext(), null, 0, 6, null);

    /**
     * Stays null until setPresenter or setMPresenter is called, and every reader in this class
     * checks for null first.
     */
    public GoodsAdPresenter mPresenter;

    public GoodsAdView(Context context) {
        super(context);
        init();
    }

    
    public abstract void initLayoutParams();

    
    /**
     * The background is always white. The corner radius comes from CardDimens for rounded styles
     * and is 0 otherwise, and isRoundedStyle is called during construction.
     */
    public final void initStyle() {
        this.setBackgroundColorResId(R.color.xhsTheme_colorWhite);
        float radius = isRoundedStyle() ? CardDimens.getCornerRadius() : 0.0f;
        this.setRadius(radius);
    }

    public abstract boolean isRoundedStyle();

    public final void setMPresenter(GoodsAdPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public View getAdView() {
        return this;
    }

    /**
     * This only lowers the description to one line when the presenter reports isSelected; a later
     * presenter that is not selected does not restore the two-line limit set in bindViewIds.
     */
    @Override
    public void setPresenter(GoodsAdPresenter adPresenter) {
        this.mPresenter = adPresenter;
        GoodsAdPresenter presenter = this.mPresenter;
        boolean singleLineDesc = presenter != null && presenter.isSelected();
        if (singleLineDesc) {
            this.descView.setMaxLines(1);
        }
    }

    
    /**
     * Styling, ids and listeners come before the two subclass hooks, so initLayoutParams and
     * initChildViews work with views that already carry their ids and base styles.
     */
    public final void init() {
        initStyle();
        bindViewIds();
        bindListeners();
        initLayoutParams();
        initChildViews();
    }

    
    public abstract void initChildViews();

    
    public final void bindViewIds() {
        // Pairs each child view with its ads resource id and hands the pairs to bindViews, so
        // every view gets a fixed id.
        this.bindViews(new kotlin.Pair[]{TuplesKt.to(this.coverView, com.lorvodex.ads.R.id.adsCoverImage), TuplesKt.to(this.seedingView, com.lorvodex.ads.R.id.adsIconText), TuplesKt.to(this.titleView, com.lorvodex.ads.R.id.adsTitleText), TuplesKt.to(this.descView, com.lorvodex.ads.R.id.adsDescText), TuplesKt.to(this.memberOrOriginPriceView, com.lorvodex.ads.R.id.adsGoodsOriginPrice), TuplesKt.to(this.saleOrMemberPriceView, com.lorvodex.ads.R.id.adsPreferentialPrice), TuplesKt.to(this.goodsTagContainer, com.lorvodex.ads.R.id.adsGoodsTag), TuplesKt.to(this.vendorNameView, com.lorvodex.ads.R.id.adsVendorName), TuplesKt.to(this.vendorBrandView, com.lorvodex.ads.R.id.adsVendorBrand), TuplesKt.to(this.adLabelView, com.lorvodex.ads.R.id.adsLogoText)});
        this.applyCardScope((Function1)(new Function1() {
            @Override
            public Object invoke(Object arg) {
                this.apply((ViewScope)arg);
                return Unit.INSTANCE;
            }

            
            // Sets the fixed text colours, text styles, ellipsizing and drawable paddings for each
            // text view, then configures the brand image's drawee hierarchy.
            public final void apply(ViewScope scope) {
                ((ImageView)GoodsAdView.this.getMCoverView()).setScaleType(GoodsAdView.this.getCoverScaleType());
                AdTextView textView = GoodsAdView.this.getMSeedingView();
                textView.setTextColorResId(R.color.xhsTheme_colorGrayLevel2);
                scope.textStyle(textView, R.style.XhsTheme_fontXSmall);
                textView.setBgColorResId(R.color.xhsTheme_colorWhite);
                textView.setCompoundDrawablePadding(GoodsAdView.this.dpToPx(2));
                textView = GoodsAdView.this.getMTitleView();
                textView.setTextColorResId(R.color.xhsTheme_colorGrayLevel1);
                scope.textStyle(textView, R.style.XhsTheme_fontSmallBold);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView = GoodsAdView.this.getMDescView();
                textView.setTextColorResId(R.color.xhsTheme_colorGrayLevel2);
                scope.textStyle(textView, R.style.XhsTheme_fontSmall);
                // The two-line limit here is what setPresenter lowers to one line for a selected
                // presenter.
                textView.setMaxLines(2);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                // Adds 3dp of extra line spacing with a multiplier of 1, so the spacing stays
                // fixed and does not scale with text size.
                textView.setLineSpacing((float)GoodsAdView.this.dpToPx(3), 1.0F);
                textView = GoodsAdView.this.getMSaleOrMemberPriceView();
                scope.textStyle(textView, R.style.XhsTheme_fontMediumBold);
                textView.setTextColorResId(R.color.xhsTheme_colorRed);
                textView.setCompoundDrawablePadding(GoodsAdView.this.dpToPx(3));
                textView = GoodsAdView.this.getMMemberOrOriginPriceView();
                textView.setTextColorResId(R.color.xhsTheme_colorGrayLevel2);
                scope.textStyle(textView, R.style.XhsTheme_fontXSmall);
                textView.setCompoundDrawablePadding(GoodsAdView.this.dpToPx(3));
                textView = GoodsAdView.this.getMVendorNameView();
                textView.setTextColorResId(R.color.xhsTheme_colorGrayLevel3);
                scope.textStyle(textView, R.style.XhsTheme_fontXSmall);
                // A long vendor name keeps its start and end and is cut in the middle.
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setCompoundDrawablePadding(GoodsAdView.this.dpToPx(2));
                XYImageView brandView = GoodsAdView.this.getMVendorBrandView();
                GenericDraweeHierarchy scaleHierarchy = (GenericDraweeHierarchy)brandView.getHierarchy();
                if (scaleHierarchy != null) {
                    // The brand logo is fitted and centred inside its bounds rather than cropped.
                    scaleHierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                }

                GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy)brandView.getHierarchy();
                if (hierarchy != null) {
                    // The brand image gets a 5px corner radius with a 0.5px grey border and is not
                    // drawn as a circle.
                    RoundingParams roundingParams = RoundingParams.fromCornersRadius(5.0F);
                    Context context = brandView.getContext();
                    int borderColor = ColorUtils.resolveColor(context, R.color.xhsTheme_colorGrayLevel5);
                    float borderWidth = 0.5F;
                    roundingParams.setBorder(borderColor, borderWidth);
                    roundingParams.setRoundAsCircle(false);
                    hierarchy.setRoundingParams(roundingParams);
                }

            }
        }));
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        this.applyCardScope((Function1)(new Function1() {
            @Override
            public Object invoke(Object arg) {
                this.apply((ViewScope)arg);
                return Unit.INSTANCE;
            }

            
            public final void apply(ViewScope scope) {
                XYImageView brandView = GoodsAdView.this.getMVendorBrandView();
                GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy)brandView.getHierarchy();
                if (hierarchy != null) {
                    // If the hierarchy has no rounding params, null is written back unchanged.
                    // Otherwise only the border colour is re-resolved, and the existing corner
                    // radius is kept.
                    RoundingParams roundingParams = null;
                    GenericDraweeHierarchy currentHierarchy = (GenericDraweeHierarchy)brandView.getHierarchy();
                    if (currentHierarchy != null) {
                        roundingParams = currentHierarchy.getRoundingParams();
                    }

                    if (roundingParams != null) {
                        Context context = brandView.getContext();
                        int borderColor = ColorUtils.resolveColor(context, R.color.xhsTheme_colorGrayLevel5);
                        float borderWidth = 0.5F;
                        roundingParams.setBorder(borderColor, borderWidth);
                    }

                    hierarchy.setRoundingParams(roundingParams);
                }

            }
        }));
        // Index 0 of getCompoundDrawables is the left drawable. An icon is replaced only when one
        // is already present, and the new icon takes the old bounds so the text layout does not
        // shift.
        Drawable[] seedDrawables = this.seedingView.getCompoundDrawables();
        Drawable originSeedDrawable = ArraysKt.getOrNull(seedDrawables, 0);
        if (originSeedDrawable != null) {
            GoodsAdPresenter presenter = this.mPresenter;
            if (presenter != null) {
                Drawable seedIcon = presenter.getIconDrawable(GoodsIconType.SEED_ICON);
                if (seedIcon != null) {
                    AdTextView.setLeftDrawable$default(this.seedingView, seedIcon, originSeedDrawable.getBounds().width(), originSeedDrawable.getBounds().height(), false, 8, null);
                }
            }
        }

        Drawable[] vendorDrawables = this.vendorNameView.getCompoundDrawables();
        // Index 2 is the right drawable, which is the arrow placed by setVendorName.
        Drawable originVendorDrawable = ArraysKt.getOrNull(vendorDrawables, 2);
        if (originVendorDrawable != null) {
            GoodsAdPresenter presenter = this.mPresenter;
            if (presenter != null) {
                Drawable vendorArrow = presenter.getIconDrawable(GoodsIconType.VENDOR_ARROW);
                if (vendorArrow != null) {
                    AdTextView.setRightDrawable$default(this.vendorNameView, vendorArrow, originVendorDrawable.getBounds().width(), originVendorDrawable.getBounds().height(), false, 8, null);
                }
            }
        }

        // The cover's tag holds the background that setCoverImage stored. A tag of any other type
        // is treated as absent, so nothing is released.
        Object tag = this.coverView.getTag();
        if (!(tag instanceof RoundedGradientDrawable)) {
            tag = null;
        }

        RoundedGradientDrawable coverBackground = (RoundedGradientDrawable)tag;
        if (coverBackground != null) {
            coverBackground.release();
        }

    }

    @Override
    public void setPriceInfo(String price, String origin, Drawable memberDrawable, int memberMode) {
        boolean priceEmpty = price == null || price.length() == 0;
        if (priceEmpty) {
            ViewUtils.hide(this.saleOrMemberPriceView);
        } else {
            ViewUtils.show(this.saleOrMemberPriceView);
            this.saleOrMemberPriceView.setText(price);
            if (memberMode == 0) {
                AdTextView.setLeftDrawable$default(this.saleOrMemberPriceView, memberDrawable, this.dpToPx(13), this.dpToPx(13), false, 8, null);
            } else {
                // Resource id 0 clears any left drawable left over from an earlier bind in member
                // mode.
                AdTextView.setLeftDrawableRes$default(this.saleOrMemberPriceView, 0, 0, 0, false, 8, null);
            }
        }

        boolean originEmpty = origin == null || origin.length() == 0;
        if (originEmpty) {
            ViewUtils.hide(this.memberOrOriginPriceView);
        } else {
            ViewUtils.show(this.memberOrOriginPriceView);
            this.memberOrOriginPriceView.setText(origin);
            AdTextView priceView = this.memberOrOriginPriceView;
            if (memberMode == 1) {
                priceView.setTextColorResId(R.color.xhsTheme_colorGrayLevel1);
                // setFlags replaces the whole flag set, so it also clears a strike-through left by
                // an earlier bind in the other mode.
                TextPaint paint = priceView.getPaint();
                // anti-alias only
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                AdTextView.setLeftDrawable$default(priceView, memberDrawable, this.dpToPx(11), this.dpToPx(11), false, 8, null);
            } else {
                TextPaint paint = priceView.getPaint();
                // anti-alias and strike-through
                paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                priceView.setTextColorResId(R.color.xhsTheme_colorGrayLevel2);
                AdTextView.setLeftDrawableRes$default(priceView, 0, 0, 0, false, 8, null);
            }
        }

    }

    @Override
    public void setVendorName(String name, Drawable vendorDrawable) {
        boolean nameEmpty = name == null || name.length() == 0;
        if (nameEmpty) {
            ViewUtils.hide(this.vendorNameView);
        } else {
            ViewUtils.show(this.vendorNameView);
            this.vendorNameView.setText(name);
            Drawable[] compoundDrawables = this.vendorNameView.getCompoundDrawables();
            Drawable rightDrawable = ArraysKt.getOrNull(compoundDrawables, 2);
            if (rightDrawable == null) {
                // 12dp square
                int width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, Resources.getSystem().getDisplayMetrics());
                int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, Resources.getSystem().getDisplayMetrics());
                AdTextView.setRightDrawable$default(this.vendorNameView, vendorDrawable, width, height, false, 8, null);
            }
        }

    }

    @Override
    public void setSeedingText(String text, Drawable icon) {
        boolean textEmpty = text == null || text.length() == 0;
        if (textEmpty) {
            ViewUtils.hide(this.seedingView);
            return;
        }

        ViewUtils.show(this.seedingView);
        this.seedingView.setText(text);
        if (this.seedingView.getCompoundDrawables()[0] == null && icon != null) {
            AdTextView.setLeftDrawable$default(this.seedingView, icon, this.dpToPx(11), this.dpToPx(11), false, 8, null);
        }
    }

    @Override
    public void setCoverImage(String url, boolean multiImages, float coverRatio, Drawable rightTagDrawable, Drawable overlayDrawable, ControllerListener<ImageInfo> imageCallback) {
        this.setCoverRadius(coverRatio);
        Drawable placeholder;
        if (rightTagDrawable != null) {
            placeholder = rightTagDrawable;
            // With Gravity.CENTER the bitmap keeps its size and is centered rather than
            // stretched.
            if (rightTagDrawable instanceof BitmapDrawable) {
                ((BitmapDrawable)rightTagDrawable).setGravity(Gravity.CENTER);
            }
        } else {
            placeholder = null;
        }

        float[] cornerRadii = this.getCoverRoundedCorner();
        RoundedGradientDrawable bgDrawable = new RoundedGradientDrawable();
        bgDrawable.setFillColor(this.getOverlayColorForCover());
        // each corner radius is used for both x and y
        float topLeft = ArraysKt.getLastIndex(cornerRadii) >= 0 ? cornerRadii[0] : 0.0F;
        float topLeftY = ArraysKt.getLastIndex(cornerRadii) >= 0 ? cornerRadii[0] : 0.0F;
        float topRight = 1 <= ArraysKt.getLastIndex(cornerRadii) ? cornerRadii[1] : 0.0F;
        float topRightY = 1 <= ArraysKt.getLastIndex(cornerRadii) ? cornerRadii[1] : 0.0F;
        float bottomRight = 2 <= ArraysKt.getLastIndex(cornerRadii) ? cornerRadii[2] : 0.0F;
        float bottomRightY = 2 <= ArraysKt.getLastIndex(cornerRadii) ? cornerRadii[2] : 0.0F;
        float bottomLeft = 3 <= ArraysKt.getLastIndex(cornerRadii) ? cornerRadii[3] : 0.0F;
        float bottomLeftY = 0.0F;
        if (3 <= ArraysKt.getLastIndex(cornerRadii)) {
            bottomLeftY = cornerRadii[3];
        }

        // Example: with corner radii {8, 8}, getLastIndex is 1, so the top corners get 8 and the
        // bottom pairs stay 0, giving {8, 8, 8, 8, 0, 0, 0, 0}. An empty array makes every radius
        // 0.
        bgDrawable.setCornerRadii(new float[]{topLeft, topLeftY, topRight, topRightY, bottomRight, bottomRightY, bottomLeft, bottomLeftY});
        Drawable coverDrawable;
        if (placeholder != null) {
            // A LayerDrawable draws index 0 first, so the rounded background is painted over the
            // tag drawable.
            coverDrawable = new LayerDrawable(new Drawable[]{placeholder, bgDrawable});
        } else {
            coverDrawable = bgDrawable;
        }

        // The tag keeps the background so that applyTheme can release it later. Each call replaces
        // the previous tag.
        this.coverView.setTag(bgDrawable);
        this.coverView.loadImage(url, CardDimens.getCornerRadius(), multiImages, coverDrawable, imageCallback);
        int tagSize = this.dpToPx(28);
        // The overlay is 28dp square, anchored top-end with two 5dp offsets.
        AdImageView.setOverlay$default(this.coverView, overlayDrawable, tagSize, tagSize, Gravity.TOP | Gravity.END, 0, this.dpToPx(5), this.dpToPx(5), 0, 144, null);
        GoodsAdPresenter presenter = this.mPresenter;
        boolean showAdLabel = presenter != null && presenter.isBrowsed();
        this.setAdLabelVisible(showAdLabel);
    }

    public final void setAdLabelVisible(boolean showAdLabel) {
        if (showAdLabel) {
            ViewUtils.show(this.adLabelView);
        } else {
            ViewUtils.hide(this.adLabelView);
        }

    }

    @Override
    public void setTitleAndDesc(String title, String desc) {
        this.applyTextColors();
        boolean titleEmpty = title.length() == 0;
        if (titleEmpty) {
            ViewUtils.hide(this.titleView);
        } else {
            ViewUtils.show(this.titleView);
            this.titleView.setText(title);
        }

        boolean descEmpty = desc == null || desc.length() == 0;
        if (descEmpty) {
            ViewUtils.hide(this.descView);
        } else {
            ViewUtils.show(this.descView);
            this.descView.setText(desc);
        }

    }

    
    /**
     * Uses grey level 3 for both title and description when the presenter reports isAttached.
     * Otherwise it uses grey levels 1 and 2, and it does the same when there is no presenter. It
     * runs on each setTitleAndDesc and each card click.
     */
    public final void applyTextColors() {
        this.applyCardScope((Function1)(new Function1() {
            @Override
            public Object invoke(Object arg) {
                this.apply((ViewScope)arg);
                return Unit.INSTANCE;
            }

            
            public final void apply(ViewScope scope) {
                GoodsAdPresenter presenter = GoodsAdView.this.getMPresenter();
                boolean clicked = presenter != null && presenter.isAttached();
                if (clicked) {
                    GoodsAdView.this.getMTitleView().setTextColorResId(R.color.xhsTheme_colorGrayLevel3);
                    GoodsAdView.this.getMDescView().setTextColorResId(R.color.xhsTheme_colorGrayLevel3);
                } else {
                    GoodsAdView.this.getMTitleView().setTextColorResId(R.color.xhsTheme_colorGrayLevel1);
                    GoodsAdView.this.getMDescView().setTextColorResId(R.color.xhsTheme_colorGrayLevel2);
                }

            }
        }));
    }

    @Override
    public void setGoodsTags(List<TagBean> tags) {
        boolean tagsEmpty = tags == null || tags.isEmpty();
        if (tagsEmpty) {
            this.goodsTagContainer.removeAllViews();
            ViewUtils.hide(this.goodsTagContainer);
            this.updateTagContainer(false);
            return;
        }

        ViewUtils.show(this.goodsTagContainer);
        this.addGoodsTagViews(tags, this.getGoodsTagMaxLength());
        this.updateTagContainer(true);
    }

    
    /**
     * Fills the budget greedily in list order and skips any tag that does not fit while still
     * trying later ones. Example: with a budget of 100, widths 40, 70 and 50, and a 5dp gap taken
     * as 5, the first tag leaves 60. The second needs 75 and is skipped. The third needs 55 and is
     * added, leaving 5.
     */
    public final void addGoodsTagViews(List<TagBean> tags, int maxLength) {
        this.goodsTagContainer.removeAllViews();
        int spacing = this.dpToPx(5);
        int consumeLength = maxLength;

        // tags that do not fit into the remaining width are skipped
        for (TagBean tag : tags) {
            TextView tagView = this.createTagView(tag.getType());
            tagView.setText(tag.getName());
            int tagWidth = ViewHelper.INSTANCE.measureTextWidth(tagView);
            // The gap counts only once a chip has been added, so the first chip that fits has no
            // leading margin.
            int gap = this.goodsTagContainer.getChildCount() > 0 ? spacing : 0;
            int needed = tagWidth + gap;
            if (consumeLength >= needed) {
                consumeLength -= needed;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                int leftMargin = 0;
                if (this.goodsTagContainer.getChildCount() > 0) {
                    leftMargin = spacing;
                }

                layoutParams.leftMargin = leftMargin;
                this.goodsTagContainer.addView(tagView, layoutParams);
            }
        }

    }

    
    /**
     * Type 1 makes a filled red chip with light text. Any other type makes a chip with a 0.7dp red
     * outline and red text. All chips use 9sp text, a 1dp corner radius and fractional vertical
     * padding converted exactly.
     */
    public final TextView createTagView(int tagType) {
        AdTextView tagView = new AdTextView(this.getContext(), null, 0, 6, null);
        tagView.setGravity(Gravity.CENTER);
        tagView.setTextSize(9.0F);
        int textColor = tagType == 1 ? R.color.xhsTheme_colorWhitePatch1 : R.color.xhsTheme_colorRed;
        tagView.setTextColorResId(textColor);
        RoundedGradientDrawable bgDrawable = new RoundedGradientDrawable();
        float strokeWidth = 0.7F;
        int strokeColor = R.color.xhsTheme_colorRed;
        bgDrawable.setCornerRadius((float)this.dpToPx(1));
        if (tagType == 1) {
            bgDrawable.setFillColor(R.color.xhsTheme_colorRed);
        } else {
            bgDrawable.setStrokeRes(this.dpToPxExact(strokeWidth), strokeColor);
        }

        tagView.setBackground(bgDrawable);
        int topPadding = this.dpToPxExact(1.49F);
        int bottomPadding = this.dpToPxExact(1.14F);
        tagView.setPadding(this.dpToPx(1), topPadding, this.dpToPx(1), bottomPadding);
        return tagView;
    }

    
    /**
     * When tags exist, every chip is styled with TagLabelStyle. When none exist, the container is
     * shown again and its children take the ad label's text style.
     */
    public void updateTagContainer(boolean hasTag) {
        if (hasTag) {
            this.applyViewScope((Function1)(new Function1() {
                @Override
                public Object invoke(Object arg) {
                    this.apply((ViewScope)arg);
                    return Unit.INSTANCE;
                }

                public final void apply(ViewScope scope) {
                    scope.styleChildren(GoodsAdView.this.getMGoodsTagContainer(), (Function1)TagLabelStyle.INSTANCE);
                }
            }));
        } else {
            ViewUtils.show(this.goodsTagContainer);
            this.applyViewScope((Function1)(new Function1() {
                @Override
                public Object invoke(Object arg) {
                    this.apply((ViewScope)arg);
                    return Unit.INSTANCE;
                }

                public final void apply(ViewScope scope) {
                    scope.styleChildren(GoodsAdView.this.getMGoodsTagContainer(), (Function1)(new Function1() {
                        @Override
                        public Object invoke(Object arg) {
                            this.apply((LabelScope)arg);
                            return Unit.INSTANCE;
                        }

                        
                        public final void apply(LabelScope labelScope) {
                            labelScope.setStyle(GoodsAdView.this.getMAdLabelView().getTextStyleRes());
                        }
                    }));
                }
            }));
        }

    }

    
    @Override
    public void setVendorBrandImage(String url) {
        boolean urlEmpty = url == null || url.length() == 0;
        if (!urlEmpty) {
            ViewUtils.show(this.vendorBrandView);
            this.vendorBrandView.setImageURI(url);
        } else {
            ViewUtils.hide(this.vendorBrandView);
        }

    }

    
    /**
     * A tap on the card queries the presenter and then recolours the title and description. Taps
     * on the brand or vendor name query isExpanded. A long press asks the presenter to refresh.
     */
    public final void bindListeners() {
        Consumer consumer = (Consumer)(new Consumer() {
            @Override
            public final void accept(Object it) {
                GoodsAdPresenter presenter = GoodsAdView.this.getMPresenter();
                if (presenter != null) {
                    presenter.isVideoPlaying();
                }

                GoodsAdView.onCardClicked(GoodsAdView.this);
            }
        });
        ViewUtils.setOnClick(this, consumer);
        consumer = (Consumer)(new Consumer() {
            @Override
            public final void accept(Object it) {
                GoodsAdPresenter presenter = GoodsAdView.this.getMPresenter();
                if (presenter != null) {
                    presenter.isExpanded();
                }

            }
        });
        ViewUtils.setOnClick(this.vendorBrandView, consumer);
        consumer = (Consumer)(new Consumer() {
            @Override
            public final void accept(Object it) {
                GoodsAdPresenter presenter = GoodsAdView.this.getMPresenter();
                if (presenter != null) {
                    presenter.isExpanded();
                }

            }
        });
        ViewUtils.setOnClick(this.vendorNameView, consumer);
        this.setOnLongClickListener((OnLongClickListener)(new OnLongClickListener() {
            @Override
            public final boolean onLongClick(View it) {
                GoodsAdPresenter presenter = GoodsAdView.this.getMPresenter();
                if (presenter != null) {
                    presenter.refresh();
                }

                // Returning true consumes the long press, so no ordinary click is delivered after
                // it.
                return true;
            }
        }));
    }

    /**
     * Re-runs applyTextColors, so the title and description colours follow the presenter's
     * isAttached state after each card click.
     */
    public static final void onCardClicked(GoodsAdView view) {
        view.applyTextColors();
    }
}
