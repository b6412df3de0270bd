/*
 * Two-argument visibility test given to ImpressionHelper by MmaSdkManager.bind. The boxed invoke
 * unboxes the position and view, and the typed invoke ignores the position and returns
 * ViewExtKt.isVisible(view, 0.5f).
 */
package com.lorvodex.advert.report.mma;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.utils.view.ViewExtKt;

public final class ImpressionVisibilityCheck extends Lambda implements Function2 {
    public static final ImpressionVisibilityCheck INSTANCE = new ImpressionVisibilityCheck();

    public ImpressionVisibilityCheck() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object index, Object view) {
        return Boolean.valueOf(invoke(((Number) index).intValue(), (View) view));
    }

    public final boolean invoke(int index, View view) {
        // A null view throws here before the visibility check runs.
        Intrinsics.checkParameterIsNotNull(view, "view");
        return ViewExtKt.isVisible(view, 0.5f);
    }
}
