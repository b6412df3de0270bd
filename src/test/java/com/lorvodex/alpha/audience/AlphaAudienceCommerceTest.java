/*
 * Drives the audience room end to end under Robolectric, against a stubbed API server whose JSON
 * store each test edits before opening the room and reads back afterwards. Every test signs in a
 * viewer and opens room 101 through openRoom, and it waits for the server to list that viewer
 * before touching the UI. The tests then tap views and poll with waitFor until the screen or the
 * server store reaches the expected state. Host-side actions such as sending coupons or red
 * packets are made as u2 by switching the store's current user around a direct API call, then
 * switching back. The screen field and the signed-in account are shared per test, and closeScreen
 * releases both afterwards.
 */
package com.lorvodex.alpha.audience;

import static com.lorvodex.alpha.audience.AlphaAudienceActivityTest.textView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvodex.alpha.DialogWait;
import com.lorvodex.alpha.R;
import com.lorvodex.alpha.api.service.AlphaCouponService;
import com.lorvodex.alpha.api.service.AlphaGiftService;
import com.lorvodex.alpha.coupon.AlphaPickCouponDialog;
import com.lorvodex.alpha.coupon.AlphaNewcomerCouponDialog;
import com.lorvodex.alpha.fans.dialog.privilege.AlphaFansAudiencePrivilegeDialog;
import com.lorvodex.alpha.fans.dialog.level.AlphaMyFansLevelDialog;
import com.lorvodex.alpha.gift.panel.AlphaGiftPanelViewV2;
import com.lorvodex.alpha.gift.panel.adapter.AlphaGiftListAdapterV2;
import com.lorvodex.alpha.gift.redpacket.AlphaCustomRedPacketDialog;
import com.lorvodex.alpha.gift.redpacket.AlphaRedPacketDialog;
import com.lorvodex.alpha.gift.widget.view.LeftGiftDockLayout;
import com.lorvodex.alpha.goods.AudienceChooseGoodsDialog;
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImActionButtonBean;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImDialogBean;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImDialogMessage;
import com.lorvodex.alpha.usercard.AlphaUserInfoDialog;
import com.lorvodex.lanbevio.pages.sku.activity.SkuActivity;
import com.lorvodex.net.api.XhsApi;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import account.AccountManager;
import app.alpha.admin.AccountHolder;
import l.f0.h.p.model.GiftBean;
import lib.app.alpha.room.im.RoomImClient;
import search.result.ResultTabs;
import stubs.server.ApiServer;
import stubs.server.ApiServerRule;

/**
 * Live commerce in the audience room opened by its link: the gift panel's gifts and red packet
 * tile, the room's red packet tag and grab, the coupons sent in the room (a fans-only one by the
 * viewer's follow and fans club), the goods cart with the newcomer coupon, and the interact guide's level-up.
 */
@RunWith(RobolectricTestRunner.class)
public class AlphaAudienceCommerceTest {
    /**
     * Gives each test a fresh stub server and store, so the store edits made in one test don't
     * carry into the next.
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();
    /**
     * Set by openRoom; it stays null in a test that fails before opening the room, which is why
     * closeScreen checks it.
     */
    private ActivityController<AlphaAudienceActivity> screen;
    /** Who opens the room: Mia (u1) unless a test picks another viewer. */
    private String viewer = "u1";

    @After
    public void closeScreen() {
        // The logout runs even when no screen was built, so a sign-in from a failed openRoom never
        // reaches the next test.
        if (screen != null) screen.close();
        AccountManager.logout();
    }

    /** Signs in as the viewer and opens room 101 by its link; waits for the join. */
    private AlphaAudienceActivity openRoom() throws InterruptedException {
        // The sign-in must come before the activity is built, because the room is joined during
        // setup() as whoever is signed in.
        ResultTabs.logIn(viewer);
        screen = Robolectric.buildActivity(AlphaAudienceActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("xhsdiscover://live_audience?room_id=101"))).setup();
        JsonObject room = server.store().rooms.get("101");
        // The join counts as done only when the server's viewers array for room 101 contains the
        // viewer's id. UI checks made before this point could run against a room that hasn't
        // loaded yet.
        waitFor(() -> room.getAsJsonArray("viewers").toString().contains(viewer), screen.get());
        return screen.get();
    }

    private static void waitFor(BooleanSupplier condition, AlphaAudienceActivity activity) throws InterruptedException {
        // All polling in this class goes through DialogWait, which is given the activity's decor
        // view, so every wait is tied to the room screen even when the condition reads a dialog.
        DialogWait.waitFor(condition, activity.getWindow().getDecorView(), View.MeasureSpec.EXACTLY);
    }

    /**
     * Returns the child at that position in the bottom tool bar; these tests use index 2 for the
     * gift panel and index 1 for the goods cart.
     */
    private static View tool(AlphaAudienceActivity activity, int index) {
        return ((ViewGroup) activity.findViewById(R.id.bottomToolsView)).getChildAt(index);
    }

    /** Opens the gift panel by the room's gift tool and waits for its first gift to be chosen. */
    private static RecyclerView openGiftPanel(AlphaAudienceActivity activity) throws InterruptedException {
        tool(activity, 2).performClick();
        // The one-element array lets the polling lambda store the view it finds. A plain local
        // couldn't be assigned inside the lambda, because captured locals must be effectively
        // final.
        RecyclerView[] gifts = new RecyclerView[1];
        waitFor(() -> (gifts[0] = activity.findViewById(R.id.giftRecyclerView)) != null && gifts[0].getChildCount() > 0
                && gifts[0].getChildAt(0).isSelected(), activity);
        return gifts[0];
    }

    /**
     * Rose is the first gift and is selected by default, so sending right away takes one coin. The
     * balance goes from the store's 2000 to 1999, and a gift animation must then appear in either
     * dock.
     */
    @Test
    public void viewerSendsAGiftFromThePanel() throws Exception {
        AlphaAudienceActivity activity = openRoom();
        RecyclerView gifts = openGiftPanel(activity);
        assertEquals("Rose", ((TextView) gifts.getChildAt(0).findViewById(R.id.giftTitleText)).getText().toString());

        activity.findViewById(R.id.btnSendLayout).performClick();
        TextView balance = activity.findViewById(R.id.coinAccountText);
        waitFor(() -> "1999".contentEquals(balance.getText()), activity);
        LeftGiftDockLayout top = activity.findViewById(R.id.topGiftAnim), bottom = activity.findViewById(R.id.bottomGiftAnim);
        waitFor(() -> top.getCurrentGiftModel() != null || bottom.getCurrentGiftModel() != null, activity);
    }

    /**
     * With 600 coins the viewer picks the second gift, Rocket. The server must log one gift with
     * source_id 2 and leave 80 coins, so Rocket costs 520. Reopening the panel must show that
     * server balance.
     */
    @Test
    public void sentGiftIsSettledByTheServer() throws Exception {
        JsonObject me = server.store().users.get("u1"), room = server.store().rooms.get("101");
        me.addProperty("coins", 600);
        AlphaAudienceActivity activity = openRoom();
        RecyclerView gifts = openGiftPanel(activity);
        gifts.getChildAt(1).performClick();
        assertEquals("Rocket", ((TextView) gifts.getChildAt(1).findViewById(R.id.giftTitleText)).getText().toString());
        activity.findViewById(R.id.btnSendLayout).performClick();
        // Both the log entry and the balance are read from the server store, so this passes only
        // after the send request has been settled there, not just shown on screen.
        waitFor(() -> room.getAsJsonArray("gift_log").size() == 1 && me.get("coins").getAsInt() == 80, activity);
        assertEquals("2", room.getAsJsonArray("gift_log").get(0).getAsJsonObject().get("source_id").getAsString());

        // Tapping the gift tool again reopens the panel, which must show the settled 80 rather
        // than the balance the client had before the send.
        tool(activity, 2).performClick();
        TextView balance = activity.findViewById(R.id.coinAccountText);
        waitFor(() -> "80".contentEquals(balance.getText()), activity);
    }

    /**
     * Position 3 in the gift list is the red packet tile, and it opens a red packet layout with
     * two options. Sending from it must add a chat row, as the last row, that ends with the
     * sender's red packet text.
     */
    @Test
    public void redPacketSentFromThePanelShowsInTheChat() throws Exception {
        AlphaAudienceActivity activity = openRoom();
        RecyclerView gifts = openGiftPanel(activity);
        gifts.getChildAt(3).performClick();
        View packets = activity.findViewById(R.id.redPacketRootLayoutV2);
        waitFor(() -> ((RecyclerView) packets.findViewById(R.id.redPacketRecyclerView)).getChildCount() == 2, activity);
        packets.findViewById(R.id.btnSend).performClick();

        RecyclerView chat = ((com.lorvodex.alpha.ui.AlphaLiveChatPanel) activity.findViewById(R.id.chatPanel)).getListView();
        // The chat must have more than one row and the last one must carry the red packet text; an
        // earlier row alone doesn't pass.
        waitFor(() -> chat.getChildCount() > 1 && ((TextView) chat.getChildAt(chat.getChildCount() - 1).findViewById(R.id.msgContentText))
                .getText().toString().endsWith("Mia sent a red packet"), activity);
    }

    /**
     * The adapter holds 5 items while the tile sits at child 3. The second of the two red packet
     * options must open the custom red packet dialog.
     */
    @Test
    public void redPacketTileOpensTheCustomRedPacket() throws Exception {
        AlphaAudienceActivity activity = openRoom();
        RecyclerView gifts = openGiftPanel(activity);
        assertEquals("4 gifts and the red packet tile", 5, gifts.getAdapter().getItemCount());
        gifts.getChildAt(3).performClick();
        RecyclerView packets = activity.findViewById(R.id.redPacketRecyclerView);
        waitFor(() -> packets.isShown() && packets.getChildCount() == 2, activity);

        packets.getChildAt(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlphaCustomRedPacketDialog);
    }

    /** With no gifts on sale the gift panel still loads: its Bag page lists the viewer's gifts. */
    @Test
    public void panelWithoutGiftsOnSaleStillListsTheBag() throws Exception {
        // Gives every gift in the store source_type 2 before the room opens. The Bag page (panel
        // type 3) must still fill with the viewer's three bag items, Rose first.
        server.store().gifts.values().forEach(gift -> gift.addProperty("source_type", 2));
        AlphaAudienceActivity activity = openRoom();
        tool(activity, 2).performClick();
        AlphaGiftPanelViewV2 panel = activity.findViewById(R.id.giftPanelView);
        RecyclerView bag = panel.getGiftViewByType(3).getView().findViewById(R.id.giftRecyclerView);
        waitFor(() -> bag.getChildCount() == 3, activity);
        assertEquals("Rose", text(bag, 0, R.id.giftTitleText));
    }

    /**
     * Seeds one packet from u2 worth 30 coins in 3 shares, starting 5 seconds after seeding. The
     * tag must read one packet followed by a 1 to 5 second countdown. Grabbing must show 30 as the
     * packet total and 10 as the viewer's share, which is 30 split over 3, and must not show the
     * empty packet view.
     */
    @Test
    public void redPacketInTheRoomCountsDownAndIsGrabbed() throws Exception {
        server.store().redPackets.put("9001", ApiServer.o("id", 9001L, "room_id", 101L, "sender", server.store().userCard("u2"),
                "count", 3, "current", 3, "total_coins", 30, "remaining", 30, "type", 0, "style", 0, "status", 1,
                "start_time", System.currentTimeMillis() + 5000L, "waiting_seconds", 5, "receivers", new JsonArray()));
        AlphaAudienceActivity activity = openRoom();
        TextView tag = activity.findViewById(R.id.redPacketSmall);
        // The countdown is matched by a range rather than an exact value, because time passes
        // between seeding the start_time and the first render.
        waitFor(() -> tag.isShown() && tag.getText().toString().matches("1 +[1-5]s"), activity);

        tag.performClick();
        AlphaRedPacketDialog dialog = (AlphaRedPacketDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> dialog.findViewById(R.id.redPocketAmount) != null
                && "30".contentEquals(((TextView) dialog.findViewById(R.id.redPocketAmount)).getText()), activity);
        // Tapping the progress bar is the grab; it is only tried after the dialog shows the
        // packet's 30 coins, so the packet has loaded first.
        dialog.findViewById(R.id.redPocketProgressBar).performClick();
        waitFor(() -> dialog.findViewById(R.id.mineAmountView) != null
                && "10".contentEquals(((TextView) dialog.findViewById(R.id.mineAmountView)).getText()), activity);
        assertEquals("not the empty packet's text", View.GONE, dialog.findViewById(R.id.emptyRedPocket).getVisibility());
    }

    /**
     * Seeds two one-share packets that are already open: 602 with 10 coins and 601 with 30, both
     * started a second ago with no wait. The tag first counts 2 and opens on the 10-coin packet
     * 602.
     */
    @Test
    public void lateGrabOfTheFirstRedPacketMovesTheTagToTheNext() throws Exception {
        for (String id : new String[]{"602", "601"}) {
            int coins = id.equals("602") ? 10 : 30;
            server.store().redPackets.put(id, ApiServer.o("id", Long.parseLong(id), "room_id", 101L, "sender", server.store().userCard("u2"),
                    "count", 1, "current", 1, "total_coins", coins, "remaining", coins, "type", 0, "style", 0, "status", 1,
                    "start_time", System.currentTimeMillis() - 1000L, "waiting_seconds", 0, "receivers", new JsonArray()));
        }
        AlphaAudienceActivity activity = openRoom();
        TextView tag = activity.findViewById(R.id.redPacketSmall);
        waitFor(() -> tag.isShown() && tag.getText().toString().startsWith("2"), activity);
        tag.performClick();
        AlphaRedPacketDialog dialog = (AlphaRedPacketDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> dialog.findViewById(R.id.redPocketAmount) != null && "10".contentEquals(((TextView) dialog.findViewById(R.id.redPocketAmount)).getText()), activity);

        // Marks 602 as taken on the server, with no shares left and status 2, before the viewer
        // grabs it, so the grab must end on the empty packet view.
        server.store().redPackets.get("602").addProperty("current", 0);
        server.store().redPackets.get("602").addProperty("status", 2);
        dialog.findViewById(R.id.redPocketProgressBar).performClick();
        waitFor(() -> dialog.findViewById(R.id.emptyRedPocket) != null && dialog.findViewById(R.id.emptyRedPocket).isShown(), activity);
        // Advances the main looper's clock by 3 seconds so that delayed main-thread work has run
        // before the tag is checked. The tag must then count 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> tag.getText().toString().startsWith("1"), activity);

        // After dismissing, tapping the tag must reopen the same dialog object on the remaining
        // 30-coin packet 601.
        dialog.dismiss();
        tag.performClick();
        waitFor(() -> "30".contentEquals(((TextView) dialog.findViewById(R.id.redPocketAmount)).getText()), activity);
    }

    /**
     * Each loop round sends a red packet as u2 while u1 is watching. It waits for a new chat row,
     * advances the clock 3 seconds, and expects the tag count to equal the number sent so far: 1,
     * then 2.
     */
    @Test
    public void redPacketsSentDuringTheVisitQueueOnTheTag() throws Exception {
        AlphaAudienceActivity activity = openRoom();
        TextView tag = activity.findViewById(R.id.redPacketSmall);
        RecyclerView chat = ((com.lorvodex.alpha.ui.AlphaLiveChatPanel) activity.findViewById(R.id.chatPanel)).getListView();
        for (int sent = 1; sent <= 2; sent++) {
            // Stores the chat row count before the send, so the wait that follows needs a row
            // added by this round's packet.
            int rows = chat.getAdapter().getItemCount();
            server.store().me = "u2";
            XhsApi.getEdithApi(AlphaGiftService.class).sendRedPocket(101L, 30, 3, 1, null).blockingFirst();
            // Switched back right after the blocking call, so the app's own requests made during
            // the waits are served as the viewer, not the host.
            server.store().me = "u1";
            String count = String.valueOf(sent);
            waitFor(() -> chat.getAdapter().getItemCount() > rows, activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            waitFor(() -> tag.isShown() && tag.getText().toString().startsWith(count), activity);
        }
    }

    /** Leo sends coupon k1 with the given condition; the viewer opens room 101 and waits for its pick dialog. */
    private Dialog openRoomWithCoupon(int conditions) throws InterruptedException {
        // The coupon is sent as u2 before the viewer opens the room. The pick dialog must then
        // come up when the room is entered, not in response to a live message.
        server.store().me = "u2";
        // The conditions value is passed straight into the request body, so each test picks the
        // coupon kind by this number alone.
        XhsApi.getEdithApi(AlphaCouponService.class).sendCoupon("{\"coupon_id\":\"k1\",\"room_id\":\"101\",\"count\":5,\"conditions\":" + conditions + "}").blockingFirst();
        // Restores the current user to whichever viewer this test set, which may be u3 rather than
        // the default.
        server.store().me = viewer;
        AlphaAudienceActivity activity = openRoom();
        // Requires both that the latest dialog is a coupon pick dialog and that it is showing, so
        // an earlier dialog that was built but dismissed can't pass.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlphaPickCouponDialog && ShadowDialog.getLatestDialog().isShowing(), activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> dialog.findViewById(R.id.textTitle).isShown() && dialog.findViewById(R.id.layoutCoupon).isShown()
                && dialog.findViewById(R.id.btnUse).isShown(), activity);
        return dialog;
    }

    /**
     * Reads only the first coupon in the server's sent coupons, so it assumes the test sent
     * exactly one. It is true once that coupon's receivers list contains the viewer's id.
     */
    private boolean couponPicked() {
        return server.store().sentCoupons.values().iterator().next().getAsJsonArray("receivers").toString().contains(viewer);
    }

    /**
     * Conditions 8: the viewer taps the use button in the pick dialog and the server must record
     * the viewer as a receiver.
     */
    @Test
    public void couponSentInTheRoomShowsItsPickDialog() throws Exception {
        openRoomWithCoupon(8).findViewById(R.id.btnUse).performClick();
        waitFor(this::couponPicked, screen.get());
    }

    /** A viewer already in the room when the host gives a coupon out gets its pick dialog. */
    @Test
    public void couponGivenOutWhileWatchingShowsItsPickDialog() throws Exception {
        AlphaAudienceActivity activity = openRoom();
        // The coupon is sent only after the client has joined room 101's IM group. A coupon sent
        // earlier could go out before this client is listening for the room's messages.
        waitFor(() -> RoomImClient.isInGroup("101"), activity);
        server.store().me = "u2";
        XhsApi.getEdithApi(AlphaCouponService.class).sendCoupon("{\"coupon_id\":\"k1\",\"room_id\":\"101\",\"count\":5,\"conditions\":8}").blockingFirst();
        server.store().me = "u1";
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlphaPickCouponDialog && ShadowDialog.getLatestDialog().isShowing(), activity);
    }

    /**
     * u1 is made both a follower of u2 and a member of u2's fans club, so the fans-only coupon
     * (conditions 32) is picked directly, without the fans club offer.
     */
    @Test
    public void fansClubMemberPicksAFansOnlyCoupon() throws Exception {
        server.store().users.get("u1").getAsJsonArray("follows").add("u2");
        server.store().fansGroups.get("u2").getAsJsonArray("members").add("u1");
        openRoomWithCoupon(32).findViewById(R.id.btnUse).performClick();
        waitFor(this::couponPicked, screen.get());
    }

    /**
     * A follower of the host is offered the fans club; unfollowing on the host's card gets the toast, following again the club
     * (taps half a second apart, the button's throttle).
     */
    @Test
    public void followOnTheHostsCardDecidesTheFansOnlyCoupon() throws Exception {
        // Only the follow is added, not the club membership, so tapping use opens the fans
        // privilege dialog instead of picking the coupon.
        server.store().users.get("u1").getAsJsonArray("follows").add("u2");
        View use = openRoomWithCoupon(32).findViewById(R.id.btnUse);
        AlphaAudienceActivity activity = screen.get();
        use.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlphaFansAudiencePrivilegeDialog, activity);
        ShadowDialog.getLatestDialog().dismiss();

        ((ViewGroup) activity.findViewById(R.id.topProfileView)).getChildAt(1).performClick();
        // The second child of the top profile bar opens the host's user card. Its decor view is
        // kept and searched for the Follow and Following labels as they change.
        View card = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> textView(card, "Following") != null, activity);
        textView(card, "Following").performClick();
        // The label changing to Follow marks the unfollow as applied.
        waitFor(() -> textView(card, "Follow") != null, activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        use.performClick();
        // With the follow removed, the use button shows the needs-follow toast. The host's card
        // stays as the latest dialog, meaning no privilege dialog was opened.
        assertEquals(activity.getString(R.string.alpha_join_fans_club_need_follow_first), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlphaUserInfoDialog);

        // Following again from the card brings back the fans privilege dialog on the next tap of
        // use. The coupon still isn't picked, because joining the club is only offered.
        textView(card, "Follow").performClick();
        waitFor(() -> textView(card, "Following") != null, activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        use.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlphaFansAudiencePrivilegeDialog, activity);
        assertFalse(couponPicked());
    }

    /** Ana, who doesn't follow Leo, follows him by a follow-to-pick coupon's button: the coupon is picked and the top bar shows it. */
    @Test
    public void followFromTheCouponsPickDialogShowsInTheTopBar() throws Exception {
        // Sets the viewer before the helper runs, because openRoomWithCoupon uses this field both
        // for the store's current user and for the sign-in.
        viewer = "u3";
        View use = openRoomWithCoupon(2).findViewById(R.id.btnUse);
        AlphaAudienceActivity activity = screen.get();
        View top = activity.findViewById(R.id.topProfileView);
        // Waits until the top bar shows Follow, so the later Following label can only come from
        // the coupon button.
        waitFor(() -> textView(top, "Follow") != null, activity);
        use.performClick();
        // Conditions 2: tapping use must both record u3 as a receiver and update the top bar, and
        // the server's follows for u3 must now include u2.
        waitFor(() -> couponPicked() && textView(top, "Following") != null, activity);
        assertTrue(server.store().users.get("u3").getAsJsonArray("follows").toString().contains("u2"));
    }

    @Test
    public void roomWithGoodsShowsTheCartAndTheNewcomerCoupon() throws Exception {
        // Adding contract c1 to the room's selected goods makes the cart tool (index 1) appear.
        server.store().rooms.get("101").getAsJsonArray("selected").add("c1");
        AlphaAudienceActivity activity = openRoom();
        waitFor(() -> tool(activity, 1).isShown(), activity);

        // Advances the clock by 5 seconds, after which the newcomer coupon dialog must be the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlphaNewcomerCouponDialog, activity);

        tool(activity, 1).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AudienceChooseGoodsDialog
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.goodsRecyclerView)).getChildCount() > 0, activity);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.goodsRecyclerView)).getChildAt(0).performClick();
        // Robolectric records activity starts without running them, so the tapped goods' intent is
        // taken from the application shadow.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent is matched through the package manager to check which activity it reaches,
        // rather than by reading a component name from it.
        assertEquals(SkuActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        assertEquals("c1", opened.getData().getQueryParameter("contract_id"));
        // The product page is built by hand from the recorded intent. It must load c1's title,
        // Rose lip balm, from the stub server.
        SkuActivity product = Robolectric.buildActivity(SkuActivity.class, opened).setup().get();
        waitFor(() -> "Rose lip balm".contentEquals(((TextView) product.findViewById(R.id.midOneTv)).getText()), activity);
    }

    @Test
    public void guideLevelUpOpensTheFansLevel() throws Exception {
        AlphaAudienceActivity activity = openRoom();
        // Posts a guide message with action group_up_level as if from host u2. It must open the
        // interact guide, and its confirm button must open the viewer's fans level dialog.
        RoomImClient.send("101", new AlphaImDialogMessage(new AlphaImDialogBean("group_up_level",
                new MsgSenderProfile("u2", "Leo", "", null, null), "Level up", "Send a gift to Leo's fans club",
                new AlphaImActionButtonBean("Level up", "group_up_level", null), 0)));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlphaInteractGuideDialog, activity);

        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlphaMyFansLevelDialog, activity);
    }

    /** The gift panel's page under the tab with that title (tapped) of the given type, once its first gift is chosen. */
    private static RecyclerView giftPage(AlphaAudienceActivity activity, String tab, int type) throws InterruptedException {
        // The tab is found by its text, and the text view's parent is clicked, so the click lands
        // on the tab cell rather than the label.
        AlphaGiftPanelViewV2 panel = activity.findViewById(R.id.giftPanelView);
        ((View) textView(panel.findViewById(R.id.tabLayout), tab).getParent()).performClick();
        // The page is looked up by its panel type (2 is the fans page and 3 is the Bag in these
        // tests), and the method waits until that page's first gift is selected.
        RecyclerView gifts = panel.getGiftViewByType(type).getView().findViewById(R.id.giftRecyclerView);
        waitFor(() -> gifts.getChildCount() > 0 && gifts.getChildAt(0).isSelected(), activity);
        return gifts;
    }

    /**
     * Reads a text view from the visible child at that index, so the item must already be laid out
     * on screen.
     */
    private static String text(RecyclerView gifts, int index, int id) {
        return ((TextView) gifts.getChildAt(index).findViewById(id)).getText().toString();
    }

    /** A member of the host's fans club (level 1 on entering) sends the fans page's level 1 gift, and is told the level 3 one is above them. */
    @Test
    public void fansClubMemberSendsTheFansGiftsOfTheirLevel() throws Exception {
        // u1 joins u2's fans club before entering. The panel is opened only once AccountHolder
        // reports isClosed true and an online count of 1; the non-member test waits for isClosed
        // false instead.
        JsonObject me = server.store().users.get("u1"), room = server.store().rooms.get("101");
        server.store().fansGroups.get("u2").getAsJsonArray("members").add("u1");
        AlphaAudienceActivity activity = openRoom();
        waitFor(() -> AccountHolder.INSTANCE.isClosed() && AccountHolder.INSTANCE.getOnlineCount() == 1, activity);
        openGiftPanel(activity);
        RecyclerView fans = giftPage(activity, "Fans group", 2);
        assertEquals("Fans light", text(fans, 0, R.id.giftTitleText));
        assertEquals("Fans crown", text(fans, 1, R.id.giftTitleText));

        View send = activity.findViewById(R.id.btnSendLayout);
        fans.getChildAt(1).performClick();
        send.performClick();
        // Fans crown (level 3) gets the level-mismatch toast, and the gift log stays empty.
        assertEquals(activity.getString(R.string.alpha_fans_gift_level_no_match), ShadowToast.getTextOfLatestToast());
        fans.getChildAt(0).performClick();
        send.performClick();
        // Fans light costs 5 coins: 2000 becomes 1995, and the gift is logged with source_id 5.
        waitFor(() -> room.getAsJsonArray("gift_log").size() == 1 && me.get("coins").getAsInt() == 1995, activity);
        assertEquals("5", room.getAsJsonArray("gift_log").get(0).getAsJsonObject().get("source_id").getAsString());
    }

    /** A viewer outside the fans club gets no fans tab; the Bag page lists the bag with counts and expiry, and its exposure card is the host's to use. */
    @Test
    public void viewersBagListsItsGiftsAndTheExposureCardIsTheHosts() throws Exception {
        AlphaAudienceActivity activity = openRoom();
        // Only the fans tab depends on this wait: with isClosed false no Fans group tab may exist.
        waitFor(() -> !AccountHolder.INSTANCE.isClosed(), activity);
        openGiftPanel(activity);
        assertNull(textView(activity.findViewById(R.id.tabLayout), "Fans group"));
        RecyclerView bag = giftPage(activity, "Bag", 3);
        // Expiry is compared by prefix, because the seconds keep moving. For example, 71:59 is
        // just under three days, so a bag item that expires in 72 hours shows that value once a
        // little time has passed.
        String[][] shown = {{"Rose", "3", "Expires in 71:59:"}, {"Heart", "2", "Expires in 23:59:"}, {"Exposure card", "1", "Expires in 167:59:"}};
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i][0], text(bag, i, R.id.giftTitleText));
            assertEquals(shown[i][1], text(bag, i, R.id.bagNum));
            assertTrue(text(bag, i, R.id.giftPriceText), text(bag, i, R.id.giftPriceText).startsWith(shown[i][2]));
        }

        // The exposure card at position 2 can't be sent by a viewer; sending it only gets the
        // exposure card toast.
        bag.getChildAt(2).performClick();
        activity.findViewById(R.id.btnSendLayout).performClick();
        assertEquals(activity.getString(R.string.alpha_audience_send_exposure_card_tip), ShadowToast.getTextOfLatestToast());
    }

    /** Gifts sent from the Bag page are taken from the bag, not paid for, and logged for the host; the last one leaves the bag empty. */
    @Test
    public void giftsSentFromTheBagAreTakenFromItInsteadOfCharged() throws Exception {
        JsonObject me = server.store().users.get("u1"), room = server.store().rooms.get("101");
        JsonArray items = server.store().bags.get("u1").getAsJsonArray("items");
        // Index 2 is removed before index 1, because removing index 1 first would shift the list
        // and leave index 2 pointing at a different item or past the end. What remains is Rose
        // with a count of 3.
        items.remove(2);
        items.remove(1);
        AlphaAudienceActivity activity = openRoom();
        openGiftPanel(activity);
        RecyclerView bag = giftPage(activity, "Bag", 3);
        View send = activity.findViewById(R.id.btnSendLayout);
        // Two quick sends: the server must log 2 gifts and lower Rose's own_count from 3 to 1
        // while the coins stay at 2000.
        send.performClick();
        send.performClick();
        waitFor(() -> room.getAsJsonArray("gift_log").size() == 2 && items.get(0).getAsJsonObject().get("own_count").getAsInt() == 1, activity);
        assertEquals(2000, me.get("coins").getAsInt());
        assertEquals("1", text(bag, 0, R.id.bagNum));

        // Opened again, the page shows the bag that the server answers (new cells, the lower count).
        AlphaGiftPanelViewV2 panel = activity.findViewById(R.id.giftPanelView);
        // Back closes the panel. The first bean of the adapter's list is kept so that reopening
        // can be checked by identity.
        activity.onBackPressed();
        waitFor(() -> !panel.isShown(), activity);
        List<GiftBean> cells = ((AlphaGiftListAdapterV2) bag.getAdapter()).getGiftDataList();
        GiftBean before = cells.get(0);
        tool(activity, 2).performClick();
        // Passes once the reopened panel puts a different bean at the head of this list; the page
        // must then show the server's count of 1.
        waitFor(() -> cells.get(0) != before, activity);
        giftPage(activity, "Bag", 3);
        assertEquals("1", text(bag, 0, R.id.bagNum));
        // Sending the last Rose empties the server bag. Three gifts are logged in all, the coins
        // stay at 2000 on the server and on screen, and the Bag page shows its empty view.
        send.performClick();
        waitFor(() -> room.getAsJsonArray("gift_log").size() == 3 && items.size() == 0, activity);
        assertEquals(2000, me.get("coins").getAsInt());
        assertEquals("2000", ((TextView) activity.findViewById(R.id.coinAccountText)).getText().toString());
        assertTrue(panel.getGiftViewByType(3).getView().findViewById(R.id.panelEmptyView).isShown());
    }
}
