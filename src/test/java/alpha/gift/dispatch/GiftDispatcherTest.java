/*
 * Feeds settle messages to a gift dispatcher and collects, into one list, the names of the gifts
 * its listener is told about through either the added or the sent callback. One helper wraps a
 * gift into a settle message from a fixed sender. Another waits for the dispatcher's work by
 * idling the main looper until a gift arrives. The API stub server rule is in place for each case.
 */
package alpha.gift.dispatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorvodex.alpha.im.msg.bean.common.MsgGiftInfo;
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImGiftSettleMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import l.f0.h.p.model.ComboSendGift;
import l.f0.h.p.model.SendGiftModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiServerRule;

/** The gifts other viewers sent reach the room's docks: each gift of a batch, each once. */
@RunWith(RobolectricTestRunner.class)
public class GiftDispatcherTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * An instance field, so each test starts with an empty list. Both callbacks add to it, so a
     * gift reported twice would appear twice.
     */
    private final List<String> shown = new ArrayList<>();

    private GiftDispatcher dispatcher() {
        GiftDispatcher dispatcher = new GiftDispatcher();
        dispatcher.setGiftEventListener(new GiftEventListener() {
            @Override
            public void onGiftAdded(ComboSendGift comboSendGift) {
                shown.add(comboSendGift.getGift().getGiftName());
            }

            @Override
            public void onGiftSent(SendGiftModel sendGiftModel, boolean combo) {
                shown.add(sendGiftModel.getGift().getGiftName());
            }

            @Override
            public void onTimeUpdate(long giftId) {
            }
        });
        return dispatcher;
    }

    private static AlphaImGiftSettleMessage settle(MsgGiftInfo gift) {
        // Only the gift varies; the zero values and the sender profile are the same for every
        // message.
        return new AlphaImGiftSettleMessage(new AlphaImGiftSettleMessage.SettleInfo(0, 0L, gift,
                new MsgSenderProfile("u3", "Ana", "", null, null)));
    }

    private void waitForGifts() throws InterruptedException {
        // Runs up to 300 rounds of 10 ms, about three seconds, and stops as soon as anything is
        // shown.
        for (int i = 0; i < 300 && shown.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs anything posted after the first gift, so a second delivery would show
        // up in the equality checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSettleWithoutGiftLeavesTheNextGiftsOfTheBatch() throws InterruptedException {
        // A settle with a null gift comes first in the batch, and the Rose after it must still be
        // shown.
        dispatcher().processMessages(List.of(settle(null),
                settle(new MsgGiftInfo(1L, "Rose", "", 1, 1, 0, null, 0, false))));
        waitForGifts();
        assertEquals(List.of("Rose"), shown);
    }

    /** Its animation is on the device, and the bigger combo animation, which the gift has none of, is not. */
    @Test
    public void anAnimatedComboGiftShowsOnce() throws Exception {
        // The file is created empty, so only its presence at alpha_gift/1.zip in the app's files
        // directory counts here, under the same number as the gift built with 1L.
        File zip = new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "alpha_gift"), "1.zip");
        zip.getParentFile().mkdirs();
        zip.createNewFile();
        // A single combo gift whose animation file exists must reach the listener exactly once.
        dispatcher().processMessages(List.of(settle(new MsgGiftInfo(1L, "Rose", "", 1, 10, 1, null, 5, true))));
        waitForGifts();
        assertEquals(List.of("Rose"), shown);
    }
}
