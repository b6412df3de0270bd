/*
 * Runs UserResultRepository under Robolectric against the API server that ApiServerRule provides.
 * A search for "Leo" gives rows with the recommended block first, the found user next and a
 * loading row last. Toggling follow on the first recommended user must then show in the returned
 * list and be marked in the server store. The await helper turns the Rx results into plain values
 * by driving the main looper until one arrives.
 */
package search.result.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.DiffUtil;

import app.apm.trace.SnsRequestReporter;
import app.search.loading.LoadingItem;


import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import java.time.Duration;
import java.util.List;

import kotlin.Pair;

import lanbevio.search.model.SearchRecommendUserBean;
import lanbevio.search.model.SearchUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServerRule;
import stubs.server.ApiStore;

/** The user results of a query list the found users under the recommended ones, and following one of them reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class UserResultRepositoryTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * Runs at most 200 rounds, and each round sleeps 10 ms and then idles the main looper for 10
     * ms. Work posted to the main thread therefore runs, and the wait is about two seconds at
     * most. If the wait runs out, get(0) throws and fails the test. Only the first emitted value
     * is returned.
     */
    private static <T> T await(TestObserver<T> observer) throws InterruptedException {
        for (int i = 0; i < 200 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    @Test
    public void aQueryListsTheUserAndFollowingTheRecommendedUserIsKept() throws Exception {
        UserResultRepository repository = new UserResultRepository();
        PublishSubject<SnsRequestReporter.ApmSearchResultType> apm = PublishSubject.create();
        // The apm subject is never fed or read here. Only the first part of the emitted result,
        // the row list, is checked.
        List<Object> rows = await(repository.loadSearchResult("Leo", true, apm).test()).getFirst();

        // Three rows are expected: the recommended block at 0, the found user u2 (not followed
        // yet) at 1 and a loading item at 2.
        assertEquals(3, rows.size());
        SearchRecommendUserBean recommended = (SearchRecommendUserBean) rows.get(0);
        SearchUser leo = (SearchUser) rows.get(1);
        assertEquals("u2", leo.getId());
        assertFalse(leo.getFollowed());
        assertTrue(rows.get(2) instanceof LoadingItem);

        // Following must flip the flag on the first entry of the returned list and also mark u2
        // under "follows" in the server store. u2 is the same id as the found row.
        Pair<List<SearchUser>, DiffUtil.DiffResult> followed = await(repository.toggleFollow(recommended.getUsers().get(0)).test());
        assertTrue(followed.getFirst().get(0).getFollowed());
        assertTrue(ApiStore.marked(server.store().me(), "follows", "u2"));
    }
}
