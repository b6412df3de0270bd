/*
 * Shared base of the host room tests. A fresh stub API server comes from the rule. startLive makes
 * a room ready and starts it through the config service, then returns the server's own room
 * object. openRoom starts the host screen from the intent that the real start code builds and
 * records its controller. closeScreens closes every recorded controller after each test. waitFor
 * polls while idling the main looper.
 */
package com.lorvodex.alpha.emcee;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorvodex.alpha.api.service.AlphaConfigService;
import com.lorvodex.alpha.bean.ApiResult;
import com.lorvodex.alpha.bean.LivePrepareBean;
import com.lorvodex.alpha.bean.LiveRoomBean;

import org.junit.After;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.alpha.services.AlphaServiceLocator;
import lib.app.alpha.room.im.RoomImClient;
import stubs.server.ApiServerRule;

/** Shared setup of the host room tests: the API server, a live started on it, the host's screen opened on it and closed after the test. */
public abstract class HostRoomTestBase {
    /**
     * The rule gives each test its own stub server and store.
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();
    /** The screens a test opened: closed after it, so their presenters leave the app's buses and room state. */
    private final List<ActivityController<AlphaTelrorioActivity>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        // Every controller that openRoom recorded is closed. A test may also call this early to
        // close its screen.
        screens.forEach(ActivityController::close);
    }

    /**
     * Polls up to 1500 times with a 10 ms sleep each, about 15 s in all, idling the main looper
     * each round. When the time is up it returns without failing, and the caller's assertion
     * reports the failure.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The host's live room on the server: made ready (pre) and started with that title, as the host does. */
    protected JsonObject startLive(String title) {
        AlphaConfigService api = AlphaServiceLocator.INSTANCE.getConfigService();
        // The Defaults helpers fill in the arguments that Kotlin would default. The pre-live
        // answer gives the room id that the start then uses.
        ApiResult<LivePrepareBean> prepared = (ApiResult<LivePrepareBean>) AlphaConfigService.Defaults.preLiveWithDefaults(api, "", null, 3, null).blockingFirst();
        long roomId = prepared.getData().getRoomId();
        AlphaConfigService.Defaults.startLiveRoomWithDefaults(api, roomId, title, "", "", 0, 0, 0, null, 0xE8, null).blockingFirst();
        // The store's own room object is returned, so later server changes appear on it for the
        // tests to poll.
        return server.store().rooms.get(String.valueOf(roomId));
    }

    /** The host's screen on that room, started the way the live start opens it. */
    protected AlphaTelrorioActivity openRoom(JsonObject room) {
        LiveRoomBean liveRoom = new Gson().fromJson(room, LiveRoomBean.class);
        // The screen is started the way the live start code does it. Robolectric records the
        // intent, and that intent is used to build the screen with the same extras.
        AlphaTelrorioActivity.Companion.start(RuntimeEnvironment.getApplication(), liveRoom, true, false, false);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<AlphaTelrorioActivity> screen = Robolectric.buildActivity(AlphaTelrorioActivity.class, started).setup();
        // The controller is recorded so that closeScreens closes it after the test.
        screens.add(screen);
        return screen.get();
    }

    /** The host's screen on that room, once it has joined the room's chat group. */
    protected AlphaTelrorioActivity openJoinedRoom(JsonObject room) throws InterruptedException {
        AlphaTelrorioActivity activity = openRoom(room);
        // The screen is returned only once it has joined the room's group, so group messages sent
        // next reach it.
        waitFor(() -> RoomImClient.isInGroup(room.get("room_id").getAsString()));
        return activity;
    }
}
