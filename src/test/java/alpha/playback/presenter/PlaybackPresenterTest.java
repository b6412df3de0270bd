/*
 * Attaches a presenter to an AbsMixRtc player and to a callback list, starts a replay, and
 * advances the simulated main-looper clock to see when the presenter reports a return to live.
 * startPlaybackAt sets the player's stream, position and timeshift mode. beginPlayback starts the
 * timing that ends in the callback, and release ends it.
 */
package alpha.playback.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import alpha.goods.explain.TimerManager;
import app.alpha.admin.AccountHolder;

import com.lorvodex.alpha.mixrtc.AbsMixRtc;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A viewer replays the past part of a live stream; when the replay reaches its end the room goes back to live. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackPresenterTest {

    @After
    public void reset() {
        // AccountHolder.isMuted and TimerManager are static, so they are reset after each test to
        // keep one test's state from reaching the next.
        AccountHolder.isMuted = false;
        TimerManager.INSTANCE.releaseAll();
    }

    @Test
    public void replayPlaysTheTimeshiftStreamThenReturnsToLive() {
        AccountHolder.isMuted = true;
        AbsMixRtc player = new AbsMixRtc();
        List<Boolean> live = new ArrayList<>();
        PlaybackPresenter presenter = new PlaybackPresenter();
        // Each value the presenter reports is appended to live, so the list's size counts the
        // callbacks.
        presenter.attach(player, live::add);

        presenter.startPlaybackAt("contract-9", 0, 3);
        assertEquals("contract-9", player.getStream());
        assertEquals(0, player.getPosition());
        assertTrue(player.isTimeshift());

        // With the third argument 3, the callback has not fired after 2 s of simulated time but
        // has fired once, with true, after 4 s.
        presenter.beginPlayback();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(live.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(1, live.size());
        assertTrue(live.get(0));

        // A later call moves the same stream to position 2.
        presenter.playTimeshiftUrl("contract-9", 2);
        assertEquals(2, player.getPosition());
        presenter.release();
    }
}
