/*
 * Renders one goods card in a search result list: a rounded image with a fixed width and a clamped
 * height, a want-buy count strip along the bottom, a GIF badge at the top right and a stock-status
 * cover above everything. The four children are held in Kotlin Lazy delegates, but the constructor
 * resolves all of them at once because it adds each one to the frame in a fixed order.
 * bindImageInfo, called directly or through bindImageInfo$default, stores the data, sizes and
 * loads the image, then updates each overlay. FixedWidthCardImageView keeps the card width and
 * height and measures itself to them.
 */
package com.lorvodex.lanbevio.store.result.itemview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.store.result.itemview.goods.GoodsCoverView;
import com.lorvodex.widgets.XYImageView;

import java.util.Arrays;

import lanbevio.store.result.goods.GoodsImageInfo;
import search.helpers.SearchUtils;
import app.share.theme.color.ColorUtils;
import lib.core.utils.screen.ScreenUtils;
import app.core.theme.DarkModeUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.reflect.KProperty;

/**
 * 商品列表项的图片视图，负责加载商品图片。
 */
public final class ResultGoodsImageView extends FrameLayout {
    /**
     * Property references for the four lazy views, indexed 0 image, 1 stock cover, 2 want-buy
     * text, 3 GIF icon; each getter reads its own index.
     */
    public static final KProperty[] $$delegatedProperties;
    /**
     * Last info given to bindImageInfo; null until the first bind.
     */
    public GoodsImageInfo imageInfo;
    /**
     * Each Lazy is created and resolved in the constructor, so every later getter call returns the
     * same child view instance.
     */
    public final Lazy mSimpleImageView;
    public final Lazy goodsStockStatusView;
    public final Lazy mGoodsWantBuyView;
    public final Lazy mGifIcon;

    static {
        PropertyReference1Impl simpleImageViewProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ResultGoodsImageView.class), "mSimpleImageView",
                "getMSimpleImageView()Lcom/lorvodex/lanbevio/store/result/itemview/ResultGoodsImageView$FixedWidthCardImageView;");
        Reflection.property1(simpleImageViewProperty);
        PropertyReference1Impl stockStatusViewProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ResultGoodsImageView.class), "goodsStockStatusView",
                "getGoodsStockStatusView()Lcom/lorvodex/lanbevio/store/result/itemview/goods/GoodsCoverView;");
        Reflection.property1(stockStatusViewProperty);
        PropertyReference1Impl wantBuyViewProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ResultGoodsImageView.class), "mGoodsWantBuyView",
                "getMGoodsWantBuyView()Landroid/widget/TextView;");
        Reflection.property1(wantBuyViewProperty);
        PropertyReference1Impl gifIconProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ResultGoodsImageView.class), "mGifIcon", "getMGifIcon()Landroid/widget/ImageView;");
        Reflection.property1(gifIconProperty);
        $$delegatedProperties = new KProperty[]{simpleImageViewProperty, stockStatusViewProperty, wantBuyViewProperty, gifIconProperty};
    }

    public ResultGoodsImageView(Context context) {
        this(context, null, 0);
    }

    public ResultGoodsImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the GIF badge: a 28dp square pinned top-right with 5dp top and right margins, sized
     * from the system display metrics, so at density 3 it is 84px with 15px margins.
     */
    private ImageView getGifIcon() {
        ImageView imageView = new ImageView(getContext());
        LayoutParams param = new LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,
                Resources.getSystem().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,
                Resources.getSystem().getDisplayMetrics()));
        param.gravity = Gravity.TOP | Gravity.RIGHT;
        param.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                Resources.getSystem().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                Resources.getSystem().getDisplayMetrics()), 0);
        imageView.setLayoutParams(param);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.lanbevio_icon_goods_gif);
        return imageView;
    }

    public ResultGoodsImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The lazies must be assigned before any addView call, because addView reads them through
        // the getters and a null field would throw there.
        mSimpleImageView = LazyKt.lazy(new SimpleImageViewFactory(context));
        goodsStockStatusView = LazyKt.lazy(new GoodsCoverFactory(context));
        mGoodsWantBuyView = LazyKt.lazy(new WantBuyViewFactory(context));
        // This lazy calls back into the view for getContext, which is valid because the superclass
        // constructor has already run.
        mGifIcon = LazyKt.lazy(new Function0<ImageView>() {
            @Override
            public final ImageView invoke() {
                return ResultGoodsImageView.this.getGifIcon();
            }
        });
        // A FrameLayout draws later children above earlier ones, so the order is image, want-buy
        // strip, GIF badge, then stock cover on top. Only the image gets explicit MATCH_PARENT
        // params; the others keep the params set when they were built.
        addView(getMSimpleImageView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(getMGoodsWantBuyView());
        addView(getMGifIcon());
        addView(getGoodsStockStatusView());
    }

    private final ImageView getMGifIcon() {
        Lazy lazy = mGifIcon;
        KProperty kProperty = $$delegatedProperties[3];
        return (ImageView) lazy.getValue();
    }

    private final GoodsCoverView getGoodsStockStatusView() {
        Lazy lazy = goodsStockStatusView;
        KProperty kProperty = $$delegatedProperties[1];
        return (GoodsCoverView) lazy.getValue();
    }

    private final TextView getMGoodsWantBuyView() {
        Lazy lazy = mGoodsWantBuyView;
        KProperty kProperty = $$delegatedProperties[2];
        return (TextView) lazy.getValue();
    }

    private final FixedWidthCardImageView getMSimpleImageView() {
        Lazy lazy = mSimpleImageView;
        KProperty kProperty = $$delegatedProperties[0];
        return (FixedWidthCardImageView) lazy.getValue();
    }

    /**
     * Fills in a default for bindImageInfo: when the bit with value 2 is set in mask, the loader
     * becomes null, so the image is then loaded from its URL.
     */
    public static void bindImageInfo$default(ResultGoodsImageView resultGoodsImageView, GoodsImageInfo pageContract, Function1 function1, int mask, Object obj) {
        if ((mask & 2) != 0) {
            function1 = null;
        }
        resultGoodsImageView.bindImageInfo(pageContract, function1);
    }

    /**
     * imageInfo must be non-null, since it is dereferenced right after being stored. The height
     * goes through setCardHeight first, which may clamp it.
     */
    public final void bindImageInfo(GoodsImageInfo imageInfo, Function1<? super XYImageView, Unit> loadImage) {
        this.imageInfo = imageInfo;
        getMSimpleImageView().setCardHeight(imageInfo.getImageHeight());
        // With no loader, the image is loaded from the info's URL, with a null URL turned into an
        // empty string; with a loader, the caller receives the image view and decides how to load
        // it.
        if (loadImage == null) {
            String imageUrl = imageInfo.getImageUrl();
            if (imageUrl == null) {
                imageUrl = "";
            }
            getMSimpleImageView().loadImage(imageUrl);
        } else {
            loadImage.invoke(getMSimpleImageView());
        }
        // Outside light mode, a gray color drawable is set as the hierarchy's overlay image, so it
        // is drawn over the loaded picture.
        if (!DarkModeUtils.isLightMode(getContext())) {
            XYImageView imageView = getMSimpleImageView();
            GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy) imageView.getHierarchy();
            Context context = getContext();
            hierarchy.setOverlayImage(new android.graphics.drawable.ColorDrawable(ColorUtils.resolveColor(context, R.color.lanbevio_bg_vertical_goods_darkmode_gray)));
        }
        // The strip shows only when the info asks for it; its text is the string resource
        // formatted with the want count, and a null count becomes an empty string before
        // SearchUtils formats it.
        if (imageInfo.isShowWantBuy()) {
            getMGoodsWantBuyView().setVisibility(View.VISIBLE);
            TextView goodsStockStatus = getMGoodsWantBuyView();
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            Context context2 = getContext();
            Resources resources = context2.getResources();
            String string = resources.getString(R.string.lanbevio_result_goods_text);
            Object[] formatArgs = new Object[1];
            GoodsImageInfo pageContract = imageInfo;
            String wantCount = pageContract.getWantBuyCount();
            if (wantCount == null) {
                wantCount = "";
            }
            formatArgs[0] = SearchUtils.INSTANCE.formatCountString(wantCount);
            String format = String.format(string, Arrays.copyOf(formatArgs, formatArgs.length));
            goodsStockStatus.setText(format);
        } else {
            getMGoodsWantBuyView().setVisibility(View.GONE);
        }
        ImageView gifIcon = getMGifIcon();
        GoodsImageInfo currentInfo = imageInfo;
        // 0 is View.VISIBLE and 8 is View.GONE, so the badge appears only for GIF images.
        gifIcon.setVisibility(currentInfo != null && currentInfo.isGif() ? 0 : 8);
        // The cover is refreshed on every bind with whatever getCover returns.
        getGoodsStockStatusView().setCover(imageInfo.getCover());
    }

    /**
     * Image view whose width is fixed to half of the screen width minus 15dp, and whose height
     * comes from setCardHeight, clamped so the card is never taller than four thirds of its width.
     */
    public static final class FixedWidthCardImageView extends XYImageView {
        /**
         * Smallest allowed width-to-height ratio, 3/4.
         */
        public final float aspectRatio;
        public int cardWidth;
        /**
         * 0 until setCardHeight runs; while it is 0, onMeasure falls back to normal measuring.
         */
        public int cardHeight;

        public FixedWidthCardImageView(Context context) {
            super(context);
            // Example: on a 1080px screen at density 3, 15dp is 45px, so cardWidth = (1080 - 45) /
            // 2 = 517 after integer division.
            int screenWidth = ScreenUtils.getScreenWidth();
            this.cardWidth = (screenWidth - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, Resources.getSystem().getDisplayMetrics()
            )) / 2;
            float aspectRatio = 3f / 4f;
            this.aspectRatio = aspectRatio;
            // Only the two top corners are rounded, by 4dp. The overlay color paints the area cut
            // away outside the rounded corners.
            float corner = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, Resources.getSystem().getDisplayMetrics());
            RoundingParams roundingParams =
                    RoundingParams.fromCornersRadii(corner, corner, 0f, 0f);
            roundingParams.setOverlayColor(ColorUtils.getColor(context, com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel7));
            // Each hierarchy call is guarded against a null hierarchy. Fade duration 0 shows
            // images without a fade-in, and the placeholder is the white theme color.
            GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy) getHierarchy();
            if (hierarchy != null) {
                hierarchy.setRoundingParams(roundingParams);
            }
            GenericDraweeHierarchy hierarchy2 = (GenericDraweeHierarchy) getHierarchy();
            if (hierarchy2 != null) {
                hierarchy2.setFadeDuration(0);
            }
            GenericDraweeHierarchy hierarchy3 = (GenericDraweeHierarchy) getHierarchy();
            if (hierarchy3 != null) {
                hierarchy3.setPlaceholderImage(com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite);
            }
            // These params are replaced by the ones ResultGoodsImageView passes to addView.
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }

        /**
         * If width / height falls below 3/4, the height is clamped to width * 4/3. With cardWidth
         * 300, a height of 500 gives 0.6 and becomes 400, while 350 gives about 0.86 and stays. A
         * height of 0 gives an infinite ratio, so it stays 0. requestLayout applies the new size.
         */
        public final void setCardHeight(int height) {
            this.cardHeight = height;
            if (((float) this.cardWidth) * 1.0f / ((float) this.cardHeight) < this.aspectRatio) {
                this.cardHeight = (int) (((float) this.cardWidth) * (1.0f / this.aspectRatio));
            }
            requestLayout();
        }

        public final void loadImage(String imageUrl) {
            setImageURI(imageUrl);
        }

        /**
         * With a positive cardHeight the view takes exactly cardWidth by cardHeight, whatever the
         * parent offers; otherwise the superclass measures as usual.
         */
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (this.cardHeight > 0) {
                setMeasuredDimension(MeasureSpec.makeMeasureSpec(this.cardWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(this.cardHeight, MeasureSpec.EXACTLY));
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
