/*
 * Decides whether a child scene row counts as visible for exposure tracking, exposed as a
 * two-argument Kotlin function through the shared INSTANCE.
 */
package com.lorvodex.lanbevio.pages.poi.item.scene;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import exposure.ExposureUtils;

public final class ChildSceneVisibleChecker extends Lambda<Boolean> implements Function2<Integer, View, Boolean> {
    public static final ChildSceneVisibleChecker INSTANCE = new ChildSceneVisibleChecker();

    @Override // kotlin.jvm.functions.Function2
    public Boolean invoke(Integer num, View view) {
        return Boolean.valueOf(invoke(num.intValue(), view));
    }

    /**
     * Ignores the position and asks ExposureUtils.isVisible about the view alone, with the fixed
     * arguments 0.5f and false; a null view fails the parameter check first.
     */
    public final boolean invoke(int i, View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return ExposureUtils.isVisible(view, 0.5f, false);
    }

    public ChildSceneVisibleChecker() {
        super(2);
    }
}
