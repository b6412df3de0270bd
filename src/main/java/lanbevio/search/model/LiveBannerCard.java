/*
 * Mutable data holder for a banner card with live state, filled from JSON where the keys
 * banner_url and total_items map onto bannerUrl and totalItems. live and trackId start non-null
 * and their setters throw on null. Every other reference field starts null and its setter accepts
 * null.
 */
package lanbevio.search.model;

import com.google.gson.annotations.SerializedName;
import com.lorvodex.entities.UserLiveState;

import kotlin.jvm.internal.Intrinsics;

public final class LiveBannerCard {
    @SerializedName("banner_url")
    public String bannerUrl;
    public String desc;
    /**
     * Plain flag with no logic attached here; it stays false until setHasImpression changes it.
     */
    public boolean hasImpression;
    public String icon;
    public String id;
    public String link;
    /**
     * Starts as a fresh UserLiveState so getLive returns an object even before any value is set.
     */
    public UserLiveState live = new UserLiveState();
    public boolean showArrow;
    public String title;
    @SerializedName("total_items")
    public String totalItems;
    /**
     * Starts empty rather than null, and setTrackId keeps it non-null.
     */
    public String trackId = "";

    public final String getBannerUrl() {
        return this.bannerUrl;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final boolean getHasImpression() {
        return this.hasImpression;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLink() {
        return this.link;
    }

    public final UserLiveState getLive() {
        return this.live;
    }

    public final boolean getShowArrow() {
        return this.showArrow;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTotalItems() {
        return this.totalItems;
    }

    public final String getTrackId() {
        return this.trackId;
    }

    public final void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setHasImpression(boolean hasImpression) {
        this.hasImpression = hasImpression;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final void setLive(UserLiveState userLiveState) {
        // The null check throws on a null argument, so live cannot be cleared through this setter.
        Intrinsics.checkParameterIsNotNull(userLiveState, "<set-?>");
        this.live = userLiveState;
    }

    public final void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTotalItems(String totalItems) {
        this.totalItems = totalItems;
    }

    public final void setTrackId(String trackId) {
        // Throws on null, so callers wanting no track id must pass an empty string.
        Intrinsics.checkParameterIsNotNull(trackId, "<set-?>");
        this.trackId = trackId;
    }
}
