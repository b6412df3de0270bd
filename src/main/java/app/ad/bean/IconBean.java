/*
 * Immutable icon descriptor made of a required URL plus width and height, compared and hashed by
 * all three values.
 */
package app.ad.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IconBean {
    private final int height;
    private final String url;
    private final int width;

    public IconBean(String url, int width, int height) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        this.url = url;
        this.width = width;
        this.height = height;
    }

    /**
     * Bits 2 and 4 of i3 default width and height to 0; bit 1 is not read because url has no
     * default. For example, i3 = 4 keeps i as the width and sets height to 0.
     */
    public /* synthetic */ IconBean(String str, int i, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, (i3 & 2) != 0 ? 0 : i, (i3 & 4) != 0 ? 0 : i2);
    }

    public final int getHeight() {
        return this.height;
    }

    public final String getUrl() {
        return this.url;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof IconBean) {
                IconBean other = (IconBean) obj;
                if (Intrinsics.areEqual(this.url, other.url) && this.width == other.width && this.height == other.height) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.url != null ? this.url.hashCode() : 0;
        // Folds the url hash, width and height with multiplier 31. A url hashing to h with width
        // 10 and height 20 gives (h*31 + 10)*31 + 20, with overflow wrapping silently.
        return (result * 31 + this.width) * 31 + this.height;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("IconBean(url=");
        sb.append(this.url);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(")");
        return sb.toString();
    }
}
