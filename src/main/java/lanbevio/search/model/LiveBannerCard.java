package lanbevio.search.model;

import com.google.gson.annotations.SerializedName;
import com.lorvodex.entities.UserLiveState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Banner for a live card; fields without a serialized name bind to JSON keys of the same name.
 */
public final class LiveBannerCard {
    @SerializedName("banner_url")
    public String bannerUrl;
    public String desc;
    /**
     * Local flag, set through the setter, recording whether an impression was already counted.
     */
    public boolean hasImpression;
    public String icon;
    public String id;
    public String link;
    /**
     * Never null: starts with defaults from mask 1023, and setLive rejects null.
     */
    public UserLiveState live = new UserLiveState();
    public boolean showArrow;
    public String title;
    @SerializedName("total_items")
    public String totalItems;
    /**
     * Defaults to an empty string, and setTrackId rejects null.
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

    public final void setBannerUrl(String str) {
        this.bannerUrl = str;
    }

    public final void setDesc(String str) {
        this.desc = str;
    }

    public final void setHasImpression(boolean z) {
        this.hasImpression = z;
    }

    public final void setIcon(String str) {
        this.icon = str;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setLink(String str) {
        this.link = str;
    }

    public final void setLive(UserLiveState userLiveState) {
        Intrinsics.checkParameterIsNotNull(userLiveState, "<set-?>");
        this.live = userLiveState;
    }

    public final void setShowArrow(boolean z) {
        this.showArrow = z;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setTotalItems(String str) {
        this.totalItems = str;
    }

    public final void setTrackId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.trackId = str;
    }
}
