/*
 * Drives the viewer's pick-coupon dialog against the stub API server. The host u2 sends coupon k1
 * into room 101. The viewer u1 then opens the dialog with AccountHolder's static room and host
 * set, taps the button, and waits until the label changes. The server's record of receivers shows
 * that the pick reached it. The follow flag decides whether the button counts down to closing. The
 * static room state is reset after each test.
 */
package com.lorvodex.alpha.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.api.service.AlphaCouponService;
import com.lorvodex.net.api.XhsApi;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.alpha.admin.AccountHolder;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServerRule;

/** The host sends a coupon into the room; a viewer opens it, picks it, and is offered to use it. */
@RunWith(RobolectricTestRunner.class)
public class AlphaPickCouponDialogTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * Each test instance gets its own set-up activity for the dialogs.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void tearDown() {
        // AccountHolder's room id and host id are static and openForViewer sets them, so they are
        // cleared here. Otherwise a later test would start inside room 101 with host u2.
        AccountHolder.INSTANCE.resetRoomState();
        AccountHolder.hostUserId = "";
    }

    @Test
    public void viewerPicksTheCouponTheHostSent() throws Exception {
        long sendId = hostSendsACoupon();
        AlphaPickCouponDialog dialog = openForViewer(sendId, true);

        // The price and label come from what the stub server holds for coupon k1.
        assertEquals("10", ((TextView) dialog.findViewById(R.id.textPrice)).getText().toString());
        Button use = dialog.findViewById(R.id.btnUse);
        assertEquals("Get the coupon", use.getText().toString());

        // The pick goes to the server, and the label only changes once the answer is back on the
        // main looper, so the test polls for it.
        use.performClick();
        waitFor(() -> "Use it now".contentEquals(use.getText()));
        // The server keeps each send under its id as a string, and u1 must now be in that send's
        // receivers.
        assertTrue(server.store().sentCoupons.get(String.valueOf(sendId)).getAsJsonArray("receivers").toString().contains("u1"));
    }

    /** Opened without the follow flag the button counts down to closing; a pick stops that, so the dialog stays to offer the coupon's use. */
    @Test
    public void pickStopsTheCountdownToClose() throws Exception {
        AlphaPickCouponDialog dialog = openForViewer(hostSendsACoupon(), false);
        Button use = dialog.findViewById(R.id.btnUse);
        // Without the follow flag the label carries a countdown in brackets after the plain text.
        assertTrue(use.getText().toString().startsWith("Get the coupon ("));

        use.performClick();
        waitFor(() -> "Use it now".contentEquals(use.getText()));
        // Six seconds on the main looper's clock is longer than the countdown, so a countdown left
        // running would have closed the dialog by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(dialog.isShowing());
        assertEquals("Use it now", use.getText().toString());
    }

    /** The host (u2) sends coupon k1 into room 101; answers the send's id. */
    private long hostSendsACoupon() {
        // The send runs as the host, so the server records u2 as its sender. The JSON offers 5 of
        // k1 in room 101.
        server.store().me = "u2";
        return XhsApi.getEdithApi(AlphaCouponService.class)
                .sendCoupon("{\"coupon_id\":\"k1\",\"room_id\":\"101\",\"count\":5,\"conditions\":8}")
                .blockingFirst().getSendCouponId();
    }

    /** The viewer u1, in the host's room, opens the sent coupon's dialog. */
    private AlphaPickCouponDialog openForViewer(long sendId, boolean follow) throws InterruptedException {
        // The viewer is set on the server, and AccountHolder's static room and host are set before
        // the dialog is built and shown.
        server.store().me = "u1";
        AccountHolder.roomId = 101;
        AccountHolder.hostUserId = "u2";
        AlphaPickCouponDialog dialog = new AlphaPickCouponDialog(activity);
        dialog.showForCoupon(sendId, follow);
        // showForCoupon shows the dialog only after its data arrives, so the helper waits until it
        // is showing.
        waitFor(dialog::isShowing);
        return dialog;
    }

    /**
     * Polls up to 1500 times with a 10 ms sleep each, about 15 s in all. Each round idles the main
     * looper so that results posted from background threads run. When the time is up it returns
     * without failing, and the caller's own assertion reports the failure.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
