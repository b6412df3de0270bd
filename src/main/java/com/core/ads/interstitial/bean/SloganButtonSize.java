/*
 * Each getter takes the layout's value when a layout exists and the value is positive, and a
 * default otherwise, so a zero in the layout counts as unset.
 */
package com.core.ads.interstitial.bean;

import com.lorvodex.advert.intersitial.bean.SplashAdsClickButtonLayout;

import lib.core.utils.screen.ScreenUtils;

/**
 * Size and place of an interstitial ad's detail button: from the ad's button layout (dp, and
 * bottom offsets as a share of the screen height) or, without one, from the title's length.
 */
public final class SloganButtonSize {
    /**
     * Fallback height and text size, in dp.
     */
    private static final int DEFAULT_HEIGHT_DP = 44;
    private static final float DEFAULT_TEXT_SIZE_DP = 15f;
    /**
     * Fallback bottom offsets as shares of the screen height: 0.16 with a slogan, 0.08 without.
     */
    private static final float DEFAULT_BOTTOM_WITH_SLOGAN = 0.16f;
    private static final float DEFAULT_BOTTOM_WITHOUT_SLOGAN = 0.08f;

    private final SplashAdsClickButtonLayout layout;
    private final String text;

    public SloganButtonSize(SplashAdsClickButtonLayout layout, String text) {
        this.layout = layout;
        this.text = text == null ? "" : text;
    }

    public float textSize() {
        return layout != null && layout.getFontSize() > 0 ? layout.getFontSize() : DEFAULT_TEXT_SIZE_DP;
    }

    /** Width in px: the layout's, or enough for the title plus the arrow and padding. */
    public int width() {
        if (layout != null && layout.getWidth() > 0) {
            return ScreenUtils.dp(layout.getWidth());
        }
        // Example: text size 15 and a ten-character title give 15 × 10 + 64 = 214 dp before
        // conversion. The width follows the character count, not measured text.
        return ScreenUtils.dp(textSize() * text.length() + 64);
    }

    public int height() {
        // Height is in dp and converted by ScreenUtils.dp like the width; textSize returns its
        // value unconverted.
        return ScreenUtils.dp(layout != null && layout.getHeight() > 0 ? layout.getHeight() : DEFAULT_HEIGHT_DP);
    }

    public float bottomRateWithSlogan() {
        return layout != null && layout.getSloganBottom() > 0 ? layout.getSloganBottom() : DEFAULT_BOTTOM_WITH_SLOGAN;
    }

    public float bottomRateWithoutSlogan() {
        return layout != null && layout.getBottom() > 0 ? layout.getBottom() : DEFAULT_BOTTOM_WITHOUT_SLOGAN;
    }
}
