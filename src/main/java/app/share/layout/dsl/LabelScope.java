/*
 * Each label gets a fresh instance starting at -2, which styleChildren skips because it applies
 * only values above 0.
 */
package app.share.layout.dsl;

/**
 * Style of the labels in a group (ViewScope.styleChildren): a text appearance, or -2 to keep
 * each label's own.
 */
public final class LabelScope {
    private int style = -2;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
