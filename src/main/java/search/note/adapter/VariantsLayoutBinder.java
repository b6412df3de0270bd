/*
 * Binds the variants row: sets its title text from the item's variants and tints the row's arrow,
 * finding both views inside the row passed to invoke.
 */
package search.note.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.sku.entities.SkuBaseInfo;

import app.share.theme.color.ColorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VariantsLayoutBinder extends Lambda<Unit> implements Function1<RelativeLayout, Unit> {
    public final SkuBaseInfo info;

    public VariantsLayoutBinder(SkuBaseInfo skuBaseInfo) {
        super(1);
        this.info = skuBaseInfo;
    }

    public final void bindVariantsLayout(RelativeLayout relativeLayout) {
        TextView goodsColorTv = relativeLayout.findViewById(R.id.goodsColorTv);
        // A null variants object sets the text to null.
        goodsColorTv.setText(this.info.getVariants() == null ? null : this.info.getVariants().getTitle());
        // Uses the same arrow drawable and gray level 4 tint as the brand and vendor rows.
        ColorUtils.setTintedImage((ImageView) relativeLayout.findViewById(R.id.paramNavIv), R.drawable.arrow_right_center_m, com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel4, 0);
    }

    @Override
    public Unit invoke(RelativeLayout relativeLayout) {
        bindVariantsLayout(relativeLayout);
        return Unit.INSTANCE;
    }
}
