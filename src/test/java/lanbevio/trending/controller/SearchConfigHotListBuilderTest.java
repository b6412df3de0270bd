/*
 * Builds the search page's hot list with SearchConfigHotListBuilder against a stubbed API server
 * whose store is seeded with search counts per word. The test then checks three things: the first
 * word the list reports, the first cell it shows, and the search a tap on that cell starts. The
 * dependency wires subjects both ways: the keyword subject carries the first word out, and the
 * state subject receives the search action a tap produces. Loading is asynchronous, so the test
 * polls the main looper until the keyword arrives. It then measures and lays out the outer list
 * and the inner grid by hand so their cells exist.
 */
package lanbevio.trending.controller;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.SearchConfigBean;

import io.reactivex.Observer;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import lanbevio.search.model.SearchActionType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import search.page.RecommendPosition;
import search.page.TrendingSearchAction;
import stubs.server.ApiServerRule;

/** The trending hot list of the search page: the most searched words show, a tap searches one. */
@RunWith(RobolectricTestRunner.class)
public class SearchConfigHotListBuilderTest {
    /**
     * The rule provides the stubbed server for each test, and its store is what the test seeds
     * below.
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** Stands for the global search screen that hosts the list. */
    public static class HostActivity extends XhsActivity {
    }

    @Test
    public void trendingWordsShowAndATapSearchesIt() throws Exception {
        // Camping gets seven searches, and the test expects it as the first word because words are
        // ordered most searched first.
        server.store().words.get("camping").addProperty("searches", 7);
        XhsActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        BehaviorSubject<TrendingSearchAction> searches = BehaviorSubject.create();
        PublishSubject<String> firstWord = PublishSubject.create();
        // This observer subscribes before the list loads because firstWord is a PublishSubject and
        // replays nothing.
        TestObserver<String> firstWordSeen = firstWord.test();
        PublishSubject<Pair<RecommendPosition, String>> firstWordOfPosition = PublishSubject.create();
        FrameLayout parent = new FrameLayout(activity);
        // setContentView puts the parent into the activity's window, so the list sits in a real
        // view hierarchy.
        activity.setContentView(parent);
        TrendingPageRouter linker = new SearchConfigHotListBuilder(new SearchConfigHotListBuilder.Dependency() {
            public XhsActivity activity() { return activity; }
            public BehaviorSubject<TrendingSearchAction> stateSubject() { return searches; }
            public PublishSubject<String> keywordSubject() { return firstWord; }
            public RecommendPosition config() { return RecommendPosition.BELOW_RESULT; }
            public Observer<Pair<RecommendPosition, String>> configWithKeyword() { return firstWordOfPosition; }
            // Each call returns a fresh BehaviorSubject, since this test reads nothing from the
            // config stream.
            public BehaviorSubject<Pair<RecommendPosition, SearchConfigBean>> configSubject() { return BehaviorSubject.create(); }
        }).build(parent);
        parent.addView(linker.getView());
        linker.dispatchAttach(null);
        RecyclerView list = linker.getView();
        // Polls up to 300 times, 10 ms apart (about three seconds), idling the main looper each
        // round so results posted from the background reach the subjects. The loop stops as soon
        // as the first word has been seen.
        for (int i = 0; i < 300 && firstWordSeen.valueCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        firstWordSeen.assertValue("camping");

        // The words section comes first; its grid holds the words, most searched first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Measuring and laying out at 1080 by 1920 creates the outer list's children, so
        // getChildAt(0) is the first section.
        list.layout(0, 0, 1080, 1920);
        RecyclerView words = list.getChildAt(0).findViewById(R.id.recyView);
        // The inner grid is measured AT_MOST in height so it can wrap its content. It is then laid
        // out so that findViewByPosition(0) returns a bound cell rather than null.
        words.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        words.layout(0, 0, 1080, 1920);
        View firstCell = words.getLayoutManager().findViewByPosition(0);
        assertEquals("camping", ((TextView) firstCell.findViewById(R.id.title)).getText().toString());

        // The click is handled synchronously, so the next assertions read the state subject's
        // latest value without idling the looper.
        firstCell.performClick();
        assertEquals("camping", searches.getValue().getQuery());
        assertEquals(SearchActionType.TRENDING, searches.getValue().getSearchWordFrom());
    }
}
