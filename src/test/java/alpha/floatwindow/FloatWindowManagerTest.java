/*
 * Opens a replay float window over a plain activity and checks where it is attached as screens
 * come and go, how its landscape layout places the video, how its tags are ordered, and that
 * logging out closes it. FloatWindowManager and the account, formatter and timer holders are
 * singletons, so state left by one case reaches the next. The After method dismisses the window
 * and resets that state. In every case the window is found as the last child of the activity's
 * content view, where opening it puts it.
 */
package alpha.floatwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import alpha.goods.explain.TimerManager;
import alpha.playback.presenter.Launcher;
import alpha.playback.presenter.PlaybackPresenter;
import account.AccountManager;
import app.alpha.admin.AccountHolder;
import app.core.live.utils.FansTextFormatter;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.floatwindow.AlphaLiveFloatWindowView;
import com.lorvodex.alpha.mixrtc.AbsMixRtc;
import com.lorvodex.alpha.mixrtc.VideoContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lib.common.floatwindow.api.FloatWindowAware;
import lib.common.floatwindow.api.FloatWindowState;
import lib.common.floatwindow.api.TrackHelper;
import shared.modules.alpha.floatwindow.TagData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A viewer replaying a room opens another screen: the room goes on in a float window in its
 * corner, stays off a profile screen, and goes away when closed; the seconds replayed are recorded
 * for the room's recommendations.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowManagerTest {
    @After
    public void reset() {
        // Dismissing here keeps a window opened by this case from still being attached when the
        // next case opens one.
        FloatWindowManager.INSTANCE.dismiss(true);
        // Static fields keep their values between tests in one run, so mute, viewed seconds and
        // timers are put back to their starting state.
        AccountHolder.isMuted = false;
        FansTextFormatter.INSTANCE.setViewedSeconds(0);
        TimerManager.INSTANCE.releaseAll();
    }

    /** A profile screen: the float window stays off it. */
    public static class ProfilePage extends Activity implements FloatWindowAware {
        /**
         * Kotlin interface defaults reach Java through DefaultImpls, so these overrides just
         * delegate to them.
         */
        @Override
        public TrackHelper getFloatWindowManager() {
            return FloatWindowAware.DefaultImpls.getFloatWindowManager(this);
        }

        /**
         * Returning ENTER_PROFILE is what makes the manager take the window off while this screen
         * is in front.
         */
        @Override
        public FloatWindowState initState(TrackHelper manager) {
            return FloatWindowState.ENTER_PROFILE;
        }

        @Override
        public void mute() {
            FloatWindowAware.DefaultImpls.mute(this);
        }
    }

    @Test
    public void theRoomPlaysOnInACornerUntilClosed() {
        Launcher.start(RuntimeEnvironment.getApplication(), new Bundle(), 0);
        AccountHolder.isMuted = true;
        PlaybackPresenter replay = new PlaybackPresenter();
        replay.attach(new AbsMixRtc(), live -> { });
        replay.startPlaybackAt("contract-9", 0, 60);
        replay.beginPlayback();
        // Idling the main looper for five seconds advances the replay, and that time is what the
        // viewed-seconds check reads below.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        Activity other = screen.get();
        // Opening the window records the seconds replayed so far: 5, after the five idled seconds.
        FloatWindowManager.INSTANCE.openPlayBack(RuntimeEnvironment.getApplication(), 101L, "live_room", "", 0, 0, "rtmp://live/101", null);
        assertEquals(5, FansTextFormatter.INSTANCE.getViewedSeconds());
        ViewGroup content = other.findViewById(android.R.id.content);
        // The window is looked up as the content view's last child, where opening it placed it.
        View window = content.getChildAt(content.getChildCount() - 1);
        // assertSame on the class requires exactly this view type, not a subclass.
        assertSame(AlphaLiveFloatWindowView.class, window.getClass());
        // The numeric room id 101L is kept as the string 101.
        assertEquals("101", FloatWindowManager.INSTANCE.getLiveId());

        ActivityController<ProfilePage> profile = Robolectric.buildActivity(ProfilePage.class).setup();
        // Right after the profile screen is set up, the window has no parent: it has left the
        // first screen and has not joined the profile one.
        assertNull(window.getParent());
        profile.pause().stop().destroy();
        // Pausing and resuming the first screen after the profile is destroyed brings the window
        // back to the same content view.
        screen.pause().resume();
        assertSame(content, window.getParent());

        // Clicking close detaches the window and clears the live id to an empty string.
        window.findViewById(R.id.closeImage).performClick();
        assertNull(window.getParent());
        assertEquals("", FloatWindowManager.INSTANCE.getLiveId());
        replay.release();
    }

    /** Unlocking the screen after a profile screen has closed leaves the window on the screen in front. */
    @Test
    public void unlockingAfterAClosedProfileKeepsTheWindow() {
        Launcher.start(RuntimeEnvironment.getApplication(), new Bundle(), 0);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        FloatWindowManager.INSTANCE.openPlayBack(RuntimeEnvironment.getApplication(), 101L, "live_room", "", 0, 0, "rtmp://live/101", null);
        ViewGroup content = screen.get().findViewById(android.R.id.content);
        View window = content.getChildAt(content.getChildCount() - 1);
        // The profile screen opens and closes at once, which takes the window off; the resume
        // below puts it back.
        Robolectric.buildActivity(ProfilePage.class).setup().pause().stop().destroy();
        screen.pause().resume();

        // ACTION_USER_PRESENT is sent the way it is when the screen is unlocked. After the looper
        // runs, the window must still be on the resumed screen.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(content, window.getParent());
    }

    /** The landscape window scales the room's video up and shifts it by less than its own height, so it stays in view. */
    @Test
    public void theLandscapeWindowKeepsTheVideoInView() {
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        FloatWindowManager.INSTANCE.openPlayBack(RuntimeEnvironment.getApplication(), 101L, "live_room", "", 0, 0, "rtmp://live/101", null);
        ViewGroup content = other.findViewById(android.R.id.content);
        AlphaLiveFloatWindowView window = (AlphaLiveFloatWindowView) content.getChildAt(content.getChildCount() - 1);
        // false selects the landscape layout that the checks below are about.
        window.adjustLayoutForMode(false);
        View video = ((VideoContainer) window.findViewById(R.id.mixViewContainer)).getDefaultView();
        assertTrue(video.getScaleY() > 1f);
        // The shift must stay smaller than the window's layout height, so the scaled-up video
        // still overlaps the window.
        assertTrue(Math.abs(video.getTranslationY()) < window.getLayoutParams().height);
    }

    /** Of the room's running red packet and lottery, the one that ends sooner comes first; a coupon comes last. */
    @Test
    public void theTagsShowWhatEndsSoonestFirst() {
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // Seconds since the epoch, in the same unit as the end times given to the timed tags.
        long now = System.currentTimeMillis() / 1000;
        CouponInfo coupon = new CouponInfo();
        // The red packet ends 600 s from now and the lottery 300 s from now, so the lottery is
        // listed first. The coupon follows both.
        TagData tags = new TagData("Mia", "101", true, "live_room", 0.0, "live", null,
                new TagData.TimedTag(true, now + 600), new TagData.TimedTag(true, now + 300), coupon);
        FloatWindowManager.INSTANCE.openPlayBack(RuntimeEnvironment.getApplication(), 101L, "live_room", "", 0, 0, "rtmp://live/101", tags);

        ViewGroup content = other.findViewById(android.R.id.content);
        // Each flipper child holds one tag's text view, so reading them in child order gives the
        // order shown.
        FrameLayout flipper = content.getChildAt(content.getChildCount() - 1).findViewById(R.id.tagFlipper);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < flipper.getChildCount(); i++) {
            shown.add(((TextView) flipper.getChildAt(i).findViewById(R.id.tagTextView)).getText().toString());
        }
        assertEquals(List.of("Lottery", "Red packet", "Coupon"), shown);
    }

    /** Logging out closes the float window and leaves its room. */
    @Test
    public void loggingOutClosesTheWindow() {
        Launcher.start(RuntimeEnvironment.getApplication(), new Bundle(), 0);
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // A room id is set so the logout can be seen clearing it back to 0.
        AccountHolder.roomId = 101;
        FloatWindowManager.INSTANCE.openPlayBack(RuntimeEnvironment.getApplication(), 101L, "live_room", "", 0, 0, "rtmp://live/101", null);
        ViewGroup content = other.findViewById(android.R.id.content);
        int withWindow = content.getChildCount();

        AccountManager.logout();
        // Logout removes exactly one child, the window, from the content view.
        assertEquals(withWindow - 1, content.getChildCount());
        assertEquals("", FloatWindowManager.INSTANCE.getLiveId());
        assertEquals(0, AccountHolder.INSTANCE.getRoomId());
    }
}
