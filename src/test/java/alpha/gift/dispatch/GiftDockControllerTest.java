/*
 * Drives two gift messages through a controller that owns one left dock view, then steps
 * Robolectric's paused main looper to check which sender and gift the dock shows as simulated time
 * passes. The controller queues the gifts and plays them on the dock one at a time. The dock's
 * isPlaying flag and its visibility show whether anything is on screen. Each step moves the same
 * clock forward, so every check depends on the idleFor calls before it.
 */
package alpha.gift.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.gift.widget.view.LeftGiftDockLayout;
import com.lorvodex.alpha.im.msg.bean.common.MsgGiftInfo;
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.live.gift.view.SmallGiftView;
import l.f0.h.p.model.SendGiftModel;

/** Gifts sent in the room take the left dock one after the other: each stays its dock seconds, then the next shows. */
@RunWith(RobolectricTestRunner.class)
public class GiftDockControllerTest {
    @Test
    public void giftsTakeTheDockInTurn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout room = new FrameLayout(activity);
        activity.setContentView(room);
        LeftGiftDockLayout dock = new LeftGiftDockLayout(activity);
        // The dock sits in a layout that is the activity's content view, so it is in a window with
        // a fixed 600 by 120 size while the gifts play.
        room.addView(dock, new FrameLayout.LayoutParams(600, 120));
        GiftDockController controller = new GiftDockController().addLeftDock(dock, new SmallGiftView(), false);

        controller.addGift(gift("u2", "Leo", 1L, "Rose"), true);
        controller.addGift(gift("u3", "Ana", 4L, "Heart"), true);
        // The main looper is paused under Robolectric. idleFor moves the simulated clock and runs
        // only the posted tasks that fall due, so after 500 ms the first gift is showing and the
        // second still waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(dock.isPlaying());
        assertEquals(View.VISIBLE, dock.getVisibility());
        assertEquals("Leo", text(dock, R.id.senderName));
        assertEquals("sent Rose", text(dock, R.id.giftName));

        // Five more seconds pass the first gift's turn, so the queued second gift now fills the
        // same text views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Ana", text(dock, R.id.senderName));
        assertEquals("sent Heart", text(dock, R.id.giftName));

        // After another five seconds the queue is empty, and the dock stops and turns INVISIBLE
        // rather than GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(dock.isPlaying());
        assertEquals(View.INVISIBLE, dock.getVisibility());
    }

    private static SendGiftModel gift(String userId, String name, long giftId, String giftName) {
        return new SendGiftModel(new MsgGiftInfo(giftId, giftName, "", 1, 1, 0, null, 0, false),
                new MsgSenderProfile(userId, name, "", null, null), false);
    }

    private static String text(View dock, int id) {
        return ((TextView) dock.findViewById(id)).getText().toString();
    }
}
