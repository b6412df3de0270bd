/*
 * Checks GoodsSearchCombiner.searchGoods against the stubbed server. One emitted bundle must carry
 * the goods list, the recommended goods and the filter groups, and a filter JSON that names a tag
 * must narrow the goods. await polls until a value or an error arrives, then demands exactly one
 * value and no error, so each search is expected to emit exactly once.
 */
package search.goods.combine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.search.goods.SearchGoodsBundle;

import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTag;

import io.reactivex.observers.TestObserver;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lanbevio.search.model.GoodsItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServerRule;

/** A goods search brings the goods, the recommendations and the filter groups in one bundle; a chosen tag narrows the goods. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchCombinerTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    private static SearchGoodsBundle await(TestObserver<SearchGoodsBundle> observer) throws InterruptedException {
        // Up to 300 rounds. Each round, idleFor advances the main looper's clock by 10 ms, so
        // tasks posted there with a delay also run, not only those already due.
        for (int i = 0; i < 300 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        observer.assertNoErrors();
        // An error or an extra emission fails here rather than in the caller.
        observer.assertValueCount(1);
        return observer.values().get(0);
    }

    private static List<String> titles(SearchGoodsBundle bundle) {
        List<String> out = new ArrayList<>();
        // Titles are collected in list order, so the asserts check order as well as content.
        for (GoodsItem item : bundle.getGoods().items) out.add(item.getTitle());
        return out;
    }

    @Test
    public void bundlesGoodsRecommendationsAndFiltersAndNarrowsByATag() throws Exception {
        // Searches lip with an empty filter string. The server is expected to return the two lip
        // goods in this order.
        SearchGoodsBundle bundle = await(new GoodsSearchCombiner().searchGoods("lip", "", 1, 20, "", "search", "s1", 0, null).test());
        assertEquals(List.of("Rose lip balm", "Lip gloss"), titles(bundle));
        assertFalse(bundle.getRecommendGoods().isEmpty());
        List<String> tags = new ArrayList<>();
        // Only the first filter group's tag ids are checked, in their order.
        for (ResultGoodsFilterTag tag : bundle.getSearchGoodsFilters().getFilterGroups().get(0).getFilterTags()) tags.add(tag.getId());
        assertEquals(List.of("makeup", "lips"), tags);

        // The filter string is a JSON array holding one tags entry that names mask; with query s,
        // the result narrows to the single mask goods.
        SearchGoodsBundle narrowed = await(new GoodsSearchCombiner().searchGoods("s", "[{\"type\":\"tags\",\"tags\":[\"mask\"]}]", 1, 20, "", "search", "s2", 0, null).test());
        assertEquals(List.of("Silk face mask"), titles(narrowed));
    }
}
