/*
 * Two checks on SearchRepository. The first runs a note search against the ApiServerRule server
 * and checks how the answer is read into a SearchResultPage. Every item should be a note model,
 * with titles in order, the total as a string, the search id passed back and the first note's
 * user. The second points the API base URL at a bare JDK HttpServer that records each raw query
 * string and answers with an empty JSON array. This shows how getNoteRecommendInfo puts its
 * parameters into the request.
 */
package search.result.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import com.lorvodex.net.api.XhsApi;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.observers.TestObserver;

import java.net.InetSocketAddress;

import java.util.ArrayList;
import java.util.List;

import lanbevio.search.model.OneBoxBean;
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
        // Waits only for the first value, not for completion, with up to 100 steps of 50 ms of
        // looper time.
        for (int i = 0; i < 100 && answer.valueCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        // A failed request would leave no value, so the test checks for errors before reading the
        // page.
        answer.assertNoErrors();
        SearchResultPage page = answer.values().get(0);
        List<String> titles = new ArrayList<>();
        for (SearchPageItem item : page.getItems()) {
            // Every item must be of model type "note"; any other type fails the test here rather
            // than giving a null note below.
            assertEquals("note", item.getModelType());
            titles.add(item.getNote().getTitle());
        }
        assertEquals(List.of("Rose lip balm review", "Everyday makeup with lip balm"), titles);
        // The total comes back as the string "2", matching the two notes listed.
        assertEquals("2", page.getTotalCount());
        // The search id "s1" passed in is read back from the answer.
        assertEquals("s1", page.getSearchId());
        assertEquals("u2", page.getItems().get(0).getNote().getUser().getId());
    }

    @Test
    public void theRecommendationsOfASearchCarryItsApiExtraInTheApiExtraSlot() throws Exception {
        List<String> asked = new ArrayList<>();
        // Port 0 lets the system choose a free port, which is read back when the base URL is
        // built.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            // The raw query keeps the parameters exactly as they were encoded in the request.
            asked.add(exchange.getRequestURI().getRawQuery());
            // The length 2 is the byte count of the "[]" body written next.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("[]".getBytes());
            exchange.close();
        });
        http.start();
        // Sets the base URL that XhsApi reads, so this request goes to the local server instead of
        // ApiServerRule's.
        System.setProperty(XhsApi.BASE_URL_PROPERTY, "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        // "AX1" is passed as the api extra value, the one the assertion looks for in the request.
        TestObserver<List<OneBoxBean>> answer = SearchRepository.getNoteRecommendInfo$default(SearchRepository.INSTANCE, "rosa", "s1", "", null, "AX1", 8, null).test();
        for (int i = 0; i < 100 && answer.valueCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        // stop(0) shuts the server at once without waiting for open exchanges.
        http.stop(0);
        // api_extra=AX1 must be followed directly by the preview_ad parameter. The recorded query
        // is used as the failure message.
        assertTrue(asked.get(0), asked.get(0).contains("api_extra=AX1&preview_ad="));
    }
}
