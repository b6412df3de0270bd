/*
 * Immutable value for the toolbar's middle title with Kotlin-style default arguments, compared and
 * hashed over all four fields.
 */
package lanbevio.toolbar;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The toolbar's middle title: its text (or a string resource), its size in sp and whether it is
 * bold.
 */
public final class ToolbarTitleState {
    public final String text;
    /**
     * Boxed so that null can stand for an unset resource or size, which is the default below; text
     * and textRes may both be null.
     */
    public final Integer textRes;
    public final Integer textSize;
    public final boolean isBold;

    public ToolbarTitleState(String text, Integer textRes, Integer textSize, boolean isBold) {
        this.text = text;
        this.textRes = textRes;
        this.textSize = textSize;
        this.isBold = isBold;
    }

    // Default-argument constructor: every bit set in mask resets that argument to its default.
    public ToolbarTitleState(String text, Integer textRes, Integer textSize, boolean isBold, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 sets bits 1 and 4, so text and textSize become null while textRes and
        // isBold are kept as given.
        this((mask & 1) != 0 ? null : text, (mask & 2) != 0 ? null : textRes,
                (mask & 4) != 0 ? null : textSize, (mask & 8) != 0 ? false : isBold);
    }

    public final String getText() {
        return text;
    }

    public final Integer getTextRes() {
        return textRes;
    }

    public final Integer getTextSize() {
        return textSize;
    }

    public final boolean isBold() {
        return isBold;
    }

    // Compared by value: the controller skips a title equal to the one it already shows.
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToolbarTitleState)) {
            return false;
        }
        ToolbarTitleState that = (ToolbarTitleState) other;
        // Objects.equals counts two nulls as equal, so two states with no text match when the
        // other fields do.
        return java.util.Objects.equals(text, that.text) && java.util.Objects.equals(textRes, that.textRes)
                && java.util.Objects.equals(textSize, that.textSize) && isBold == that.isBold;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields equals compares, so equal states always give equal hash codes.
        return java.util.Objects.hash(text, textRes, textSize, isBold);
    }
}
