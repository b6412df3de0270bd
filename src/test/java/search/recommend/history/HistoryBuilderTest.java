/*
 * Checks the search history panel under Robolectric, using the shared
 * SearchHistoryManager.instance store. Two words go into the store, and the panel is built through
 * HistoryBuilder with a dependency whose stateSubject is a BehaviorSubject the test keeps. After
 * attaching, the test polls until tags fill the flow layout. A tap on a tag should push a search
 * action into that subject. The delete icon should hide the tags and empty the store.
 */
package search.recommend.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.share.search.page.data.ExpandStatus;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.R;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import lanbevio.search.core.SearchHistoryManager;
import lanbevio.search.model.SearchActionType;
import lanbevio.search.trending.tracking.TrendingImpressionTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import search.model.HistoryTag;
import search.page.FeedSource;
import search.page.TrendingSearchAction;

/** The search history of the search screen: the stored words show as tags, a tap searches one, clear empties it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryBuilderTest {

    /** Stands for the global search screen that hosts the history. */
    public static class HostActivity extends XhsActivity {
    }

    @Test
    public void storedWordsShowAndTapSearchesAndClearEmpties() throws Exception {
        // setup() takes the activity through create, start and resume, so the views built below
        // get a live window.
        XhsActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The word added last is expected first in the flow layout, so the order of these two
        // calls decides the assertions on children 0 and 1.
        SearchHistoryManager.addHistoryTag$default(SearchHistoryManager.instance, new HistoryTag("lipstick", 0, null, null, 0, null, 62, null), null, 2, null);
        SearchHistoryManager.addHistoryTag$default(SearchHistoryManager.instance, new HistoryTag("sunscreen", 0, null, null, 0, null, 62, null), null, 2, null);
        // A BehaviorSubject keeps its latest value, so getValue() after the tap reads the action
        // the tag pushed without a subscriber set up in advance.
        BehaviorSubject<TrendingSearchAction> searches = BehaviorSubject.create();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        HistoryView linker = new HistoryBuilder(new HistoryBuilder.HistoryDependency() {
            public BehaviorSubject<TrendingSearchAction> stateSubject() { return searches; }
            public BehaviorSubject<ExpandStatus> stateRelay() { return BehaviorSubject.create(); }
            // A stream that never emits keeps history events out, so only the stored words fill
            // the panel.
            public Observable<kotlin.Unit> historyEvents() { return Observable.never(); }
            public TrendingImpressionTracker trackHelper() { return new TrendingImpressionTracker(() -> FeedSource.EXPLORE_FEED); }
        }).build(parent, null);
        parent.addView(linker.getView());
        // Tags are only looked for after attaching.
        linker.dispatchAttach(null);
        ViewGroup tags = linker.getView().findViewById(R.id.mFlowLayout);
        // Tags load asynchronously. The loop makes up to 100 rounds of a 20 ms sleep plus a
        // main-looper idle, about 2 s, and stops as soon as one child appears.
        for (int i = 0; i < 100 && tags.getChildCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        // Newest first.
        assertEquals(2, tags.getChildCount());
        assertEquals("sunscreen", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("lipstick", ((TextView) tags.getChildAt(1)).getText().toString());

        // Child 1 holds "lipstick", so the index expected below is 1, its position in the flow
        // layout.
        tags.getChildAt(1).performClick();
        assertEquals("lipstick", searches.getValue().getQuery());
        assertEquals(SearchActionType.HISTORY, searches.getValue().getSearchWordFrom());
        assertEquals(1, searches.getValue().getIndex());

        linker.getView().findViewById(R.id.mIvSearchRecommendTitleDelete).performClick();
        // Runs the work posted by the delete click before visibility and the store are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, tags.getVisibility());
        // Reads the store itself, not the view, so the clear must reach SearchHistoryManager and
        // not only hide the tags.
        assertTrue(SearchHistoryManager.getTagStore$default(SearchHistoryManager.instance, null, 1, null).getHistoryTags().isEmpty());
    }
}
