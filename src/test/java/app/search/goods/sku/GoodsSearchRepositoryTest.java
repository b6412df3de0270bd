package app.search.goods.sku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.search.loading.LoadingItem;

import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterTagGroup;

import io.reactivex.observers.TestObserver;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lanbevio.search.model.SearchGoodsItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServerRule;

/** Goods found by a query come with the query's filter groups; choosing a tag narrows the goods to those carrying it. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchRepositoryTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    private static List<List<Object>> await(TestObserver<List<Object>> observer, int count) throws InterruptedException {
        for (int i = 0; i < 300 && observer.valueCount() < count && observer.errorCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        observer.assertNoErrors();
        assertEquals(count, observer.valueCount());
        return observer.values();
    }

    private static List<String> titles(List<Object> items) {
        List<String> out = new ArrayList<>();
        for (Object item : items) if (item instanceof SearchGoodsItem) out.add(((SearchGoodsItem) item).getTitle());
        return out;
    }

    @Test
    public void findsGoodsByQueryAndNarrowsThemByAChosenFilterTag() throws Exception {
        List<Object> goods = null;
        List<ResultSkuFilterTagGroup> groups = null;
        for (List<Object> part : await(GoodsSearchRepository.INSTANCE.searchGoodsWithFilters("trail", "", 1, 20, "", "search", "s1", 0, 0).test(), 2)) {
            if (part.size() == 1 && part.get(0) instanceof List) groups = (List<ResultSkuFilterTagGroup>) part.get(0);
            else goods = part;
        }
        assertEquals(List.of("Two-person tent", "Folding stove"), titles(goods));
        assertTrue(goods.get(goods.size() - 1) instanceof LoadingItem);

        for (ResultSkuFilterTag tag : groups.get(0).getFilterTags()) tag.setSelected("food".equals(tag.getId()));
        String filters = SkuFilterJsonKt.buildSkuFilterJson(groups, false, false);
        List<Object> narrowed = await(GoodsSearchRepository.INSTANCE.searchGoods("trail", filters, 1, 20, "", "search", "s1", 0, 0).test(), 1).get(0);
        assertEquals(List.of("Folding stove"), titles(narrowed));
    }
}
