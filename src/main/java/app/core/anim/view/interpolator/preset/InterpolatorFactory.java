/*
 * Every method returns a new instance, so an interpolator handed to one animation can be held or
 * changed without touching another.
 */
package app.core.anim.view.interpolator.preset;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

/** The timing curves the view animations use. */
public final class InterpolatorFactory {
    public static final InterpolatorFactory INSTANCE = new InterpolatorFactory();

    private InterpolatorFactory() {
    }

    public static Interpolator easeIn() {
        // Speed grows from zero: the value is t squared, so at half the time it stands at 0.25.
        return new AccelerateInterpolator();
    }

    public static Interpolator easeOut() {
        return new DecelerateInterpolator();
    }

    public static Interpolator easeInOut() {
        return new AccelerateDecelerateInterpolator();
    }

    public static Interpolator decelerate() {
        // A stronger ease-out than easeOut: at half the time it has reached 0.875, against 0.75
        // for easeOut.
        return new DecelerateInterpolator(1.5f);
    }

    public static Interpolator linear() {
        return new LinearInterpolator();
    }

    /**
     * The same curve as easeInOut, slow at both ends and fastest in the middle.
     */
    public static Interpolator defaultInterpolator() {
        return easeInOut();
    }

    /** Runs past the end and springs back. */
    public static Interpolator springInterpolator() {
        return new OvershootInterpolator();
    }

    public static Interpolator bounceInterpolator() {
        return new BounceInterpolator();
    }
}
