package search.result.convert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.List;

import lanbevio.search.model.SearchPageItem;
import lanbevio.search.model.SearchResultPage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServerRule;

/** The note search of the search results asks the API server and reads its answer into the result models. */
@RunWith(RobolectricTestRunner.class)
public class SearchRepositoryTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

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
