/*
 * Decides whether a list row's view is on screen enough to count for impressions. The untyped
 * invoke unboxes the position and casts the view, then the typed invoke answers by measuring the
 * view alone.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track;

import android.view.View;

import exposure.ExposureUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Visibility rule for the impression helper. The position is ignored.
 */
public final class ImpressionVisibilityCheck extends Lambda implements Function2 {
    public static final ImpressionVisibilityCheck INSTANCE = new ImpressionVisibilityCheck();

    public ImpressionVisibilityCheck() {
        super(2);
    }

    @Override
    public Object invoke(Object position, Object itemView) {
        return invoke(((Number) position).intValue(), (View) itemView);
    }

    /**
     * A view counts as visible once at least half of it (0.5) is on screen.
     */
    public final boolean invoke(int i, View view) {
        // A null view throws here rather than counting as not visible.
        Intrinsics.checkParameterIsNotNull(view, "view");
        return ExposureUtils.isVisible(view, 0.5f, false, 2, null);
    }
}
