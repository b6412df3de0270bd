/*
 * Drives each audience-room dialog alone on a bare Robolectric activity, against the stub server
 * that ApiServerRule provides, and checks what its buttons and timers do. Each test builds a
 * dialog from a hand-made bean, wires its Kotlin callbacks (each returns Unit.INSTANCE), shows it,
 * clicks a view found by id, and then asserts on the callbacks, the shown text, visibility or the
 * stub server's store. Main-looper work is run by shadowOf(Looper).idle or idleFor. The
 * exit-confirm test also polls with waitFor, because its follow is answered through the server.
 */
package com.lorvodex.alpha.audience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.audience.guide.AlphaSendGiftDialog;
import com.lorvodex.alpha.bean.GiftGuideConfig;
import com.lorvodex.alpha.bean.RecommendTelrorio;
import com.lorvodex.alpha.bean.RoomUserInfoBean;
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImActionButtonBean;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImAlertDialogBean;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImDialogBean;
import com.lorvodex.android.xhscomm.event.Event;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.comm.event.EventBus;
import kotlin.Unit;
import stubs.server.ApiServerRule;

/** The audience room's dialogs: leaving (confirm, recommendations), guides, admin alert, gift invite. */
@RunWith(RobolectricTestRunner.class)
public class AlphaRoomDialogsTest {
    /**
     * The rule's store is read after a click, as the follow test does, to see what the dialog sent
     * the server.
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity that setup()
     * has created and resumed; it serves only as the dialogs' context and window owner.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void exitConfirmFollowsTheHostThenLeaves() throws Exception {
        RoomUserInfoBean host = new RoomUserInfoBean("u2", null, null, null, false, 0, 0, 0, 0, false, false, null, null, 0, 0, 0, 0, null, null, 0x7FFFE, null);
        // Room "101" and host "u2" are passed as strings; the follow asserted below must be stored
        // under "u2".
        AlphaExitConfirmDialog dialog = new AlphaExitConfirmDialog(activity, host, "101", "u2");
        // Records the callbacks in the order they run, so the assertion checks that leaving comes
        // before the result.
        List<String> steps = new ArrayList<>();
        dialog.followAndExitAction = () -> { steps.add("leave"); return Unit.INSTANCE; };
        dialog.setResultCallback(followed -> { steps.add("followed=" + followed); return Unit.INSTANCE; });
        dialog.show();

        // The follow goes to the server and answers later, so the test polls until both callbacks
        // ran instead of asserting at once.
        dialog.findViewById(R.id.attAndExitBtn).performClick();
        waitFor(() -> steps.size() == 2);
        assertEquals(Arrays.asList("leave", "followed=true"), steps);
        // The follow must be stored for the store's current user, not just reported as true by the
        // callback.
        assertTrue(server.store().me().getAsJsonArray("follows").toString().contains("u2"));
    }

    @Test
    public void exitRecommendListsRoomsAndOpensTheTappedOne() {
        RecommendTelrorio room = new RecommendTelrorio(null, "hot", 102L, "none", null, "Camping gear talk", 3, null);
        AlphaExitRecommendDialog dialog = new AlphaExitRecommendDialog(101L, Arrays.asList(room), activity);
        List<Long> opened = new ArrayList<>();
        dialog.setTelrorioClickListener((roomId, fstatus) -> { opened.add(roomId); return Unit.INSTANCE; });
        dialog.show();

        RecyclerView rooms = dialog.findViewById(R.id.roomRecycler);
        // A RecyclerView creates no child rows until it is measured and laid out; without this,
        // getChildAt(0) would return null.
        rooms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rooms.layout(0, 0, 1080, 600);
        // The tap must report the tapped row's id, 102, not the current room 101 that was passed
        // to the dialog.
        rooms.getChildAt(0).performClick();
        assertEquals(Arrays.asList(102L), opened);
    }

    @Test
    public void interactGuideRunsTheFollowActionAndClosesAfterItsDuration() {
        MsgSenderProfile hostProfile = new MsgSenderProfile("u2", "Leo", "", null, null);
        // The sub-title carries an emoji code. The last argument, 5, is the time the test expects
        // the dialog to stay open, which is why idling 6 s below must close it.
        AlphaImDialogBean bean = new AlphaImDialogBean("follow", hostProfile, "Like the live?", "Follow [smile]",
                new AlphaImActionButtonBean("Follow", "follow", null), 5);
        AlphaInteractGuideDialog dialog = new AlphaInteractGuideDialog(activity, bean, "101", "u2");
        int[] follows = {0};
        dialog.setFollowListener(() -> { follows[0]++; return Unit.INSTANCE; });
        dialog.show();

        // The [smile] code from the bean is shown replaced by an emoji character.
        assertEquals("Follow \uD83D\uDE0A", ((TextView) dialog.findViewById(R.id.subTitleView)).getText().toString());
        dialog.findViewById(R.id.confirmBtn).performClick();
        assertEquals(1, follows[0]);
        // Advances the main looper's clock by 6 s, one second past the bean's 5, so the delayed
        // close has run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void makeAdminAlertShowsOnlyTheButtonsItHas() {
        // Only one action button is given and the slot before it is null, so the negative button
        // must be GONE.
        AlphaImAlertDialogBean bean = new AlphaImAlertDialogBean("", "You are an admin", "You can now mute viewers", null,
                new AlphaImActionButtonBean("OK", null, null));
        AlphaMakeAdminDialog dialog = new AlphaMakeAdminDialog(activity, bean);
        dialog.show();

        assertEquals("You can now mute viewers", ((TextView) dialog.findViewById(R.id.msgView)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.negativeBtn).getVisibility());
        dialog.findViewById(R.id.positiveBtn).performClick();
        // Runs any main-looper work the click queued before checking that the dialog closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sendGiftInviteOpensTheGiftPanelOnTheGift() {
        List<Event> events = new ArrayList<>();
        // Captures every event posted under "openGiftPanel"; the click must post exactly one.
        EventBus.register("openGiftPanel", events::add);
        AlphaSendGiftDialog dialog = new AlphaSendGiftDialog(activity, new GiftGuideConfig(2L, "Rocket", null));
        dialog.show();

        dialog.findViewById(R.id.confirmBtn).performClick();
        assertEquals(1, events.size());
        // The gift id from GiftGuideConfig (2) travels in the event's data under "params_gift_id".
        assertEquals(2L, events.get(0).getData().getLong("params_gift_id"));
    }

    /**
     * Polls the condition up to 1500 times, 10 ms apart (about 15 s), running the main looper each
     * round so that posted callbacks get delivered. On timeout it returns quietly and leaves the
     * caller's assert to fail.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
