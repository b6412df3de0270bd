/*
 * Asks the presenter for room 101's audience config against the stub API server and waits until
 * its recommendation list fills. The config arrives through a Kotlin callback. The list is
 * expected to load once that config allows it, so both the callback count and the list are checked
 * at the end.
 */
package alpha.playback.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorvodex.alpha.bean.AudienceConfig;
import com.lorvodex.alpha.bean.RecommendTelrorio;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServerRule;

/** A viewer about to leave a room is offered other live rooms, loaded once the room config allows it. */
@RunWith(RobolectricTestRunner.class)
public class RoomRecommendPresenterTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void theRoomConfigLoadsTheOtherLiveRooms() throws InterruptedException {
        RoomRecommendPresenter presenter = new RoomRecommendPresenter();
        List<AudienceConfig> configs = new ArrayList<>();
        // The callback is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        presenter.loadAudienceConfig(101, config -> {
            configs.add(config);
            return Unit.INSTANCE;
        });
        // Network replies come back on another thread and are posted to the paused main looper.
        // Each round therefore sleeps in real time and then runs the posted tasks, and 1500 rounds
        // of 10 ms cap the wait at about 15 s.
        for (int i = 0; i < 1500 && presenter.getRecommendList().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, configs.size());
        List<Long> rooms = new ArrayList<>();
        for (RecommendTelrorio room : presenter.getRecommendList()) {
            rooms.add(room.getRoomId());
        }
        // Exactly one room, 102, is expected from the stub store's data.
        assertEquals(List.of(102L), rooms);
    }
}
