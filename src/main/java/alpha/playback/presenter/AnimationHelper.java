/*
 * Plays a zoom-and-fade on an activity's content view: runEnterAnimationIfRequested grows it out
 * of a point named in the launching Intent, and playExitAnimation shrinks it back into that point
 * before handing off to AnimationEndListener. The point lives in the static pivotX and pivotY, so
 * the exit reuses whatever the last entering activity in the process stored, or 0,0 if none has.
 */
package alpha.playback.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;

import androidx.core.view.animation.PathInterpolatorCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationHelper {

    public static final AnimationHelper INSTANCE = new AnimationHelper();

    /**
     * Cubic Bézier ease curve with control points (0.4, 0.05) and (0.6, 0.95), slow at both ends,
     * built once and shared by both animations.
     */
    public static Interpolator interpolator;

    public static float pivotX;

    public static float pivotY;

    static {
        interpolator = PathInterpolatorCompat.create(0.4f, 0.05f, 0.6f, 0.95f);
    }

    public final void playExitAnimation(Activity activity, Function0<Unit> onEnd) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Pivot type 0 is Animation.ABSOLUTE, so pivotX and pivotY are pixel offsets from the
        // view's left and top edges.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 0, pivotX, 0, pivotY);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(200);
        // Fill-after keeps the last frame, so the content stays shrunk to nothing at half opacity
        // once the 200 ms run ends.
        animationSet.setFillAfter(true);
        animationSet.setInterpolator(interpolator);
        animationSet.setAnimationListener(new AnimationEndListener(onEnd, activity));
        Window window = activity.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "activity.window");
        window.getDecorView().findViewById(16908290).startAnimation(animationSet);
    }

    public final boolean runEnterAnimationIfRequested(Activity activity,  Intent intent) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // Without the transition_anim_open flag nothing changes, not even the stored pivot, and
        // false is returned.
        boolean booleanExtra = intent.getBooleanExtra("transition_anim_open", false);
        if (booleanExtra) {
            pivotX = intent.getFloatExtra("transition_anim_x", 0.0f);
            pivotY = intent.getFloatExtra("transition_anim_y", 0.0f);
            activity.overridePendingTransition(0, 0);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 0, pivotX, 0, pivotY);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setDuration(250);
            animationSet.setFillAfter(true);
            animationSet.setInterpolator(interpolator);
            Window window = activity.getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "activity.window");
            window.getDecorView().findViewById(16908290).startAnimation(animationSet);
        }
        return booleanExtra;
    }
}
