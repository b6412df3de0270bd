/*
 * Exposes a bound AdBannerBean as display values. When nothing is bound, link and track id fall
 * back to empty strings and title and color to null, and isValid tells whether the banner has
 * enough to show.
 */
package app.ad.tracker;

import app.ad.bean.AdBannerBean;

import kotlin.jvm.internal.Intrinsics;

public final class AdViewModelImpl implements AdViewModel {
    private AdBannerBean bean;

    public AdViewModelImpl(AdView adView) {
        // The view is checked for null but not kept.
        Intrinsics.checkParameterIsNotNull(adView, "mView");
    }

    public String getLink() {
        AdBannerBean adBannerBean = this.bean;
        if (adBannerBean != null) {
            String link = adBannerBean.getLink();
            if (link != null) {
                return link;
            }
        }
        return "";
    }

    /**
     * Replaces any earlier bean; later getters read the new one.
     */
    public void bind(AdBannerBean adBannerBean) {
        Intrinsics.checkParameterIsNotNull(adBannerBean, "adBannerBean");
        this.bean = adBannerBean;
    }

    /**
     * Null and zero-length strings both count as empty.
     */
    private final boolean isNotEmpty(String str) {
        return !(str == null || str.length() == 0);
    }

    public String getBgColorHex() {
        AdBannerBean adBannerBean = this.bean;
        if (adBannerBean == null) {
            return null;
        }
        // A six-character color gets an opaque alpha prefix, so 1A2B3C becomes #FF1A2B3C. Any
        // other length is only prefixed with #, so 801A2B3C becomes #801A2B3C.
        if (adBannerBean.getBgColor().length() == 6) {
            StringBuilder sb = new StringBuilder();
            sb.append("#FF");
            sb.append(adBannerBean.getBgColor());
            return sb.toString();
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append('#');
        sb2.append(adBannerBean.getBgColor());
        return sb2.toString();
    }

    public String getTrackId() {
        AdBannerBean adBannerBean = this.bean;
        if (adBannerBean != null) {
            String adsTrackId = adBannerBean.getAdsTrackId();
            if (adsTrackId != null) {
                return adsTrackId;
            }
        }
        return "";
    }

    /**
     * Needs a bound bean with a non-empty title, link and background color; the tracking id and id
     * are not required.
     */
    public boolean isValid() {
        AdBannerBean adBannerBean = this.bean;
        if (adBannerBean == null) {
            return false;
        }
        AdBannerBean adBannerBean2 = this.bean;
        String title = adBannerBean2 != null ? adBannerBean2.getTitle() : null;
        AdBannerBean adBannerBean3 = this.bean;
        String link = adBannerBean3 != null ? adBannerBean3.getLink() : null;
        AdBannerBean adBannerBean4 = this.bean;
        String bgColor = adBannerBean4 != null ? adBannerBean4.getBgColor() : null;
        if (isNotEmpty(title) && isNotEmpty(link) && isNotEmpty(bgColor)) {
            return true;
        }
        return false;
    }

    public String getViewTitle() {
        AdBannerBean adBannerBean = this.bean;
        if (adBannerBean != null) {
            return adBannerBean.getTitle();
        }
        return null;
    }
}
