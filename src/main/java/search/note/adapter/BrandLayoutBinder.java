/*
 * Fills the brand row of a product base-info item. The outer invoke sets the title and tints the
 * arrow. It also hands two local function classes to ViewUtils.showIf, one for the logo cover and
 * one for the subtitle. Both local classes read the holder and info fields of the enclosing
 * instance, so one instance binds one item into one holder.
 */
package search.note.adapter;

import android.graphics.drawable.ColorDrawable;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.DraweeView;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.sku.entities.BrandInfo;
import com.lorvodex.lanbevio.pages.sku.entities.SkuBaseInfo;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;

import app.core.theme.DarkModeUtils;
import app.share.theme.color.ColorUtils;
import app.core.utils.view.ViewUtils;
import app.core.widgets.image.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.facebook.drawee.generic.GenericDraweeHierarchy;

/**
 * Kotlin Lambda with arity 1, so it can be passed wherever a one-argument Kotlin function is
 * expected; holder and info are fixed at construction.
 */
public final class BrandLayoutBinder extends Lambda<Unit> implements Function1<RelativeLayout, Unit> {
    public final KotlinViewHolder holder;
    public final SkuBaseInfo info;

    public BrandLayoutBinder(KotlinViewHolder kotlinViewHolder, SkuBaseInfo skuBaseInfo) {
        super(1);
        this.holder = kotlinViewHolder;
        this.info = skuBaseInfo;
    }

    public final void bindBrandLayout(RelativeLayout relativeLayout) {
        final class BrandCoverBinder extends Lambda<Unit> implements Function1<XYImageView, Unit> {
            public BrandCoverBinder() {
                super(1);
            }

            public final void bindBrandImage(XYImageView xYImageView) {
                // Picks a light gray color resource in light mode and a dark-mode gray otherwise,
                // judged from the image view's own context.
                int color = DarkModeUtils.isLightMode(((ImageView) xYImageView).getContext()) ? R.color.lanbevio_bg_one_box_gray : R.color.lanbevio_bg_vertical_goods_darkmode_gray;
                DraweeView coverView = holder.getContainerView().findViewById(R.id.goodsBrandCover);
                // The cast assumes the cover's hierarchy is a GenericDraweeHierarchy; the
                // ColorDrawable background gives the cover a solid fill behind the logo image.
                GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy) coverView.getHierarchy();
                hierarchy.setBackgroundImage(new ColorDrawable(ColorUtils.getColor(color)));
                XYImageView goodsBrandCover = holder.getContainerView().findViewById(R.id.goodsBrandCover);
                BrandInfo brand = info.getBrand();
                // A missing brand or logo becomes an empty string, so loadImage always receives a
                // non-null URL.
                String logo = brand == null ? null : brand.getLogo();
                if (logo == null) {
                    logo = "";
                }
                // 封面宽高为 30dp
                float applyDimension = TypedValue.applyDimension(1, 30, Resources.getSystem().getDisplayMetrics());
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 30 is scaled by the system display
                // density (density 3.0 gives 90 px), and the int cast truncates any fraction; the
                // height repeats the same conversion inline.
                ImageLoader.loadImage(goodsBrandCover, logo, (int) applyDimension, (int) TypedValue.applyDimension(1, 30, Resources.getSystem().getDisplayMetrics()), 0.0f, null, 24, null);
            }

            @Override
            public Unit invoke(XYImageView xYImageView) {
                bindBrandImage(xYImageView);
                return Unit.INSTANCE;
            }
        }

        final class BrandSubTitleBinder extends Lambda<Unit> implements Function1<TextView, Unit> {
            public BrandSubTitleBinder() {
                super(1);
            }

            public final void bindBrandSubTitle(TextView textView) {
                StringBuilder sb = new StringBuilder();
                // Text is the brand subtitle followed by the localized brand suffix from
                // resources, e.g. subtitle "ABC" yields "ABC" plus that suffix.
                sb.append(info.getBrand() == null ? null : info.getBrand().getSubTitle());
                sb.append(holder.getContext().getString(R.string.lanbevio_brand));
                textView.setText(sb.toString());
            }

            @Override
            public Unit invoke(TextView textView) {
                bindBrandSubTitle(textView);
                return Unit.INSTANCE;
            }
        }

        // The cover's condition requires a brand with a non-null, non-empty logo, and a fresh
        // BrandCoverBinder is passed along with it.
        ViewUtils.showIf(
                holder.getContainerView().findViewById(R.id.goodsBrandCover),
                this.info.getBrand() != null && this.info.getBrand().getLogo() != null
                        && this.info.getBrand().getLogo().length() > 0,
                new BrandCoverBinder());
        TextView brandTitleTv = holder.getContainerView().findViewById(R.id.brandTitleTv);
        // A null brand sets the title text to null.
        brandTitleTv.setText(this.info.getBrand() == null ? null : this.info.getBrand().getTitle());
        TextView brandSubTitleTv = holder.getContainerView().findViewById(R.id.brandSubTitleTv);
        // Same test as the cover, checking the subtitle instead of the logo.
        ViewUtils.showIf(brandSubTitleTv, this.info.getBrand() != null && this.info.getBrand().getSubTitle() != null
                && this.info.getBrand().getSubTitle().length() > 0, new BrandSubTitleBinder());
        // The arrow is looked up inside the row passed to invoke rather than through the holder,
        // and tinted with the theme's gray level 4 color.
        ColorUtils.setTintedImage((ImageView) relativeLayout.findViewById(R.id.brandNavIv), R.drawable.arrow_right_center_m, com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel4, 0);
    }

    @Override
    public Unit invoke(RelativeLayout relativeLayout) {
        bindBrandLayout(relativeLayout);
        return Unit.INSTANCE;
    }
}
