/*
 * RecyclerView decoration that reserves bottomSpacing pixels under every item. For items from
 * startPosition up to endOffset items before the end, it fills that gap with a line. The line is
 * drawn in three parts: a middle in lineColor between the padded, margin-inset edges, and two
 * sides in sideColor that reach out to the parent's left edge and the child's right edge. Colour
 * resource ids are resolved on each draw.
 */
package com.lorvodex.lanbevio.widgets.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.xhstheme.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.share.theme.color.ColorUtils;

/**
 * 在View下画上一条分割线
 * lineColor设置中间部分的颜色，sideColor为分别设置两侧的颜色，默认颜色为透明
 */
public final class SimpleLineDecoration extends RecyclerView.ItemDecoration {

    public static final int NO_POSITION = -1;

    /**
     * Colour resource ids, not colour values.
     */
    public final int lineColor;
    /**
     * Pixels added below each item; this is also the line's thickness.
     */
    public final int bottomSpacing;
    /**
     * Only left and right are used, and only when they are positive.
     */
    public final Rect margin;
    public final int sideColor;
    /**
     * First adapter position that gets a line; NO_POSITION or any negative value means from the
     * top.
     */
    public final int startPosition;
    /**
     * Number of trailing items left without a line; the default of 1 leaves the last item bare.
     */
    public final int endOffset;
    public final Paint linePaint = new Paint();
    public final Paint sidePaint = new Paint();

    public SimpleLineDecoration(@ColorRes int lineColor,
                                int bottomSpacing,
                                Rect margin,
                                int startPosition,
                                int endOffset,
                                @ColorRes int sideColor) {
        this.lineColor = lineColor;
        this.bottomSpacing = bottomSpacing;
        this.margin = margin;
        this.startPosition = startPosition;
        this.endOffset = endOffset;
        this.sideColor = sideColor;
    }

    // Kotlin 默认参数对应的构造方法，mask 中置位的参数使用默认值
    public SimpleLineDecoration(int lineColor, int bottomSpacing, Rect margin, int startPosition, int endOffset,
                                int sideColor, int mask, DefaultConstructorMarker marker) {
        // Example: mask 0x3E sets every bit but the first, giving (lineColor, 0, empty Rect, 0, 1,
        // transparent).
        this(lineColor,
                (mask & 2) != 0 ? 0 : bottomSpacing,
                (mask & 4) != 0 ? new Rect(0, 0, 0, 0) : margin,
                (mask & 8) != 0 ? 0 : startPosition,
                (mask & 0x10) != 0 ? 1 : endOffset,
                (mask & 0x20) != 0 ? R.color.xhsTheme_colorTransparent : sideColor);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Applied to every item, including those outside the start and end range, so skipped items
        // still leave an empty gap.
        outRect.bottom = bottomSpacing;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 中间的颜色
        linePaint.setColor(ColorUtils.getColor(lineColor));
        // 两侧的颜色
        sidePaint.setColor(ColorUtils.getColor(sideColor));
        int count = parent.getChildCount();

        final int left;
        final int right;
        // Example: paddingLeft 16 and margin.left 8 give left 24.
        if (margin.left > 0) {
            left = parent.getPaddingLeft() + margin.left;
        } else {
            left = parent.getPaddingLeft();
        }

        if (margin.right > 0) {
            // Example: width 360, paddingRight 16 and margin.right 8 give right 336.
            right = parent.getWidth() - parent.getPaddingRight() - margin.right;
        } else {
            right = parent.getWidth() - parent.getPaddingRight();
        }
        int start;
        // A negative start also falls back to 0, so the line starts from the top.
        if (startPosition == NO_POSITION || startPosition < 0) {
            start = 0;
        } else {
            start = startPosition;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Without an adapter the item count is taken as Integer.MAX_VALUE, so the end check
        // excludes nothing.
        int itemCount = adapter != null ? adapter.getItemCount() : Integer.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            final View v = parent.getChildAt(i);
            int offset = endOffset;
            int adapterPosition = parent.getChildAdapterPosition(v);
            // Example: with 10 items, startPosition 2 and endOffset 1, positions 2 to 8 get a
            // line. A child with no adapter position (-1) is always skipped, since start is never
            // below 0.
            if (start > adapterPosition || itemCount - offset <= adapterPosition) {
                continue;
            }
            // The gap runs from the child's bottom edge down by bottomSpacing pixels.
            final float marginTop = v.getBottom();
            final float marginBottom = v.getBottom() + bottomSpacing;
            c.drawRect(left, marginTop, right, marginBottom, linePaint);
            // The sides fill from the parent's x of 0 to left, and from right to the child's right
            // edge.
            c.drawRect(0, marginTop, left, marginBottom, sidePaint);
            c.drawRect(right, marginTop, v.getRight(), marginBottom, sidePaint);
        }
    }
}
