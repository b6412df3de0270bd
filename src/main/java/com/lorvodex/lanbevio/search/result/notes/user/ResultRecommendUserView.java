/*
 * A constraint layout for a recommended-user result with construction only. The shorter
 * constructors pass a mask that the five-argument constructor turns into defaults before calling
 * the three-argument one, which requires a non-null context.
 */
package com.lorvodex.lanbevio.search.result.notes.user;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResultRecommendUserView extends ConstraintLayout {
    public ResultRecommendUserView(Context context) {
        // Mask 6 gives a null attribute set and style 0.
        this(context, null, 0, 6, null);
    }

    public ResultRecommendUserView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the attribute set and gives style 0.
        this(context, attributeSet, 0, 4, null);
    }

    public ResultRecommendUserView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // Default-argument constructor: bit 2 resets the attribute set, bit 4 the style attribute.
    public ResultRecommendUserView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }
}
