/*
 * Checks the host's detail dialog for a sent coupon against the stub API server. u2 sends 5 of
 * coupon k1 into room 101 and u1 picks one. Back as the host, loadCouponDetail fetches the send,
 * and the test polls until the dialog shows. The title, the taken count and the condition line are
 * then compared.
 */
package com.lorvodex.alpha.coupon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.api.service.AlphaCouponService;
import com.lorvodex.net.api.XhsApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServerRule;

/** The host looks at a coupon sent into the room: how many of it viewers have taken, and on what condition. */
@RunWith(RobolectricTestRunner.class)
public class AlphaSendCouponDetailDialogTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void hostSeesHowManyViewersTookTheCoupon() throws Exception {
        server.store().me = "u2";
        // One service proxy serves both users, because the server reads the current user from its
        // store on each call.
        AlphaCouponService coupons = XhsApi.getEdithApi(AlphaCouponService.class);
        long sendId = coupons.sendCoupon("{\"coupon_id\":\"k1\",\"room_id\":\"101\",\"count\":5,\"conditions\":8}").blockingFirst().getSendCouponId();
        server.store().me = "u1";
        // One pick by u1 is the single take the dialog must count.
        coupons.pickCoupon(sendId).blockingFirst();

        server.store().me = "u2";
        AlphaSendCouponDetailDialog dialog = new AlphaSendCouponDetailDialog(activity);
        // The dialog shows itself only once the detail has loaded. The loop below waits for that
        // for up to 1500 rounds of 10 ms, idling the main looper each round.
        dialog.loadCouponDetail(sendId);
        for (int i = 0; i < 1500 && !dialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Coupon on offer", ((TextView) dialog.findViewById(R.id.textTitle)).getText().toString());
        // One pick against the 5 offered gives "1 of 5 taken".
        assertEquals("1 of 5 taken", ((TextView) dialog.findViewById(R.id.textNumberDesc)).getText().toString());
        assertEquals("To get it: no condition", ((TextView) dialog.findViewById(R.id.textCondition)).getText().toString());
    }
}
