/*
 * Drives the host's room screen through HostRoomTestBase. The room is started with two selected
 * goods, the goods dialog is opened from the tool button, and the second goods' explain button is
 * tapped. The test then waits for the room record to mark c2 as explaining, and for the explain
 * card in the activity to show c2. Every wait goes through waitFor because list loading and the
 * card's fetch finish asynchronously.
 */
package live.goods.panel;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorvodex.alpha.R;
import com.lorvodex.alpha.emcee.AlphaTelrorioActivity;
import com.lorvodex.alpha.emcee.HostRoomTestBase;
import com.lorvodex.alpha.goods.view.AlphaExplainGoodsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The room's goods panel on the host's side: the host starts explaining one of the room's goods in
 * the goods dialog; when a goods card message reaches the room, the panel fetches the goods being
 * explained and shows its card (the server posts that message when the host starts explaining).
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsPanelTest extends HostRoomTestBase {
    @Test
    public void explainedGoodsShowsItsCard() throws Exception {
        server.store().me = "u2";
        server.store().goods.get("c2").addProperty("is_recording", true);
        JsonObject room = startLive("Spring picks");
        // The selected goods are set on the room object before openRoom, so the dialog's list
        // should hold exactly c1 and c2, in that order.
        room.add("selected", new Gson().toJsonTree(new String[]{"c1", "c2"}));
        AlphaTelrorioActivity activity = openRoom(room);

        activity.findViewById(R.id.goodsToolView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first child of the selected-goods view is taken as the list of the room's goods.
        RecyclerView roomGoods = (RecyclerView) ((android.view.ViewGroup) dialog.findViewById(R.id.goodsSelectedView)).getChildAt(0);
        // The test waits until both rows exist, so that getChildAt(1) is c2's row, following the
        // order set above.
        waitFor(() -> roomGoods.getChildCount() == 2);
        TextView explain = roomGoods.getChildAt(1).findViewById(R.id.explainBtn);
        assertEquals("Explain", explain.getText().toString());
        explain.performClick();
        // The effect of the tap is read from the same room object that was passed to openRoom.
        waitFor(() -> "c2".equals(room.get("explaining").getAsString()));
        assertEquals("c2", room.get("explaining").getAsString());

        AlphaExplainGoodsView card = activity.findViewById(R.id.explainGoodsView);
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, card.getVisibility());
        // The card's contract id must be c2, the goods whose explain button was tapped.
        assertEquals("c2", card.getCardInfo().getContractId());
    }
}
