/*
 * Screen-side operations that the splash presenter calls to show the ad's resource, the skip and
 * click buttons and the countdown, and to close the splash.
 */
package app.ad.touch;

import com.lorvodex.advert.intersitial.bean.SplashAdsClickButtonLayout;
import com.lorvodex.advert.intersitial.bean.SplashAdsSkipButtonLayout;

public interface SplashAdView {

    void finishSplash(boolean success);

    /**
     * layoutType is a bit set built by the presenter: 2 for skip style 3, plus 1 for a
     * resource-type-2 ad with video control.
     */
    void setSkipButton(int layoutType, SplashAdsSkipButtonLayout layout);

    void setSkipVisible(boolean visible);

    void setVideoEnabled(boolean enable);

    /**
     * @param needShow                      是否需要显示按钮
     * @param skipButtonStyleType           按钮样式类型
     * @param text                          按钮上显示的文字
     * @param splashButtonStyleLayoutData   按钮的样式信息数据
     */
    void showButtons(boolean needShow, int skipButtonStyleType, String text, SplashAdsClickButtonLayout splashButtonStyleLayoutData);

    void showImage(String url);

    void showVideo(String url);

    /**
     * Receives values from the duration down to 0, one per second.
     */
    void updateCountdown(int remainingSecond);
}
