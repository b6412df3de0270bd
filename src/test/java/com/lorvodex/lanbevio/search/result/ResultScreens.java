/*
 * Gives the result-screen tests shared Robolectric steps that all run on the test thread and drive
 * the main looper themselves. await polls a condition while draining posted main-thread work, and
 * awaitText builds on it to wait for a TextView's text and then assert it. skuCards lays a
 * RecyclerView out at a fixed size and reads the text of the cards that get laid out. pickFirstTag
 * takes a right filter drawer from a tag tap, through the server's recount, to the result the
 * drawer sets.
 */
package com.lorvodex.lanbevio.search.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helper for the goods and SKU result screens and their right filter drawers: waiting, reading the SKU cards, picking a tag in a drawer. */
public final class ResultScreens {
    private ResultScreens() {
    }

    /** Runs the main looper until done holds (up to 5 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time and a timeout is not a failure: await just returns, so
        // callers must assert the condition afterwards, as awaitText does.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling runs what has been posted to the main thread. The short sleep then lets
            // background work, such as a server reply, arrive before the next check.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Waits for the view's text to hold part, and checks that it does. */
    public static void awaitText(TextView view, String part) throws InterruptedException {
        await(() -> view.getText().toString().contains(part));
        // The shown text is the failure message, so a timeout reports what the view held instead
        // of the awaited part.
        assertTrue(view.getText().toString(), view.getText().toString().contains(part));
    }

    /** The SKU cards that the list shows on a 1080 x 1920 screen: each its title, or its title and price. */
    public static List<String> skuCards(RecyclerView list, boolean withPrice) {
        // Without a measure and layout pass the list has no child views in a test. Only the cards
        // that fit in 1920 px get laid out, so the result can be shorter than the adapter.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.goodsEntityTitleTextView);
            // Rows without this title view, such as a header row, are skipped.
            if (title != null) {
                // Every card that has a title is assumed to have a price view, giving entries such
                // as "Rose lip balm ¥59".
                out.add(withPrice ? title.getText() + " " + ((TextView) list.getChildAt(i).findViewById(R.id.goodsEntityPriceDescTextView)).getText() : title.getText().toString());
            }
        }
        return out;
    }

    /**
     * In a right filter drawer: taps the first tag of the group in that row (checking that it shows
     * firstTag), waits for the done button's recount, taps done and checks that the drawer answers
     * OK. Gives the answer.
     */
    public static Intent pickFirstTag(Activity drawer, int row, String firstTag, String recount) throws InterruptedException {
        TextView done = drawer.findViewById(R.id.mRightFilterViewTvFinish);
        RecyclerView list = drawer.findViewById(R.id.mRightFilterViewLv);
        // Lays the drawer's list out so its rows exist as children. The row index then counts
        // laid-out children from the top.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1800);
        ViewGroup tags = list.getChildAt(row).findViewById(R.id.mGoodFilterFlowLayout);
        // Asserting before the tap makes a wrong row fail here, not later on the recount.
        assertEquals(firstTag, ((TextView) tags.getChildAt(0)).getText().toString());
        tags.getChildAt(0).performClick();
        // The new count arrives asynchronously. Waiting for it ensures done is tapped only after
        // the drawer holds the recounted state.
        awaitText(done, recount);

        done.performClick();
        // Runs whatever done posted, so that the drawer's result is set before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(drawer).getResultCode());
        return Shadows.shadowOf(drawer).getResultIntent();
    }
}
