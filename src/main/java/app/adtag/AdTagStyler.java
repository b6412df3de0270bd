/*
 * Restyles an ad label view in place: it shrinks the text, colours it from the theme, and gives it
 * a small rounded, translucent background with the text centred. The shared instance holds no
 * state, so repeated calls just overwrite the same properties on the view.
 */
package app.adtag;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.lorvodex.advert.widget.AdTextView;
import com.lorvodex.xhstheme.R;

import lib.core.utils.screen.ScreenUtils;
import app.share.layout.theme.ThemeColors;

import kotlin.jvm.internal.Intrinsics;

public final class AdTagStyler {
    public static final AdTagStyler INSTANCE = new AdTagStyler();

    public final void styleAdTag(AdTextView adTextView) {
        Intrinsics.checkParameterIsNotNull(adTextView, "adTag");
        // The one-argument setTextSize uses scaled pixels, so the label follows the user's font
        // scale.
        adTextView.setTextSize(9.0f);
        ThemeColors themeColors = ThemeColors.INSTANCE;
        Context context = adTextView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "adTag.context");
        adTextView.setTextColor(themeColors.getColor(context, R.color.xhsTheme_colorWhitePatch1));
        GradientDrawable gradientDrawable = new GradientDrawable();
        // dpToPx converts to pixels for the current density, and this size becomes the drawable's
        // intrinsic size, which the view uses as its minimum once it is the background.
        gradientDrawable.setSize(ScreenUtils.dpToPx(25), ScreenUtils.dpToPx(15));
        gradientDrawable.setCornerRadius(ScreenUtils.dpToPx(2));
        gradientDrawable.setColor(ContextCompat.getColor(adTextView.getContext(), R.color.xhsTheme_colorBlack_alpha_15));
        adTextView.setBackground(gradientDrawable);
        // Gravity.CENTER centres the label within the 25x15 dp background.
        adTextView.setGravity(Gravity.CENTER);
    }
}
