/*
 * Brand-zone presenter contract: bind supplies the bean, and in the implementation the tag,
 * button, user and banner calls report a click before returning the bridge's answer.
 */
package app.adtag.brandzone;

import ad.view.AdBinder;

public interface BrandZonePresenter extends AdBinder<BrandZoneView, BrandZoneBean> {
    boolean isBannerVisible();

    boolean isButtonVisible();

    boolean isListEmpty();

    void onExposure();

    boolean onTagClick(int index);

    void setExpanded(boolean expanded);

    boolean isSelected();

    boolean isUserShown();
}
