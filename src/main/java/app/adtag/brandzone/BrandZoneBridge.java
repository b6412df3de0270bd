/*
 * Host-side handlers and switches the brand-zone presenter consults after reporting clicks;
 * handleButtonClick is called with false for brand type 3.
 */
package app.adtag.brandzone;

import ad.view.DrawableMapper;

public interface BrandZoneBridge extends DrawableMapper<Object> {
    boolean handleButtonClick(boolean flag);

    boolean isFollowEnabled();

    boolean isUserVisible();

    boolean handleTagClick(int index);

    boolean isBannerEnabled();

    boolean isButtonEnabled();
}
