/*
 * Binds goods items to banner image cells whose width is half the screen width less a 15dp
 * spacing. The constructor computes that width once. Each bind then restyles the image view, wires
 * its tap to the listener, and sets a height that keeps the item's aspect ratio before loading the
 * item's image. The listener is required at construction and is the only receiver of banner taps.
 */
package search.result.goods.adapter;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;

import lanbevio.search.model.GoodsItem;
import com.lorvodex.redview.multiadapter.ItemBinder;
import app.share.theme.color.ColorUtils;
import lib.core.utils.screen.ScreenUtils;
import app.modules.uikit.click.ClickBinder;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class BannerBinder extends ItemBinder<GoodsItem, KotlinViewHolder> {
    /**
     * Receives banner taps; null is rejected in the constructor.
     */
    public final GoodsBannerListener listener;
    /**
     * Pixel width used to derive every banner height; it is final, so it stays as computed when
     * the binder was built.
     */
    public final int imageWidth;

    public final GoodsBannerListener getListener() {
        return this.listener;
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder holder, GoodsItem item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        View itemView = holder.itemView;
        // Views that are not XYImageView become null, so the whole bind below is skipped for them.
        if (!(itemView instanceof XYImageView)) {
            itemView = null;
        }

        XYImageView imageView = (XYImageView)itemView;
        if (imageView != null) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A new hierarchy is built on every bind: a white placeholder and background, corners
            // rounded by 4dp converted with the system display density, and a gray overlay while
            // pressed.
            GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(imageView.getResources());
            hierarchyBuilder.setPlaceholderImage(new ColorDrawable(ColorUtils.getColor(imageView.getContext(), com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite)));
            hierarchyBuilder.setBackground(new ColorDrawable(ColorUtils.getColor(imageView.getContext(), com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite)));
            hierarchyBuilder.setRoundingParams(RoundingParams.fromCornersRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, Resources.getSystem().getDisplayMetrics())));
            hierarchyBuilder.setPressedStateOverlay(new ColorDrawable(ColorUtils.getColor(imageView.getContext(), com.lorvodex.lanbevio.R.color.lanbevio_bg_vertical_goods_darkmode_gray)));
            imageView.setHierarchy(hierarchyBuilder.build());
            ClickBinder.bindClick((View)imageView, new Consumer<Object>() {
                @Override
                public final void accept(Object it) {
                    // The position is read when the tap happens, not at bind time, so it follows
                    // moves made after binding; the item is the one captured by this bind.
                    BannerBinder.this.getListener().onBannerClick(holder.getAdapterPosition(), item);
                }
            });
            // Both sides must be non-zero, since the width is the divisor; otherwise the layout
            // height is left as it was.
            if (item.getWidth() != 0 && item.getHeight() != 0) {
                // The height keeps the item's aspect ratio at imageWidth and is truncated: with
                // imageWidth 517 and a 300 by 400 item, 517 * 1.333 gives 689.
                int imageHeight = (int)((float)(imageWidth * ((float)item.getHeight() * 1.0F / (float)item.getWidth())));
                ((ImageView)imageView).getLayoutParams().height = imageHeight;
            }

            imageView.setImageURI(item.getImage());
        }

    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = inflater.inflate(R.layout.lanbevio_search_result_goods_banner_view, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…nner_view, parent, false)");
        KotlinViewHolder holder = new KotlinViewHolder(view);
        return holder;
    }

    public BannerBinder(GoodsBannerListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
        int screenWidth = ScreenUtils.getScreenWidth();
        float spacing = (float)15;
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        // The 15dp spacing is turned into pixels with the system display density and truncated to
        // int.
        int spacingPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, system.getDisplayMetrics());
        int availableWidth = screenWidth - spacingPx;
        // Integer halving drops any odd pixel: a 1080 px screen at density 3 gives (1080 - 45) / 2
        // = 517.
        this.imageWidth = availableWidth / 2;
    }
}
