/*
 * Immutable value for one toolbar icon slot: an optional Drawable or drawable resource id, plus
 * two optional colour resource ids. Equality and hashing cover all four fields, which lets
 * PageToolbarController spot a changed slot by comparing old and new models. The masked
 * constructor lets callers leave out any field and get null in its place.
 */
package lanbevio.toolbar;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 封装成ViewModel
 * 交由Controller更新UI
 */
public final class PageToolbarIconModel {

    @Nullable
    public final Drawable drawable;

    @Nullable
    public final Integer drawableResId;

    @Nullable
    public final Integer svgColorResId;

    @Nullable
    public final Integer svgColorResIdInTransparentBg;

    @Nullable
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Nullable
    public final Integer getDrawableResId() {
        return this.drawableResId;
    }

    @Nullable
    public final Integer getSvgColorResId() {
        return this.svgColorResId;
    }

    @Nullable
    public final Integer getSvgColorResIdInTransparentBg() {
        return this.svgColorResIdInTransparentBg;
    }

    public PageToolbarIconModel(@Nullable Drawable drawable, @Nullable Integer drawableResId, @Nullable Integer svgColorResId, @Nullable Integer svgColorResIdInTransparentBg) {
        this.drawable = drawable;
        this.drawableResId = drawableResId;
        this.svgColorResId = svgColorResId;
        this.svgColorResIdInTransparentBg = svgColorResIdInTransparentBg;
    }

    // Default-argument constructor: every bit set in mask resets that argument to null.
    public PageToolbarIconModel(Drawable drawable, Integer drawableResId, Integer svgColorResId, Integer svgColorResIdInTransparentBg, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order: 1 drawable, 2 drawableResId, 4 svgColorResId, 8
        // svgColorResIdInTransparentBg. For example, mask 9 nulls the drawable and the
        // transparent-background colour and keeps the other two. marker is not read.
        this((mask & 1) != 0 ? null : drawable,
                (mask & 2) != 0 ? null : drawableResId,
                (mask & 4) != 0 ? null : svgColorResId,
                (mask & 8) != 0 ? null : svgColorResIdInTransparentBg);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // The same reference is equal at once. Otherwise obj must be a PageToolbarIconModel with
        // all four fields equal, where a null field matches only null.
        if (this != obj) {
            if (obj instanceof PageToolbarIconModel) {
                PageToolbarIconModel it = (PageToolbarIconModel) obj;
                if (Intrinsics.areEqual(this.drawable, it.drawable) && Intrinsics.areEqual(this.drawableResId, it.drawableResId) && Intrinsics.areEqual(this.svgColorResId, it.svgColorResId) && Intrinsics.areEqual(this.svgColorResIdInTransparentBg, it.svgColorResIdInTransparentBg)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes in order with multiplier 31, counting a null as 0, so
        // equal models hash alike and an all-null model hashes to 0.
        int drawableHash = this.drawable != null ? this.drawable.hashCode() : 0;
        int partial = (drawableHash * 31 + (this.drawableResId != null ? this.drawableResId.hashCode() : 0)) * 31 + (this.svgColorResId != null ? this.svgColorResId.hashCode() : 0);
        Integer transparentBgColor = this.svgColorResIdInTransparentBg;
        return partial * 31 + (transparentBgColor != null ? transparentBgColor.hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
        return "PageToolbarIconModel(drawable=" + this.drawable + ", drawableResId=" + this.drawableResId + ", svgColorResId=" + this.svgColorResId + ", svgColorResIdInTransparentBg=" + this.svgColorResIdInTransparentBg + ")";
    }

    public PageToolbarIconModel() {
        // Mask 15 sets all four bits, so the no-argument model has every field null.
        this((Drawable) null, (Integer) null, (Integer) null, (Integer) null, 15, (DefaultConstructorMarker) null);
    }
}
