/*
 * Adds only the code and XML constructors to the base ad video view, so it can be built in code or
 * inflated with attributes.
 */
package com.lorvodex.advert.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.core.ads.video.AdVideoView;

/** The full-screen video of an interstitial ad (layout ads_widget_splash_video). */
public class InterstitialVideoView extends AdVideoView {

    public InterstitialVideoView(Context context) {
        super(context);
    }

    public InterstitialVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
