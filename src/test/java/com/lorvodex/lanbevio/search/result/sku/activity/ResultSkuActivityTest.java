/*
 * Tests the SKU results screen opened from a key_raw_url link. The ApiServerRule server supplies
 * the SKU pages, and cards are read through ResultScreens.skuCards as title plus price. The first
 * test checks the cards, the title, the sort popup's reorder and a tap opening the product. The
 * second adds tents to the server store and checks that paging adds one page plus an end row, and
 * that it stops there.
 */
package com.lorvodex.lanbevio.search.result.sku.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.result.ResultScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.search.loading.LoadingItem;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import stubs.server.ApiServer;
import stubs.server.ApiServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The SKU results screen: opened by a link (key_raw_url) for a keyword, under the link's title,
 * it lists the server's SKU cards for the keyword, the price-descending sort reorders them, a
 * tapped card opens that product's page, and scrolling to the end loads the next page once.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultSkuActivityTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * Each entry is the title and price, e.g. "Rose lip balm ¥59".
     */
    private static List<String> titles(RecyclerView list) {
        return ResultScreens.skuCards(list, true);
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals text exactly.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Keyed on the first card, so it also waits out a reload that replaces the list. If the wait
     * times out, the titles are returned anyway and the caller's assertion reports them.
     */
    private static List<String> waitForTitles(RecyclerView list, String first) throws InterruptedException {
        ResultScreens.await(() -> !titles(list).isEmpty() && titles(list).get(0).equals(first));
        return titles(list);
    }

    @Test
    public void listsTheKeywordsSkusSortsThemAndOpensATappedOne() throws Exception {
        // The link carries the keyword lip and the title Lip that the screen should show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultSkuActivity.class).putExtra("key_raw_url", "xhsdiscover://search/sku?keyword=lip&title=Lip");
        ResultSkuActivity activity = Robolectric.buildActivity(ResultSkuActivity.class, intent).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.mSearchResultListContentTRv);

        List<String> shown = waitForTitles(list, "Rose lip balm ¥59");
        assertEquals("[Rose lip balm ¥59, Lip gloss ¥79]", shown.toString());
        // Searches the whole window, because the title is not in the list.
        assertTrue(hasText(activity.getWindow().getDecorView(), "Lip"));

        activity.findViewById(R.id.mSkuSortComprehensive).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the sort view shows a PopupMenu, and running menu item 2 picks the sort that the
        // next assertion checks as price-descending.
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        popup.getMenu().performIdentifierAction(2, 0);
        assertEquals("[Lip gloss ¥79, Rose lip balm ¥59]", waitForTitles(list, "Lip gloss ¥79").toString());

        // Tapping a laid-out child must start the product page, with the card's goods id as the
        // goods_id extra.
        list.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("p1", opened.getStringExtra("goods_id"));
    }
    @Test
    public void scrollingToTheEndLoadsTheNextPageAndStopsThere() throws Exception {
        // Adds 24 matching tents to the server store. With the one matching tent it already holds,
        // that makes 25: a first page of 20, then 5.
        for (int i = 0; i < 24; i++) {
            server.store().products.put("t" + i, ApiServer.o("id", "t" + i, "title", "Tent " + i, "vendor_name", "Trail store", "price", 100 + i,
                    "tags", new String[]{"camping"}, "image", "https://img.invalid/g/t" + i + ".png", "link", "lanbevio://goods/t" + i));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultSkuActivity.class).putExtra("key_raw_url", "xhsdiscover://search/sku?keyword=tent&title=Tents");
        ResultSkuActivity activity = Robolectric.buildActivity(ResultSkuActivity.class, intent).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.mSearchResultListContentTRv);
        MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
        // Waits until the first page is shown, led by "Two-person tent ¥699".
        waitForTitles(list, "Two-person tent ¥699");
        // the bar state row and the first page of 20
        assertEquals(21, adapter.getItemCount());

        // Scrolls far past the end to trigger the next page's load.
        list.scrollBy(0, 100000);
        ResultScreens.await(() -> adapter.getItemCount() != 21);
        // the other 5 tents, then the end row
        assertEquals(27, adapter.getItemCount());
        // After the 5 new tents, the last item at index 26 is the end row.
        assertTrue(adapter.getItems().get(26) instanceof LoadingItem);

        // A second scroll at the end must not load again. The sleep and idles give any such
        // request time to land before the count is rechecked.
        list.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(27, adapter.getItemCount());
    }
}
