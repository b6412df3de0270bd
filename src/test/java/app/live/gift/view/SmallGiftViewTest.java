/*
 * Inflates a SmallGiftView into a plain activity and binds two gifts to the same row in turn. The
 * first comes from a named sender and the second from a sender with an empty name. The test checks
 * the sender and gift texts, and the toast shown when the anonymous sender's avatar is tapped.
 */
package app.live.gift.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.im.msg.bean.common.MsgGiftInfo;
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile;

import l.f0.h.p.model.SendGiftModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A gift sent in the room shows in the gift row; a sender who hides their identity stays anonymous. */
@RunWith(RobolectricTestRunner.class)
public class SmallGiftViewTest {
    @Test
    public void giftRowShowsTheSenderAndTheGift() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmallGiftView row = new SmallGiftView();
        row.inflate(activity);
        // The same gift object is used for both binds, so only the sender changes between them.
        MsgGiftInfo heart = new MsgGiftInfo(4L, "Heart", "", 10, 1, 0, null, 0, false);

        row.bindGift(activity, new SendGiftModel(heart, new MsgSenderProfile("u1", "Mia", "", null, null), false));
        assertEquals("Mia", ((TextView) row.rootView.findViewById(R.id.senderName)).getText().toString());
        assertEquals("sent Heart", ((TextView) row.rootView.findViewById(R.id.giftName)).getText().toString());

        // Rebinding the row replaces the earlier texts. With an empty name as the profile's second
        // argument, the row shows the shortened anonymous label instead of a name.
        row.bindGift(activity, new SendGiftModel(heart, new MsgSenderProfile("u9", "", "", null, null), false));
        assertEquals("Anonym\u2026", ((TextView) row.rootView.findViewById(R.id.senderName)).getText().toString());
        // Tapping the avatar of the anonymous sender shows the privacy toast, which ShadowToast
        // reads back.
        row.rootView.findViewById(R.id.senderAvatar).performClick();
        assertEquals("This viewer keeps their profile private", ShadowToast.getTextOfLatestToast());
    }
}
