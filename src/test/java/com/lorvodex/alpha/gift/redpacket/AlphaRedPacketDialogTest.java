/*
 * Puts one red packet for room 101 in the stub server, lets RedPacketManager find it, and shows
 * the small entrance view for it. It then opens the grab dialog as an audience member, grabs, and
 * checks the coins won. The manager is a process-wide singleton: register and scheduleCountDown
 * run before peekFirstRedPacket can find anything, and tearDown clears it for later tests.
 */
package com.lorvodex.alpha.gift.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lorvodex.alpha.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import anim.flip.RedPacketManager;
import app.alpha.admin.AccountHolder;
import app.module.alpha.role.UserRole;
import stubs.server.ApiServer;
import stubs.server.ApiServerRule;

/** A viewer opens the room's current red packet, grabs it and sees the coins won. */
@RunWith(RobolectricTestRunner.class)
public class AlphaRedPacketDialogTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @After
    public void tearDown() {
        RedPacketManager.INSTANCE.clearAll();
    }

    @Test
    public void viewerGrabsTheRoomsCurrentRedPacket() throws Exception {
        server.store().me = "u1";
        AccountHolder.roomId = 101;
        // Three shares of 30 coins, all still left. The start time is one second in the past and
        // the waiting seconds are zero, so no countdown is pending.
        server.store().redPackets.put("9001", ApiServer.o("id", 9001L, "room_id", 101L, "sender", server.store().userCard("u2"),
                "count", 3, "current", 3, "total_coins", 30, "remaining", 30, "type", 0, "style", 0, "status", 1,
                "start_time", System.currentTimeMillis() - 1000L, "waiting_seconds", 0, "receivers", new JsonArray()));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RedPacketManager.INSTANCE.register();
        RedPacketManager.INSTANCE.scheduleCountDown(101L, false);
        // Waits until the manager has queued the packet. Null is passed because there is no dialog
        // yet.
        waitFor(() -> RedPacketManager.INSTANCE.peekFirstRedPacket() != null, null);
        RedPacketManager.INSTANCE.showNextRedPacket();
        AlphaRedPacketSmallView entrance = (AlphaRedPacketSmallView) activity.getLayoutInflater().inflate(R.layout.alpha_view_red_packet_small, null);
        entrance.show();
        entrance.updateCount(RedPacketManager.INSTANCE.getRedPacketCount());
        // The entrance is a detached view inflated from its layout. The idle below runs any queued
        // main-thread work before visibility is checked.
        entrance.startRedPacketAnim(9001L, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, entrance.getVisibility());
        assertEquals(View.VISIBLE, entrance.findViewById(R.id.redPacketStartView).getVisibility());

        // u2 is the packet's sender, whose store card was put into the packet above.
        AlphaRedPacketDialog dialog = new AlphaRedPacketDialog(activity, "u2");
        dialog.setUserRole(UserRole.AUDIENCE);
        dialog.show();
        // The lookup is null-checked each round because the dialog's content may not be there yet.
        // 30 is the packet's total coins.
        waitFor(() -> dialog.findViewById(R.id.redPocketAmount) != null
                && "30".contentEquals(((TextView) dialog.findViewById(R.id.redPocketAmount)).getText()), dialog);
        // The sender line is built from the name on u2's user card in the store.
        assertEquals("Red packet from Leo", ((TextView) dialog.findViewById(R.id.redPocketSender)).getText().toString());

        // A click on the progress bar performs the grab.
        dialog.findViewById(R.id.redPocketProgressBar).performClick();
        // 30 coins over 3 shares gives 10 for this grab.
        waitFor(() -> dialog.findViewById(R.id.mineAmountView) != null
                && "10".contentEquals(((TextView) dialog.findViewById(R.id.mineAmountView)).getText()), dialog);

        // The server credits the grab: 2010 is the 2000 the current user starts with plus the 10
        // won.
        assertEquals(2010, server.store().me().get("coins").getAsInt());
        // pendingIds is read as a static field of the manager class.
        assertTrue(RedPacketManager.pendingIds.contains(9001L));
    }

    /**
     * Fails the test if the condition still does not hold after about 15 seconds of 10 ms sleeps
     * and main-looper idles.
     */
    private static void waitFor(BooleanSupplier condition, AlphaRedPacketDialog dialog) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
