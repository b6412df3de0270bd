/*
 * Starts the before-live screen for host u4 through its start helper and waits for the host's data
 * to arrive. It then checks the follow button and the list of lives on now. Finally it taps follow
 * and checks both the button text and the stub server's record. The local waitFor idles the main
 * looper each round so that results delivered from the loads are drawn.
 */
package com.lorvodex.alpha.end.beforelive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.alpha.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubs.server.ApiServerRule;

/**
 * A viewer opens a host who is not live yet: the screen shows the host, the lives on now, and
 * follows the host from its button.
 */
@RunWith(RobolectricTestRunner.class)
public class AlphaBeforeLiveActivityTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void showsHostAndLivesOnNowAndFollowsTheHost() throws Exception {
        AlphaBeforeLiveActivity.Companion.start(RuntimeEnvironment.getApplication(), "u4");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AlphaBeforeLiveActivity activity = Robolectric.buildActivity(AlphaBeforeLiveActivity.class, started).setup().get();

        Button follow = activity.findViewById(R.id.attentionTopBtn);
        // The follow button turning visible is taken as the sign that loading has finished, so the
        // list count below is read only after it.
        waitFor(() -> follow.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.alpha_follow), follow.getText().toString());
        RecyclerView lives = activity.findViewById(R.id.recommendView);
        // Two items are expected, from the lives the stub server reports as on now.
        assertEquals(2, lives.getAdapter().getItemCount());

        follow.performClick();
        waitFor(() -> follow.getText().toString().equals(activity.getString(R.string.alpha_already_follow)));
        assertEquals(activity.getString(R.string.alpha_already_follow), follow.getText().toString());
        // The follow must reach the server: the current user's follows array in the store now has
        // to hold u4.
        assertTrue(server.store().me().getAsJsonArray("follows").toString().contains("u4"));
    }

    /**
     * Polls up to 1500 rounds of a 10 ms sleep plus a main-looper idle, about 15 seconds. If the
     * condition never holds it returns without failing, and the next assertion reports it.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
