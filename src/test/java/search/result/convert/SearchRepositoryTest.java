package search.result.convert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorvodex.net.api.XhsApi;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.List;

import lanbevio.search.model.SearchPageItem;
import lanbevio.search.model.SearchResultPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServer;

/** The note search of the search results asks the API server and reads its answer into the result models. */
@RunWith(RobolectricTestRunner.class)
public class SearchRepositoryTest {
    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = new ApiServer().start(0);
        System.setProperty(XhsApi.BASE_URL_PROPERTY, server.url());
    }

    @After
    public void stop() {
        System.clearProperty(XhsApi.BASE_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void noteSearchGivesTheNotesOfTheKeywordMostLikedFirst() {
        TestObserver<SearchResultPage> answer = SearchRepository.INSTANCE.searchNotes("lip balm", "", "popularity_descending", 1, 20,
                "explore_feed", "s1", "session", "", "", 1, 1, "", "w1", "").test();
        for (int i = 0; i < 100 && answer.valueCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        answer.assertNoErrors();
        SearchResultPage page = answer.values().get(0);
        List<String> titles = new ArrayList<>();
        for (SearchPageItem item : page.getItems()) {
            assertEquals("note", item.getModelType());
            titles.add(item.getNote().getTitle());
        }
        assertEquals(List.of("Rose lip balm review", "Everyday makeup with lip balm"), titles);
        assertEquals("2", page.getTotalCount());
        assertEquals("s1", page.getSearchId());
        assertEquals("u2", page.getItems().get(0).getNote().getUser().getId());
    }
}
