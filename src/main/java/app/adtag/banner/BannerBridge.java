/*
 * Host-side hooks for a banner ad; the presenter's isEnabled forwards to this isEnabled.
 */
package app.adtag.banner;

import ad.view.DrawableMapper;

public interface BannerBridge extends DrawableMapper<Object> {
    boolean isEnabled();
}
