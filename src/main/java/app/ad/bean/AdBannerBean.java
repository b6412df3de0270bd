/*
 * Holds one ad banner's id, title, link, background color and tracking id as mutable, non-null
 * strings with value equality. Every constructor path ends in the five-argument constructor, which
 * rejects null, and each setter rejects null too, so the fields hold strings once set. The
 * no-argument form fills all five with empty strings. Instances are bound to AdViewModelImpl for
 * display and read by AdTrackerPresenter for impression and click events.
 */
package app.ad.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdBannerBean {
    private String adsTrackId;
    private String bgColor;
    private String id;
    private String link;
    private String title;

    public AdBannerBean() {
        // Mask 31 sets all five bits (1+2+4+8+16), so every null passed here is replaced by an
        // empty string before the null checks run.
        this(null, null, null, null, null, 31, null);
    }

    public AdBannerBean(String id, String title, String link, String bgColor, String adsTrackId) {
        // Each argument is checked before any field is assigned, so a null anywhere throws and
        // leaves no partly built object.
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(link, "link");
        Intrinsics.checkParameterIsNotNull(bgColor, "bgColor");
        Intrinsics.checkParameterIsNotNull(adsTrackId, "adsTrackId");
        this.id = id;
        this.title = title;
        this.link = link;
        this.bgColor = bgColor;
        this.adsTrackId = adsTrackId;
    }

    /**
     * The marker parameter only gives this constructor a distinct signature and is never read.
     */
    public /* synthetic */ AdBannerBean(String id, String title, String link, String bgColor, String adsTrackId, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask selects "" for argument n+1: 1 id, 2 title, 4 link, 8 bgColor, 16 adsTrackId.
        // For example, mask = 6 keeps id, bgColor and adsTrackId but empties title and link.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : link, (mask & 8) != 0 ? "" : bgColor, (mask & 16) != 0 ? "" : adsTrackId);
    }

    public final String getAdsTrackId() {
        return this.adsTrackId;
    }

    public final String getBgColor() {
        return this.bgColor;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setAdsTrackId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.adsTrackId = str;
    }

    public final void setBgColor(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.bgColor = str;
    }

    public final void setId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.id = str;
    }

    public final void setLink(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.link = str;
    }

    public final void setTitle(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.title = str;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference short-circuits to true. Otherwise the other object must be an
        // AdBannerBean with all five strings equal, compared null-safely.
        if (this != obj) {
            if (obj instanceof AdBannerBean) {
                AdBannerBean other = (AdBannerBean) obj;
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.title, other.title)
                        && Intrinsics.areEqual(this.link, other.link) && Intrinsics.areEqual(this.bgColor, other.bgColor)
                        && Intrinsics.areEqual(this.adsTrackId, other.adsTrackId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the five field hashes in the same order as equals with multiplier 31, treating
        // null as 0, so beans that are equal always hash alike.
        int result = this.id != null ? this.id.hashCode() : 0;
        result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
        result = result * 31 + (this.link != null ? this.link.hashCode() : 0);
        result = result * 31 + (this.bgColor != null ? this.bgColor.hashCode() : 0);
        return result * 31 + (this.adsTrackId != null ? this.adsTrackId.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Output has the form AdBannerBean(id=..., title=..., link=..., bgColor=...,
        // adsTrackId=...).
        StringBuilder sb = new StringBuilder();
        sb.append("AdBannerBean(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(", bgColor=");
        sb.append(this.bgColor);
        sb.append(", adsTrackId=");
        sb.append(this.adsTrackId);
        sb.append(")");
        return sb.toString();
    }
}
