/*
 * Puts red packets for room 101 into the stub server's store, has the RedPacketManager singleton
 * fetch them, and collects what its countdown listener reports. The manager keeps its queue and
 * current packet in static state shared by both tests, so each test ends with clearAll. Start
 * times come from the real clock, so the waits sleep in real time and then run the posted
 * main-looper tasks.
 */
package anim.flip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServer;
import stubs.server.ApiServerRule;

/** A room's pending red packet is fetched, queued and counted down until it opens. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketManagerTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void fetchedRedPacketCountsDownToItsOpening() throws Exception {
        // The packet opens 2500 ms from now, so its countdown finishes inside the six-second wait
        // below.
        server.store().redPackets.put("9001", ApiServer.o("id", 9001L, "room_id", 101L, "sender", server.store().userCard("u2"),
                "count", 3, "current", 3, "total_coins", 30, "remaining", 30, "type", 0, "style", 0, "status", 1,
                "start_time", System.currentTimeMillis() + 2500L, "waiting_seconds", 2, "receivers", new JsonArray()));
        final List<Integer> counts = new ArrayList<>();
        final List<Integer> ticks = new ArrayList<>();
        final List<Long> finished = new ArrayList<>();
        RedPacketManager.INSTANCE.register();
        RedPacketManager.INSTANCE.addCountDownListener(new CountDownListener() {
            @Override public void onCountDown(int countDown, long id) { if (id == 9001L) ticks.add(countDown); }
            @Override public void onCountDownFinished(long id, boolean isRedPacketOpen) { finished.add(id); }
            @Override public void onCountChanged(int count) { counts.add(count); }
        });

        // Starts the fetch for room 101. Its results reach the listener through the main looper.
        RedPacketManager.INSTANCE.scheduleCountDown(101L, false);
        // Up to 600 rounds of 10 ms, about 6 s, stopping as soon as a finish is reported.
        for (int i = 0; i < 600 && finished.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(9001L, RedPacketManager.INSTANCE.peekFirstRedPacket().getId());
        // One packet was queued, so the last count reported is 1.
        assertEquals(1, (int) counts.get(counts.size() - 1));
        // About 2.5 s remain when counting begins, less the fetch time, so the first tick is
        // expected to be 1 or 2. The message lists all ticks when it is not.
        assertTrue("ticks " + ticks, !ticks.isEmpty() && ticks.get(0) >= 1 && ticks.get(0) <= 2);
        assertEquals(9001L, (long) finished.get(0));
        RedPacketManager.INSTANCE.clearAll();
    }

    @Test
    public void refetchQueuesTheShownRedPacketOnce() throws Exception {
        // Both packets open a minute out, so neither finishes while the test runs and the queue
        // keeps both.
        for (long id : new long[] {9002L, 9003L}) {
            server.store().redPackets.put(String.valueOf(id), ApiServer.o("id", id, "room_id", 101L, "sender", server.store().userCard("u2"),
                    "count", 3, "current", 3, "total_coins", 30, "remaining", 30, "type", 0, "style", 0, "status", 1,
                    "start_time", System.currentTimeMillis() + 60000L, "waiting_seconds", 60, "receivers", new JsonArray()));
        }
        final List<Integer> counts = new ArrayList<>();
        RedPacketManager.INSTANCE.addCountDownListener(new CountDownListener() {
            @Override public void onCountDown(int countDown, long id) { }
            @Override public void onCountDownFinished(long id, boolean isRedPacketOpen) { }
            @Override public void onCountChanged(int count) { counts.add(count); }
        });
        RedPacketManager.INSTANCE.scheduleCountDown(101L, false);
        // Waits for the count from the first fetch before a packet is marked as shown.
        waitForCounts(counts, 1);
        // The second of the room's two packets is the one shown; a new fetch puts it first, once.
        RedPacketManager.currentRedPacket = RedPacketManager.redPackets.get(1);
        RedPacketManager.INSTANCE.scheduleCountDown(101L, false);
        waitForCounts(counts, 2);

        // Fetching the same two packets again while 9003 is shown leaves the count at 2, not 3.
        assertEquals(2, (int) counts.get(1));
        assertEquals(9003L, RedPacketManager.INSTANCE.peekFirstRedPacket().getId());
        RedPacketManager.INSTANCE.clearAll();
    }

    /**
     * Polls for up to about 6 s and returns without failing when time runs out, leaving the check
     * to the asserts that follow.
     */
    private static void waitForCounts(List<Integer> counts, int size) throws InterruptedException {
        for (int i = 0; i < 600 && counts.size() < size; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
