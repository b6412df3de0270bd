/*
 * Robolectric tests of the nearby place search. The start page lists hot places from the server
 * replacement, and tapping one finishes the activity with that place as its result. Typing a name
 * replaces the list with the places that match it. The helpers pump the main looper and find a
 * view by its exact text.
 */
package com.lorvodex.lanbevio.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.entities.nearby.NearbyMapSearchPoiItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServerRule;

/** The nearby place search: the start page lists the hot places; picking one returns it to the caller. */
@RunWith(RobolectricTestRunner.class)
public class NearbyMapSearchActivityTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * 30 rounds of 10 ms, about 0.3 s, so background answers reach the main thread.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth first, returns the first TextView whose text equals the given text exactly, or null.
     */
    private static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pickingAHotPlaceReturnsIt() throws Exception {
        NearbyMapSearchActivity activity = Robolectric.buildActivity(NearbyMapSearchActivity.class).setup().get();
        settle();

        View place = viewWithText(activity.getWindow().getDecorView(), "The Bund");
        assertNotNull(place);
        place.performClick();
        settle();

        // A pick finishes the activity with RESULT_OK and puts the place under the "data" extra of
        // the result intent.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        NearbyMapSearchPoiItem picked = shadowOf(activity).getResultIntent().getParcelableExtra("data");
        assertEquals("s3", picked.getPoiId());
        assertEquals("The Bund", picked.getName());
    }

    @Test
    public void typingANameListsThePlacesItMatches() throws Exception {
        NearbyMapSearchActivity activity = Robolectric.buildActivity(NearbyMapSearchActivity.class).setup().get();
        settle();
        ((android.widget.EditText) activity.findViewById(com.lorvodex.lanbevio.R.id.mSearchToolBarEt)).setText("noodle");
        settle();

        View place = viewWithText(activity.getWindow().getDecorView(), "Lakeside noodle house");
        assertNotNull(place);
        // The hot places are gone once the matches are shown.
        assertTrue(viewWithText(activity.getWindow().getDecorView(), "The Bund") == null);
    }
}
