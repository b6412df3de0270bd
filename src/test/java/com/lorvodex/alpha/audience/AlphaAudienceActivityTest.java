package com.lorvodex.alpha.audience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorvodex.alpha.R;
import com.lorvodex.alpha.audience.input.AlphaInputTextDialog;
import com.lorvodex.alpha.api.service.AlphaConfigService;
import com.lorvodex.alpha.audience.view.TopProfileView;
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImAlertDialogBean;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImAlertDialogMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImConditions;
import com.lorvodex.alpha.ui.AlphaLiveChatPanel;
import com.lorvodex.alpha.ui.AlphaSlidePageView;
import com.lorvodex.alpha.usercard.AlphaUserInfoDialog;
import com.lorvodex.android.xhscomm.router.Routers;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import account.AccountManager;
import kotlin.jvm.internal.Ref;
import app.alpha.services.AlphaServiceLocator;
import lib.app.alpha.room.im.RoomImClient;
import search.result.ResultTabs;
import stubs.server.ApiServerRule;

/**
 * A viewer opens a live room by its link (xhsdiscover://live_audience): the room joins the live on
 * the server, its top bar shows the host, and a comment typed into the room's input comes back in
 * its chat through the room's group on the server, which keeps out a comment holding a blocked word.
 * Back closes an open panel before it leaves the room. An upward fling opens the next live room of the feed. The viewer follows and unfollows the host from the top bar's card (which
 * counts the host's fans and follows), opens the card of a chat line's sender, gets the room's make-admin alert, and applies to link with the host and cancels.
 */
@RunWith(RobolectricTestRunner.class)
public class AlphaAudienceActivityTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();
    /** The room's screen: closed after the test, so it leaves the app's buses and its room's group; the viewer signs out. */
    private ActivityController<AlphaAudienceActivity> screen;

    @After
    public void closeScreen() {
        if (screen != null) screen.close();
        AccountManager.logout();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean chatShows(AlphaLiveChatPanel chat, String text) {
        return findText(chat, text);
    }

    static boolean findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (findText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The view among view's descendants that shows exactly text, or null. */
    static TextView textView(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row with that text in a dialog that shows (a pop-up of the room may show over the sheet). */
    private static TextView shownRow(String text) {
        TextView row = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView found = dialog.isShowing() ? textView(dialog.getWindow().getDecorView(), text) : null;
            row = found != null ? found : row;
        }
        return row;
    }

    /** Signs in as u1 and opens room 101 (host Leo) by its link, as the app's pages do; waits for the join. */
    private AlphaAudienceActivity openRoom() throws InterruptedException {
        ResultTabs.logIn("u1");
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(Routers.build("xhsdiscover://live_audience?room_id=101&source=test").open(app));
        Intent started = shadowOf(app).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(started, 0);
        assertNotNull("the manifest takes the live_audience link", target);
        assertEquals(AlphaAudienceActivity.class.getName(), target.activityInfo.name);
        screen = Robolectric.buildActivity(AlphaAudienceActivity.class, started).setup();
        AlphaAudienceActivity activity = screen.get();

        JsonObject room = server.store().rooms.get("101");
        waitFor(() -> room.getAsJsonArray("viewers").toString().contains("u1"));
        assertTrue("the viewer joined the room", room.getAsJsonArray("viewers").toString().contains("u1"));
        return activity;
    }

    @Test
    public void viewerEntersRoomSeesHostChatsAndClosesPanels() throws Exception {
        // Another viewer (u4) is in the room already: the room counts both.
        server.store().me = "u4";
        AlphaConfigService.Defaults.joinRoomByRoomIdWithDefaults(AlphaServiceLocator.INSTANCE.getConfigService(), 101L, "", "", null, 8, null).blockingFirst();
        server.store().me = "u1";
        AlphaAudienceActivity activity = openRoom();
        TopProfileView top = activity.findViewById(R.id.topProfileView);
        waitFor(() -> "Leo".contentEquals(top.hostName()));
        assertEquals("Leo", top.hostName().toString());
        assertTrue(((TextView) activity.findViewById(R.id.roomAvatarView)).getText().toString().contains("2 watching"));

        // The app's bind check (registered by the application) lets this signed-in viewer comment.
        ((ViewGroup) activity.findViewById(R.id.bottomToolsView)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlphaInputTextDialog input = (AlphaInputTextDialog) ShadowDialog.getLatestDialog();
        input.getOnSendListener().invoke("Hello Leo");
        AlphaLiveChatPanel chat = activity.findViewById(R.id.chatPanel);
        waitFor(() -> chatShows(chat, "Hello Leo"));
        assertTrue("the comment shows in the room's chat", chatShows(chat, "Hello Leo"));

        // Back first closes an open panel (here the gift panel) and keeps the viewer in the room.
        ((ViewGroup) activity.findViewById(R.id.bottomToolsView)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View panel = activity.findViewById(R.id.giftPanelView);
        assertEquals(View.VISIBLE, panel.getVisibility());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue("the gift panel closed", panel.getVisibility() != View.VISIBLE);
        assertFalse("the viewer stays in the room", activity.isFinishing());
    }

    /** Each join also moves the room's viewer count (the server's refresh message), by one each. */
    @Test
    public void viewersJoiningShowTheirJoinLinesInTheChat() throws Exception {
        AlphaAudienceActivity activity = openRoom();
        waitFor(() -> RoomImClient.isInGroup("101"));
        TextView watching = activity.findViewById(R.id.roomAvatarView);
        assertTrue(watching.getText().toString().contains("1 watching"));
        // Kai comes from the live square, Ana with no source.
        server.store().me = "u4";
        AlphaConfigService.Defaults.joinRoomByRoomIdWithDefaults(AlphaServiceLocator.INSTANCE.getConfigService(), 101L, "", "live_square", null, 8, null).blockingFirst();
        server.store().me = "u1";
        waitFor(() -> watching.getText().toString().contains("2 watching"));
        assertTrue(watching.getText().toString().contains("2 watching"));
        server.store().me = "u3";
        AlphaConfigService.Defaults.joinRoomByRoomIdWithDefaults(AlphaServiceLocator.INSTANCE.getConfigService(), 101L, "", "", null, 8, null).blockingFirst();
        server.store().me = "u1";
        waitFor(() -> watching.getText().toString().contains("3 watching"));
        assertTrue(watching.getText().toString().contains("3 watching"));
        AlphaLiveChatPanel chat = activity.findViewById(R.id.chatPanel);
        waitFor(() -> chatShows(chat, "Kai joined from the live square") && chatShows(chat, "Ana joined the room"));
        assertTrue(chatShows(chat, "Kai joined from the live square"));
        assertTrue(chatShows(chat, "Ana joined the room"));
    }

    @Test
    public void tappingASendersChatLineOpensTheirCard() throws Exception {
        AlphaAudienceActivity activity = openRoom();
        waitFor(() -> RoomImClient.isInGroup("101"));
        RoomImClient.send("101", new AlphaBaseImMessage(AlphaBaseImMessage.TYPE_CHAT, "Hi all", new MsgSenderProfile("u3", "Ana", "", null, null)), null);
        RoomImClient.send("101", new AlphaBaseImMessage(AlphaBaseImMessage.TYPE_CHAT, "Nice look", new MsgSenderProfile("u4", "Kai", "", null, null)), null);
        AlphaLiveChatPanel chat = activity.findViewById(R.id.chatPanel);
        for (String[] line : new String[][] {{"Hi all", "Ana"}, {"Nice look", "Kai"}}) {
            waitFor(() -> chatShows(chat, line[0]));
            RecyclerView list = chat.getListView();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (findText(list.getChildAt(i), line[0])) list.getChildAt(i).performClick();
            }
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlphaUserInfoDialog
                    && textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), line[1]) != null);
            assertNotNull(line[1] + "'s card opens", textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), line[1]));
        }
    }

    @Test
    public void viewerFollowsTheHostFromTheTopBarsCard() throws Exception {
        server.store().users.get("u2").getAsJsonArray("follows").add("u3");
        AlphaAudienceActivity activity = openRoom();
        TopProfileView top = activity.findViewById(R.id.topProfileView);
        waitFor(() -> "Leo".contentEquals(top.hostName()));
        textView(top, "Follow").performClick();
        View card = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> textView(card, "Follow") != null);
        textView(card, "Follow").performClick();
        waitFor(() -> textView(card, "Following") != null);
        assertTrue(server.store().users.get("u1").getAsJsonArray("follows").toString().contains("u2"));
        assertNotNull("the card shows the new state", textView(card, "Following"));
        assertNotNull("so does the top bar", textView(top, "Following"));
        assertNotNull("the card counts the host's fans and follows", textView(card, "1 / 1"));
        assertNotNull(textView(card, "Leo's page"));

        textView(card, "Following").performClick();
        waitFor(() -> textView(card, "0 / 1") != null);
        assertNotNull("unfollowing takes the fan back once", textView(card, "0 / 1"));
        assertEquals(0, server.store().users.get("u2").get("fans").getAsInt());
    }

    @Test
    public void viewerLeavesByTheExitDialogsLeaveButton() throws Exception {
        // u1 follows the host, so closing offers the other live rooms at once.
        server.store().users.get("u1").getAsJsonArray("follows").add("u2");
        AlphaAudienceActivity activity = openRoom();
        waitFor(() -> RoomImClient.isInGroup("101") && textView(activity.findViewById(R.id.topProfileView), "Following") != null);
        activity.findViewById(R.id.closeView).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlphaExitRecommendDialog);
        AlphaExitRecommendDialog dialog = (AlphaExitRecommendDialog) ShadowDialog.getLatestDialog();
        assertFalse(activity.isFinishing());

        dialog.findViewById(R.id.btnExitLive).performClick();
        assertFalse(dialog.isShowing());
        assertTrue("Leave closes the room", activity.isFinishing());
        assertFalse("and leaves its group", RoomImClient.isInGroup("101"));
    }

    @Test
    public void viewerGetsTheMakeAdminAlertOfTheRoom() throws Exception {
        openRoom();
        waitFor(() -> RoomImClient.isInGroup("101"));
        AlphaImAlertDialogBean alert = new AlphaImAlertDialogBean("", "You are an admin now", "Leo made you an admin", null, null);
        RoomImClient.send("101", new AlphaImAlertDialogMessage(alert, new AlphaImConditions(Collections.singletonList("u1"))), null);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlphaMakeAdminDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlphaMakeAdminDialog);
    }

    @Test
    public void viewerAppliesToLinkWithTheHostAndCancels() throws Exception {
        AlphaAudienceActivity activity = openRoom();
        TopProfileView top = activity.findViewById(R.id.topProfileView);
        waitFor(() -> "Leo".contentEquals(top.hostName()));
        View linkTool = ((ViewGroup) activity.findViewById(R.id.bottomToolsView)).getChildAt(3);
        waitFor(() -> activity.linkControlPanel().isLinkEnabled());
        linkTool.performClick();
        shownRow("Apply to link").performClick();
        // The panel offers the cancel once the app has the answer, which comes after the server stored the application.
        waitFor(() -> activity.linkControlPanel().isLinking());
        JsonObject link = server.store().links.values().iterator().next();
        assertEquals("u1", link.get("user_id").getAsString());

        linkTool.performClick();
        shownRow("Cancel link").performClick();
        waitFor(() -> link.get("status").getAsInt() == 4);
        assertEquals("the application is cancelled on the server", 4, link.get("status").getAsInt());
    }

    @Test
    public void viewerFlingsUpToTheNextLiveRoom() throws Exception {
        AlphaAudienceActivity activity = openRoom();
        AlphaSlidePageView pages = activity.findViewById(R.id.switchPageView);
        waitFor(() -> pages.feedSize() > 1);
        assertEquals("room 101 and the other live room 102", 2, pages.feedSize());

        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // only the room's own start is looked at below
        }
        // An upward fling over the pages opens the next room of the feed by its link.
        long t = SystemClock.uptimeMillis();
        pages.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 1200, 0));
        pages.onInterceptTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 800, 0));
        pages.onInterceptTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, 400, 0));
        assertEquals(1, pages.currentIndex());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the next room was opened", next);
        assertEquals("room 102's link", "102", next.getData().getLastPathSegment());
        ResolveInfo room102 = app.getPackageManager().resolveActivity(next, 0);
        assertNotNull("the manifest takes the feed's room links", room102);
        assertEquals(AlphaAudienceActivity.class.getName(), room102.activityInfo.name);

        // The single-task room gets the link as a new intent: it joins room 102, shows its host and
        // loads room 102's own feed (102 first), the last of the room's loads.
        screen.newIntent(next);
        JsonObject room = server.store().rooms.get("102");
        TopProfileView top = activity.findViewById(R.id.topProfileView);
        waitFor(() -> room.getAsJsonArray("viewers").toString().contains("u1") && "Ana".contentEquals(top.hostName())
                && pages.currentIndex() == 0);
        assertTrue("the viewer joined room 102", room.getAsJsonArray("viewers").toString().contains("u1"));
        assertEquals("Ana", top.hostName().toString());
        assertEquals("room 102 heads its own feed", 0, pages.currentIndex());
    }

    /** A swipe up over the room between its top bar and its chat, where no view takes the touch, opens the next room of the feed too. */
    @Test
    public void viewerSwipesUpOverTheRoomToTheNextLiveRoom() throws Exception {
        AlphaAudienceActivity activity = openRoom();
        AlphaSlidePageView pages = activity.findViewById(R.id.switchPageView);
        waitFor(() -> pages.feedSize() > 1);
        long t = SystemClock.uptimeMillis();
        int x = pages.getWidth() / 2, h = pages.getHeight();
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, h * 0.38f, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, h * 0.3f, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, h * 0.2f, 0));
        assertEquals(1, pages.currentIndex());
    }

    /**
     * Comments go through the room's group on the server: with blocked words saved (the viewer is an
     * admin of the room), the group keeps out the comment holding one and takes the other, which
     * shows once on the sender's screen. An admin saves the blocked words from the room's admin settings.
     */
    @Test
    public void commentsPassTheRoomsGroupWhichKeepsOutBlockedWords() throws Exception {
        JsonObject room = server.store().rooms.get("101");
        room.getAsJsonArray("admins").add("u1");
        AlphaAudienceActivity activity = openRoom();
        waitFor(() -> RoomImClient.isInGroup("101"));
        // An admin's "More" opens the admin settings, whose row opens the room's blocked words.
        ((ViewGroup) activity.findViewById(R.id.bottomToolsView)).getChildAt(5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shownRow("Blocked words").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView save = shownRow("Save");
        ((EditText) ((ViewGroup) save.getParent()).getChildAt(0)).setText("spam, Scam");
        save.performClick();
        waitFor(() -> room.getAsJsonArray("shield_word").size() == 2);

        for (String comment : new String[] {"No SCAM here", "Hello Leo"}) {
            ((ViewGroup) activity.findViewById(R.id.bottomToolsView)).getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((AlphaInputTextDialog) ShadowDialog.getLatestDialog()).getOnSendListener().invoke(comment);
        }
        // Once the group holds the second comment, Kai joins: his join line comes to the viewer after both comments.
        waitFor(() -> server.store().groupMessages.get("101").toString().contains("Hello Leo"));
        server.store().me = "u4";
        AlphaConfigService.Defaults.joinRoomByRoomIdWithDefaults(AlphaServiceLocator.INSTANCE.getConfigService(), 101L, "", "", null, 8, null).blockingFirst();
        server.store().me = "u1";
        AlphaLiveChatPanel chat = activity.findViewById(R.id.chatPanel);
        waitFor(() -> chatShows(chat, "Kai joined the room"));
        List<String> comments = server.store().groupMessages.get("101").stream().map(m -> m.getAsJsonObject("message"))
                .filter(m -> m.get("msg_type").getAsInt() == AlphaBaseImMessage.TYPE_CHAT).map(m -> m.get("desc").getAsString()).collect(Collectors.toList());
        assertEquals("the group holds the comment without a blocked word", Collections.singletonList("Hello Leo"), comments);
        RecyclerView list = chat.getListView();
        int shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) shown += findText(list.getChildAt(i), "Hello Leo") ? 1 : 0;
        assertEquals("the comment shows once", 1, shown);
        assertFalse("the blocked one shows nowhere", chatShows(chat, "SCAM"));
    }

    @Test
    public void detachingAViewRemovesTheActionStillPendingOnItsHandler() {
        Handler handler = new Handler(Looper.getMainLooper());
        boolean[] ran = {false};
        Ref.ObjectRef<Runnable> action = new Ref.ObjectRef<>();
        action.element = () -> ran[0] = true;
        handler.postDelayed(action.element, 1000);
        new RemoveCallbackOnDetachListener(handler, action).onViewDetachedFromWindow(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ran[0]);
    }
}
