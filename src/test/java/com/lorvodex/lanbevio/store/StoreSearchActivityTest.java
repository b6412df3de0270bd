package com.lorvodex.lanbevio.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import lanbevio.search.core.GoodsClickTracker;

/**
 * A search link opened inside a store search session goes to the session's first store search
 * screen: it searches the link's keyword and filter there, and the pages opened above it close.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreSearchActivityTest {

    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void searchLinkSwitchesTheFirstStoreSearchScreen() {
        StoreSearchActivity first = Robolectric.buildActivity(StoreSearchActivity.class,
                link("xhsdiscover://instore_search/result?keyword=lip&store_id=s1")).setup().get();
        assertEquals("lip", first.globalSearchParams.getKeyword());
        assertEquals("s1", first.globalSearchParams.getStoreId());
        StoreSearchActivity above = Robolectric.buildActivity(StoreSearchActivity.class,
                link("xhsdiscover://instore_search/result?keyword=balm")).setup().get();

        GoodsClickTracker.INSTANCE.openLink(above, "xhsdiscover://instore_search/result?keyword=tent&filter=price", false, true);

        assertEquals("tent", first.globalSearchParams.getKeyword());
        assertEquals("price", first.globalSearchParams.getDefaultFilterString());
        assertEquals("tent", first.getTitle().toString());
        assertTrue("the page above the first one is closed", above.isFinishing());
        assertFalse(first.isFinishing());
        assertEquals("the link was handled in place, not routed", null, Shadows.shadowOf(above).getNextStartedActivity());
    }
}
