/*
 * Resolves size values for a splash click button from an optional server layout, falling back to
 * fixed defaults when there is no layout.
 */
package splash.model;

import com.lorvodex.advert.intersitial.bean.SplashAdsClickButtonLayout;

import lib.core.utils.screen.ScreenUtils;

public final class SplashAdsButtonStyle  {
    public final SplashAdsClickButtonLayout layout;
    public final String content;

    public SplashAdsButtonStyle(SplashAdsClickButtonLayout layout, String content) {
        super();
        this.content = content;
        this.layout = layout;
    }

    /**
     * Returns layout.getBottom() unchecked when a layout exists, else 0.15; getShadowRatio and
     * getTextSize follow the same pattern with 0.1 and 17.
     */
    public final float getBorderRatio() {
        SplashAdsClickButtonLayout layout = this.layout;
        float ratio;
        if (layout != null) {
            ratio = layout.getBottom();
        } else {
            ratio = 0.15F;
        }

        return ratio;
    }

    public final float getShadowRatio() {
        SplashAdsClickButtonLayout it = this.layout;
        float ratio;
        if (it != null) {
            ratio = it.getSloganBottom();
        } else {
            ratio = 0.1F;
        }

        return ratio;
    }

    public final float getTextSize() {
        SplashAdsClickButtonLayout it = this.layout;
        float size;
        if (it != null) {
            size = it.getFontSize();
        } else {
            size = 17.0F;
        }

        return size;
    }

    public final int getHeight() {
        int height;
        resolved: {
             SplashAdsClickButtonLayout layout = this.layout;
            if (layout != null) {
                // A negative layout height falls back to 40 dp converted to pixels; a height of 0
                // is kept.
                if (layout.getHeight() >= 0) {
                    height = this.layout.getHeight();
                    break resolved;
                }
            }

            height = ScreenUtils.dpToPx(40.0F);
        }

        return height;
    }


    /**
     * Width uses the same negative check. The fallback reads content.length(), so content must not
     * be null when no usable width is set.
     */
    public final int getWidth() {
        int width;
        resolved: {
            SplashAdsClickButtonLayout it = this.layout;
            if (it != null) {
                if (it.getWidth() >= 0) {
                    width = this.layout.getWidth();
                    break resolved;
                }
            }

            // short button texts use the narrower default width
            if (this.content.length() <= 4) {
                // Four characters still counts as short: a 4-character text gets 122 dp, and a
                // 5-character one gets 156 dp.
                width = ScreenUtils.dpToPx(122.0F);
            } else {
                width = ScreenUtils.dpToPx(156.0F);
            }
        }

        return width;
    }






}
