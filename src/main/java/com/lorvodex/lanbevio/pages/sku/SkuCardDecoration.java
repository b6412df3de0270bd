/*
 * Sets spacing and draws dividers for a RecyclerView whose adapter is a MultiTypeAdapter, deciding
 * per row from the type of the item at that adapter position. getItemOffsets reserves space around
 * filter tags, tag lists, SKU base info and search note cards. onDraw paints into part of that
 * space: a one-pixel inset divider under SKU base info that is followed by a related-product item,
 * and a gray 8dp band above filter tags. The two methods depend on matching sizes, so changing an
 * offset in one without the other leaves a gap or draws over content. Every dp value is converted
 * with the system display metrics rather than the view's context.
 */
package com.lorvodex.lanbevio.pages.sku;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.lanbevio.entities.bean.FilterTagListWrapper;
import com.lorvodex.lanbevio.pages.sku.entities.SkuBaseInfo;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhstheme.R;

import lanbevio.filter.widget.FilterTagItem;
import app.sku.filter.model.SkuRelatedProductItem;
import app.share.theme.color.ColorUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SkuCardDecoration extends RecyclerView.ItemDecoration {
    /**
     * Five dp in pixels, computed once when the class loads; at a density of 3.0 this is 15.
     */
    public static final int defaultSpacing;
    /**
     * Fills the 8dp band drawn above FilterTagItem rows.
     */
    public final Paint grayPaint;
    public final int horizontalSpacing;
    /**
     * Covers the 15dp ends of the divider under SKU base info, so only its middle shows gray.
     */
    public final Paint whitePaint;
    public final int verticalSpacing;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
        float spacingDp = 5.0f;
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        defaultSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp, system.getDisplayMetrics());
    }

    public SkuCardDecoration() {
        this(0, 0, 3, null);
    }

    /**
     * Bit 1 of mask substitutes defaultSpacing for horizontalSpacing and bit 2 substitutes it for
     * verticalSpacing, so the no-argument constructor's mask 3 uses defaultSpacing for both.
     */
    public SkuCardDecoration(int horizontalSpacing, int verticalSpacing, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? defaultSpacing : horizontalSpacing, (mask & 2) != 0 ? defaultSpacing : verticalSpacing);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(rect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(recyclerView, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        // The rect is reused across calls, so it is zeroed first; an item not matched below, or
        // not found in the adapter's list, keeps a zero offset.
        rect.left = 0;
        rect.top = 0;
        rect.right = 0;
        rect.bottom = 0;
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof MultiTypeAdapter)) {
            adapter = null;
        }
        MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) adapter;
        if (multiTypeAdapter != null) {
            int size = multiTypeAdapter.getItems().size();
            boolean inRange = true;
            // getChildAdapterPosition returns -1 for a view that has no adapter position, and a
            // position can also exceed the list, so both cases count as out of range and keep the
            // zero offsets.
            if (childAdapterPosition < 0 || size <= childAdapterPosition) {
                inRange = false;
            }
            if (!inRange) {
                multiTypeAdapter = null;
            }
            if (multiTypeAdapter != null) {
                Object item = multiTypeAdapter.getItems().get(childAdapterPosition);
                if (item instanceof FilterTagItem) {
                    float topDp = 8.0f;
                    Resources system = Resources.getSystem();
                    Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
                    // Reserves 8dp on top, the same height as the gray band that onDraw fills
                    // above this item.
                    rect.top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topDp, system.getDisplayMetrics());
                } else if (item instanceof SkuBaseInfo) {
                    // The one-pixel bottom offset is reserved only when the next item is a
                    // SkuRelatedProductItem, which is the case where onDraw paints its divider;
                    // for the last item getOrNull yields null and no space is added.
                    if (CollectionsKt.getOrNull(multiTypeAdapter.getItems(), childAdapterPosition + 1) instanceof SkuRelatedProductItem) {
                        rect.bottom = 1;
                    }
                } else if (item instanceof FilterTagListWrapper) {
                    rect.top = 1;
                } else if (item instanceof SearchNoteItem) {
                    rect.top = this.verticalSpacing;
                    rect.right = this.horizontalSpacing;
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
                        layoutParams = null;
                    }
                    StaggeredGridLayoutManager.LayoutParams staggeredParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                    // Every note card gets verticalSpacing on top and horizontalSpacing on its
                    // right, and only a card in span 0 also gets a left offset. For example, with
                    // 15px spacing in a two-column staggered grid, the left card gets 15 on each
                    // side and the right card 15 on its right, so the outer edges and the gap
                    // between columns are all 15. Without staggered layout params there is no left
                    // offset.
                    if (staggeredParams != null && staggeredParams.getSpanIndex() == 0) {
                        rect.left = this.horizontalSpacing;
                    }
                }
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(canvas, "c");
        Intrinsics.checkParameterIsNotNull(recyclerView, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        super.onDraw(canvas, recyclerView, state);
        // The adapter and its item list are looked up again for each child, and children with no
        // valid position are skipped, as in getItemOffsets.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (!(adapter instanceof MultiTypeAdapter)) {
                adapter = null;
            }
            MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) adapter;
            if (multiTypeAdapter != null) {
                int size = multiTypeAdapter.getItems().size();
                boolean inRange = false;
                if (childAdapterPosition >= 0 && size > childAdapterPosition) {
                    inRange = true;
                }
                if (!inRange) {
                    multiTypeAdapter = null;
                }
                if (multiTypeAdapter != null) {
                    Rect rect = new Rect();
                    // These bounds include the decoration offsets, so rect.bottom lies under the
                    // one-pixel offset reserved in getItemOffsets, and the strips drawn next fill
                    // exactly that pixel.
                    recyclerView.getDecoratedBoundsWithMargins(childAt, rect);
                    Object item = multiTypeAdapter.getItems().get(childAdapterPosition);
                    if (item instanceof SkuBaseInfo) {
                        if (CollectionsKt.getOrNull(multiTypeAdapter.getItems(), childAdapterPosition + 1) instanceof SkuRelatedProductItem) {
                            int left = rect.left;
                            float startX = (float) left;
                            float bottom = (float) rect.bottom;
                            float lineHeight = (float) 1;
                            float leftEdge = (float) left;
                            float insetDp = (float) 15;
                            Resources system = Resources.getSystem();
                            Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
                            // The divider is three strips, each one pixel high, across the bottom:
                            // white over the first 15dp, gray from left+15dp to right-15dp, and
                            // white over the last 15dp. For bounds 0..1080 at density 3.0, that
                            // gives white 0..45, gray 45..1035 and white 1035..1080.
                            canvas.drawRect(startX, bottom - lineHeight, leftEdge + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, insetDp, system.getDisplayMetrics()), (float) rect.bottom, this.whitePaint);
                            float lineLeft = (float) rect.left;
                            Resources system2 = Resources.getSystem();
                            Intrinsics.checkExpressionValueIsNotNull(system2, "Resources.getSystem()");
                            float lineStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, insetDp, system2.getDisplayMetrics()) + lineLeft;
                            float lineBottom = (float) rect.bottom;
                            float lineRight = (float) rect.right;
                            Resources system3 = Resources.getSystem();
                            Intrinsics.checkExpressionValueIsNotNull(system3, "Resources.getSystem()");
                            float lineEnd = lineRight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, insetDp, system3.getDisplayMetrics());
                            float lineBottomEdge = (float) rect.bottom;
                            Paint paint = new Paint();
                            // This gray paint is allocated again on each draw of a matching row
                            // and is separate from the grayPaint field.
                            paint.setColor(ColorUtils.getColor(R.color.xhsTheme_colorGrayLevel5));
                            canvas.drawRect(lineStart, lineBottom - lineHeight, lineEnd, lineBottomEdge, paint);
                            float right = (float) rect.right;
                            Resources system4 = Resources.getSystem();
                            Intrinsics.checkExpressionValueIsNotNull(system4, "Resources.getSystem()");
                            float rightInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, insetDp, system4.getDisplayMetrics());
                            int bottomEdge = rect.bottom;
                            canvas.drawRect(right - rightInset, ((float) bottomEdge) - lineHeight, (float) rect.right, (float) bottomEdge, this.whitePaint);
                        }
                    } else if (item instanceof FilterTagItem) {
                        float left = (float) rect.left;
                        float insetDp = (float) 15;
                        Resources system5 = Resources.getSystem();
                        Intrinsics.checkExpressionValueIsNotNull(system5, "Resources.getSystem()");
                        // The band starts 15dp to the left of the decorated bounds and runs to
                        // their right edge, 8dp tall from their top, over the 8dp top offset set
                        // in getItemOffsets. At density 3.0, a row whose bounds start at x 0 gets
                        // a band from x -45 to its right edge and from its top to top+24.
                        float startX = left - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, insetDp, system5.getDisplayMetrics());
                        float top = (float) rect.top;
                        float right = (float) rect.right;
                        float topEdge = (float) rect.top;
                        float heightDp = (float) 8;
                        Resources system6 = Resources.getSystem();
                        Intrinsics.checkExpressionValueIsNotNull(system6, "Resources.getSystem()");
                        canvas.drawRect(startX, top, right, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, system6.getDisplayMetrics()) + topEdge, this.grayPaint);
                    }
                }
            }
        }
    }

    /**
     * Both colors are resolved through ColorUtils once, here, and the two paints keep them for
     * every later draw.
     */
    public SkuCardDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        Paint paint = new Paint();
        paint.setColor(ColorUtils.getColor(R.color.xhsTheme_colorWhite));
        this.whitePaint = paint;
        Paint paint2 = new Paint();
        paint2.setColor(ColorUtils.getColor(R.color.xhsTheme_colorGrayLevel7));
        this.grayPaint = paint2;
    }
}
