package com.lorvodex.alpha.emcee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvodex.animation.coreView.TextureRenderViewV2;
import com.lorvodex.alpha.R;
import com.lorvodex.alpha.api.service.AlphaConfigService;
import com.lorvodex.alpha.api.service.AlphaCouponService;
import com.lorvodex.alpha.api.service.AlphaGiftService;
import com.lorvodex.alpha.api.service.AlphaLotteryService;
import com.lorvodex.alpha.audience.AlphaAudienceActivity;
import com.lorvodex.alpha.end.AlphaTelrorioEndActivity;
import com.lorvodex.alpha.im.msg.bean.common.GroupLevel;
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImDeleteGroupMessage;
import com.lorvodex.alpha.mixrtc.AbsMixRtc;
import com.lorvodex.alpha.telrorio.FilterBeautyDialog;
import com.lorvodex.alpha.ui.AlphaLiveChatPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import account.AccountManager;
import app.alpha.admin.AccountHolder;
import app.alpha.fans.dialog.FansMedalBitmapHelper;
import app.alpha.services.AlphaServiceLocator;
import app.telrorio.filter.BeautifyFilterManager;
import lib.app.alpha.room.im.RoomImClient;
import lib.base.alpha.lottery.LotteryResources;
import lib.common.alpha.holder.RtcHolder;
import lib.common.widgets.span.BitmapImageSpan;
import search.result.ResultTabs;
import stubs.server.ApiServer;

/**
 * The host starts a live: the room screen shows it, the stream's push start and a camera flip
 * reach the server, viewers joining move its viewer count (the server's refresh message), a viewer's tapped chat line lets the host
 * make them an admin, the beauty panel
 * covers the room's tools while open and lists the server's filters, and ending the live (after confirming) stops the room and
 * opens the end screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AlphaTelrorioActivityTest extends HostRoomTestBase {
    /** The newest dialog that this screen shows with that view, or any view for View.NO_ID (screens of other tests may still show theirs). */
    private static Dialog dialogOf(AlphaTelrorioActivity activity, int viewId) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context != activity && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
            if (context == activity && dialog.isShowing() && (viewId == View.NO_ID || dialog.findViewById(viewId) != null)) found = dialog;
        }
        return found;
    }

    @Test
    public void hostGoesLiveFlipsCameraAndEndsTheLive() throws Exception {
        JsonObject room = startLive("Evening makeup");
        long roomId = room.get("room_id").getAsLong();
        BeautifyFilterManager.setInstance(null);
        AlphaTelrorioActivity activity = openRoom(room);

        assertEquals("Evening makeup", ((TextView) activity.findViewById(R.id.roomTitleView)).getText().toString());
        waitFor(() -> room.has("push_space"));
        assertTrue("push start reached the server", room.has("push_space"));

        // Two viewers join one after the other: the server's refresh moves the count by one each.
        TextView members = activity.findViewById(R.id.memberCountView);
        String[] viewers = {"u2", "u3"};
        for (int i = 0; i < viewers.length; i++) {
            server.store().me = viewers[i];
            AlphaConfigService.Defaults.joinRoomByRoomIdWithDefaults(AlphaServiceLocator.INSTANCE.getConfigService(), roomId, "", "", null, 8, null).blockingFirst();
            server.store().me = "u1";
            String count = (i + 1) + " watching";
            waitFor(() -> members.getText().toString().equals(count));
            assertEquals(count, members.getText().toString());
        }

        activity.findViewById(R.id.switchCameraView).performClick();
        waitFor(() -> room.get("direction_type").getAsInt() == 1);
        assertEquals(1, room.get("direction_type").getAsInt());

        RoomImClient.send(String.valueOf(roomId), new AlphaBaseImMessage(AlphaBaseImMessage.TYPE_CHAT, "Hi host", new MsgSenderProfile("u2", "Leo", "", null, null)));
        RecyclerView chat = ((AlphaLiveChatPanel) activity.findViewById(R.id.telrorioChatPanel)).getListView();
        // The room's tip, the two viewers' join lines, then the viewer's line.
        waitFor(() -> chat.getChildCount() == 4);
        chat.getChildAt(3).performClick();
        waitFor(() -> dialogOf(activity, R.id.textDesc) != null);
        Dialog makeAdmin = dialogOf(activity, R.id.textDesc);
        assertEquals("Leo", ((TextView) makeAdmin.findViewById(R.id.textDesc)).getText().toString());
        makeAdmin.findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> room.getAsJsonArray("admins").toString().contains("u2"));
        assertTrue("the viewer was made an admin", room.getAsJsonArray("admins").toString().contains("u2"));

        View couponList = activity.findViewById(R.id.couponManagerList);
        assertTrue(!couponList.isShown());
        activity.findViewById(R.id.couponView).performClick();
        assertTrue("the host's coupon list opens", couponList.isShown());

        View tools = activity.findViewById(R.id.bottomToolsView);
        waitFor(() -> BeautifyFilterManager.instance.getFilterList2().size() == 3);
        activity.findViewById(R.id.beautyView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the room's tools hide behind the beauty panel", View.GONE, tools.getVisibility());
        RecyclerView filters = ((FilterBeautyDialog) dialogOf(activity, View.NO_ID)).filterSettingView.findViewById(R.id.filterEditRecyclerView);
        assertEquals("the Filters tab lists the server's filters", 3, filters.getAdapter().getItemCount());
        dialogOf(activity, View.NO_ID).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, tools.getVisibility());

        activity.findViewById(R.id.endLiveView).performClick();
        Dialog confirm = dialogOf(activity, R.id.btnConfirm);
        confirm.findViewById(R.id.btnConfirm).performClick();
        waitFor(activity::isFinishing);
        assertEquals(2, room.get("status").getAsInt());
        assertTrue(activity.isFinishing());
        Intent end = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlphaTelrorioEndActivity.class.getName(), end.getComponent().getClassName());
    }

    /** A 9 second live that three viewers joined and two of them followed the host in: its end screen shows that length, their count as popularity and the two new followers. */
    @Test
    public void endScreenShowsTheLivesDurationPopularityAndNewFollowers() throws Exception {
        JsonObject room = startLive("Evening makeup");
        String roomId = room.get("room_id").getAsString();
        AlphaTelrorioActivity activity = openRoom(room);
        for (String viewer : new String[] {"u2", "u3", "u4"}) {
            server.store().me = viewer;
            AlphaConfigService.Defaults.joinRoomByRoomIdWithDefaults(AlphaServiceLocator.INSTANCE.getConfigService(), Long.parseLong(roomId), "", "", null, 8, null).blockingFirst();
            if (!viewer.equals("u4")) AlphaServiceLocator.INSTANCE.getUserService().follow(roomId, "u1").blockingFirst();
        }
        server.store().me = "u1";
        room.addProperty("start_time", System.currentTimeMillis() - 9_000);

        activity.findViewById(R.id.endLiveView).performClick();
        dialogOf(activity, R.id.btnConfirm).findViewById(R.id.btnConfirm).performClick();
        waitFor(activity::isFinishing);
        AlphaTelrorioEndActivity end = Robolectric.buildActivity(AlphaTelrorioEndActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView duration = end.findViewById(R.id.totalTimeView);
        waitFor(() -> duration.getText().length() > 0);
        assertEquals("0:00:09", duration.getText().toString());
        assertEquals("3", ((TextView) end.findViewById(R.id.totalRankCountView)).getText().toString());
        assertEquals("2", ((TextView) end.findViewById(R.id.increaseFollowCountView)).getText().toString());
    }

    /** A live started again with a viewer in it: the host's room, opened on the start's answer, counts the viewer. */
    @Test
    public void startAnswerCountsTheViewers() throws Exception {
        JsonObject room = startLive("Evening makeup");
        long roomId = room.get("room_id").getAsLong();
        AlphaConfigService api = AlphaServiceLocator.INSTANCE.getConfigService();
        server.store().me = "u2";
        AlphaConfigService.Defaults.joinRoomByRoomIdWithDefaults(api, roomId, "", "", null, 8, null).blockingFirst();
        server.store().me = "u1";
        Object started = AlphaConfigService.Defaults.startLiveRoomWithDefaults(api, roomId, "Evening makeup", "", "", 0, 0, 0, null, 0xE8, null).blockingFirst();
        AlphaTelrorioActivity activity = openRoom(new Gson().toJsonTree(started).getAsJsonObject().getAsJsonObject("data"));
        assertEquals("1 watching", ((TextView) activity.findViewById(R.id.memberCountView)).getText().toString());
    }

    /** A draw that is due when the host's room opens: the winners are drawn, played and shown. */
    @Test
    public void dueDrawShowsItsWinners() throws Exception {
        JsonObject room = startLive("Evening makeup");
        long roomId = room.get("room_id").getAsLong();
        AlphaLotteryService draws = AlphaServiceLocator.INSTANCE.getLotteryService();
        String created = draws.createLottery("{\"room_id\":\"" + roomId + "\",\"name\":\"Lip balm\",\"wait_time\":0}", null).blockingFirst().string();
        long drawId = JsonParser.parseString(created).getAsJsonObject().get("lucky_draw_id").getAsLong();
        server.store().me = "u2";
        draws.joinLottery(drawId, "", null).blockingFirst();
        server.store().me = "u1";

        AlphaTelrorioActivity activity = openRoom(room);
        TextureRenderViewV2 player = activity.findViewById(R.id.lotteryPlayerView);
        waitFor(() -> player.getPlaying() != null);
        assertEquals(LotteryResources.LOTTERY_ANIMATION, player.getPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Dialog result = dialogOf(activity, R.id.lotteryResultWinners);
        assertEquals("Winners: Leo", ((TextView) result.findViewById(R.id.lotteryResultWinners)).getText().toString());
        result.findViewById(R.id.lotteryResultConfirm).performClick();
        assertTrue(!result.isShowing());
    }

    /** The room's chat group is deleted: only this room's deletion ends the live, and only once. */
    @Test
    public void deletedGroupEndsOnlyItsOwnLive() throws Exception {
        JsonObject room = startLive("Evening makeup");
        String roomId = room.get("room_id").getAsString();
        AlphaTelrorioActivity activity = openJoinedRoom(room);

        // Another room's deletion comes through this room's group on the server: it has arrived once the send is answered.
        boolean[] delivered = new boolean[1];
        RoomImClient.send(roomId, new AlphaImDeleteGroupMessage("101"), sent -> { delivered[0] = sent; return kotlin.Unit.INSTANCE; });
        waitFor(() -> delivered[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!activity.isFinishing());

        RoomImClient.send(roomId, new AlphaImDeleteGroupMessage(roomId));
        RoomImClient.send(roomId, new AlphaImDeleteGroupMessage(roomId));
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        Intent end = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlphaTelrorioEndActivity.class.getName(), end.getComponent().getClassName());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /** The host ends the live and its screen closes: it leaves the room's chat group, so a red packet sent into that room reaches no room that the user opens next. */
    @Test
    public void closedRoomLeavesItsGroup() throws Exception {
        JsonObject room = startLive("Evening makeup");
        long roomId = room.get("room_id").getAsLong();
        AlphaTelrorioActivity activity = openJoinedRoom(room);
        activity.findViewById(R.id.endLiveView).performClick();
        dialogOf(activity, R.id.btnConfirm).findViewById(R.id.btnConfirm).performClick();
        waitFor(activity::isFinishing);
        closeScreens();
        assertFalse(RoomImClient.isInGroup(String.valueOf(roomId)));

        ResultTabs.logIn("u1");
        ActivityController<AlphaAudienceActivity> next = Robolectric.buildActivity(AlphaAudienceActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("xhsdiscover://live_audience?room_id=101"))).setup();
        try {
            waitFor(() -> RoomImClient.isInGroup("101"));
            AlphaGiftService gifts = AlphaServiceLocator.INSTANCE.getGiftService();
            server.store().me = "u4";
            AlphaGiftService.Defaults.sendRedPocketWithDefaults(gifts, roomId, 20, 2, 0, null, 0x10, null).blockingFirst();
            server.store().me = "u1";
            AlphaGiftService.Defaults.sendRedPocketWithDefaults(gifts, 101, 20, 2, 0, null, 0x10, null).blockingFirst();
            RecyclerView chat = ((AlphaLiveChatPanel) next.get().findViewById(R.id.chatPanel)).getListView();
            waitFor(() -> chatShows(chat, "Mia sent a red packet"));
            // The channel fetches the groups in turn: the earlier packet's group is fetched by now.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("the open room's packet shows", chatShows(chat, "Mia sent a red packet"));
            assertFalse("the closed room's packet shows nowhere", chatShows(chat, "Kai sent a red packet"));
        } finally {
            next.close();
            AccountManager.logout();
        }
    }

    /** The host gives a coupon out from the room's list: its entrance shows on the host's screen, goes when the host stops it, and a minute after a viewer took the last one. */
    @Test
    public void couponGivenOutShowsTheEntranceUntilItIsStoppedOrAllTaken() throws Exception {
        server.store().coupons.put("k9", ApiServer.o("coupon_id", "k9", "owner", "u1", "name", "5 off 50", "amount", "5", "conditions", 50, "stock", 1));
        JsonObject room = startLive("Evening makeup");
        String roomId = room.get("room_id").getAsString();
        AlphaTelrorioActivity activity = openJoinedRoom(room);
        View entrance = activity.findViewById(R.id.couponEntranceView);
        activity.findViewById(R.id.couponView).performClick();
        RecyclerView list = activity.findViewById(R.id.couponManagerList);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.btnCoupon).performClick();
        waitFor(() -> dialogOf(activity, R.id.sendCouponBtn) != null);
        dialogOf(activity, R.id.sendCouponBtn).findViewById(R.id.sendCouponBtn).performClick();
        waitFor(entrance::isShown);
        assertTrue("the coupon's entrance shows", entrance.isShown());
        list.getChildAt(0).findViewById(R.id.btnCoupon).performClick();
        waitFor(() -> !entrance.isShown());
        assertFalse("the stopped coupon's entrance goes", entrance.isShown());

        AlphaCouponService coupons = AlphaServiceLocator.INSTANCE.getCouponService();
        long sendId = coupons.sendCoupon("{\"coupon_id\":\"k9\",\"room_id\":\"" + roomId + "\",\"count\":1,\"conditions\":8}").blockingFirst().getSendCouponId();
        waitFor(entrance::isShown);
        server.store().me = "u2";
        coupons.pickCoupon(sendId).blockingFirst();
        server.store().me = "u1";
        waitFor(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1)); return !entrance.isShown(); });
        assertFalse("the taken coupon's entrance goes", entrance.isShown());
    }

    /** Viewers reach the host's chat: a follow shows its line, the last grab of a red packet shows its end, and once the host renames the club, a fan's line carries the club's badge with the new name. */
    @Test
    public void followLastGrabAndNewClubNameShowInTheHostsChat() throws Exception {
        JsonObject room = startLive("Evening makeup");
        String roomId = room.get("room_id").getAsString();
        AlphaTelrorioActivity activity = openJoinedRoom(room);
        RecyclerView chat = ((AlphaLiveChatPanel) activity.findViewById(R.id.telrorioChatPanel)).getListView();
        AlphaGiftService gifts = AlphaServiceLocator.INSTANCE.getGiftService();
        server.store().me = "u2";
        AlphaServiceLocator.INSTANCE.getUserService().follow(roomId, "u1").blockingFirst();
        AlphaGiftService.Defaults.sendRedPocketWithDefaults(gifts, Long.parseLong(roomId), 20, 1, 0, null, 0x10, null).blockingFirst();
        server.store().me = "u3";
        gifts.purchaseRedPacket(server.store().redPackets.values().iterator().next().get("id").getAsLong(), "", null).blockingFirst();
        server.store().me = "u1";
        waitFor(() -> chatShows(chat, "Leo followed the host") && chatShows(chat, "Leo's red packet is all grabbed"));
        assertTrue(chatShows(chat, "Leo followed the host"));
        assertTrue(chatShows(chat, "Leo's red packet is all grabbed"));

        // A fan's line before the rename draws the club's badge with the old name.
        MsgSenderProfile fan = new MsgSenderProfile("u2", "Leo", "", null, new GroupLevel(1, null));
        RoomImClient.send(roomId, new AlphaBaseImMessage(AlphaBaseImMessage.TYPE_CHAT, "Hi host", fan));
        waitFor(() -> newestBadge(chat) != null);
        AlphaServiceLocator.INSTANCE.getFansService().updateFansGroupName("Roses").blockingFirst();
        waitFor(() -> "Roses".equals(AccountHolder.INSTANCE.getFansGroupName()));
        Bitmap before = newestBadge(chat);
        RoomImClient.send(roomId, new AlphaBaseImMessage(AlphaBaseImMessage.TYPE_CHAT, "Love the new name", fan));
        waitFor(() -> newestBadge(chat) != before);
        assertTrue("the badge carries the new name", newestBadge(chat).sameAs(FansMedalBitmapHelper.instance.createMedalBitmap(1, activity)));
    }

    /** The host mutes the live: the pushed sound goes off and the camera's mirror stays as it was. */
    @Test
    public void muteSilencesTheLiveAndKeepsTheMirror() throws Exception {
        AlphaTelrorioActivity activity = openRoom(startLive("Evening makeup"));
        Field presenter = AlphaTelrorioActivity.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        AbsMixRtc rtc = RtcHolder.INSTANCE.getCurrent();
        boolean mirror = rtc.isMirror();
        ((AlphaTelrorioPresenter) presenter.get(activity)).setMuted(true);
        assertTrue(rtc.isAudioMuted());
        assertEquals(mirror, rtc.isMirror());
    }

    /** The fans badge on the chat's newest line, or null. */
    private static Bitmap newestBadge(RecyclerView chat) {
        TextView row = chat.getChildAt(chat.getChildCount() - 1).findViewById(R.id.msgContentText);
        BitmapImageSpan[] badges = row == null ? new BitmapImageSpan[0] : ((Spanned) row.getText()).getSpans(0, row.length(), BitmapImageSpan.class);
        return badges.length == 0 ? null : ((BitmapDrawable) badges[0].getDrawable()).getBitmap();
    }

    private static boolean chatShows(RecyclerView chat, String text) {
        for (int i = 0; i < chat.getChildCount(); i++) {
            TextView row = chat.getChildAt(i).findViewById(R.id.msgContentText);
            if (row != null && row.getText().toString().endsWith(text)) return true;
        }
        return false;
    }
}
