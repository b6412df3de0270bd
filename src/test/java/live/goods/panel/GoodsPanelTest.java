package live.goods.panel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorvodex.alpha.R;
import com.lorvodex.alpha.api.service.AlphaConfigService;
import com.lorvodex.alpha.bean.ApiResult;
import com.lorvodex.alpha.bean.LivePrepareBean;
import com.lorvodex.alpha.bean.LiveRoomBean;
import com.lorvodex.alpha.emcee.AlphaTelrorioActivity;
import com.lorvodex.alpha.goods.view.AlphaExplainGoodsView;
import com.lorvodex.alpha.im.msg.bean.common.MsgGoodsCardInfo;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImGoodsCardMessage;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.alpha.services.AlphaServiceLocator;
import lib.app.alpha.room.im.RoomImClient;
import stubs.server.ApiServerRule;

/**
 * The room's goods panel on the host's side: the host starts explaining one of the room's goods in
 * the goods dialog; when a goods card message reaches the room, the panel fetches the goods being
 * explained and shows its card.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsPanelTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** The host's screen: closed after the test, so its presenters leave the app's buses and room state. */
    private ActivityController<AlphaTelrorioActivity> screen;

    @After
    public void closeScreen() {
        if (screen != null) screen.close();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void explainedGoodsShowsItsCard() throws Exception {
        server.store().me = "u2";
        server.store().goods.get("c2").addProperty("is_recording", true);
        AlphaConfigService api = AlphaServiceLocator.INSTANCE.getConfigService();
        ApiResult<LivePrepareBean> prepared = (ApiResult<LivePrepareBean>) AlphaConfigService.Defaults.preLiveWithDefaults(api, "", null, 3, null).blockingFirst();
        long roomId = prepared.getData().getRoomId();
        AlphaConfigService.Defaults.startLiveRoomWithDefaults(api, roomId, "Spring picks", "", "", 0, 0, 0, null, 0xE8, null).blockingFirst();
        JsonObject room = server.store().rooms.get(String.valueOf(roomId));
        room.add("selected", new Gson().toJsonTree(new String[]{"c1", "c2"}));
        AlphaTelrorioActivity.Companion.start(RuntimeEnvironment.getApplication(), new Gson().fromJson(room, LiveRoomBean.class), true, false, false);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        screen = Robolectric.buildActivity(AlphaTelrorioActivity.class, started).setup();
        AlphaTelrorioActivity activity = screen.get();

        activity.findViewById(R.id.goodsToolView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView roomGoods = (RecyclerView) ((android.view.ViewGroup) dialog.findViewById(R.id.goodsSelectedView)).getChildAt(0);
        waitFor(() -> roomGoods.getChildCount() == 2);
        TextView explain = roomGoods.getChildAt(1).findViewById(R.id.explainBtn);
        assertEquals("Explain", explain.getText().toString());
        explain.performClick();
        waitFor(() -> "c2".equals(room.get("explaining").getAsString()));
        assertEquals("c2", room.get("explaining").getAsString());

        AlphaExplainGoodsView card = activity.findViewById(R.id.explainGoodsView);
        assertEquals(View.GONE, card.getVisibility());
        RoomImClient.send(String.valueOf(roomId), new AlphaImGoodsCardMessage(new MsgGoodsCardInfo("c2", "c2", "c2")));
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("c2", card.getCardInfo().getContractId());
    }
}
