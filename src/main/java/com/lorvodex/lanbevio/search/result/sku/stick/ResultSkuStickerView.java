/*
 * A FrameLayout with no behavior beyond the standard view constructors, each of which ends in the
 * three-argument FrameLayout constructor.
 */
package com.lorvodex.lanbevio.search.result.sku.stick;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResultSkuStickerView extends FrameLayout {
    public ResultSkuStickerView(Context context) {
        // Mask 6 replaces both the attribute set and defStyleAttr, giving null and 0. The
        // two-argument constructor passes mask 4, which defaults only defStyleAttr.
        this(context, null, 0, 6, null);
    }

    public ResultSkuStickerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ResultSkuStickerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /* Default-argument constructor: set mask bits replace the matching arguments with their defaults. */
    public /* synthetic */ ResultSkuStickerView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
