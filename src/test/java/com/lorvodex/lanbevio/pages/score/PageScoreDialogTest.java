/*
 * Exercises the product score sheet against the stub server. Each test builds a minimal host,
 * constructs the sheet for product p1 with an empty tag score info, shows it and clicks a child of
 * its score row. The first test collects onSuccess callbacks in a list and polls until one
 * arrives. It then checks the score stored under the current user and that the sheet closed. The
 * second checks that picking a score makes the confirm and publish buttons visible.
 */
package com.lorvodex.lanbevio.pages.score;

import android.view.View;
import android.widget.LinearLayout;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.sku.entities.TagScoreInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.torsavan.ScoreSourceType;
import lanbevio.score.PageScoreListener;
import stubs.server.ApiServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The product page's score sheet: picking a score and confirming stores it on the server and closes the sheet. */
@RunWith(RobolectricTestRunner.class)
public class PageScoreDialogTest {
    /**
     * Empty subclass so Robolectric can build a concrete activity of the framework type the sheet
     * is given as its host.
     */
    public static class Host extends XhsActivity {
    }

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void confirmedScoreIsStoredAndTheSheetCloses() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Filled by onSuccess, which may run on a later looper turn; the wait loop below ends as
        // soon as it is not empty.
        List<Integer> succeeded = new ArrayList<>();
        PageScoreDialog dialog = new PageScoreDialog(host, "p1", "", ScoreSourceType.SKU, "Rose lip balm", new TagScoreInfo(), new PageScoreListener() {
            @Override
            public void onScoreReset(int scoreIndex) {
            }

            @Override
            public void onScoreSelected(int scoreIndex) {
            }

            @Override
            public void onSuccess(int scoreIndex) {
                succeeded.add(scoreIndex);
            }
        });
        dialog.show();
        ShadowLooper.idleMainLooper();
        LinearLayout scores = dialog.findViewById(R.id.scoreLl);
        // The score row's child at index 2 is picked, and both the callback and the store are
        // expected to report 3, so scores are one-based relative to the children.
        scores.getChildAt(2).performClick();
        dialog.findViewById(R.id.confirmTv).performClick();
        // The store write is asynchronous, so the loop drains the looper every 20 ms for up to
        // five seconds until the success callback has fired.
        long end = System.currentTimeMillis() + 5000;
        while (succeeded.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(List.of(3), succeeded);
        // The stored value is read from p1's scores object, keyed by the store's current user id,
        // and must match the score the callback reported.
        assertEquals(3, server.store().skus.get("p1").getAsJsonObject("scores").get(server.store().me).getAsInt());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pickingAScoreShowsTheConfirmAndPublishButtons() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PageScoreDialog dialog = new PageScoreDialog(host, "p1", "", ScoreSourceType.SKU, "Rose lip balm", new TagScoreInfo(), new PageScoreListener() {
            public void onScoreReset(int scoreIndex) { }
            public void onScoreSelected(int scoreIndex) { }
            public void onSuccess(int scoreIndex) { }
        });
        dialog.show();
        ShadowLooper.idleMainLooper();
        ((LinearLayout) dialog.findViewById(R.id.scoreLl)).getChildAt(4).performClick();
        // Idling with a one second window also runs work posted with a delay of up to a second,
        // which a plain idle would leave queued.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.confirmTv).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.toPublishTv).getVisibility());
    }
}
