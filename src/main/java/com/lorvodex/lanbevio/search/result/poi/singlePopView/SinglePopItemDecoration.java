/*
 * Gives every item of the list the same outer margins, turning dp into pixels on each call.
 * Neither the item's position nor the list state is used.
 */
package com.lorvodex.lanbevio.search.result.poi.singlePopView;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fixed item spacing for the single pop list. Values are converted with the system display
 * metrics, not the view's context.
 */
public final class SinglePopItemDecoration extends RecyclerView.ItemDecoration {
    // Item insets in dp: 24 left, 20 right, 16 top and bottom.
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Each check throws if its argument is null, before any inset is set.
        Intrinsics.checkParameterIsNotNull(rect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(recyclerView, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        // The default offsets are all zero, and every side is overwritten below.
        super.getItemOffsets(rect, view, recyclerView, state);
        // At density 2.0, 24 dp becomes 48 px on the left and 20 dp becomes 40 px
        // on the right.
        float dp = 24;
        // The insets are worked out again on every call rather than stored, with the system
        // resources fetched once for each side.
        Resources leftResources = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(leftResources, "Resources.getSystem()");
        // applyDimension multiplies the dp value by the density, and the cast then cuts off the
        // fraction. For example, at density 2.625 the 24 dp left inset becomes exactly 63 px,
        // while the 20 dp right inset becomes 52.5 and is cut to 52.
        rect.left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, leftResources.getDisplayMetrics());
        float rightDp = 20;
        Resources rightResources = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(rightResources, "Resources.getSystem()");
        rect.right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDp, rightResources.getDisplayMetrics());
        // The dp value is reused for top and bottom: 16 dp becomes 32 px at density 2.0. The cast
        // to int truncates fractions.
        dp = 16;
        Resources topResources = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(topResources, "Resources.getSystem()");
        // Top and bottom both use 16 dp, so two neighbouring items are spaced by twice that, for
        // example 64 px at density 2.0.
        rect.top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, topResources.getDisplayMetrics());
        Resources bottomResources = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(bottomResources, "Resources.getSystem()");
        rect.bottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, bottomResources.getDisplayMetrics());
    }
}
