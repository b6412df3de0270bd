/*
 * Tests AlphaSayHiPanel, which shows a list of greetings, passes the tapped one to a send callback
 * and calls a timeout callback once its timer runs out. The first test swaps RxJava's schedulers
 * so a virtual clock decides when the timer fires. The second test checks that a later show
 * replaces the earlier greetings and callback. An after-hook restores the schedulers.
 */
package com.lorvodex.alpha.audience.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorvodex.alpha.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import kotlin.Unit;

/** A new viewer gets quick greetings to say hi with; a tap sends one, and unused they go after 10 s. */
@RunWith(RobolectricTestRunner.class)
public class AlphaSayHiPanelTest {
    @Test
    public void tapSendsTheGreetingAndThePanelTimesOut() {
        TestScheduler clock = new TestScheduler();
        // The timer only moves when the test advances this virtual clock, so the 10 s wait takes
        // no real time.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // The timer is subscribed on the io threads: run that hop at once, so the clock holds the timer before it moves.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlphaSayHiPanel panel = new AlphaSayHiPanel(activity);
        List<String> said = new ArrayList<>();
        int[] timeouts = {0};
        panel.show(Arrays.asList("Hi [smile]", "Love this live"), text -> { said.add(text); return Unit.INSTANCE; },
                () -> { timeouts[0]++; return Unit.INSTANCE; });
        // The panel is measured and laid out at a fixed 1080 by 200 before its rows are read and
        // tapped.
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 1080, 200);

        View first = panel.getChildAt(0);
        // The row shows the greeting with its bracket token replaced, while the tap callback below
        // still receives the raw string "Hi [smile]".
        assertEquals("Hi \uD83D\uDE0A", ((TextView) first.findViewById(R.id.sayHiText)).getText().toString());
        first.performClick();
        assertEquals(Arrays.asList("Hi [smile]"), said);

        // Nine seconds leave the timeout uncalled, and the tenth fires it.
        clock.advanceTimeBy(9, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, timeouts[0]);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // The timeout reaches the main looper after the timer fires, so the looper is idled up to
        // 100 times until it arrives.
        for (int i = 0; i < 100 && timeouts[0] == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, timeouts[0]);
    }

    @Test
    public void aLaterShowTakesItsOwnGreetingsAndTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlphaSayHiPanel panel = new AlphaSayHiPanel(activity);
        List<String> said = new ArrayList<>();
        panel.show(Arrays.asList("Hi", "Love this live"), text -> { said.add("first " + text); return Unit.INSTANCE; }, null);
        panel.show(Arrays.asList("Good luck"), text -> { said.add(text); return Unit.INSTANCE; }, null);
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 1080, 200);

        // One row only: the second show's single greeting replaced the first show's two.
        assertEquals(1, panel.getChildCount());
        panel.getChildAt(0).performClick();
        assertEquals(Arrays.asList("Good luck"), said);
    }

    @After
    public void resetClock() {
        // Runs after every test, so later tests get RxJava's real schedulers back.
        RxJavaPlugins.reset();
    }
}
