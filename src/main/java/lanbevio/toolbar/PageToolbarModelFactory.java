/*
 * Builds a toolbar state with a back icon on the left and a text title, and leaves both right
 * slots empty.
 */
package lanbevio.toolbar;

import android.graphics.drawable.Drawable;

import com.lorvodex.widgets.R.drawable;
import com.lorvodex.xhstheme.R.color;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PageToolbarModelFactory {

    public static final ToolbarUIState createTitledModel(@NotNull String titleStr) {
        Intrinsics.checkParameterIsNotNull(titleStr, "titleStr");
        // ToolbarUIState mask 28 nulls rightOne and rightTwo and replaces the passed 0 alpha with
        // 1.0. Icon mask 9 keeps only the drawable id and the grey colour.
        return new ToolbarUIState(new PageToolbarIconModel((Drawable) null, drawable.back_left_b,
                Integer.valueOf(color.xhsTheme_colorGrayLevel1), (Integer) null, 9, (DefaultConstructorMarker) null),
                new ToolbarTitleState(titleStr, null, null, false,
                14, (DefaultConstructorMarker) null), null, null, 0, 28, (DefaultConstructorMarker) null);
    }

}
