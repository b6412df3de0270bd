/*
 * Seeds room 101 in the stub server with two viewers and one gift entry, opens the host's end
 * screen through its start helper, and checks the three figures it loads from the server. The
 * Intent that the helper fires is taken from the shadow application and handed to Robolectric, so
 * the activity is built with the extras the helper sets.
 */
package com.lorvodex.alpha.end;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvodex.alpha.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiServerRule;

/** The host's live has ended: the end screen shows the room's figures from the server. */
@RunWith(RobolectricTestRunner.class)
public class AlphaTelrorioEndActivityTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void endScreenShowsViewersGiftsAndDiamondsOfTheRoom() throws Exception {
        JsonObject room = server.store().rooms.get("101");
        JsonArray viewers = room.getAsJsonArray("viewers");
        viewers.add("u1");
        viewers.add("u3");
        JsonObject gift = new JsonObject();
        gift.addProperty("coins", 520);
        gift.addProperty("count", 2);
        room.getAsJsonArray("gift_log").add(gift);

        AlphaTelrorioEndActivity.Companion.start(RuntimeEnvironment.getApplication(), 101L);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AlphaTelrorioEndActivity activity = Robolectric.buildActivity(AlphaTelrorioEndActivity.class, started).setup().get();

        TextView viewersView = activity.findViewById(R.id.totalAudienceCountView);
        // The figures arrive asynchronously, so this polls up to 1500 rounds of a 10 ms sleep plus
        // a main-looper idle (about 15 seconds at most) and stops once the viewer count has any
        // text.
        for (int i = 0; i < 1500 && viewersView.getText().length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Two viewer ids give "2". The single gift_log entry gives a gift count of "1". Its 520
        // coins times a count of 2 gives 1040 diamonds.
        assertEquals("2", viewersView.getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.giftNumView)).getText().toString());
        assertEquals("1040", ((TextView) activity.findViewById(R.id.diamondNumView)).getText().toString());
    }
}
