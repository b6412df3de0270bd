/*
 * Runs the fade-in animator from AnimationFactory on a bare view that starts fully transparent.
 * After idling the main looper past the animator's duration, it checks the final alpha, that the
 * view ends GONE, and that the Kotlin callback ran exactly once.
 */
package app.core.anim.view;

import static org.junit.Assert.assertEquals;

import android.animation.Animator;
import android.view.View;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import anim.flip.AnimationFactory;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ViewAnimationTest {

    @Test
    public void fadeInRunsToTheEndThenHidesTheViewAndCallsBack() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setAlpha(0f);
        AtomicInteger ended = new AtomicInteger();

        Animator animator = AnimationFactory.INSTANCE.fadeInAndRun(view, 300L, () -> {
            ended.incrementAndGet();
            // The callback is a Kotlin function returning Unit, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        assertEquals(300L, animator.getTotalDuration());
        animator.start();
        // One second of looper time covers the 300 ms duration, so the end listener has already
        // fired before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1f, view.getAlpha(), 0.001f);
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(1, ended.get());
    }
}
