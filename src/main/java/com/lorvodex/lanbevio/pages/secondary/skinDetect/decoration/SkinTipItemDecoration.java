/*
 * Adds 15 dp of horizontal space before the first item and after the last item of a RecyclerView.
 * Every other item gets zero offsets on all sides, and no vertical offset is ever added.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SkinTipItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The offset is chosen by the item's position and the adapter's current item count. When no
     * adapter is attached, outRect is not modified at all.
     */
    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            Intrinsics.checkExpressionValueIsNotNull(adapter, "it");
            int itemCount = adapter.getItemCount();
            int left = 0;
            int right = 0;
            if (position == 0) {
                float space = 15;
                Resources system = Resources.getSystem();
                Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
                // The 15 dp is converted to pixels with the system display metrics, not the
                // RecyclerView's context, and the cast truncates. For example, density 2.0 gives
                // 30 px and density 2.75 gives 41 px.
                int left2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, space, system.getDisplayMetrics());
                left = left2;
            }
            // This check is independent of the first-item check. In a one-item list, position 0
            // equals itemCount - 1, so that item gets padding on both the left and the right.
            if (position == itemCount - 1) {
                float space2 = 15;
                Resources system2 = Resources.getSystem();
                Intrinsics.checkExpressionValueIsNotNull(system2, "Resources.getSystem()");
                int right2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, space2, system2.getDisplayMetrics());
                right = right2;
            }
            outRect.set(left, 0, right, 0);
        }
    }
}
