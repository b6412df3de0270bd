/*
 * Stateless singleton that tints the vendor row's arrow gray; every VendorLayoutBinder reuses the
 * same instance.
 */
package search.note.adapter;

import android.widget.ImageView;

import com.lorvodex.lanbevio.R;

import app.share.theme.color.ColorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VendorNavBinder extends Lambda<Unit> implements Function1<ImageView, Unit> {
    public static final VendorNavBinder INSTANCE = new VendorNavBinder();

    public VendorNavBinder() {
        super(1);
    }

    public final void bindVendorNav(ImageView this_invoke) {
        // View.findViewById also matches the view itself, so when the passed view is vendorNavIv,
        // that same view is the one tinted.
        ColorUtils.setTintedImage((ImageView) this_invoke.findViewById(R.id.vendorNavIv), R.drawable.arrow_right_center_m, com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel4, 0);
    }

    @Override
    public Unit invoke(ImageView imageView) {
        bindVendorNav(imageView);
        return Unit.INSTANCE;
    }
}
