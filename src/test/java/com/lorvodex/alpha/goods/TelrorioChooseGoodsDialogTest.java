package com.lorvodex.alpha.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorvodex.alpha.R;
import com.lorvodex.alpha.emcee.AlphaTelrorioActivity;
import com.lorvodex.alpha.emcee.HostRoomTestBase;
import com.lorvodex.alpha.goods.adapter.TelrorioGoodsListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The host's goods: the Goods tool of the host's room opens the goods dialog with the room's goods;
 * the host manages them, picks one of the shop's goods, and on Done the room's selection on the
 * server holds it and the dialog shows it; a pick not saved is asked about before closing.
 */
@RunWith(RobolectricTestRunner.class)
public class TelrorioChooseGoodsDialogTest extends HostRoomTestBase {
    private JsonObject room;

    /** The host (u2, who has goods in the shop) starts a live and taps the room's Goods tool. */
    private Dialog openGoodsDialog() {
        server.store().me = "u2";
        room = startLive("Spring picks");
        AlphaTelrorioActivity activity = openRoom(room);
        activity.findViewById(R.id.goodsToolView).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Manage, then pick the second of the shop's goods in stock. */
    private static void manageAndPickSecond(Dialog dialog) throws InterruptedException {
        dialog.findViewById(R.id.manageBtn).performClick();
        ViewPager pager = dialog.findViewById(R.id.goodsViewPager);
        waitFor(() -> pager.getChildCount() > 0);
        RecyclerView shopGoods = (RecyclerView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        waitFor(() -> shopGoods.getAdapter().getItemCount() == 2 && shopGoods.getChildCount() == 2);
        assertEquals("the shop's goods in stock", 2, shopGoods.getAdapter().getItemCount());
        shopGoods.getChildAt(1).performClick();
    }

    @Test
    public void hostPicksGoodsForTheRoom() throws Exception {
        Dialog dialog = openGoodsDialog();
        TextView count = dialog.findViewById(R.id.titleNumView);
        waitFor(() -> dialog.findViewById(R.id.loadingLayout).getVisibility() != 0);
        assertEquals("0", count.getText().toString());

        manageAndPickSecond(dialog);
        TextView done = dialog.findViewById(R.id.confirmBtn);
        assertEquals("Done (1)", done.getText().toString());

        done.performClick();
        waitFor(() -> room.getAsJsonArray("selected").size() == 1 && "1".contentEquals(count.getText()));
        assertEquals("[\"c2\"]", room.getAsJsonArray("selected").toString());
        assertEquals("1", count.getText().toString());
        assertTrue(dialog.isShowing());
    }

    /**
     * Closing with a pick not saved asks first; Cancel drops the pick (the room keeps its goods and
     * managing again shows it unpicked), and with nothing changed it closes without asking.
     */
    @Test
    public void unsavedPickAsksBeforeClosing() throws Exception {
        Dialog dialog = openGoodsDialog();
        manageAndPickSecond(dialog);

        dialog.findViewById(R.id.frameContentLayout).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.confirmBtn).getVisibility());
        assertEquals("[]", room.getAsJsonArray("selected").toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.findViewById(R.id.manageBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView shopGoods = (RecyclerView) ((ViewGroup) ((ViewPager) dialog.findViewById(R.id.goodsViewPager)).getChildAt(0)).getChildAt(0);
        assertFalse("the dropped pick", ((CompoundButton) shopGoods.getChildAt(1).findViewById(R.id.checkedIndexView)).isChecked());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancelBtn).getVisibility());
        dialog.findViewById(R.id.frameContentLayout).performClick();
        assertTrue("no second question", ShadowDialog.getLatestDialog() == ask);
        assertEquals("closed: its tools reset", View.GONE, dialog.findViewById(R.id.cancelBtn).getVisibility());
    }

    /** When the explained row moves from the first goods to the second, the fade-in is the second row's: the first keeps its button. */
    @Test
    public void movedExplainKeepsTheEarlierRowsButton() throws Exception {
        server.store().me = "u2";
        room = startLive("Spring picks");
        room.add("selected", new Gson().toJsonTree(new String[]{"c1", "c2"}));
        openRoom(room).findViewById(R.id.goodsToolView).performClick();
        RecyclerView rows = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.goodsSelectedView)).getChildAt(0);
        waitFor(() -> rows.getChildCount() == 2);
        TelrorioGoodsListAdapter adapter = (TelrorioGoodsListAdapter) rows.getAdapter();
        for (int explained = 0; explained < 2; explained++) {
            adapter.updateGoodsList(new ArrayList<>(adapter.goodsList), explained);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.explainBtn).getVisibility());
    }
}
