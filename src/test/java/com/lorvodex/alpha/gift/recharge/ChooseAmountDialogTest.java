/*
 * Opens the top-up dialog over an end-screen activity built with room 101. It waits for the coin
 * packages and balance from the stub server, taps the first package, and waits for the pay-cancel
 * callback. The server's transaction table must then hold exactly one order for item 1, with
 * status 0, whose id matches the one the dialog reported cancelled.
 */
package com.lorvodex.alpha.gift.recharge;

import static com.lorvodex.alpha.DialogWait.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorvodex.alpha.R;
import com.lorvodex.alpha.end.AlphaTelrorioEndActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;
import stubs.server.ApiServerRule;

/** A viewer tops up: the coin packages and balance show, a tap orders the package, and the unpaid cashier cancels it. */
@RunWith(RobolectricTestRunner.class)
public class ChooseAmountDialogTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void viewerOrdersACoinPackage() throws Exception {
        server.store().me = "u1";
        // The end activity serves as the dialog's host context, built directly with a room_id
        // extra of 101.
        AlphaTelrorioEndActivity activity = Robolectric.buildActivity(AlphaTelrorioEndActivity.class,
                new Intent().putExtra("room_id", 101L)).setup().get();
        ChooseAmountDialog dialog = new ChooseAmountDialog(activity);
        // A one-element array, so the lambda can hand the cancelled order id back to the test.
        String[] cancelledOrder = new String[1];
        dialog.setOnPayCancel(order -> { cancelledOrder[0] = order; return Unit.INSTANCE; });
        dialog.show();

        RecyclerView list = dialog.findViewById(R.id.coinRecyclerView);
        // Waits through the shared DialogWait helper, given the list and an AT_MOST spec, until
        // the three packages from the stub server have rows.
        waitFor(() -> list.getChildCount() == 3, list, View.MeasureSpec.AT_MOST);
        assertEquals("2000", ((TextView) dialog.findViewById(R.id.coinAmountView)).getText().toString());
        // The first package's coins value, shown in its row.
        assertEquals("60", ((TextView) list.getChildAt(0).findViewById(R.id.coinView)).getText().toString());

        list.getChildAt(0).performClick();
        waitFor(() -> cancelledOrder[0] != null, list, View.MeasureSpec.AT_MOST);

        // Exactly one order: the single tap created one transaction.
        assertEquals(1, server.store().transactions.size());
        JsonObject order = server.store().transactions.values().iterator().next();
        assertEquals(1, order.get("item_id").getAsInt());
        assertEquals(order.get("transaction_id").getAsString(), cancelledOrder[0]);
        assertEquals(0, order.get("status").getAsInt());
    }
}
