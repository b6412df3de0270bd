/*
 * Immutable value holder for a subtitle's text and its styling: the string, a float text size, an
 * int color, and top, bottom and left margins. Equality, hash code and toString are all built from
 * these six fields, so two instances with the same values compare equal and hash alike.
 */
package alpha.fans.level;

import kotlin.jvm.internal.Intrinsics;


public final class FansLevelSubTitle {
    public final String content;
    public final int leftMargin;
    public final int bottomMargin;
    public final int textColor;
    public final float textSize;
    public final int topMargin;

    /**
     * The parameters are in a different order from the field declarations: size and color come
     * before the three margins, and the left margin comes last.
     */
    public FansLevelSubTitle(String content, float textSize2, int textColor2, int topMargin2, int bottomMargin2, int leftMargin2) {
        this.content = content;
        this.textSize = textSize2;
        this.textColor = textColor2;
        this.topMargin = topMargin2;
        this.bottomMargin = bottomMargin2;
        this.leftMargin = leftMargin2;
    }

    public final int getBottomMargin() {
        return this.bottomMargin;
    }

    public final String getContent() {
        return this.content;
    }

    public final int getLeftMargin() {
        return this.leftMargin;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final float getTextSize() {
        return this.textSize;
    }

    public final int getTopMargin() {
        return this.topMargin;
    }

    @Override
    public int hashCode() {
        String content = this.content;
        // Folds the six fields in constructor order with the usual multiply-by-31 step, and a null
        // content contributes 0. For example, content null, textSize 0f, textColor 1 and all
        // margins 0 gives 1, then 31, then 961, and finally 29791.
        return ((((((((((content != null ? content.hashCode() : 0) * 31) + Float.hashCode(this.textSize)) * 31) + Integer.hashCode(this.textColor)) * 31) + Integer.hashCode(this.topMargin)) * 31) + Integer.hashCode(this.bottomMargin)) * 31) + Integer.hashCode(this.leftMargin);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FansLevelSubTitle) {
                FansLevelSubTitle fansLevelSubTitle = (FansLevelSubTitle) obj;
                // Float.compare is used instead of == so that NaN sizes match each other and 0.0f
                // and -0.0f do not, which keeps equals consistent with Float.hashCode.
                // Intrinsics.areEqual treats two null contents as equal.
                if (!Intrinsics.areEqual(this.content, fansLevelSubTitle.content) || Float.compare(this.textSize, fansLevelSubTitle.textSize) != 0 || this.textColor != fansLevelSubTitle.textColor || this.topMargin != fansLevelSubTitle.topMargin || this.bottomMargin != fansLevelSubTitle.bottomMargin || this.leftMargin != fansLevelSubTitle.leftMargin) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FansLevelSubTitleViewModel(content=");
        sb.append(this.content);
        sb.append(", textSize=");
        sb.append(this.textSize);
        sb.append(", textColor=");
        sb.append(this.textColor);
        sb.append(", topMargin=");
        sb.append(this.topMargin);
        sb.append(", bottomMargin=");
        sb.append(this.bottomMargin);
        sb.append(", leftMargin=");
        sb.append(this.leftMargin);
        sb.append(")");
        return sb.toString();
    }
}
