/*
 * Feeds two redPacket countdowns into the CountDownManager singleton, with at most one allowed to
 * run at a time. Time is driven by a TestScheduler installed as the computation scheduler. The
 * listener records what CountDownDispatcher hands it as "id:remaining" or "id:end" strings, in
 * order. The after-method releases the countdowns, removes the listener and resets the Rx plugin
 * hooks so no other test inherits them.
 */
package app.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Two red packet countdowns of a room run one at a time: the second starts when the first ends. */
@RunWith(RobolectricTestRunner.class)
public class CountDownManagerTest {
    private final TestScheduler clock = new TestScheduler();
    private final List<String> events = new ArrayList<>();
    /**
     * Subscribes to the redPacket type only; each callback appends one string to events, so the
     * list keeps the order of delivery.
     */
    private final CountDownListener listener = new CountDownListener() {
        @Override
        public Set<String> getTypes() {
            return Collections.singleton("redPacket");
        }

        @Override
        public void onNumberEvent(long id, long remains, String msgType) {
            events.add(id + ":" + remains);
        }

        @Override
        public void onFlagEvent(long id, boolean finished, String msgType) {
            events.add(id + ":end");
        }
    };

    @After
    public void reset() {
        CountDownManager.INSTANCE.releaseAll();
        CountDownDispatcher.INSTANCE.removeListener(listener);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void countdownsOfOneTypeRunOneAtATime() {
        // The hooks must be in place before addEvent so that ticks land on the virtual clock. The
        // trampoline main scheduler delivers each event synchronously while time is advanced.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        CountDownDispatcher.INSTANCE.addListener(listener);
        CountDownManager manager = CountDownManager.INSTANCE;
        manager.setMaxParallel("redPacket", 1);
        long now = System.currentTimeMillis();
        // Countdown 1 ends 3000 ms after now and countdown 2 ends 5000 ms after now; both are
        // given the same start time.
        manager.addEvent("redPacket", 1, now + 3000, now);
        manager.addEvent("redPacket", 2, now + 5000, now);

        // At 1500 ms countdown 1 has reported a remaining of 2 and has not ended, while countdown
        // 2 has reported nothing because the limit of one holds it back.
        clock.advanceTimeBy(1500, TimeUnit.MILLISECONDS);
        assertTrue(events.contains("1:2"));
        assertFalse(events.contains("1:end"));
        assertTrue(events.stream().noneMatch(e -> e.startsWith("2:")));

        // At 3500 ms in all, countdown 1 has ended and countdown 2 has taken its slot and reported
        // a remaining of 4, so the type is still unfinished.
        clock.advanceTimeBy(2000, TimeUnit.MILLISECONDS);
        assertTrue(events.contains("1:end"));
        assertTrue(events.contains("2:4"));
        assertTrue(manager.hasUnfinished("redPacket"));

        // Ten more seconds pass both deadlines, so the last event is the end of countdown 2 and
        // nothing of the type is left unfinished.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        assertEquals("2:end", events.get(events.size() - 1));
        assertFalse(manager.hasUnfinished("redPacket"));
    }
}
