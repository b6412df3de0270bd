/*
 * An immutable value for one fans level: an icon resource id, two gradient colour strings and a
 * text background colour. Each is reachable as a public final field or through its getter.
 */
package app.fans.levelcard;

/**
 * One fans level's medal: its icon and the two colours of its gradient, plus the colour of the
 * name behind it.
 */
public final class FansLevelConfig {
    public final int level;
    public final int iconRes;
    public final String startColor;
    public final String endColor;
    public final String textBgColor;

    /**
     * Values are stored as given, with no check on the level or the colour strings.
     */
    public FansLevelConfig(int level, int iconRes, String startColor, String endColor, String textBgColor) {
        this.level = level;
        this.iconRes = iconRes;
        this.startColor = startColor;
        this.endColor = endColor;
        this.textBgColor = textBgColor;
    }

    public final int getLevel() {
        return this.level;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final String getStartColor() {
        return this.startColor;
    }

    public final String getEndColor() {
        return this.endColor;
    }

    public final String getTextBgColor() {
        return this.textBgColor;
    }
}
