/*
 * Builds the one-line want-buy strip that ResultGoodsImageView creates lazily and pins across the
 * bottom of the image. It sets gray text on a white background, puts an icon left of the text and
 * uses a full-width box 20dp high. bindImageInfo later fills in the text and toggles visibility.
 */
package com.lorvodex.lanbevio.store.result.itemview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvodex.lanbevio.R.drawable;
import com.lorvodex.xhstheme.R.color;

import app.common.theme.res.ThemeResources;
import app.share.theme.color.ColorUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WantBuyViewFactory extends Lambda<TextView> implements Function0<TextView> {
    public final Context context;

    public WantBuyViewFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final TextView invoke() {
        TextView textView = new TextView(this.context);
        textView.setTextColor(ColorUtils.getColor(this.context, color.xhsTheme_colorGrayLevel2));
        textView.setBackgroundColor(ThemeResources.getColor(color.xhsTheme_colorWhite));
        // In dp, so this text size does not follow the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f);
        textView.setMaxLines(1);
        // The bounds span x 0 to 10dp and y 2dp to 13dp, so the icon is 10dp by 11dp and shifted
        // 2dp down; at density 3 that is (0, 6, 30, 39)px. setCompoundDrawables needs these bounds
        // set first, and a missing drawable throws NullPointerException.
        Drawable wantBuyIcon = ThemeResources.getDrawable(drawable.lanbevio_icon_result_goods_want_buy);
        if (wantBuyIcon != null) {
            wantBuyIcon.setBounds(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                    Resources.getSystem().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    Resources.getSystem().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13,
                    Resources.getSystem().getDisplayMetrics()));
        } else {
            throw new NullPointerException();
        }
        textView.setCompoundDrawables(wantBuyIcon, null, null, null);
        // Leaves a 2dp gap between the icon and the text.
        textView.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, Resources.getSystem().getDisplayMetrics()));
        // Full width and 20dp tall (60px at density 3), pinned to the frame's bottom; the 10dp
        // left padding and bottom gravity keep the icon and text at the strip's lower edge.
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                Resources.getSystem().getDisplayMetrics()));
        param.gravity = Gravity.BOTTOM;
        textView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                Resources.getSystem().getDisplayMetrics()), 0, 0, 0);
        textView.setLayoutParams(param);
        textView.setGravity(Gravity.BOTTOM);
        return textView;
    }
}
