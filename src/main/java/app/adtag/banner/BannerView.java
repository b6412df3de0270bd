/*
 * Operations the banner presenter drives on its view; setRenderStyle receives false only for style
 * 1, and showPriceTag takes sizes already in pixels.
 */
package app.adtag.banner;

import ad.view.AdViewHost;

public interface BannerView extends AdViewHost {
    void setDescription(String description);

    void setImage(String url, float ratio);

    void setInfo(String title, String subtitle);

    void setPresenter(BannerPresenter bannerPresenter);

    void setRenderStyle(boolean standard);

    void showPriceTag(String iconUrl, int width, int height, String priceText);
}
