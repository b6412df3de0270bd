/*
 * Builds one hot board through ExploreHotListBuilder, whose dependency supplies the host activity
 * and a BehaviorSubject that receives search actions. The board "b1" is loaded from the stub
 * server once the view is attached, and its entries fill a RecyclerView. The list must be measured
 * and laid out by hand before its rows can be read or tapped. A tap must put a search action for
 * that entry on the subject.
 */
package explore.hotlist.page;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.R;

import io.reactivex.subjects.BehaviorSubject;
import lanbevio.search.model.HotListMenu;
import lanbevio.search.model.SearchActionType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import search.page.TrendingSearchAction;
import stubs.server.ApiServerRule;

/** A hot board of the search page: its entries show ranked, a tap searches one. */
@RunWith(RobolectricTestRunner.class)
public class ExploreHotListBuilderTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** Stands for the global search screen that hosts the board. */
    public static class HostActivity extends XhsActivity {
    }

    @Test
    public void boardEntriesShowRankedAndATapSearchesOne() throws Exception {
        XhsActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        BehaviorSubject<TrendingSearchAction> searches = BehaviorSubject.create();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // build returns a TrendingRouter whose view is the board's RecyclerView; that view is
        // added to the parent before dispatchAttach starts the load.
        TrendingRouter linker = new ExploreHotListBuilder(new ExploreHotListBuilder.Dependency() {
            public XhsActivity activity() { return activity; }
            public BehaviorSubject<TrendingSearchAction> stateSubject() { return searches; }
        }).build(parent, new HotListMenu("b1", "Hot this week", "hot"));
        parent.addView(linker.getView());
        // A null saved state means a fresh attach, which starts loading the board.
        linker.dispatchAttach(null);
        RecyclerView list = linker.getView();
        // Polls until the adapter is set and holds items; the adapter may still be null in the
        // first rounds, hence the null check.
        for (int i = 0; i < 300 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, list.getAdapter().getItemCount());

        // Robolectric does not lay the list out by itself; measuring at exactly 1080 by 1920 and
        // laying it out creates the rows so that findViewByPosition returns them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View second = list.getLayoutManager().findViewByPosition(1);
        // The shown rank counts from 1, so position 1 shows "2".
        assertEquals("2", ((TextView) second.findViewById(R.id.index)).getText().toString());
        assertEquals("tent", ((TextView) second.findViewById(R.id.title)).getText().toString());

        second.performClick();
        // A BehaviorSubject keeps its latest value, so the action sent by the click can be read
        // right after it.
        assertEquals("tent", searches.getValue().getQuery());
        assertEquals(SearchActionType.POPULARITY_LIST, searches.getValue().getSearchWordFrom());
        // The action's index is the 0-based position, 1, unlike the rank shown on screen.
        assertEquals(1, searches.getValue().getIndex());
    }
}
