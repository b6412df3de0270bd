/*
 * Describes the whole toolbar: a left icon, a middle title, two right icons and a default alpha.
 * Any slot may be null. Equality covers all five values, so PageToolbarController can skip a
 * repeated state and compare slots to decide what to redraw. Unlike the slots, defaultAlpha is a
 * mutable field.
 */
package lanbevio.toolbar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 全局toolbar统一UI模板
 */
public final class ToolbarUIState {

    @Nullable
    public final PageToolbarIconModel leftOne;

    @Nullable
    public final ToolbarTitleState midOne;

    @Nullable
    public final PageToolbarIconModel rightOne;

    @Nullable
    public final PageToolbarIconModel rightTwo;

    /**
     * Mutable, so changing it on a shared instance, such as one cached by ToolbarUIStateFactory,
     * is seen by every holder.
     */
    public float defaultAlpha;

    @Nullable
    public final PageToolbarIconModel getLeftOne() {
        return this.leftOne;
    }

    @Nullable
    public final ToolbarTitleState getMidOne() {
        return this.midOne;
    }

    @Nullable
    public final PageToolbarIconModel getRightOne() {
        return this.rightOne;
    }

    @Nullable
    public final PageToolbarIconModel getRightTwo() {
        return this.rightTwo;
    }

    public final float getDefaultAlpha() {
        return this.defaultAlpha;
    }

    public ToolbarUIState(@Nullable PageToolbarIconModel leftOne, @Nullable ToolbarTitleState midOne, @Nullable PageToolbarIconModel rightOne, @Nullable PageToolbarIconModel rightTwo, float defaultAlpha) {
        this.leftOne = leftOne;
        this.midOne = midOne;
        this.rightOne = rightOne;
        this.rightTwo = rightTwo;
        this.defaultAlpha = defaultAlpha;
    }

    // Default-argument constructor: every bit set in mask resets that argument to its default.
    public ToolbarUIState(PageToolbarIconModel leftOne, ToolbarTitleState midOne, PageToolbarIconModel rightOne, PageToolbarIconModel rightTwo, float defaultAlpha, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 null the four slots in order, and bit 16 sets alpha to 1.0. For
        // example, mask 28 keeps leftOne and midOne, nulls both right icons and ignores the alpha
        // passed in.
        this((mask & 1) != 0 ? null : leftOne,
                (mask & 2) != 0 ? null : midOne,
                (mask & 4) != 0 ? null : rightOne,
                (mask & 8) != 0 ? null : rightTwo,
                (mask & 16) != 0 ? 1.0F : defaultAlpha);
    }

    // Copy with defaults: every bit set in mask keeps that value from the given state.
    public static ToolbarUIState copyWithDefaults(ToolbarUIState state, PageToolbarIconModel leftOne, ToolbarTitleState midOne, PageToolbarIconModel rightOne, PageToolbarIconModel rightTwo, float defaultAlpha, int mask, Object marker) {
        // Works the opposite way from the masked constructor: a set bit takes the field from state
        // instead of from the argument. For example, mask 30 replaces only leftOne and keeps the
        // rest of state. marker is not read.
        if ((mask & 1) != 0) {
            leftOne = state.leftOne;
        }

        if ((mask & 2) != 0) {
            midOne = state.midOne;
        }

        if ((mask & 4) != 0) {
            rightOne = state.rightOne;
        }

        if ((mask & 8) != 0) {
            rightTwo = state.rightTwo;
        }

        if ((mask & 16) != 0) {
            defaultAlpha = state.defaultAlpha;
        }

        // Always returns a new instance and leaves state unchanged.
        return state.copy(leftOne, midOne, rightOne, rightTwo, defaultAlpha);
    }

    @NotNull
    public final ToolbarUIState copy(@Nullable PageToolbarIconModel leftOne, @Nullable ToolbarTitleState midOne,@Nullable PageToolbarIconModel rightOne, @Nullable PageToolbarIconModel rightTwo, float defaultAlpha) {
        return new ToolbarUIState(leftOne,midOne, rightOne, rightTwo, defaultAlpha);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj instanceof ToolbarUIState) {
                ToolbarUIState it = (ToolbarUIState) obj;
                // Float.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different, which
                // matches the floatToIntBits used in hashCode.
                if (Intrinsics.areEqual(this.leftOne, it.leftOne) && Intrinsics.areEqual(this.midOne, it.midOne) && Intrinsics.areEqual(this.rightOne, it.rightOne) && Intrinsics.areEqual(this.rightTwo, it.rightTwo) && Float.compare(this.defaultAlpha, it.defaultAlpha) == 0) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        PageToolbarIconModel left = this.leftOne;
        // Slots are hashed in declaration order with multiplier 31, a null slot counting as 0, and
        // the alpha's bit pattern is added last.
        int leftHash = (left != null ? left.hashCode() : 0) * 31;
        ToolbarTitleState mid = this.midOne;
        int midHash = (leftHash + (mid != null ? mid.hashCode() : 0)) * 31;
        PageToolbarIconModel right = this.rightOne;
        int rightHash = (midHash + (right != null ? right.hashCode() : 0)) * 31;
        PageToolbarIconModel rightSecond = this.rightTwo;
        return ((rightHash + (rightSecond != null ? rightSecond.hashCode() : 0)) * 31 + Float.floatToIntBits(this.defaultAlpha));
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("PageToolbarUIModel(leftOne=").append(this.leftOne).append(", midOne=").append(this.midOne).append(", rightOne=").append(this.rightOne).append(", rightTwo=").append(this.rightTwo).append(", defaultAlpha=").append(this.defaultAlpha).append(")");

        return builder.toString();
    }
}
