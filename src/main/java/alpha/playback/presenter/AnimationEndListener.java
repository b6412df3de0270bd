/*
 * Animation listener that, when an animation finishes, runs an optional callback and then turns
 * off the activity's pending window transition.
 */
package alpha.playback.presenter;

import android.app.Activity;
import android.view.animation.Animation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final Activity activity;

    public final Function0 onEnd;

    public AnimationEndListener(Function0 onEnd, Activity activity) {
        this.onEnd = onEnd;
        this.activity = activity;
    }

    public void onAnimationEnd( Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
        Function0 onEnd = this.onEnd;
        if (onEnd != null) {
            onEnd.invoke();
        }
        // Coming after onEnd, this also covers a finish() or startActivity() the callback makes,
        // so no platform transition plays after the view animation.
        this.activity.overridePendingTransition(0, 0);
    }

    public void onAnimationRepeat( Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
    }

    public void onAnimationStart( Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
    }
}
