/*
 * Immutable value holding an image resource, a string resource id and a literal text for an
 * empty-state row, which PlaceHolderAdapter reads. Equality and hashing cover all three fields.
 * The extra constructors fill in a zero text id or an empty text.
 */
package app.search.loading;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyPlaceholderItem {

    @DrawableRes
    public final int imageRes;

    @StringRes
    public final int textId;

    @NotNull
    public final String text;

    public EmptyPlaceholderItem(@DrawableRes int imageRes, @StringRes int textId, @NotNull String text) {
        // Null text is rejected here, so PlaceHolderAdapter can call length() on getText without a
        // null check.
        Intrinsics.checkParameterIsNotNull(text, "text");
        this.imageRes = imageRes;
        this.textId = textId;
        this.text = text;
    }

    public EmptyPlaceholderItem(@DrawableRes int i, @StringRes int i2) {
        // Passes mask 4 to the constructor below. Bit 2 is clear, so i2 is kept as textId; bit 4
        // is set, so the null text is replaced by an empty string.
        this(i, i2, null, 4, null);
    }

    public EmptyPlaceholderItem(int i, int i2, String str, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit in i3 swaps one argument for its default: 2 gives textId 0 and 4 gives
        // empty text. Every other argument passes through unchanged.
        this(i, (i3 & 2) != 0 ? 0 : i2, (i3 & 4) != 0 ? "" : str);
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    @NotNull
    public final String getText() {
        return this.text;
    }

    public final int getTextId() {
        return this.textId;
    }

    @Override
    @NotNull
    public String toString() {
        return "PlaceHolderBean(imageRes=" + this.imageRes + ", textId=" + this.textId + ", text=" + this.text + ")";
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof EmptyPlaceholderItem) {
                EmptyPlaceholderItem placeHolderBean = (EmptyPlaceholderItem) obj;
                if (this.imageRes == placeHolderBean.imageRes) {
                    if ((this.textId == placeHolderBean.textId) && Intrinsics.areEqual(this.text, placeHolderBean.text)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier scheme over the fields that equals compares. For example,
        // imageRes 1 and textId 2 give (31+2)*31 = 1023 before the text's hash is added.
        int i = ((this.imageRes * 31) + this.textId) * 31;
        String str = this.text;
        return i + (str != null ? str.hashCode() : 0);
    }
}
