/*
 * Zero-argument function, shared as INSTANCE, that builds a ToolbarUIState with a back icon on the
 * left and a more icon in the first right slot. ToolbarUIStateFactory runs it lazily.
 */
package lanbevio.toolbar;

import android.graphics.drawable.Drawable;

import com.lorvodex.widgets.R.drawable;
import com.lorvodex.xhstheme.R.color;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SkuToolbarModelFactory extends Lambda implements Function0 {
    public static final SkuToolbarModelFactory INSTANCE = new SkuToolbarModelFactory();

    public SkuToolbarModelFactory() {
        super(0);
    }

    @NotNull
    @Override
    public final ToolbarUIState invoke() {
        // Same layout as the Poi state except that the transparent-background colour is also grey.
        // Icon mask 1 nulls only the drawable, and state mask 26 nulls midOne and rightTwo and
        // sets alpha to 1.0.
        return new ToolbarUIState(new PageToolbarIconModel((Drawable) null, drawable.back_left_b,
                Integer.valueOf(color.xhsTheme_colorGrayLevel1),
                color.xhsTheme_colorGrayLevel1,
                1, (DefaultConstructorMarker) null),
                null,
                new PageToolbarIconModel((Drawable) null, drawable.more_b,
                        Integer.valueOf(color.xhsTheme_colorGrayLevel1),
                        color.xhsTheme_colorGrayLevel1,
                1, (DefaultConstructorMarker) null),null, 0, 26, (DefaultConstructorMarker) null);
    }
}
