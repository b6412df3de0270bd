/*
 * Banner presenter contract: bind supplies a bean, and the queries below read state derived from
 * it or from the bridge.
 */
package app.adtag.banner;

import ad.view.AdBinder;

public interface BannerPresenter extends AdBinder<BannerView, BannerBean> {
    boolean isEnabled();

    boolean isNoAd();

    boolean isShown();

    boolean isTitleEmpty();

    void onLongClick();
}
