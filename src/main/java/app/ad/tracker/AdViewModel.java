/*
 * Contract for binding an ad banner and reading its display and tracking values.
 */
package app.ad.tracker;

import app.ad.bean.AdBannerBean;

public interface AdViewModel {
    void bind(AdBannerBean adBannerBean);

    String getBgColorHex();

    String getLink();

    String getTrackId();

    String getViewTitle();

    boolean isValid();
}
