/*
 * Reserves a lineHeight gap under RecyclerView items and paints a separator in it. getItemOffsets
 * skips view type 11 and SearchRecommendUserBean items. onDraw picks rows by adapter position
 * alone, between headerCount and the footer cutoff. For each such row it draws a line in lineColor
 * between the insets and side strips in sideColor on both ends. The two Paint objects belong to
 * the instance and are recolored on every draw.
 */
package com.lorvodex.lanbevio.search.result.user;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhstheme.R;

import java.util.List;

import lanbevio.search.model.SearchRecommendUserBean;
import app.share.theme.color.ColorUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserLineDecoration extends RecyclerView.ItemDecoration {
    public static final int NO_POSITION = -1;
    public static final int VIEW_TYPE_LINE = 11;
    public final int footerCount;
    public final int headerCount;
    public final Paint linePaint;
    public final int lineColor;
    public final int lineHeight;
    public final Rect margin;
    public final Paint side;
    public final int sideColor;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Object item;
        super.getItemOffsets(rect, view, recyclerView, state);
        // Items of VIEW_TYPE_LINE and recommended-user items get no bottom offset.
        boolean skipLine = false;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // With no layout manager the position falls back to 0, so the first item's view type
            // is checked instead.
            if (adapter.getItemViewType(layoutManager != null ? layoutManager.getPosition(view) : 0) == VIEW_TYPE_LINE) {
                skipLine = true;
            }
        }
        if (!skipLine) {
            RecyclerView.Adapter currentAdapter = recyclerView.getAdapter();
            if (!(currentAdapter instanceof MultiTypeAdapter)) {
                currentAdapter = null;
            }
            MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) currentAdapter;
            List<?> items = multiTypeAdapter != null ? multiTypeAdapter.getItems() : null;
            if (items == null) {
                item = null;
            } else {
                RecyclerView.LayoutManager itemLayoutManager = recyclerView.getLayoutManager();
                // getOrNull returns null for a position outside the item list, which leaves the
                // gap in place.
                item = CollectionsKt.getOrNull(items, itemLayoutManager != null ? itemLayoutManager.getPosition(view) : 0);
            }
            if (item instanceof SearchRecommendUserBean) {
                skipLine = true;
            }
        }
        if (!skipLine) {
            rect.bottom = this.lineHeight;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int rightInset;
        int rightEdge;
        int startPosition;
        // Both colors go through ColorUtils.getColor on every draw, so the paints use whatever it
        // returns at that moment.
        this.linePaint.setColor(ColorUtils.getColor(this.lineColor));
        this.side.setColor(ColorUtils.getColor(this.sideColor));
        int childCount = recyclerView.getChildCount();
        int paddingLeft = this.margin.left > 0 ? recyclerView.getPaddingLeft() + this.margin.left : recyclerView.getPaddingLeft();
        // The line ends at rightEdge minus rightInset either way. With width 1080, right padding
        // 20 and margin.right 30 it ends at 1030; with no right margin it ends at 1060.
        if (this.margin.right > 0) {
            int width = recyclerView.getWidth() - recyclerView.getPaddingRight();
            rightInset = this.margin.right;
            rightEdge = width;
        } else {
            rightEdge = recyclerView.getWidth();
            rightInset = recyclerView.getPaddingRight();
        }
        int headerCount = this.headerCount;
        // headerCount is used only when it is 0 or more and below childCount minus 1, counting
        // attached children rather than adapter items. So headerCount 2 starts at 2 with 10
        // children but at 0 with 3.
        if (!(headerCount == -1 || headerCount >= childCount - 1 || headerCount < 0)) {
            startPosition = headerCount;
        } else {
            startPosition = 0;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : Integer.MAX_VALUE;
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
            // Positions run from startPosition up to, but not including, itemCount minus
            // footerCount. With 20 items and footerCount 1, positions 0 to 18 get a line. A child
            // with no adapter position reports -1 and falls below startPosition.
            if (startPosition <= childAdapterPosition && itemCount - this.footerCount > childAdapterPosition) {
                float bottom = (float) childAt.getBottom();
                float bottom2 = (float) (childAt.getBottom() + this.lineHeight);
                // Each rectangle fills the lineHeight band under the child. The line spans the
                // insets, the left strip runs from 0 to paddingLeft, and the right strip runs from
                // the line's end to the child's right edge.
                canvas.drawRect((float) paddingLeft, bottom, (float) (rightEdge - rightInset), bottom2, this.linePaint);
                canvas.drawRect(0.0f, bottom, (float) paddingLeft, bottom2, this.side);
                canvas.drawRect((float) (rightEdge - rightInset), bottom, (float) childAt.getRight(), bottom2, this.side);
            }
        }
    }

    public UserLineDecoration(int lineColor, int lineHeight, Rect margin, int headerCount, int footerCount, int sideColor) {
        this.lineColor = lineColor;
        this.lineHeight = lineHeight;
        this.margin = margin;
        this.headerCount = headerCount;
        this.footerCount = footerCount;
        this.sideColor = sideColor;
        this.linePaint = new Paint();
        this.side = new Paint();
    }

    /* Default-argument constructor: set mask bits replace the matching arguments with their defaults. */
    public /* synthetic */ UserLineDecoration(int lineColor, int lineHeight, Rect margin, int headerCount, int footerCount, int sideColor, int mask, DefaultConstructorMarker marker) {
        // Bit 2 gives lineHeight 0, bit 4 an empty Rect, bit 8 headerCount 0, bit 16 footerCount
        // 1, and bit 32 the theme's colorTransparent resource. lineColor has no default.
        this(lineColor, (mask & 2) != 0 ? 0 : lineHeight, (mask & 4) != 0 ? new Rect(0, 0, 0, 0) : margin, (mask & 8) != 0 ? 0 : headerCount, (mask & 16) != 0 ? 1 : footerCount, (mask & 32) != 0 ? R.color.xhsTheme_colorTransparent : sideColor);
    }
}
