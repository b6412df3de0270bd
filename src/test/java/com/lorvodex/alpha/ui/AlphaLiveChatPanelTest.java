/*
 * Robolectric tests of the live room's chat panel, with the server replacement standing in for the
 * room's IM group. setUp signs in a user, resets the room state, places a fresh panel in a bare
 * activity and binds it to room 101. Each test joins or quits group "101" through RoomImClient,
 * then sends through the panel or the client. It then pumps the main looper until the adapter
 * grows past the one row it starts with. tearDown closes the screen before quitting the group and
 * signing out, so the list has left the room before its group goes.
 */
package com.lorvodex.alpha.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.im.msg.bean.common.MsgRedPacketInfo;
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImJoinMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImRedPacketMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import account.AccountManager;
import app.alpha.admin.AccountHolder;
import app.account.profile.UserInfo;
import lib.app.alpha.room.im.RoomImClient;
import stubs.server.ApiServerRule;

/** The room's message list: a comment sent through the room's IM group (on the server) comes back into the list. */
@RunWith(RobolectricTestRunner.class)
public class AlphaLiveChatPanelTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity, already taken
     * through its start-up steps.
     */
    private final ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
    private final Activity activity = screen.get();
    private AlphaLiveChatPanel panel;

    @Before
    public void setUp() {
        UserInfo me = new UserInfo();
        me.userid = "u1";
        me.nickname = "Mia";
        // The panel is built after sign-in; the sent comment's row takes the signed-in user's
        // nickname, so the first test expects "Mia: hello room".
        AccountManager.login(me);
        // A viewer's list: no room of an earlier screen has left this user as its host.
        AccountHolder.INSTANCE.resetRoomState();
        panel = new AlphaLiveChatPanel(activity);
        activity.setContentView(panel);
        // Room 101 here is the same room as group "101" that the tests join; host "u2" is not the
        // signed-in "u1".
        panel.initPanel(false, 101L, "u2");
    }

    /** The screen goes (its list leaves the room's messages), and so do the room's group and the signed-in user. */
    @After
    public void tearDown() {
        screen.close();
        RoomImClient.quitGroup("101");
        AccountManager.logout();
    }

    @Test
    public void sentCommentShowsInTheListOfTheJoinedRoom() throws InterruptedException {
        // The callback runs on the looper, so a one-element array lets the lambda hand its result
        // back to the test.
        boolean[] joined = new boolean[1];
        // The callback is a Kotlin function type and must return kotlin.Unit; idle() below runs it
        // before the assert.
        RoomImClient.joinGroup("101", (ok, why) -> { joined[0] = ok; return kotlin.Unit.INSTANCE; });
        idle();
        assertTrue(joined[0]);

        panel.sendMessage("hello room");
        RecyclerView list = panel.getListView();
        // The adapter holds one row before any message, so a count above 1 means the comment came
        // back from the group.
        waitFor(() -> list.getAdapter().getItemCount() > 1);

        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the first row after the initial one; its view holder exists only because
        // idle() laid the panel out.
        TextView row = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.msgContentText);
        // The row may carry text before the sender, so only the ending is checked; the actual text
        // is the failure message.
        assertTrue(row.getText().toString(), row.getText().toString().endsWith("Mia: hello room"));
    }

    @Test
    public void roomMessagesShowInTheirRowsAndActOnTap() throws InterruptedException {
        RoomImClient.joinGroup("101", (ok, why) -> kotlin.Unit.INSTANCE);
        idle();
        long[] opened = new long[2];
        // The tap callback records the id and the type that the panel passes for a red-packet row.
        panel.setOpenRedPocketFun((id, type) -> { opened[0] = id; opened[1] = type; return kotlin.Unit.INSTANCE; });

        // The three messages are sent in order and come back in that order at positions 1, 2 and
        // 3.
        AlphaImJoinMessage join = new AlphaImJoinMessage("share_out_of_app");
        join.setSenderProfile(new MsgSenderProfile("u4", "Ana", "", null, null));
        RoomImClient.send("101", join, null);
        AlphaImRedPacketMessage packet = new AlphaImRedPacketMessage(new MsgRedPacketInfo(7L, 0, " sent a red packet"));
        packet.setSenderProfile(new MsgSenderProfile("u3", "Leo", "", null, null));
        RoomImClient.send("101", packet, null);
        // A base message of type 27 with empty content; its row text comes from the sender's name
        // and a string resource, not from the content.
        RoomImClient.send("101", new AlphaBaseImMessage(27, "", new MsgSenderProfile("u5", "Kai", "", null, null)), null);
        RecyclerView list = panel.getListView();
        waitFor(() -> list.getAdapter().getItemCount() > 3);

        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Ana " + activity.getString(R.string.alpha_join_room_from_share), rowText(list, 1));
        assertEquals("Leo sent a red packet", rowText(list, 2));
        assertEquals("Kai " + activity.getString(R.string.alpha_follow_telrorio), rowText(list, 3));
        // Tapping the red-packet row hands over the packet's id 7 and type 42.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(7L, opened[0]);
        assertEquals(42L, opened[1]);
    }

    @Test
    public void commentOfARoomNotJoinedGoesNowhere() {
        // Quitting first means sendMessage finds no joined group.
        RoomImClient.quitGroup("101");
        panel.sendMessage("anyone?");
        idle();
        // The count stays at the initial 1: the comment never comes back as a row.
        assertEquals(1, panel.getListView().getAdapter().getItemCount());
        assertFalse(RoomImClient.isInGroup("101"));
    }

    private static String rowText(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.msgContentText)).getText().toString();
    }

    /** Waits for the room's group on the server to deliver what the condition looks for. */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 1500 rounds of 10 ms, about 15 s; a timeout does not fail here, the asserts
        // after the call report it.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    private void idle() {
        // Draining the looper delivers posted results; the measure and layout that follow make the
        // RecyclerView bind holders for the new rows.
        shadowOf(Looper.getMainLooper()).idle();
        panel.measure(1080, 1920);
        panel.layout(0, 0, 1080, 1920);
    }
}
