/*
 * Tests the store search screen that search links open. The first test opens two
 * StoreSearchActivity screens and sends a link through GoodsClickTracker from the upper one. The
 * link must retune the first screen's globalSearchParams and title, close the upper screen and
 * start nothing. The second waits for the server's goods for a keyword and store to be laid out
 * and taps the first card. Finishing a screen ends the search session that later tests would
 * otherwise share.
 */
package com.lorvodex.lanbevio.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import lanbevio.search.core.GoodsClickTracker;
import stubs.server.ApiServerRule;

/**
 * A store search link shows the store's goods for its keyword, only that store's, from the server;
 * a tapped goods card opens its product.
 * A search link opened inside a store search session goes to the session's first store search
 * screen: it searches the link's keyword and filter there, and the pages opened above it close.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreSearchActivityTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * ACTION_VIEW restricted to the app's own package, so the link resolves inside the app.
     */
    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void searchLinkSwitchesTheFirstStoreSearchScreen() {
        // The first screen starts the session with keyword lip in store s1.
        StoreSearchActivity first = Robolectric.buildActivity(StoreSearchActivity.class,
                link("xhsdiscover://instore_search/result?keyword=lip&store_id=s1")).setup().get();
        assertEquals("lip", first.globalSearchParams.getKeyword());
        assertEquals("s1", first.globalSearchParams.getStoreId());
        // Opened second, so it sits above the first screen.
        StoreSearchActivity above = Robolectric.buildActivity(StoreSearchActivity.class,
                link("xhsdiscover://instore_search/result?keyword=balm")).setup().get();

        GoodsClickTracker.INSTANCE.openLink(above, "xhsdiscover://instore_search/result?keyword=tent&filter=price", false, true);

        // The link's keyword and filter land on the first screen, not on the screen it was opened
        // from.
        assertEquals("tent", first.globalSearchParams.getKeyword());
        assertEquals("price", first.globalSearchParams.getDefaultFilterString());
        assertEquals("tent", first.getTitle().toString());
        assertTrue("the page above the first one is closed", above.isFinishing());
        assertFalse(first.isFinishing());
        // Null here means the link was handled without starting an activity.
        assertEquals("the link was handled in place, not routed", null, Shadows.shadowOf(above).getNextStartedActivity());
    }

    private static List<String> shownTitles(RecyclerView list) {
        // A 4000 px height lets more cards be laid out than a phone-sized screen would.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.mSearchGoodTvTitle);
            // Rows without a goods title are skipped.
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    /**
     * Gives the index of the first goods card among the laid-out children, or -1 when there is
     * none; getChildAt(-1) would then give null and the tap below would throw.
     */
    private static int firstCard(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.mSearchGoodTvTitle) != null) return i;
        }
        return -1;
    }

    @Test
    public void showsTheStoresGoodsForTheKeyword() throws Exception {
        // store_id decodes to "Trail store". Keyword o matches both of that store's titles,
        // "Two-person tent" and "Folding stove".
        StoreSearchActivity activity = Robolectric.buildActivity(StoreSearchActivity.class,
                link("xhsdiscover://instore_search/result?keyword=o&store_id=Trail%20store")).setup().get();
        try {
            RecyclerView list = activity.findViewById(R.id.mSearchResultListContentTRv);
            // Polls up to 1500 times, each a 10 ms real sleep for the server reply plus 10 ms of
            // main looper time, until two titles show.
            for (int i = 0; i < 1500 && shownTitles(list).size() < 2; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            }
            assertEquals(List.of("Two-person tent", "Folding stove"), shownTitles(list));

            list.getChildAt(firstCard(list)).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            // The data string is the failure message, so a wrong product link is shown.
            assertTrue(opened.getDataString(), opened.getDataString().contains("goods/p3"));
        } finally {
            activity.finish(); // ends the store search session for the next test
        }
    }
}
