/*
 * Builds a fade-out and a fade-in animator for one view and ends each at once, to check the end
 * action it runs and the state it leaves. Both share one counter, so the second check expects 2.
 */
package anim.flip;

import static org.junit.Assert.assertEquals;

import android.animation.Animator;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AnimationFactoryTest {

    @Test
    public void fadesRunTheirEndActionAndLeaveTheViewAsTheyPromise() {
        View view = new View(RuntimeEnvironment.getApplication());
        AtomicInteger ends = new AtomicInteger();

        // Animator.end jumps to the final values and calls the end listeners on the calling
        // thread, so the action has run without idling any looper.
        Animator fadeOut = AnimationFactory.INSTANCE.fadeOutAndRun(view, 300L, () -> { ends.incrementAndGet(); return Unit.INSTANCE; });
        fadeOut.start();
        fadeOut.end();
        assertEquals(1, ends.get());
        // After the fade-out ends, the view is expected to be still VISIBLE and at full alpha.
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(1f, view.getAlpha(), 0f);

        Animator fadeIn = AnimationFactory.INSTANCE.fadeInAndRun(view, 300L, () -> { ends.incrementAndGet(); return Unit.INSTANCE; });
        fadeIn.start();
        fadeIn.end();
        assertEquals(2, ends.get());
        // After the fade-in ends, the view is expected to be GONE.
        assertEquals(View.GONE, view.getVisibility());
    }
}
