/*
 * Builds the pre-query page through TrendingBuilder in a bare host activity and observes the three
 * channels it drives: queryRelay for the fallback word, actionDataSingle for searches and
 * actionStream for page switches. The server store and the shared history are seeded before the
 * build, so the first load already reflects them. TestObservers subscribe before the build and
 * record every emission. The test then pumps the main looper until both the fallback word and the
 * history tags have arrived.
 */
package app.search.trending.history;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.share.search.page.data.ExpandStatus;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.lanbevio.entities.SearchConfigBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.Unit;
import lanbevio.search.core.SearchHistoryManager;
import lanbevio.search.model.SearchActionType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import search.model.HistoryTag;
import search.model.SearchPageType;
import search.page.FeedSource;
import search.page.RecommendPosition;
import search.result.page.ResultType;
import stubs.server.ApiServerRule;

/**
 * The trending page of the search screen (before a query): the search history and the trending
 * words; tapping a history word searches it, and the first trending word becomes the fallback.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendingBuilderTest {
    /**
     * The stub server that serves the trending words, including the count set on "face mask"
     * below.
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** Stands for the global search screen that hosts the page. */
    public static class HostActivity extends XhsActivity {
    }

    @Test
    public void historyAndTrendingShowAndAHistoryTapSearches() throws Exception {
        // Gives "face mask" a searches count of 9 before loading; the test then expects it as the
        // fallback word.
        server.store().words.get("face mask").addProperty("searches", 9);
        // Writes "lipstick" into the shared history singleton before the build, so it is the first
        // tag the page shows.
        SearchHistoryManager.addHistoryTag$default(SearchHistoryManager.instance, new HistoryTag("lipstick", 0, null, null, 0, null, 62, null), null, 2, null);
        XhsActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        BehaviorSubject<Pair<SearchPageType, Object>> pages = BehaviorSubject.create();
        PublishSubject<SearchActionData> searches = PublishSubject.create();
        // Subscribed before the build: a PublishSubject does not replay, so anything sent earlier
        // would be lost.
        TestObserver<SearchActionData> searchesSeen = searches.test();
        PublishSubject<String> firstWord = PublishSubject.create();
        TestObserver<String> firstWordSeen = firstWord.test();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        TrendingLinker linker = new TrendingBuilder(new TrendingBuilder.TrendingDependency() {
            public XhsActivity activity() { return activity; }
            public Observable<Unit> historyEvents() { return Observable.never(); }
            public Observable<Pair<RecommendPosition, FeedSource>> stackChangeStream() { return Observable.never(); }
            public BehaviorSubject<Pair<SearchPageType, Object>> actionStream() { return pages; }
            public Observer<SearchActionData> actionDataSingle() { return searches; }
            public Observable<ResultType> pageInfoStream() { return Observable.never(); }
            public BehaviorSubject<ExpandStatus> filterRelay() { return BehaviorSubject.create(); }
            public Observer<Unit> closeSingle() { return PublishSubject.create(); }
            public BehaviorSubject<Pair<RecommendPosition, SearchConfigBean>> configRelay() { return BehaviorSubject.create(); }
            public PublishSubject<String> queryRelay() { return firstWord; }
            public RecommendPosition getStackType() { return RecommendPosition.BELOW_RESULT; }
        }).build(parent);
        parent.addView(linker.getView());
        linker.dispatchAttach(null);
        ViewGroup tags = linker.getView().findViewById(R.id.mFlowLayout);
        // Up to 300 rounds of 10 ms; the loop continues while either the fallback word or the
        // history tags are missing.
        for (int i = 0; i < 300 && (firstWordSeen.valueCount() == 0 || tags.getChildCount() == 0); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        firstWordSeen.assertValue("face mask");
        assertEquals("lipstick", ((TextView) tags.getChildAt(0)).getText().toString());

        // A single idle of the main looper is enough for the click's search to be emitted.
        tags.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        searchesSeen.assertValueCount(1);
        assertEquals("lipstick", searchesSeen.values().get(0).getKeyword());
        // The search is tagged as coming from history, and the page stream's latest value switches
        // to the result page.
        assertEquals(SearchActionType.HISTORY, searchesSeen.values().get(0).getWordFrom());
        assertEquals(SearchPageType.SEARCH_RESULT, pages.getValue().getFirst());
    }
}
