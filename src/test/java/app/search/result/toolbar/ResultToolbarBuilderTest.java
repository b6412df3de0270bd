/*
 * Builds the result toolbar through ResultToolbarBuilder with a dependency that supplies three
 * streams. Its input stream gives the query "lipstick", its event subject keeps the last page
 * navigation, and its track subject carries toolbar actions. After attach, the test taps the
 * query, the clear button and the back button in turn, idling the main looper after each. It then
 * checks the navigation pair left in the subject and the three tracked actions, in order.
 */
package app.search.result.toolbar;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.search.page.result.arrangement.GoodsArrangement;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import kotlin.Pair;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import search.model.SearchInputAction;
import search.model.SearchPageType;
import search.page.RecommendType;
import search.result.page.ResultType;

/** The toolbar of the result page: it shows the query, a tap on it goes back to the suggestions, clearing goes to trending, back leaves. */
@RunWith(RobolectricTestRunner.class)
public class ResultToolbarBuilderTest {

    /** Stands for the search result screen that hosts the toolbar. */
    public static class HostActivity extends XhsActivity {
    }

    @Test
    public void showsTheQueryAndSendsTheToolbarActions() {
        XhsActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        PublishSubject<SearchInputAction> toolbarEvents = PublishSubject.create();
        // A BehaviorSubject with no default, so getValue reads the latest navigation after each
        // tap and stays null until the first one.
        BehaviorSubject<Pair<SearchPageType, Object>> actions = BehaviorSubject.create();
        // Subscribed before any tap, so every tracked toolbar action is recorded in the order it
        // was sent.
        TestObserver<SearchInputAction> toolbarSeen = toolbarEvents.test();
        ResultToolbarLinker linker = new ResultToolbarBuilder(new ResultToolbarBuilder.ResultToolbarDependency() {
            public Observer<Unit> searchClickSingle() { return PublishSubject.create(); }
            public PublishSubject<SearchInputAction> getTrackEvents() { return toolbarEvents; }
            // The never-emitting streams keep note updates and search parameters from touching the
            // toolbar in this test.
            public Observable<ResultType> getNoteUpdates() { return Observable.never(); }
            // Emits the query once and completes; the toolbar shows it once it is attached.
            public Observable<String> inputTextStream() { return Observable.just("lipstick"); }
            public Observable<GoodsArrangement> searchParamStream() { return Observable.never(); }
            public BehaviorSubject<Pair<SearchPageType, Object>> eventSubject() { return actions; }
        }).build(parent, null);
        parent.addView(linker.getView());
        linker.dispatchAttach(null);
        // Idling lets main-thread delivery of the query finish before its text is read.
        ShadowLooper.idleMainLooper();

        TextView query = linker.getView().findViewById(R.id.mSearchResultToolBarTv);
        assertEquals("lipstick", query.getText().toString());

        query.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(SearchPageType.SEARCH_RECOMMEND, actions.getValue().getFirst());
        assertEquals(RecommendType.SEARCH_AUTO_COMPLETE, actions.getValue().getSecond());
        // The tap also stores the query as the string value on the SEARCH_AUTO_COMPLETE constant
        // itself, state that is shared beyond this toolbar.
        assertEquals("lipstick", RecommendType.SEARCH_AUTO_COMPLETE.getStrValue());

        linker.getView().findViewById(R.id.mSearchResultToolBarDelete).performClick();
        ShadowLooper.idleMainLooper();
        // Clearing sends the trending suggestions and empties the query text.
        assertEquals(new Pair<>(SearchPageType.SEARCH_RECOMMEND, RecommendType.SEARCH_TRENDING), actions.getValue());
        assertEquals("", query.getText().toString());

        linker.getView().findViewById(R.id.mSearchResultToolBarBackIv).performClick();
        ShadowLooper.idleMainLooper();
        // Back sends SEARCH_BACK with an empty string as its second value.
        assertEquals(new Pair<>(SearchPageType.SEARCH_BACK, ""), actions.getValue());
        // Each of the three taps also sent one tracking action, in the same order as the taps.
        toolbarSeen.assertValues(SearchInputAction.SEARCH_CLICK_INPUT, SearchInputAction.SEARCH_CLEAR_INPUT, SearchInputAction.SEARCH_CLEAR_BACK);
    }
}
