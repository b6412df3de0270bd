/*
 * Marks goods c1 and c2 as the host's picks in room 101 on the stub server, then opens the
 * audience goods dialog and waits for both rows. It checks the title count, the titles in order,
 * and that Buy hands its goods to the registered callback. The callback runs synchronously on the
 * click, so no wait follows it.
 */
package com.lorvodex.alpha.goods;

import static com.lorvodex.alpha.DialogWait.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.lorvodex.alpha.R;
import com.lorvodex.alpha.bean.GoodsBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.alpha.admin.AccountHolder;
import kotlin.Unit;
import stubs.server.ApiServerRule;

/** A viewer opens the room's goods list: the goods the host picked show, and a tap on Buy reaches the room. */
@RunWith(RobolectricTestRunner.class)
public class AudienceChooseGoodsDialogTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void viewerSeesTheGoodsTheHostPicked() throws Exception {
        server.store().me = "u1";
        AccountHolder.roomId = 101;
        JsonArray picked = server.store().rooms.get("101").getAsJsonArray("selected");
        picked.add("c1");
        picked.add("c2");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AudienceChooseGoodsDialog dialog = new AudienceChooseGoodsDialog(activity);
        GoodsBean[] bought = new GoodsBean[1];
        // The callback receives the row position and its goods. The array carries the goods out of
        // the lambda.
        dialog.setItemLongClickCallback((position, goods) -> { bought[0] = goods; return Unit.INSTANCE; });
        dialog.show();

        RecyclerView list = dialog.findViewById(R.id.goodsRecyclerView);
        // Waits through the shared DialogWait helper, with an EXACTLY spec, until both picked
        // goods have rows.
        waitFor(() -> list.getChildCount() == 2, list, View.MeasureSpec.EXACTLY);
        assertEquals("2", ((TextView) dialog.findViewById(R.id.titleNumView)).getText().toString());
        // Rows follow the order of the selected array: c1 first, then c2.
        assertEquals("Rose lip balm", ((TextView) list.getChildAt(0).findViewById(R.id.goodsTitleView)).getText().toString());
        assertEquals("Silk face mask", ((TextView) list.getChildAt(1).findViewById(R.id.goodsTitleView)).getText().toString());

        list.getChildAt(1).findViewById(R.id.buyBtn).performClick();
        // Buy on the second row hands over c2, the second id added to the selection.
        assertEquals("c2", bought[0].getItemId());
    }
}
