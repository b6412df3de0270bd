/*
 * Holds the five color strings that style one fans level card: background, text, gradient start
 * and end, and progress-track background. CardColorsProvider builds one per level band, and
 * FansLevelCards picks one by level.
 */
package app.fans.levelcard;

import kotlin.jvm.internal.Intrinsics;

public final class CardColors {
    public final String bgColor;
    public String bgProgressColor;
    public String endColor;
    public final String startColor;
    public final String textColor;

    public final String getBgColor() {
        return CardColors.this.bgColor;
    }

    public final String getTextColor() {
        return CardColors.this.textColor;
    }

    public final String getStartColor() {
        return CardColors.this.startColor;
    }

    public final String getEndColor() {
        return CardColors.this.endColor;
    }

    public final String getBgProgressColor() {
        return CardColors.this.bgProgressColor;
    }

    public CardColors(String bgColor, String textColor, String startColor, String endColor, String bgProgressColor) {
        // Each argument is checked for null before any field is assigned, so a null color stops
        // construction with an exception instead of leaving a card half-filled. The names given to
        // the checks differ from the parameter names and appear only in that exception's message.
        Intrinsics.checkParameterIsNotNull(bgColor, "cardBgColor");
        Intrinsics.checkParameterIsNotNull(textColor, "cardTextColor");
        Intrinsics.checkParameterIsNotNull(startColor, "cardStartColor");
        Intrinsics.checkParameterIsNotNull(endColor, "cardEndColor");
        Intrinsics.checkParameterIsNotNull(bgProgressColor, "cardBgProgressColor");
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.startColor = startColor;
        this.endColor = endColor;
        this.bgProgressColor = bgProgressColor;
    }
}
