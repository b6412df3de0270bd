/*
 * Builds the goods tab the way the result page does and drives it through its dependency streams,
 * while the rule's API server answers with goods, coupons, ads and filters. openTabAndSearch must
 * run first in every test: it fills activity, list and adapter, and sends the query through
 * actions. columnSwitches feeds resetEvents, and arrangementsSent records every layout the tab
 * reports, so the last entry is the current layout. The polling helpers idle the main looper and
 * return quietly on timeout, so the assertions that follow them report any failure. Row lookups
 * read only views that are laid out, so tests call layOut before searching rows.
 */
package app.search.result.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.search.page.result.arrangement.GoodsArrangement;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import lanbevio.search.model.GoodsItem;
import lanbevio.search.model.SearchActionType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import search.model.SearchInputAction;
import search.result.feedback.SortFilterState;
import search.result.goods.recommend.FilterOption;
import app.search.filter.vendor.VendorList;
import app.search.loading.EmptyPlaceholderItem;
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterDataWrapper;
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTagGroup;
import search.result.page.ResultItemViewScrollBean;
import search.result.page.ResultType;
import stubs.server.ApiServerRule;
import stubs.server.ApiStore;

/** The goods tab of the search result: a query shows the server's goods as cards; a sort asks again in that order. */
@RunWith(RobolectricTestRunner.class)
public class GoodsBuilderTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** Stands for the global search screen that hosts the result tabs. */
    public static class HostActivity extends XhsActivity {
    }

    private static List<String> goodsTitles(MultiTypeAdapter adapter) {
        List<String> out = new ArrayList<>();
        // Only GoodsItem rows count, in adapter order, so the vendor row, sort row and other rows
        // never disturb the title comparisons.
        for (Object item : adapter.getItems()) if (item instanceof GoodsItem) out.add(((GoodsItem) item).getTitle());
        return out;
    }

    /** The sort row (under the vendor row, when the query's stores have one). */
    private static SortFilterState sortRow(MultiTypeAdapter adapter) {
        for (Object item : adapter.getItems()) if (item instanceof SortFilterState) return (SortFilterState) item;
        // Fails the test with a message when the list has no sort row.
        throw new AssertionError("no sort row");
    }

    /** Runs the main looper until done holds (up to 3 s). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // 300 rounds of 10 ms; returns quietly after that, so the assertions that follow carry the
        // failure.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * These three are null until openTabAndSearch fills them.
     */
    private XhsActivity activity;
    private RecyclerView list;
    private MultiTypeAdapter adapter;
    /**
     * A BehaviorSubject replays its latest search to any subscriber that arrives after the search
     * was sent.
     */
    private final BehaviorSubject<SearchActionData> actions = BehaviorSubject.create();
    private final PublishSubject<Unit> columnSwitches = PublishSubject.create();
    /**
     * Every arrangement the tab sends to its stateEvents observer, oldest first.
     */
    private final List<GoodsArrangement> arrangementsSent = new ArrayList<>();

    /** The goods tab as the result page builds it, shown, with the query sent to it; its list and adapter in the fields. */
    private ResultGoodsRouter openTabAndSearch(String query) {
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        PublishSubject<GoodsArrangement> arrangements = PublishSubject.create();
        // Subscribed before build, so no arrangement the tab sends while it is built is missed.
        arrangements.subscribe(arrangementsSent::add);
        ResultGoodsRouter router = new GoodsBuilder(new GoodsBuilder.GoodsDependency() {
            public XhsActivity activity() { return activity; }
            // Streams the tests do not drive stay silent through Observable.never().
            public Observable<ResultType> getNoteUpdates() { return Observable.never(); }
            public Observable<SearchActionData> getActionEvents() { return actions; }
            // A new subject on each call, so track events go nowhere.
            public PublishSubject<SearchInputAction> getTrackEvents() { return PublishSubject.create(); }
            public Observable<ResultItemViewScrollBean> getStateEvents() { return Observable.never(); }
            public Observer<GoodsArrangement> stateEvents() { return arrangements; }
            public Observable<Integer> getPageIndexEvents() { return Observable.never(); }
            public Observable<Unit> getRefreshEvents() { return Observable.never(); }
            public Observable<Unit> resetEvents() { return columnSwitches; }
        }).build(parent);
        // The view goes into the parent first, then it is attached and made visible, and only then
        // is the search sent.
        parent.addView(router.getView());
        router.dispatchAttach(null);
        router.getView().onVisibilityChanged(true);
        // A CONFIRM action carries the query, as if the user submitted it.
        actions.onNext(new SearchActionData(query, SearchActionType.CONFIRM, "w1"));
        list = router.getView().findViewById(R.id.mSearchResultListContentTRv);
        // The list's adapter is a MultiTypeAdapter, which holds every row type of the tab.
        adapter = (MultiTypeAdapter) list.getAdapter();
        return router;
    }

    /** The tab with the query "lip", once its two goods are in. */
    private ResultGoodsRouter searchLip() throws InterruptedException {
        ResultGoodsRouter router = openTabAndSearch("lip");
        awaitGoods(List.of("Rose lip balm", "Lip gloss"));
        return router;
    }

    private void awaitGoods(List<String> titles) throws InterruptedException {
        // List equality checks order as well, so a reorder only passes once the new order is in.
        await(() -> goodsTitles(adapter).equals(titles));
    }

    /** The tab with the query "s", once its goods are in. */
    private ResultGoodsRouter searchS() throws InterruptedException {
        ResultGoodsRouter router = openTabAndSearch("s");
        // Any goods will do for "s"; the filter tests depend only on there being several.
        await(() -> !goodsTitles(adapter).isEmpty());
        return router;
    }

    /** The view of that id in the first row of the list that has one. */
    private static View rowView(RecyclerView list, int id) {
        // Only children the RecyclerView has created are searched, so the list has to be laid out
        // first.
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).findViewById(id) != null) return list.getChildAt(i).findViewById(id);
        throw new AssertionError("no row shows " + id);
    }

    private static void layOut(View view) {
        // Exact 1080 × 1920 specs plus a layout pass make the RecyclerView create its child rows;
        // without them getChildCount is 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The first coupon's claim button, laid out. */
    private static TextView claimButton(RecyclerView coupons) {
        layOut(coupons);
        return coupons.getChildAt(0).findViewById(R.id.receiveCouponTv);
    }

    @Test
    public void aQueryShowsGoodsCardsAndASortReordersThem() throws Exception {
        ResultGoodsRouter router = searchLip();
        assertEquals(List.of("Rose lip balm", "Lip gloss"), goodsTitles(adapter));

        // The cards are on screen, with the sort row above them.
        layOut(list);
        // Titles read from the bound card views, which shows the goods are on screen and not only
        // in the adapter.
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.mSearchGoodTvTitle);
            if (title != null) shown.add(title.getText().toString());
        }
        assertEquals(List.of("Rose lip balm", "Lip gloss"), shown);
        // Price high to low from the sort row: the goods come again in that order.
        router.getController().onTagRemoved(SortFilterState.PRICE_DESC, sortRow(adapter), 0);
        // Price high to low swaps the two lip goods.
        awaitGoods(List.of("Lip gloss", "Rose lip balm"));
        assertEquals(List.of("Lip gloss", "Rose lip balm"), goodsTitles(adapter));
    }

    @Test
    public void theSalesTabListsTheBestSellersFirst() throws Exception {
        openTabAndSearch("o");
        // The query "o" matches five goods, in the server's default order.
        awaitGoods(List.of("Rose lip balm", "Silk face mask", "Two-person tent", "Folding stove", "Lip gloss"));
        layOut(list);
        // The sales-amount entry in the filter row asks for the goods by sales.
        rowView(list, R.id.mSearchGoodExternalFilterTvSortAmount).performClick();
        awaitGoods(List.of("Lip gloss", "Rose lip balm", "Silk face mask", "Folding stove", "Two-person tent"));
        assertEquals(List.of("Lip gloss", "Rose lip balm", "Silk face mask", "Folding stove", "Two-person tent"), goodsTitles(adapter));
    }

    @Test
    public void aGoodsAdShowsAsAnAdCard() throws Exception {
        // Registered before the search, so the query's answer already carries g5 as ad ad-g5.
        server.store().goodsAd("g5", "ad-g5");
        searchLip();
        layOut(list);
        // The ad card uses the ads module's R, and it is titled Lip gloss.
        assertEquals("Lip gloss", ((TextView) rowView(list, com.lorvodex.ads.R.id.adsTitleText)).getText().toString());
    }

    @Test
    public void theKeywordsCouponsShowAtTheBottomAndATapClaimsOne() throws Exception {
        ResultGoodsRouter router = openTabAndSearch("lip");
        await(() -> {
            // Looked up again on each poll, because the coupon list may not exist until the
            // coupons arrive.
            RecyclerView shown = router.getView().findViewById(R.id.couponListView);
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getItemCount() > 0;
        });
        RecyclerView coupons = router.getView().findViewById(R.id.couponListView);
        // The server has three coupons for the keyword lip.
        assertEquals(3, coupons.getAdapter().getItemCount());
        assertEquals("Claim", claimButton(coupons).getText().toString());

        // A tap on the whole first coupon row claims it.
        coupons.getChildAt(0).performClick();
        await(() -> "Claimed".contentEquals(claimButton(coupons).getText()));
        assertEquals("Claimed", claimButton(coupons).getText().toString());
        // The server marked coupon k1 as claimed by its signed-in user.
        assertTrue(ApiStore.marked(server.store().coupons.get("k1"), "claimed", server.store().me));
    }

    @Test
    public void aFilterTagNarrowsTheGoodsAndNoGoodsShowsTheEmptyRow() throws Exception {
        ResultGoodsRouter router = searchS();
        // More than one result, so the narrowing below shows.
        assertTrue(goodsTitles(adapter).size() > 1);
        // The filter groups of the query, as the sort row holds them for the filter bars.
        ResultGoodsFilterTagGroup group = sortRow(adapter).getFilters().get(0);
        ResultGoodsFilterTag mask = null;
        for (ResultGoodsFilterTag tag : group.getFilterTags()) if (tag.getId().equals("mask")) mask = tag;

        // The controller call a filter bar makes when the mask tag is tapped.
        router.getController().onTagClick(mask, 1, 0, group);
        awaitGoods(List.of("Silk face mask"));
        assertEquals(List.of("Silk face mask"), goodsTitles(adapter));

        // A new query with no matches replaces the filtered list.
        actions.onNext(new SearchActionData("no such goods", SearchActionType.CONFIRM, "w2"));
        // With no goods, the empty placeholder is the list's only row.
        await(() -> adapter.getItems().size() == 1 && adapter.getItems().get(0) instanceof EmptyPlaceholderItem);
        assertEquals(1, adapter.getItems().size());
        assertTrue(adapter.getItems().get(0) instanceof EmptyPlaceholderItem);
    }

    @Test
    public void aFilterOptionRowShowsItsDescription() throws Exception {
        searchLip();
        // Replaces the server's rows directly; notifyDataSetChanged makes the next layout bind the
        // new row.
        adapter.setItems(List.of(new FilterOption("Only goods in stock", false)));
        adapter.notifyDataSetChanged();
        layOut(list);
        // A filter option row's root view is itself the TextView.
        assertEquals("Only goods in stock", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void theToolbarsColumnSwitchShowsOneColumnCards() throws Exception {
        searchLip();
        // After the search the tab reports a two-column layout.
        assertFalse(arrangementsSent.get(arrangementsSent.size() - 1).isSingleColumn());

        columnSwitches.onNext(Unit.INSTANCE);
        await(() -> arrangementsSent.get(arrangementsSent.size() - 1).isSingleColumn());
        layOut(list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // One-column cards use a different title view id from the two-column ones.
            TextView title = list.getChildAt(i).findViewById(R.id.mResultGoodsVerticalTvTitle);
            if (title != null) shown.add(title.getText().toString());
        }
        assertEquals(List.of("Rose lip balm", "Lip gloss"), shown);
        assertTrue(arrangementsSent.get(arrangementsSent.size() - 1).isSingleColumn());
    }

    @Test
    public void theQuerysStoresShowInTheVendorRowAndATapOpensTheStore() throws Exception {
        searchLip();
        // The vendor row is the first row, above the sort row.
        assertTrue(adapter.getItems().get(0) instanceof VendorList);
        layOut(list);
        RecyclerView vendors = (RecyclerView) rowView(list, R.id.recommendVendorRecyclerView);
        // The nested vendor list needs its own layout pass before its children exist.
        layOut(vendors);
        assertEquals(1, vendors.getChildCount());

        // Rosa store sells both goods; its event banner opens the store's own search.
        vendors.getChildAt(0).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The store's name goes into the link URL-encoded, so its space becomes %20.
        assertEquals("xhsdiscover://instore_search/result?store_id=Rosa%20store", store.getDataString());
    }

    @Test
    public void aRecommendedWordOpensAGoodsSearchForIt() throws Exception {
        searchLip();
        layOut(list);
        TextView word = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup words = list.getChildAt(i).findViewById(R.id.relatedFrameLayout);
            // Keeps the first word of the last row that has related words.
            if (words != null && words.getChildCount() > 0) word = (TextView) words.getChildAt(0);
        }
        assertEquals("lip balm", word.getText().toString());

        word.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        // The word starts a new global search for that keyword, targeted at goods.
        assertEquals("com.lorvodex.lanbevio.search.GlobalSearchActivity", search.getComponent().getClassName());
        assertEquals("lip balm", search.getStringExtra("keyword"));
        assertEquals("goods", search.getStringExtra("target_search"));
    }

    @Test
    public void theFilterButtonOpensTheDrawerAndItsPicksNarrowTheGoods() throws Exception {
        ResultGoodsRouter router = searchS();
        layOut(list);
        rowView(list, R.id.mSearchGoodExternalFilterRlFilter).performClick();
        Intent drawer = shadowOf(activity).getNextStartedActivity();
        // The filter drawer is a separate activity, and it receives the current filters under
        // outter_data.
        assertEquals("com.lorvodex.lanbevio.search.result.goods.right_filter.ResultGoodsRightFilterActivity", drawer.getComponent().getClassName());
        ResultGoodsFilterDataWrapper picks = drawer.getParcelableExtra("outter_data");
        // Selects only the mask tag of the first group, deselecting the others.
        for (ResultGoodsFilterTag tag : picks.getGoodFilters().get(0).getFilterTags()) tag.setSelected(tag.getId().equals("mask"));

        // The drawer answers with the picks; the goods come again under them.
        router.dispatchActivityResult(ResultGoodsPage.RIGHT_FILTER_REQUEST, android.app.Activity.RESULT_OK, new Intent().putExtra("outter_data", picks));
        awaitGoods(List.of("Silk face mask"));
        assertEquals(List.of("Silk face mask"), goodsTitles(adapter));
    }
}
