/*
 * Drives a gift send end to end without any screen. A logged-in user with a 100-coin balance, both
 * locally and on the stub server, joins room 101's message group, registers a gift listener, and
 * sends a gift through the send manager. The callback passed to sendGiftWithCallback reports the
 * settled balance, and the listener records what comes back to the room. The manager, account,
 * message client and balance tracker are process-wide, so tearDown undoes each one and later tests
 * start clean.
 */
package com.lorvodex.alpha.gift.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorvodex.alpha.im.msg.bean.common.MsgGiftInfo;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;
import alpha.gift.dispatch.BalanceTrackerHolder;
import alpha.gift.dispatch.GiftEventListener;
import app.account.profile.UserInfo;
import l.f0.h.p.model.ComboSendGift;
import l.f0.h.p.model.SendGiftModel;

import org.junit.After;

import app.alpha.admin.AccountHolder;
import lib.app.alpha.room.im.RoomImClient;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServerRule;

/** A viewer sends a gift: it is paid from the coin balance, which the server settles, and comes back to the room as the viewer's own gift. */
@RunWith(RobolectricTestRunner.class)
public class AlphaGiftSendManagerTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();
    /**
     * Listener output in arrival order. Its first entry ends the wait loop.
     */
    private final List<String> shown = new ArrayList<>();

    @After
    public void tearDown() {
        AlphaGiftSendManager.instance.getSender().unregister();
        AlphaGiftSendManager.instance.setSender(null);
        AccountManager.logout();
        RoomImClient.quitGroup("101");
        BalanceTrackerHolder.INSTANCE.reset();
    }

    @Test
    public void viewerSendsAGiftThatTheRoomShows() throws Exception {
        UserInfo me = new UserInfo();
        me.setUserid("u1");
        me.setNickname("Mia");
        me.sessionId = "s1";
        AccountManager.login(me);
        // The local tracker and the server store both start at 100, so the balance the server
        // settles can be checked against the local one.
        BalanceTrackerHolder.INSTANCE.getTracker().setBalance(100);
        server.store().users.get("u1").addProperty("coins", 100);
        // Room 101 is set as the current room and its group is joined, so the gift can come back
        // as a room message.
        AccountHolder.roomId = 101;
        RoomImClient.joinGroup("101", (joined, error) -> kotlin.Unit.INSTANCE);

        // resetSender gives this test a fresh sender, which tearDown later unregisters and clears.
        AlphaGiftSendManager.instance.resetSender();
        AlphaGiftSendManager.instance.addGiftListener(new GiftEventListener() {
            @Override
            public void onGiftAdded(ComboSendGift gift) {
                shown.add("animated");
            }

            @Override
            public void onGiftSent(SendGiftModel model, boolean combo) {
                shown.add(model.getGift().getGiftName() + " from " + model.getSender().getNickName() + " sent:" + model.isSent());
            }

            @Override
            public void onTimeUpdate(long giftId) {
            }
        });

        // The fourth argument, 10, is what the expected 90 below is measured against: 100 less 10.
        MsgGiftInfo heart = new MsgGiftInfo(4L, "Heart", "", 10, 1, 0, null, 0, false);
        List<Integer> balances = new ArrayList<>();
        // The send must be accepted (true). The lambda collects each balance it is handed.
        assertTrue(AlphaGiftSendManager.instance.sendGiftWithCallback(heart, balance -> {
            balances.add(balance);
            return kotlin.Unit.INSTANCE;
        }));

        // Waits up to about 15 seconds for the listener's first entry. The balance assertions rely
        // on the callback having run by then.
        for (int i = 0; i < 1500 && shown.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[90]", balances.toString());
        assertEquals(90, BalanceTrackerHolder.INSTANCE.getTracker().getBalance());
        // Exactly one entry: onGiftSent produced it, using the logged-in user's nickname and
        // showing the model marked as sent, and no "animated" entry came first.
        assertEquals("[Heart from Mia sent:true]", shown.toString());
    }
}
