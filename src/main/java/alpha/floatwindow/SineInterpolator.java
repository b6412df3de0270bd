/*
 * Animation interpolator that maps progress t to sin(2π·frequency·t), shared through a static
 * default and a Companion accessor.
 */
package alpha.floatwindow;

import android.view.animation.Interpolator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SineInterpolator implements Interpolator {
    public static final SineInterpolator DEFAULT = new SineInterpolator(0.25f);
    public static final Companion Companion = new Companion(null);

    public final float frequency;

    public SineInterpolator(float frequency) {
        this.frequency = frequency;
    }

    public static final SineInterpolator getDefault() {
        return DEFAULT;
    }

    @Override // android.animation.TimeInterpolator
    public float getInterpolation(float input) {
        // With the default frequency 0.25, t from 0 to 1 covers a quarter wave, rising from 0 to 1
        // fast then slow (t=0.5 gives about 0.707). Frequency 1 makes a full wave that dips to -1
        // at t=0.75 and ends back at 0.
        return (float) Math.sin(2 * frequency * Math.PI * input);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final SineInterpolator getDefault() {
            return SineInterpolator.getDefault();
        }
    }
}
