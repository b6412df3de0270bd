/*
 * Draws 0.5dp hairline dividers between consecutive SkuCommentInfo rows in a RecyclerView backed
 * by a MultiTypeAdapter. getItemOffsets reserves the strip under a comment only when the next item
 * is also a comment, and onDraw paints that same strip: white on the 15dp left and right edges,
 * gray in the middle. Both methods use the same position and type checks, so the drawn strip
 * exactly fills the reserved space. Rows of other types get no bottom offset, and views without a
 * valid adapter position are left with the default offsets.
 */
package com.lorvodex.lanbevio.pages.comment;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentInfo;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhstheme.R;

import app.share.theme.color.ColorUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CommentPageItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gray middle part of the divider; its color is set at the start of every draw.
     */
    public final Paint dividerPaint = new Paint();
    /**
     * White edge segments, which cover the left and right 15dp of the divider strip.
     */
    public final Paint backgroundPaint = new Paint();

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        // This can be NO_POSITION (-1) for a view being removed or animated, which the range check
        // below rejects.
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (!(adapter instanceof MultiTypeAdapter)) {
            adapter = null;
        }
        MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) adapter;
        if (multiTypeAdapter != null) {
            int size = multiTypeAdapter.getItems().size();
            // This drops out-of-range positions, so the getItems().get(position) below cannot
            // throw.
            if (position < 0 || size <= position) {
                multiTypeAdapter = null;
            }
            if (multiTypeAdapter != null) {
                if (multiTypeAdapter.getItems().get(position) instanceof SkuCommentInfo) {
                    int bottom = 0;
                    // Leave room for a hairline only between two consecutive comments
                    if (CollectionsKt.getOrNull(multiTypeAdapter.getItems(), position + 1) instanceof SkuCommentInfo) {
                        Resources system = Resources.getSystem();
                        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
                        // This is truncated to whole pixels, so 0.5dp at density 3 gives 1.5,
                        // stored as 1px, while at density 1 it gives 0.5, stored as 0, and no
                        // strip is reserved.
                        bottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5F, system.getDisplayMetrics());
                    }
                    outRect.bottom = bottom;
                    return;
                }
                // Non-comment rows are reset to a zero bottom offset.
                outRect.bottom = 0;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(canvas, "c");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        // Colors are re-read on every draw, so a theme color change applies on the next frame
        // without rebuilding the decoration.
        dividerPaint.setColor(ColorUtils.getColor(R.color.xhsTheme_colorGrayLevel5));
        backgroundPaint.setColor(ColorUtils.getColor(R.color.xhsTheme_colorWhite));
        int childCount = parent.getChildCount();
        // Only attached children are visited, so dividers are drawn just for rows on screen.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (!(adapter instanceof MultiTypeAdapter)) {
                adapter = null;
            }
            MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) adapter;
            if (multiTypeAdapter != null) {
                int size = multiTypeAdapter.getItems().size();
                if (position < 0 || size <= position) {
                    multiTypeAdapter = null;
                }
                if (multiTypeAdapter != null) {
                    Rect bounds = new Rect();
                    // These bounds include decoration offsets and margins, so bounds.bottom is the
                    // bottom of the strip reserved in getItemOffsets.
                    parent.getDecoratedBoundsWithMargins(child, bounds);
                    // Hairline between consecutive comments: gray in the middle, white on the 15dp edges
                    if (multiTypeAdapter.getItems().get(position) instanceof SkuCommentInfo
                            && CollectionsKt.getOrNull(multiTypeAdapter.getItems(), position + 1) instanceof SkuCommentInfo) {
                        float left = bounds.left;
                        float bottom = bounds.bottom;
                        Resources system = Resources.getSystem();
                        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
                        // This is truncated to int the same way as the offset, so the line height
                        // equals the reserved strip, for example 1px at density 3.
                        float lineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5F, system.getDisplayMetrics());
                        float edgeLeft = bounds.left;
                        float edgeWidth = 15;
                        Resources system1 = Resources.getSystem();
                        Intrinsics.checkExpressionValueIsNotNull(system1, "Resources.getSystem()");
                        // Left white segment from bounds.left to bounds.left + 15dp; at density 2
                        // that is 30px wide.
                        canvas.drawRect(left, bottom - lineHeight,
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeWidth, system1.getDisplayMetrics()) + edgeLeft,
                                bounds.bottom, backgroundPaint);
                        float middleLeft = bounds.left;
                        Resources system2 = Resources.getSystem();
                        Intrinsics.checkExpressionValueIsNotNull(system2, "Resources.getSystem()");
                        float middleInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeWidth, system2.getDisplayMetrics());
                        float middleBottom = bounds.bottom;
                        Resources system3 = Resources.getSystem();
                        Intrinsics.checkExpressionValueIsNotNull(system3, "Resources.getSystem()");
                        float middleLineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5F, system3.getDisplayMetrics());
                        float middleRight = bounds.right;
                        Resources system4 = Resources.getSystem();
                        Intrinsics.checkExpressionValueIsNotNull(system4, "Resources.getSystem()");
                        // Gray segment between the two 15dp insets; for a 1080px-wide row at
                        // density 2 it spans x 30 to 1050.
                        canvas.drawRect(middleInset + middleLeft, middleBottom - middleLineHeight,
                                middleRight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeWidth, system4.getDisplayMetrics()),
                                bounds.bottom, dividerPaint);
                        float right = bounds.right;
                        Resources system5 = Resources.getSystem();
                        Intrinsics.checkExpressionValueIsNotNull(system5, "Resources.getSystem()");
                        float rightInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeWidth, system5.getDisplayMetrics());
                        float rightBottom = bounds.bottom;
                        Resources system6 = Resources.getSystem();
                        Intrinsics.checkExpressionValueIsNotNull(system6, "Resources.getSystem()");
                        // Right white segment covering the last 15dp of the row.
                        canvas.drawRect(right - rightInset,
                                rightBottom - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5F, system6.getDisplayMetrics()),
                                bounds.right, bounds.bottom, backgroundPaint);
                    }
                }
            }
        }
    }
}
