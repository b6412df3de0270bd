/*
 * Answers the splash launcher's two questions about an Activity by reading only the intent that
 * started it.
 */
package app.ad.touch;

import android.app.Activity;
import android.content.Intent;

/**
 * The app as SplashAdLauncher sees it: a screen opened from a link (an ACTION_VIEW intent with a
 * URI) is an outer link, and the launcher screen (category LAUNCHER) is the splash screen.
 */
public final class AppSplashAdEnvironment implements SplashAdLauncher.SplashAdEnvironment {

    @Override
    public boolean isOuterLink(Activity activity) {
        Intent intent = activity.getIntent();
        // All three parts must hold. A null intent, any other action, or a VIEW intent without a
        // URI each give false.
        return intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null;
    }

    @Override
    public boolean isSplashActivity(Activity activity) {
        Intent intent = activity.getIntent();
        // Any intent with the LAUNCHER category counts, whatever its action.
        return intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER);
    }
}
