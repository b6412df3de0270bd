/*
 * Checks TrendingRepository.fetchTrendingPage against the stubbed server. The emitted page list
 * must hold the trending words followed by a billboard banner, and the result type reported to the
 * given subject must be success. The page can arrive in more than one emission, so the test polls
 * until a second value appears and checks only the last one.
 */
package lanbevio.trending.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import app.apm.trace.SnsRequestReporter.ApmSearchResultType;
import app.search.rank.BillboardData;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;
import lanbevio.search.model.SearchTrending;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.ApiServerRule;

/** The trending page's data: the most searched words first, then the billboard's banner. */
@RunWith(RobolectricTestRunner.class)
public class TrendingRepositoryTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void trendingPageHoldsMostSearchedWordsThenTheBanner() throws Exception {
        // Tent gets five searches, and the test expects it to head the query list.
        server.store().words.get("tent").addProperty("searches", 5);
        PublishSubject<ApmSearchResultType> results = PublishSubject.create();
        // The observer subscribes before the fetch so the PublishSubject's result report is
        // caught.
        TestObserver<ApmSearchResultType> resultSeen = results.test();
        TestObserver<List<Object>> pages = new TrendingRepository().fetchTrendingPage(results).test();
        // Up to 300 rounds of 10 ms, idling the main looper each time, stopping once two pages
        // have arrived. If fewer arrive, the last one received is checked. If none arrive, taking
        // index -1 throws.
        for (int i = 0; i < 300 && pages.valueCount() < 2; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        List<Object> page = pages.values().get(pages.valueCount() - 1);
        assertEquals(2, page.size());
        SearchTrending queries = (SearchTrending) page.get(0);
        assertEquals("tent", queries.getQueries().get(0).getTitle());
        BillboardData banner = (BillboardData) page.get(1);
        assertEquals("banner", banner.getType());
        assertEquals("Hot this week", banner.getTitle());
        resultSeen.assertValue(ApmSearchResultType.RESULT_SUCCESS);
        assertTrue(banner.getImageInfo().getUrl().length() > 0);
    }
}
