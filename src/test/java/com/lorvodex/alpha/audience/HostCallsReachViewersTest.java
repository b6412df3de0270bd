/*
 * Runs a host's room and a viewer's room side by side against the stub server from
 * HostRoomTestBase, and checks that what one side does arrives on the other through the room's
 * messages. The server store has one current user, store().me, and every request is made as that
 * user. Tests switch it to act as the host, an admin or a viewer, and openViewer switches it back
 * to the host once the viewer has joined. Room screens are Robolectric activity controllers; the
 * viewer's is kept in viewerScreen so the @After method can close it. Most checks first poll with
 * the inherited waitFor until the views show the expected state, then assert it with a message.
 */
package com.lorvodex.alpha.audience;

import static com.lorvodex.alpha.audience.AlphaAudienceActivityTest.findText;
import static com.lorvodex.alpha.audience.AlphaAudienceActivityTest.textView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorvodex.alpha.R;
import com.lorvodex.alpha.api.service.AlphaConfigService;
import com.lorvodex.alpha.api.service.AlphaCouponService;
import com.lorvodex.alpha.api.service.AlphaGiftService;
import com.lorvodex.alpha.api.service.AlphaGoodsService;
import com.lorvodex.alpha.audience.input.AlphaInputTextDialog;
import com.lorvodex.alpha.audience.view.NoticeTipsLayout;
import com.lorvodex.alpha.coupon.AlphaPickCouponDialog;
import com.lorvodex.alpha.emcee.AlphaTelrorioActivity;
import com.lorvodex.alpha.emcee.HostRoomTestBase;
import com.lorvodex.alpha.end.AlphaTelrorioEndActivity;
import com.lorvodex.alpha.fans.dialog.privilege.AlphaFansAudiencePrivilegeDialog;
import com.lorvodex.alpha.ui.AlphaLiveChatPanel;
import com.lorvodex.net.api.XhsApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import account.AccountManager;
import app.alpha.admin.AccountHolder;
import app.alpha.services.AlphaServiceLocator;
import lib.app.alpha.room.im.RoomImClient;
import lib.common.widgets.span.BitmapImageSpan;
import search.result.ResultTabs;

/**
 * The room messages that the server sends after the host's calls, seen by a viewer in the room (opened by its link) beside the
 * host's room (opened on the start's answer): the goods the host explains show their card and stopping hides it, the host's
 * End shows the live's end, making a viewer an admin alerts that viewer alone, and a new notice shows; a viewer's comment and like
 * reach the host's chat.
 */
@RunWith(RobolectricTestRunner.class)
public class HostCallsReachViewersTest extends HostRoomTestBase {
    /**
     * Holds only the latest viewer's controller. Opening a second viewer overwrites it, so a test
     * with two viewers must keep and close the first one itself.
     */
    private ActivityController<AlphaAudienceActivity> viewerScreen;

    @After
    public void closeViewer() {
        // Null when a test failed before it opened a viewer.
        if (viewerScreen != null) viewerScreen.close();
        // Signs out, so the next test does not start as the last viewer.
        AccountManager.logout();
    }

    /** The viewer signs in and opens the room by its link; once they joined, the server acts for the host again. */
    private AlphaAudienceActivity openViewer(String viewer, JsonObject room) throws InterruptedException {
        // Remembers the current user (the host) so it can be restored after the join.
        String host = server.store().me, roomId = room.get("room_id").getAsString();
        ResultTabs.logIn(viewer);
        // From here the server answers as the viewer, so the join is recorded under this id.
        server.store().me = viewer;
        // Opens the room the way a link would: an ACTION_VIEW intent whose room_id query names the
        // room.
        viewerScreen = Robolectric.buildActivity(AlphaAudienceActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("xhsdiscover://live_audience?room_id=" + roomId))).setup();
        // Joined means both things: the server lists the viewer in the room's viewers, and the
        // room's IM client is in the group. A viewer not yet in the group would miss the messages
        // the tests send next.
        waitFor(() -> room.getAsJsonArray("viewers").toString().contains(viewer) && RoomImClient.isInGroup(roomId));
        server.store().me = host;
        return viewerScreen.get();
    }

    /** Ana resumes her live on room 102 with two goods: the viewer sees the card of each goods she explains, then sees it go when she stops; her End shows the viewer the live's end, and her end screen the live's own duration. */
    @Test
    public void explainedGoodsAndTheEndReachTheViewer() throws Exception {
        // Acting as u3 makes startLive resume that user's seeded room, 102, which the next line
        // checks.
        server.store().me = "u3";
        JsonObject room = startLive("Camping gear talk");
        assertEquals(102, room.get("room_id").getAsInt());
        // Selects goods c4 and c5 for room 102 through the goods service's Kotlin defaults helper,
        // called from Java, before the host screen opens. The goods dialog then lists two rows.
        AlphaGoodsService.DefaultImpls.updateSelectGoods$default(AlphaServiceLocator.INSTANCE.getGoodsService(), 102, "[\"c4\",\"c5\"]", null, 4, null).blockingFirst();
        AlphaTelrorioActivity host = openRoom(room);
        AlphaAudienceActivity viewer = openViewer("u1", room);

        host.findViewById(R.id.goodsToolView).performClick();
        // The goods dialog is the latest dialog shown; its selected-goods view holds the
        // RecyclerView as its first child.
        Dialog goods = ShadowDialog.getLatestDialog();
        RecyclerView rows = (RecyclerView) ((ViewGroup) goods.findViewById(R.id.goodsSelectedView)).getChildAt(0);
        View card = viewer.findViewById(R.id.goodsCartView);
        String[] titles = {"Two-person tent", "Folding stove"};
        // Each round explains row i and waits until the viewer's card shows that row's title. The
        // copy into row is needed because the lambdas capture only effectively final locals.
        for (int i = 0; i < 2; i++) {
            int row = i;
            // The rows may not be laid out yet, so two rows are awaited before each click.
            waitFor(() -> rows.getChildCount() == 2);
            rows.getChildAt(row).findViewById(R.id.explainBtn).performClick();
            waitFor(() -> card.isShown() && textView(card, titles[row]) != null);
            assertTrue(titles[row] + "'s card shows", card.isShown() && textView(card, titles[row]) != null);
        }
        // Once the second row is explained, its button reads Stop; clicking it must hide the
        // viewer's card.
        waitFor(() -> rows.getChildCount() == 2 && "Stop".contentEquals(((TextView) rows.getChildAt(1).findViewById(R.id.explainBtn)).getText()));
        rows.getChildAt(1).findViewById(R.id.explainBtn).performClick();
        waitFor(() -> !card.isShown());
        assertEquals("stopping hides the card", View.GONE, card.getVisibility());
        goods.dismiss();

        // End asks for confirmation in a dialog. Confirming finishes the host screen, and the
        // viewer then shows the ended state.
        host.findViewById(R.id.endLiveView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        TextView ended = viewer.findViewById(R.id.endLiveView);
        waitFor(() -> host.isFinishing() && ended.isShown());
        assertTrue("the viewer sees that the live has ended", ended.isShown() && "The live has ended".contentEquals(ended.getText()));
        Intent end;
        // Skips any other activities the host started until it reaches the end screen's intent.
        // The loop relies on the end screen having been started.
        do end = shadowOf(host).getNextStartedActivity(); while (!end.getComponent().getClassName().equals(AlphaTelrorioEndActivity.class.getName()));
        // The end screen is built from the host's own intent, so it gets the extras the host put
        // there.
        AlphaTelrorioEndActivity endScreen = Robolectric.buildActivity(AlphaTelrorioEndActivity.class, end).setup().get();
        TextView duration = endScreen.findViewById(R.id.totalTimeView);
        waitFor(() -> duration.getText().length() > 0);
        // The duration reads as h:mm:ss from the seeded start 20 minutes earlier. Only the "0:20:"
        // prefix is checked because the seconds vary.
        assertTrue("the 20 minutes since the seed's start, not " + duration.getText(), duration.getText().toString().startsWith("0:20:"));
    }

    /** Mia makes Ana, then the viewer Leo, an admin: only Leo's own alert shows on his screen, where he becomes an admin (the notice's edit button); the notices that Ana writes show on his screen and the host's. */
    @Test
    public void newAdminAloneIsAlertedAndNoticesReachTheViewer() throws Exception {
        // The live is started as the store's default user. Later lines switch back to u1 to act as
        // the host.
        JsonObject room = startLive("Evening makeup");
        long roomId = room.get("room_id").getAsLong();
        AlphaTelrorioActivity host = openRoom(room);
        AlphaAudienceActivity viewer = openViewer("u2", room);
        AlphaConfigService config = AlphaServiceLocator.INSTANCE.getConfigService();
        server.store().me = "u3";
        // u3 joins through the config service so that it is in the room before being made admin;
        // only u2 has a screen.
        AlphaConfigService.Defaults.joinRoomByRoomIdWithDefaults(config, roomId, "", "", null, 8, null).blockingFirst();
        // Back to the host, who alone makes admins here.
        server.store().me = "u1";

        // Two admins are made in turn. The viewer's screen must alert only for its own id, u2,
        // which alerts() tells apart by the dialog's context.
        AlphaServiceLocator.INSTANCE.getUserService().makeAdmin(roomId, "u3", 2).blockingFirst();
        AlphaServiceLocator.INSTANCE.getUserService().makeAdmin(roomId, "u2", 2).blockingFirst();
        NoticeTipsLayout notice = viewer.findViewById(R.id.noticeTipsLayout);
        // The notice bar's second child becomes visible once the viewer is an admin, so it is
        // awaited together with the alert.
        waitFor(() -> !alerts(viewer).isEmpty() && notice.getChildAt(1).getVisibility() == View.VISIBLE);
        assertEquals("Ana's alert showed on no screen of Leo's", 1, alerts(viewer).size());
        assertEquals("Leo is an admin now: the notice bar offers its edit button", View.VISIBLE, notice.getChildAt(1).getVisibility());
        assertEquals("Mia made you an admin of this live", ((TextView) alerts(viewer).get(0).findViewById(R.id.msgView)).getText().toString());

        // Notices are written as the new admin, u3, not as the host.
        server.store().me = "u3";
        for (String text : new String[] {"Sale at nine", "Sale moved to ten"}) {
            config.updateNotice(roomId, text).blockingFirst();
            // Each notice must reach both the viewer's bar and the host's notice view before the
            // next is sent, so the second one shows it replaced the first.
            waitFor(() -> text.equals(notice.noticeText()) && text.contentEquals(((TextView) host.findViewById(R.id.noticeView)).getText()));
            assertEquals(text, notice.noticeText());
            assertEquals(text, ((TextView) host.findViewById(R.id.noticeView)).getText().toString());
        }
        server.store().me = "u1";
    }

    /** Leo comments by the room's input and likes the live (a double tap): both pass the room's group on the server and show in the host's chat, the comment once. */
    @Test
    public void viewersCommentAndLikeReachTheHostsChat() throws Exception {
        JsonObject room = startLive("Evening makeup");
        AlphaTelrorioActivity host = openRoom(room);
        AlphaAudienceActivity viewer = openViewer("u2", room);
        comment(viewer, "Hello Mia");
        like(viewer);
        RecyclerView chat = ((AlphaLiveChatPanel) host.findViewById(R.id.telrorioChatPanel)).getListView();
        // rowsShowing counts laid-out rows. Requiring exactly 1 for the comment also catches a
        // line shown twice.
        waitFor(() -> rowsShowing(chat, "Hello Mia") == 1 && rowsShowing(chat, "lit up the host") == 1);
        assertEquals("the comment shows once in the host's chat", 1, rowsShowing(chat, "Hello Mia"));
        assertEquals("the like shows in the host's chat", 1, rowsShowing(chat, "lit up the host"));
        // The server's log of group messages for the room. The like is found by its msg_type
        // rather than by text.
        String group = server.store().groupMessages.get(room.get("room_id").getAsString()).toString();
        assertTrue("both went through the room's group", group.contains("Hello Mia") && group.contains("\"msg_type\":28"));
    }

    /** Leo's room 101: Kai (no fans club member) comments by the room's input without a medal; then Mia, a member (level 1), does and likes the live, and her lines show the club's medal in the host's chat and on Kai's screen; the host's own comment carries none. */
    @Test
    public void aFansClubMembersCommentAndLikeShowTheMedal() throws Exception {
        // As u2, startLive resumes room 101, which the next line checks.
        server.store().me = "u2";
        JsonObject room = startLive("Spring makeup live");
        assertEquals(101, room.get("room_id").getAsInt());
        AlphaTelrorioActivity host = openRoom(room);
        // Sets the count to -1, a value no join reports, so the waits below see it change after
        // each viewer joins: first 0, then 1.
        AccountHolder.INSTANCE.setOnlineCount(-1);
        AlphaAudienceActivity kai = openViewer("u4", room);
        // Kept because openViewer overwrites viewerScreen for the second viewer. The finally block
        // closes this one, and @After closes the other.
        ActivityController<AlphaAudienceActivity> kaiScreen = viewerScreen;
        try {
            waitFor(() -> AccountHolder.INSTANCE.getOnlineCount() == 0);
            comment(kai, "Hi from Kai");
            // u1 is added to u2's fans group directly in the store, after u4 has commented, so
            // only u1's later lines can carry the medal.
            server.store().fansGroups.get("u2").getAsJsonArray("members").add("u1");
            AlphaAudienceActivity mia = openViewer("u1", room);
            waitFor(() -> AccountHolder.INSTANCE.getOnlineCount() == 1);
            comment(mia, "Hi Leo");
            like(mia);
            AlphaLiveChatPanel hostPanel = host.findViewById(R.id.telrorioChatPanel);
            // The host's own line, sent from its chat panel, must show no medal.
            hostPanel.sendMessage("Welcome all");
            RecyclerView hostChat = hostPanel.getListView(), kaiChat = ((AlphaLiveChatPanel) kai.findViewById(R.id.chatPanel)).getListView();
            // Waits for all six lines on both screens, so the medal counts below are not read from
            // a partly filled chat.
            waitFor(() -> rowsShowing(hostChat, "Hi from Kai") == 1 && rowsShowing(hostChat, "Hi Leo") == 1 && rowsShowing(kaiChat, "Hi Leo") == 1
                    && rowsShowing(hostChat, "Welcome all") == 1 && rowsShowing(hostChat, "lit up the host") == 1 && rowsShowing(kaiChat, "lit up the host") == 1);
            assertEquals("Mia's line shows the medal in the host's chat", 1, medalsOn(hostChat, "Hi Leo"));
            assertEquals("and on Kai's screen", 1, medalsOn(kaiChat, "Hi Leo"));
            assertEquals("so does her like, in both", 2, medalsOn(hostChat, "lit up the host") + medalsOn(kaiChat, "lit up the host"));
            assertEquals("Kai's line shows none", 0, medalsOn(hostChat, "Hi from Kai"));
            assertEquals("nor does the host's own", 0, medalsOn(hostChat, "Welcome all"));
        } finally {
            kaiScreen.close();
        }
    }

    /** Kai, no member, likes Leo's live without a medal; he joins the club by the fans-only coupon that Leo gives out, and his next like shows it. */
    @Test
    public void viewerWhoJoinsTheClubInTheRoomLikesWithTheMedal() throws Exception {
        // Seeds u4 as a follower of u2 before the live starts.
        server.store().users.get("u4").getAsJsonArray("follows").add("u2");
        server.store().me = "u2";
        JsonObject room = startLive("Spring makeup live");
        // Only the host screen's chat list is kept.
        RecyclerView chat = ((AlphaLiveChatPanel) openJoinedRoom(room).findViewById(R.id.telrorioChatPanel)).getListView();
        AlphaAudienceActivity viewer = openViewer("u4", room);
        like(viewer);
        waitFor(() -> rowsShowing(chat, "lit up the host") == 1);
        assertEquals("a non-member's like shows no medal", 0, medalsOn(chat, "lit up the host"));

        // u2, still the current user, sends coupon k1 for room 101 with a count of 5 through the
        // coupon API.
        XhsApi.getEdithApi(AlphaCouponService.class).sendCoupon("{\"coupon_id\":\"k1\",\"room_id\":\"101\",\"count\":5,\"conditions\":32}").blockingFirst();
        // The claim and the club join below are made as the viewer u4.
        server.store().me = "u4";
        // The coupon dialog arrives through a room message. The test waits for its use button to
        // show, not just for the dialog to exist.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlphaPickCouponDialog && ShadowDialog.getLatestDialog().findViewById(R.id.btnUse).isShown());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUse).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlphaFansAudiencePrivilegeDialog);
        // The join view's text is waited for before the tap. A confirm dialog then follows.
        TextView join = ShadowDialog.getLatestDialog().findViewById(R.id.giftView);
        waitFor(() -> join.getText().length() > 0);
        join.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        // The next like is sent only once the account counts as a member.
        waitFor(AccountHolder.INSTANCE::isCyvaLiaMember);
        like(viewer);
        waitFor(() -> medalsOn(chat, "lit up the host") == 1);
        // Both likes stay in the chat, and only one row carries a span.
        assertEquals("two likes, the one after joining with the medal", 2, rowsShowing(chat, "lit up the host"));
        assertEquals(1, medalsOn(chat, "lit up the host"));
    }

    /** Leo, live on room 101, sends a red packet (by the server's route: the host room has no packet tool); Ana, who doesn't follow him, opens it by the room's packet tag and follows him from it: the server holds her follow and her top bar shows it. */
    @Test
    public void followFromTheHostsRedPacketShowsInTheTopBar() throws Exception {
        server.store().me = "u2";
        JsonObject room = startLive("Spring makeup live");
        openJoinedRoom(room);
        AlphaAudienceActivity viewer = openViewer("u3", room);
        // u2 sends a red packet to room 101 through the gift service's Kotlin defaults helper.
        AlphaGiftService.Defaults.sendRedPocketWithDefaults(AlphaServiceLocator.INSTANCE.getGiftService(), 101, 20, 2, 0, null, 0x10, null).blockingFirst();
        // Opening the packet and following are then done as the viewer, u3.
        server.store().me = "u3";
        View tag = viewer.findViewById(R.id.redPacketSmall), top = viewer.findViewById(R.id.topProfileView);
        // The packet's message has the room fetch its packets after a random delay (up to 3 s): the clock moves on while waiting.
        waitFor(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return tag.isShown(); });
        tag.performClick();
        Dialog packet = ShadowDialog.getLatestDialog();
        // The follow guide inside the packet dialog may appear after the dialog does, so it is
        // awaited before the click.
        waitFor(() -> packet.findViewById(R.id.followGuideView) != null && packet.findViewById(R.id.followGuideView).isShown());
        assertTrue("the top bar offers Follow", textView(top, "Follow") != null);
        packet.findViewById(R.id.followGuideView).performClick();
        waitFor(() -> textView(top, "Following") != null);
        assertTrue("the server holds Ana's follow of Leo", server.store().users.get("u3").getAsJsonArray("follows").toString().contains("u2"));
        assertTrue("the top bar shows the follow", textView(top, "Following") != null);
    }

    /** A like: a double tap on the room. */
    private static void like(AlphaAudienceActivity viewer) {
        // The taps go to the swipe layout's onInterceptTouchEvent, where the room reads a double
        // tap.
        ViewGroup swipe = viewer.findViewById(R.id.swipeLayout);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The arguments are read left to right, so downTime takes t before t += 40. Starting
            // from T, this gives down(T, T+40), up(T+40, T+80), down(T+80, T+120), up(T+120,
            // T+160), all at point (200, 600).
            swipe.onInterceptTouchEvent(MotionEvent.obtain(t, t += 40, action, 200, 600, 0));
        }
    }

    /** How many of the chat's rows show that text. */
    private static int rowsShowing(RecyclerView chat, String text) {
        int rows = 0;
        // Only rows the RecyclerView has laid out are checked. findText, from
        // AlphaAudienceActivityTest, tells whether a row holds the text.
        for (int i = 0; i < chat.getChildCount(); i++) rows += findText(chat.getChildAt(i), text) ? 1 : 0;
        return rows;
    }

    /** The viewer comments by the room's input. */
    private static void comment(AlphaAudienceActivity viewer, String text) {
        ((ViewGroup) viewer.findViewById(R.id.bottomToolsView)).getChildAt(0).performClick();
        // The first bottom tool opens the input dialog; idling lets it show so it becomes the
        // latest dialog. Its send listener is then called directly with the text.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlphaInputTextDialog) ShadowDialog.getLatestDialog()).getOnSendListener().invoke(text);
    }

    /** How many of the chat's rows showing that text draw a fans club medal (the bitmap that BaseMsgViewHolder.appendFansBadge puts before the name). */
    private static int medalsOn(RecyclerView chat, String text) {
        // A row counts only if its content text contains the text and is Spanned with at least one
        // BitmapImageSpan. Plain String text has no spans.
        int rows = 0;
        for (int i = 0; i < chat.getChildCount(); i++) {
            TextView row = chat.getChildAt(i).findViewById(R.id.msgContentText);
            rows += row != null && row.getText().toString().contains(text) && row.getText() instanceof Spanned
                    && ((Spanned) row.getText()).getSpans(0, row.length(), BitmapImageSpan.class).length > 0 ? 1 : 0;
        }
        return rows;
    }

    /** The make-admin alerts that show on the viewer's screen. */
    private static List<Dialog> alerts(AlphaAudienceActivity viewer) {
        // Filters every dialog shown in the test down to make-admin alerts that are still showing
        // and whose context wraps this viewer's activity. Alerts on the host's screen or on
        // another viewer's screen are left out.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlphaMakeAdminDialog && d.isShowing()
                && ((ContextWrapper) d.getContext()).getBaseContext() == viewer).collect(Collectors.toList());
    }
}
