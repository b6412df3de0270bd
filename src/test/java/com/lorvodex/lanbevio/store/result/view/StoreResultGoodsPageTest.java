/*
 * Drives the store search result screen under Robolectric against the stub API server that the
 * rule starts. Each test opens StoreSearchActivity from a view intent whose URI carries a keyword
 * and a store id. Where it needs model state, it takes the activity's StoreResultGoodsModel from
 * ViewModelProvider, so it gets the same instance the screen fills. Loads finish on other threads
 * and post to the paused main looper, so each check polls through await or idle first. Every
 * opened activity is recorded so that finishScreens can close it after the test.
 */
package com.lorvodex.lanbevio.store.result.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.store.StoreSearchActivity;
import com.lorvodex.lanbevio.store.viewmodel.StoreResultGoodsModel;
import com.lorvodex.performance.track.TrackHelper;
import com.lorvodex.widgets.recyclerviewwidget.LoadMoreRecycleView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lanbevio.search.model.GoodsItem;
import search.result.goods.recommend.FilterState;
import stubs.server.ApiServerRule;

/**
 * The store's goods come under a filter bar; once the list's end is in view the next page is asked for once, and an empty
 * page ends paging; a keyword with no goods shows the empty panel; the bar's price tab sorts the goods by price.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreResultGoodsPageTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();
    /**
     * Filled by each test right after building its activity; finishScreens walks it after every
     * test, whether the test passed or failed.
     */
    private final List<StoreSearchActivity> opened = new ArrayList<>();

    /** Ends the store search session, so that the next test's screen starts its own. */
    @After
    public void finishScreens() {
        for (StoreSearchActivity activity : opened) activity.finish();
    }

    /**
     * Each round sleeps 10 ms of real time so background request threads can progress, then runs
     * 10 ms of the paused main looper so their posted results are applied; idle(50) therefore
     * gives about half a second of each.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Polls for at most 1500 rounds and asserts once at the end, so a condition that never holds
     * fails the test after roughly 15 seconds instead of hanging it.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) idle(1);
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void pagingEndsAfterAnEmptyPage() throws Exception {
        // The store id is percent-encoded in the URI; "Trail%20store" decodes to "Trail store".
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("xhsdiscover://instore_search/result?keyword=o&store_id=Trail%20store"));
        StoreSearchActivity activity = Robolectric.buildActivity(StoreSearchActivity.class, intent).setup().get();
        opened.add(activity);
        StoreResultGoodsModel model = new ViewModelProvider(activity).get(StoreResultGoodsModel.class);
        // The page number must reach 2 before the rows are read; the last assertion expects it
        // still to be 2 after the list end has been shown and a load-more fired.
        await(() -> model.getPageState().pageInfo.pageNumber == 2);
        List<Object> rows = model.getStateLiveData().getValue().getItems();
        // The filter bar row sits immediately before the ad index, so index getAdIndex() - 1 must
        // hold a FilterState.
        assertTrue(rows.get(model.getAdIndex() - 1) instanceof FilterState);

        // Gives any load started by the list's end coming into view time to finish, so the
        // explicit load-more below meets the settled paging state.
        idle(50);
        LoadMoreRecycleView list = activity.findViewById(R.id.mSearchResultListContentTRv);
        // Fires the list's load-more status by hand, the same signal that scrolling to the end
        // would give.
        list.showLoadStatus(TrackHelper.pageLoadMore());
        idle(50);
        // An unchanged page number shows that the load-more made no further page request.
        assertEquals(2, model.getPageState().pageInfo.pageNumber);
    }

    @Test
    public void aKeywordWithNoGoodsShowsTheEmptyPanel() throws Exception {
        // The stub data has no goods for this keyword in this store, so the result list stays
        // empty.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("xhsdiscover://instore_search/result?keyword=zzqx&store_id=Trail%20store"));
        StoreSearchActivity activity = Robolectric.buildActivity(StoreSearchActivity.class, intent).setup().get();
        opened.add(activity);
        View panel = activity.findViewById(R.id.mResultListEmptyOrNetErrorView);
        // The empty panel and the network-error panel share one container; once it is visible, the
        // next two asserts tell which child is showing.
        await(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.mGlobalStatusEmpty).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.mGlobalStatusNetError).getVisibility());
    }

    /**
     * Collects, in list order, the titles of only the GoodsItem rows, skipping the filter bar and
     * any other row types. It reads the live data's current value, so it reflects only states
     * already posted on the main looper.
     */
    private static List<String> goods(StoreResultGoodsModel model) {
        List<String> titles = new ArrayList<>();
        for (Object row : model.getStateLiveData().getValue().getItems()) if (row instanceof GoodsItem) titles.add(((GoodsItem) row).getTitle());
        return titles;
    }

    @Test
    public void thePriceTabSortsByPrice() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("xhsdiscover://instore_search/result?keyword=o&store_id=Trail%20store"));
        StoreSearchActivity activity = Robolectric.buildActivity(StoreSearchActivity.class, intent).setup().get();
        opened.add(activity);
        StoreResultGoodsModel model = new ViewModelProvider(activity).get(StoreResultGoodsModel.class);
        // For keyword "o", the stub data yields two goods in this store, listed here in their
        // unsorted order.
        await(() -> goods(model).size() == 2);
        assertEquals(List.of("Two-person tent", "Folding stove"), goods(model));

        // Tapping the price tab asks for the list again with a new sort; the rows are replaced
        // asynchronously, so the wait keys on the first title changing.
        activity.findViewById(R.id.mSearchGoodExternalFilterTvPrice).performClick();
        await(() -> goods(model).get(0).equals("Folding stove"));
        assertEquals(List.of("Folding stove", "Two-person tent"), goods(model));
        // The chosen sort is also kept in the page state as "price_asc".
        assertEquals("price_asc", model.getPageState().getSortType());
    }
}
