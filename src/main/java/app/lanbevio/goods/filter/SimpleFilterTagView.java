/*
 * Renders one goods filter tag as an image tag, a promotion tag, a plain text tag or a titled tag
 * with a down arrow, all inside one inflated layout. bindFilterTag is the entry point: it first
 * hides the image and promotion views, then routes by filter type, image presence and the
 * promotion flag to a single bind method. Each bind method reads the tag's selected flag to choose
 * text colors, backgrounds and images. Every child view is reached through findCachedView, which
 * keeps a map from id to view so that repeated binds skip findViewById.
 */
package app.lanbevio.goods.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.bean.FilterTagGroup;
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTag;
import com.lorvodex.widgets.XYImageView;

import java.util.HashMap;

import app.core.theme.DarkModeUtils;
import app.modules.theme.font.FontUtils;
import app.share.theme.color.ColorUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;

import kotlin.text.StringsKt;

public final class SimpleFilterTagView extends FrameLayout {
    /**
     * Map from view id to child view. findCachedView creates it on first use and adds one id at a
     * time.
     */
    public HashMap viewCache;

    public SimpleFilterTagView(Context context) {
        super(context);
        // Inflating with this as the root attaches the layout's views as children, so
        // findCachedView can only find ids that exist in that layout.
        LayoutInflater.from(context).inflate(R.layout.lanbevio_goods_export_simple_filter_tag, this);
    }

    // Looks up a child view by id once and keeps it for later calls.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // The int id is boxed as an Integer key. A null lookup is stored too, but get then returns
        // null again, so the next call for that id searches the tree once more.
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View foundView = findViewById(i);
        this.viewCache.put(i, foundView);
        return foundView;
    }

    /**
     * Only the two image views and the promotion frame change here. The title, the arrow and the
     * container background keep whatever the last bind gave them.
     */
    public final void hideImages() {
        XYImageView imageBg = (XYImageView) findCachedView(R.id.mGoodsExportFilterTagFlImageBg);
        // Hidden views also give up their layout space.
        imageBg.setVisibility(View.GONE);
        XYImageView image = (XYImageView) findCachedView(R.id.mGoodsExportSimpleFilterIvImage);
        image.setVisibility(View.GONE);
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.promotionEmphasizeFrameLayout);
        frameLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the title and arrow for a single-choice tag. Selected gives level-1 gray text, the
     * select background and a bold paint. Unselected gives level-2 gray text and the unselect
     * background.
     */
    public final void bindTitle(ResultGoodsFilterTag resultGoodsFilterTag) {
        TextView textView = (TextView) findCachedView(R.id.mGoodsExportSimpleFilterTvTitle);
        textView.setText(resultGoodsFilterTag.getTitle());
        ImageView imageView = (ImageView) findCachedView(R.id.mGoodsExportSimpleFilterIvArrow);
        // Single-choice tags always show the arrow, while plain text tags hide
        // it.
        imageView.setVisibility(View.VISIBLE);
        if (resultGoodsFilterTag.getSelected()) {
            ((TextView) findCachedView(R.id.mGoodsExportSimpleFilterTvTitle)).setTextColor(ColorUtils.getColor(getContext(), com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1));
            FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.mGoodsExportFilterTagFlContainer);
            frameLayout.setBackground(ColorUtils.getDrawable(getContext(), R.drawable.lanbevio_bg_good_filter_tag_select));
            ((ImageView) findCachedView(R.id.mGoodsExportSimpleFilterIvArrow)).setImageResource(!DarkModeUtils.isLightMode(getContext()) ? R.drawable.lanbevio_result_goods_filter_arrow_down_darkmode : R.drawable.lanbevio_result_goods_filter_arrow_down);
            TextView titleView = (TextView) findCachedView(R.id.mGoodsExportSimpleFilterTvTitle);
            TextPaint paint = titleView.getPaint();
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            ((TextView) findCachedView(R.id.mGoodsExportSimpleFilterTvTitle)).setTextColor(ColorUtils.getColor(getContext(), com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel2));
            FrameLayout container = (FrameLayout) findCachedView(R.id.mGoodsExportFilterTagFlContainer);
            container.setBackground(ColorUtils.getDrawable(getContext(), R.drawable.lanbevio_bg_good_filter_tag_unselect));
            ((ImageView) findCachedView(R.id.mGoodsExportSimpleFilterIvArrow)).setImageResource(!DarkModeUtils.isLightMode(getContext()) ? R.drawable.lanbevio_result_goods_filter_arrow_down_darkmode : R.drawable.lanbevio_result_goods_filter_arrow_down);
        }
        // Runs after both branches, so it sees the color and paint set above.
        FontUtils.applyFont((TextView) findCachedView(R.id.mGoodsExportSimpleFilterTvTitle));
    }

    // Tags without a selection group show as image, promotion or plain text; single-choice tags show a title with an arrow.
    public final void bindFilterTag(String filterType, ResultGoodsFilterTag filterTag, boolean showPromotion) {
        // Clears image and promotion views left over from an earlier tag, since each bind method
        // below shows only its own parts.
        hideImages();
        // TextUtils.equals treats two nulls as equal and null against non-null as unequal.
        // Example: NO_SELECTED with a non-empty image and showPromotion true goes to
        // bindPromotionTag. With an empty or null image it goes to bindTextTag whatever
        // showPromotion is.
        if (TextUtils.equals(filterType, FilterTagGroup.Companion.getNO_SELECTED())) {
            if (!TextUtils.isEmpty(filterTag.getImage())) {
                if (!showPromotion) {
                    bindImageTag(filterTag);
                    return;
                }
                bindPromotionTag(filterTag);
                return;
            }
            bindTextTag(filterTag);
            return;
        }
        // A type that matches neither constant gets only the hiding step above.
        if (TextUtils.equals(filterType, FilterTagGroup.Companion.getSINGLE())) {
            bindTitle(filterTag);
        }
    }

    /**
     * Shows the image and its background view. Selected uses getSelectedImage and, when the
     * selected color is not blank, a ColorDrawable made from it as the background placeholder.
     * Unselected uses getImage with the unselect drawable as the placeholder.
     */
    public final void bindImageTag(ResultGoodsFilterTag resultGoodsFilterTag) {
        XYImageView imageBg = (XYImageView) findCachedView(R.id.mGoodsExportFilterTagFlImageBg);
        imageBg.setVisibility(View.VISIBLE);
        XYImageView image = (XYImageView) findCachedView(R.id.mGoodsExportSimpleFilterIvImage);
        image.setVisibility(View.VISIBLE);
        if (resultGoodsFilterTag.getSelected()) {
            ((XYImageView) findCachedView(R.id.mGoodsExportSimpleFilterIvImage)).setImageURI(resultGoodsFilterTag.getSelectedImage());
            // Color.parseColor throws IllegalArgumentException on a string it cannot read. It is
            // only reached when StringsKt.isBlank returns false for the selected color. If that check passes,
            // the background keeps whatever drawable it already had.
            if (!StringsKt.isBlank((CharSequence) resultGoodsFilterTag.getSelectedColor())) {
                // The color fills the background view's placeholder. No URI is set on this view,
                // so the placeholder is what it shows.
                XYImageView selectedBg = (XYImageView) findCachedView(R.id.mGoodsExportFilterTagFlImageBg);
                ((GenericDraweeHierarchy) selectedBg.getHierarchy()).setPlaceholderImage(new ColorDrawable(Color.parseColor(resultGoodsFilterTag.getSelectedColor())));
            }
        } else {
            ((XYImageView) findCachedView(R.id.mGoodsExportSimpleFilterIvImage)).setImageURI(resultGoodsFilterTag.getImage());
            // The unselected branch replaces the placeholder every time, which also clears a
            // selected color left by an earlier bind of this view.
            XYImageView unselectedBg = (XYImageView) findCachedView(R.id.mGoodsExportFilterTagFlImageBg);
            ((GenericDraweeHierarchy) unselectedBg.getHierarchy()).setPlaceholderImage(ColorUtils.getDrawable(getContext(), R.drawable.lanbevio_bg_good_filter_tag_unselect));
        }
        XYImageView tagImage = (XYImageView) findCachedView(R.id.mGoodsExportSimpleFilterIvImage);
        GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy) tagImage.getHierarchy();
        // This applies ScalingUtils.ScaleType.FIT_CENTER to the tag image hierarchy in both states, after the image URI is
        // set.
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
    }

    /**
     * Shows the promotion frame with an icon, a prefix string chosen by selection and a fixed
     * suffix string. Prefix and suffix share the same level-1 or level-2 gray as the text tags.
     */
    public final void bindPromotionTag(ResultGoodsFilterTag resultGoodsFilterTag) {
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.promotionEmphasizeFrameLayout);
        frameLayout.setVisibility(View.VISIBLE);
        if (resultGoodsFilterTag.getSelected()) {
            ((XYImageView) findCachedView(R.id.promotionIconImageView)).setImageURI(resultGoodsFilterTag.getSelectedImage());
            TextView textView = (TextView) findCachedView(R.id.promotionPrifixTextView);
            textView.setText(getContext().getString(R.string.lanbevio_emphasize_promotion_tag_selected));
            ((TextView) findCachedView(R.id.promotionPrifixTextView)).setTextColor(ColorUtils.getColor(getContext(), com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1));
            ((TextView) findCachedView(R.id.promotionSuffixTextView)).setTextColor(ColorUtils.getColor(getContext(), com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1));
            // Same blank check as in bindImageTag before Color.parseColor. With a blank color, the
            // promotion background keeps its previous placeholder.
            if (!StringsKt.isBlank((CharSequence) resultGoodsFilterTag.getSelectedColor())) {
                XYImageView selectedBg = (XYImageView) findCachedView(R.id.goodsPromotionExportFilterTagFlImageBg);
                ((GenericDraweeHierarchy) selectedBg.getHierarchy()).setPlaceholderImage(new ColorDrawable(Color.parseColor(resultGoodsFilterTag.getSelectedColor())));
            }
        } else {
            ((XYImageView) findCachedView(R.id.promotionIconImageView)).setImageURI(resultGoodsFilterTag.getImage());
            TextView prefixView = (TextView) findCachedView(R.id.promotionPrifixTextView);
            prefixView.setText(getContext().getString(R.string.lanbevio_emphasize_promotion_tag_unselected));
            ((TextView) findCachedView(R.id.promotionPrifixTextView)).setTextColor(ColorUtils.getColor(getContext(), com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel2));
            ((TextView) findCachedView(R.id.promotionSuffixTextView)).setTextColor(ColorUtils.getColor(getContext(), com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel2));
            // As in bindImageTag, the unselected state always resets the promotion background to
            // the unselect drawable.
            XYImageView unselectedBg = (XYImageView) findCachedView(R.id.goodsPromotionExportFilterTagFlImageBg);
            ((GenericDraweeHierarchy) unselectedBg.getHierarchy()).setPlaceholderImage(ColorUtils.getDrawable(getContext(), R.drawable.lanbevio_bg_good_filter_tag_unselect));
        }
        // The suffix text is the same in both states, so it is set once after the branch.
        TextView suffixView = (TextView) findCachedView(R.id.promotionSuffixTextView);
        suffixView.setText(getContext().getString(R.string.lanbevio_result_goods_entity));
    }

    /**
     * Works like bindTitle, but hides the arrow and sets the typeface in both branches: bold when
     * selected, default otherwise. A reused view therefore loses the bold from an earlier selected
     * bind.
     */
    public final void bindTextTag(ResultGoodsFilterTag resultGoodsFilterTag) {
        TextView textView = (TextView) findCachedView(R.id.mGoodsExportSimpleFilterTvTitle);
        textView.setText(resultGoodsFilterTag.getTitle());
        ImageView imageView = (ImageView) findCachedView(R.id.mGoodsExportSimpleFilterIvArrow);
        // A plain text tag takes no space for an arrow.
        imageView.setVisibility(View.GONE);
        // Selection also switches the container background between the select and unselect
        // drawables, matching bindTitle.
        if (resultGoodsFilterTag.getSelected()) {
            ((TextView) findCachedView(R.id.mGoodsExportSimpleFilterTvTitle)).setTextColor(ColorUtils.getColor(getContext(), com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1));
            FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.mGoodsExportFilterTagFlContainer);
            frameLayout.setBackground(ColorUtils.getDrawable(getContext(), R.drawable.lanbevio_bg_good_filter_tag_select));
            TextView titleView = (TextView) findCachedView(R.id.mGoodsExportSimpleFilterTvTitle);
            TextPaint paint = titleView.getPaint();
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            ((TextView) findCachedView(R.id.mGoodsExportSimpleFilterTvTitle)).setTextColor(ColorUtils.getColor(getContext(), com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel2));
            FrameLayout container = (FrameLayout) findCachedView(R.id.mGoodsExportFilterTagFlContainer);
            container.setBackground(ColorUtils.getDrawable(getContext(), R.drawable.lanbevio_bg_good_filter_tag_unselect));
            TextView titleView = (TextView) findCachedView(R.id.mGoodsExportSimpleFilterTvTitle);
            TextPaint titlePaint = titleView.getPaint();
            titlePaint.setTypeface(Typeface.DEFAULT);
        }
        // Runs last, after the typeface chosen in either branch is on the paint.
        FontUtils.applyFont((TextView) findCachedView(R.id.mGoodsExportSimpleFilterTvTitle));
    }
}
