/*
 * Holds the splash-ad control flags that SplashControlLoader reads from the data object of a UDP
 * reply, with each field mapped by Gson to the JSON key in its annotation.
 */
package app.advert.udp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class SplashControlBean {

    @SerializedName("show_ads")
    public boolean showAds;

    /**
     * When the JSON has no ads_ids key, this keeps its initial empty list rather than becoming
     * null.
     */
    @SerializedName("ads_ids")
    public java.util.ArrayList<String> adsIds = new java.util.ArrayList<>();

    @SerializedName("need_refresh")
    public boolean needRefresh;

    public final boolean getShowAds() {
        return this.showAds;
    }

    @Override
    public String toString() {
        StringBuilder buildr = new StringBuilder();
        buildr.append("SplashControlBean(showAds=").append(this.showAds).append(", adsIds=").append(this.adsIds).append(", needRefresh=").append(this.needRefresh).append(')');
        return buildr.toString();
    }

    public final ArrayList<String> getAdsIds() {
        return this.adsIds;
    }


}
