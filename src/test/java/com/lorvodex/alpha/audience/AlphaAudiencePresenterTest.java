/*
 * Tests AlphaAudiencePresenter without its activity: a dynamic proxy stands in for AudienceView
 * and records the last arguments of each call. The presenter is attached to a plain Activity, is
 * given a room link, and reacts to the stub server, the EventBus and IM messages. waitFor polls
 * the recorded calls while idling the main looper, and the tests assert on those calls and the
 * server store.
 */
package com.lorvodex.alpha.audience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.lorvodex.alpha.bean.LiveRoomBean;
import com.lorvodex.alpha.bean.RecommendTelrorio;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImDeleteGroupMessage;
import com.lorvodex.alpha.linkmic.clean.view.AudienceLinkControlView;
import com.lorvodex.android.xhscomm.event.Event;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.alpha.admin.AccountHolder;
import app.core.comm.event.EventBus;
import lib.app.alpha.room.im.MessageBus;
import shared.core.live.audience.AudienceView;
import stubs.server.ApiServerRule;

/** The audience room's presenter: entering a room through its link, user cards, leaving it, and the live's end. */
@RunWith(RobolectricTestRunner.class)
public class AlphaAudiencePresenterTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * A plain Activity is enough here because the presenter gets its view from the proxy; the test
     * only checks this activity for finishing.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /** What the presenter asked of its view: the last arguments of each view method. */
    private final Map<String, Object[]> calls = new HashMap<>();
    private final AlphaAudiencePresenter presenter = new AlphaAudiencePresenter();
    /** Held here: the presenter holds its view weakly (the activity holds itself), so a GC would drop it. */
    private final AudienceView view = recordingView();

    /** The screen goes: the presenter leaves its room (IM listener, group, user-card event), as it does for its activity. */
    @org.junit.After
    public void leaveRoom() {
        presenter.onDetach();
    }

    /**
     * hashCode, equals and toString are answered by identity, so the presenter can compare or
     * store the view without touching the map. linkControlPanel returns a real view. Every other
     * call is recorded and returns false for boolean methods and null otherwise.
     */
    private AudienceView recordingView() {
        return (AudienceView) Proxy.newProxyInstance(AudienceView.class.getClassLoader(), new Class<?>[] {AudienceView.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "view";
                        case "linkControlPanel":
                            return new AudienceLinkControlView(new FrameLayout(activity));
                        default:
                            calls.put(method.getName(), args);
                            return method.getReturnType() == boolean.class ? false : null;
                    }
                });
    }

    /**
     * The view is attached before the intent is handled, so the results of loading the room have a
     * view to report to.
     */
    private void enter(String link) throws InterruptedException {
        presenter.attachView(view, activity);
        presenter.handleIntent(true, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    private void waitFor(String viewCall) throws InterruptedException {
        // Polls up to 1000 times with a 10 ms sleep, about 10 seconds in all, idling the main
        // looper each time so that posted callbacks run.
        for (int i = 0; i < 1000 && !calls.containsKey(viewCall); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On timeout the failure message lists every view call recorded so far.
        assertTrue(viewCall + " " + calls.keySet(), calls.containsKey(viewCall));
    }

    /**
     * u1 enters room 101 of host u2 and joins its viewers. A user card event for u3 must reach
     * showUserCard. Leaving takes three calls: the follow prompt, then the recommendation with
     * room 102, and only then finishing the activity.
     */
    @Test
    public void entersTheLinkedRoomThenOnLeavingAsksToFollowAndOffersOtherRooms() throws Exception {
        enter("xhsdiscover://live_audience?room_id=101&source=feed");
        waitFor("onRoomLoaded");
        assertEquals(101L, ((LiveRoomBean) calls.get("onRoomLoaded")[0]).getRoomId());
        assertEquals("u2", presenter.telrorioId());
        assertEquals(101L, AccountHolder.INSTANCE.getRoomId());
        assertTrue(server.store().rooms.get("101").getAsJsonArray("viewers").toString().contains("\"u1\""));
        waitFor("onFollowStatusChanged");

        // A user tapped in the room (chat, gift docks, lists) opens that user's card.
        Bundle tapped = new Bundle();
        tapped.putString("user_id", "u3");
        EventBus.post(new Event("com.lorvodex.xhs.user.dialog", tapped));
        assertEquals("u3", calls.get("showUserCard")[1]);

        // u1 does not follow the host: leaving asks once to follow, then offers the other live room, then closes.
        presenter.exitRoom();
        assertTrue(calls.containsKey("showExitConfirmDialog"));
        presenter.exitRoom();
        waitFor("showExitRecommendDialog");
        List<?> rooms = (List<?>) calls.get("showExitRecommendDialog")[1];
        assertEquals(102L, ((RecommendTelrorio) rooms.get(0)).getRoomId());
        assertFalse(activity.isFinishing());
        presenter.exitRoom();
        assertTrue(activity.isFinishing());
    }

    /**
     * The room in this link, 103, isn't live, so only showLiveEnd is called. Switching to 102 by a
     * room_id extra loads that room. A deleted-group message for the old room 101 is ignored,
     * while one for 102 ends the live.
     */
    @Test
    public void aRoomNotLiveShowsTheEndAndSoDoesTheDeletedGroupOfTheRoom() throws Exception {
        enter("lanbevio://live/103");
        waitFor("showLiveEnd");
        assertEquals(103L, calls.get("showLiveEnd")[0]);
        assertFalse(calls.containsKey("onRoomLoaded"));

        // Cleared so that the waits and the absence check below only see calls made for room 102.
        calls.clear();
        presenter.handleIntent(false, new Intent().putExtra("room_id", "102"));
        waitFor("onRoomLoaded");
        waitFor("updateFeedList");
        MessageBus.dispatch(Collections.singletonList(new AlphaImDeleteGroupMessage("101")));
        assertFalse(calls.containsKey("showLiveEnd"));
        MessageBus.dispatch(Collections.singletonList(new AlphaImDeleteGroupMessage("102")));
        assertEquals(102L, calls.get("showLiveEnd")[0]);
        assertTrue(calls.containsKey("onLiveEnd"));
    }
}
