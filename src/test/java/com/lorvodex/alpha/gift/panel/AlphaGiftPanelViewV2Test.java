/*
 * Hosts the gift panel layout in a bare AppCompat-themed activity, sets the current room to 101
 * with host u2, joins the room's message group and listens on the message bus for gift messages.
 * After the panel rebuilds its tabs and is shown, the test waits for the balance and a selected
 * first gift. It then taps send and checks that a gift message for that gift reached the bus and
 * that the balance dropped by one coin. tearDown removes the listener and leaves the group because
 * the bus and client outlive the test.
 */
package com.lorvodex.alpha.gift.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.gift.manager.AlphaGiftSendManager;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImGiftMessage;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.alpha.admin.AccountHolder;
import lib.app.alpha.room.im.GiftMessageListener;
import lib.app.alpha.room.im.MessageBus;
import lib.app.alpha.room.im.RoomImClient;
import stubs.server.ApiServerRule;

/** A viewer opens the room's gift panel, which lists the room's gifts, and sends the first one to the room. */
@RunWith(RobolectricTestRunner.class)
public class AlphaGiftPanelViewV2Test {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * Filled by the bus listener. The wait after sending ends once it is non-empty.
     */
    private final List<AlphaBaseImMessage> roomMessages = new ArrayList<>();
    private final GiftMessageListener room = new GiftMessageListener() {
        // Only TYPE_GIFT is subscribed, which is why the first collected message is cast to
        // AlphaImGiftMessage below.
        @Override public Set<Integer> getMsgTypes() { return Collections.singleton(AlphaImGiftMessage.TYPE_GIFT); }
        @Override public void onMessages(List<? extends AlphaBaseImMessage> msgs) { roomMessages.addAll(msgs); }
    };

    @After
    public void tearDown() {
        MessageBus.removeListener(room);
        RoomImClient.quitGroup("101");
    }

    @Test
    public void viewerSendsAGiftFromThePanel() throws Exception {
        AccountHolder.roomId = 101;
        AccountHolder.hostUserId = "u2";
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        // The theme is set before setup, so the views inflated from the panel layout find
        // AppCompat theme attributes.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        Activity activity = controller.setup().get();
        View root = activity.getLayoutInflater().inflate(R.layout.alpha_layout_gift_panel, null);
        activity.setContentView(root);
        AlphaGiftSendManager.instance.resetSender();
        RoomImClient.joinGroup("101", (joined, error) -> kotlin.Unit.INSTANCE);
        MessageBus.addListener(room);

        AlphaGiftPanelViewV2 panel = root.findViewById(R.id.giftPanelView);
        panel.rebuildTabs();
        panel.showPanel(null, 1);
        // 2000 is the balance the stub server reports before any send.
        waitFor(() -> "2000".contentEquals(((TextView) panel.findViewById(R.id.coinAccountText)).getText()), root);
        View firstGift = waitForFirstGift(panel, root);
        assertEquals("Rose", ((TextView) firstGift.findViewById(R.id.giftTitleText)).getText().toString());

        panel.findViewById(R.id.btnSendLayout).performClick();
        waitFor(() -> !roomMessages.isEmpty(), root);

        AlphaImGiftMessage message = (AlphaImGiftMessage) roomMessages.get(0);
        assertEquals(1L, message.getGift().getGiftId());
        assertEquals("Rose", message.getGift().getGiftName());
        // One coin less than at the start: 2000 − 1 = 1999 after sending the first gift.
        assertEquals("1999", ((TextView) panel.findViewById(R.id.coinAccountText)).getText().toString());
    }

    /**
     * The list is looked up again inside the condition each round, since it may not be in the
     * hierarchy yet, and the one-element array carries it out of the lambda. The wait also
     * requires the first row to be selected, so the send below targets it.
     */
    private static View waitForFirstGift(View panel, View root) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
        waitFor(() -> {
            list[0] = panel.findViewById(R.id.giftRecyclerView);
            return list[0] != null && list[0].getChildCount() > 0 && list[0].getChildAt(0).isSelected();
        }, root);
        return list[0].getChildAt(0);
    }

    private static void waitFor(BooleanSupplier condition, View root) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            // idleFor advances the paused looper clock by 50 ms so that delayed posts run too. The
            // manual measure and layout at 1080×1920 let the lists create and place their rows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        // Unlike the other local helpers, this one fails the test if the condition still does not
        // hold after about 15 seconds.
        assertTrue(condition.getAsBoolean());
    }
}
