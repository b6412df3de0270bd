/*
 * Checks the newcomer coupon dialog against the stub API server. The coupon info is fetched as
 * user u1 for room 101 and handed to the dialog. The test then checks that showing the dialog
 * raises the static showing flag in AccountHolder and shows the first coupon's amount. A tap on
 * the use button must run the callback once and clear the flag.
 */
package com.lorvodex.alpha.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.api.service.AlphaCouponService;
import com.lorvodex.alpha.bean.NewcomerCouponInfo;
import com.lorvodex.net.api.XhsApi;

import java.util.ArrayList;
import java.util.List;

import app.alpha.admin.AccountHolder;
import kotlin.Unit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServerRule;

/** A first-time viewer of a room is offered the host's newcomer coupon and goes to use it. */
@RunWith(RobolectricTestRunner.class)
public class AlphaNewcomerCouponDialogTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void newcomerUsesTheOfferedCoupon() {
        // Calls made to the stub server are answered as this user until the test sets another.
        server.store().me = "u1";
        // blockingFirst waits for the first value from the service, so the info is complete before
        // the dialog is built.
        NewcomerCouponInfo info = XhsApi.getEdithApi(AlphaCouponService.class).getNewcomerCouponInfo(101).blockingFirst();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlphaNewcomerCouponDialog dialog = new AlphaNewcomerCouponDialog(activity, info);
        List<String> used = new ArrayList<>();
        // The callback is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        // The list records each call, which lets the test count uses.
        dialog.setUseCallback(() -> {
            used.add("use");
            return Unit.INSTANCE;
        });
        dialog.show();
        // The flag is static and lives across tests, so the tap below is also what clears it for
        // any later test.
        assertTrue(AccountHolder.isNewcomerCouponShowing);
        // The price view must show the first coupon's amount string exactly as the server gave it.
        assertEquals(info.getCoupons().get(0).getAmount(), ((TextView) dialog.findViewById(R.id.priceView)).getText().toString());

        dialog.findViewById(R.id.useBtn).performClick();
        assertEquals(1, used.size());
        assertFalse(AccountHolder.isNewcomerCouponShowing);
    }
}
