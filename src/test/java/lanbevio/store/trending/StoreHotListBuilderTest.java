/*
 * Builds the store trending list through StoreHotListBuilder, with a dependency that sets the
 * position to ABOVE_RESULT. It also supplies an observer that receives the first word along with
 * that position. Once attached, the list loads from the stub server and shows two rows: a words
 * row and a categories row. The categories row holds its own RecyclerView, which has to be
 * measured and laid out separately before its cells can be read. Tapping a cell must put a
 * product-category search for that cell's title on the search subject.
 */
package lanbevio.store.trending;

import static org.junit.Assert.assertEquals;

import android.view.View;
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

/** The store's trending list of the search page: its words and categories show, a tapped category searches. */
@RunWith(RobolectricTestRunner.class)
public class StoreHotListBuilderTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** Stands for the global search screen that hosts the list. */
    public static class HostActivity extends XhsActivity {
    }

    @Test
    public void storeWordsAndCategoriesShowAndACategoryTapSearches() throws Exception {
        // Giving "noodles" a search count of 3 in the stub data sets the word that the list
        // reports as its first.
        server.store().words.get("noodles").addProperty("searches", 3);
        XhsActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        BehaviorSubject<TrendingSearchAction> searches = BehaviorSubject.create();
        PublishSubject<Pair<RecommendPosition, String>> firstWord = PublishSubject.create();
        // The recorder subscribes before build, because PublishSubject does not replay the first
        // word once it has been emitted.
        TestObserver<Pair<RecommendPosition, String>> firstWordSeen = firstWord.test();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        TrendingLinker linker = new StoreHotListBuilder(new StoreHotListBuilder.Dependency() {
            public XhsActivity activity() { return activity; }
            public BehaviorSubject<TrendingSearchAction> stateSubject() { return searches; }
            public RecommendPosition config() { return RecommendPosition.ABOVE_RESULT; }
            public Observer<Pair<RecommendPosition, String>> configWithKeyword() { return firstWord; }
            // Returns a new subject on every call, and nothing in this test observes it.
            public BehaviorSubject<Pair<RecommendPosition, SearchConfigBean>> configSubject() { return BehaviorSubject.create(); }
        }).build(parent);
        parent.addView(linker.getView());
        linker.dispatchAttach(null);
        // At most 300 rounds of a sleep followed by running the main looper, ending once the first
        // word has been emitted.
        for (int i = 0; i < 300 && firstWordSeen.valueCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // The first word comes paired with the position that config() supplied.
        firstWordSeen.assertValue(new Pair<>(RecommendPosition.ABOVE_RESULT, "noodles"));

        RecyclerView list = linker.getView();
        // Row 0 holds the words and row 1 the categories.
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring at exactly 1080 by 1920 and laying out creates both rows so findViewByPosition
        // can return them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View categories = list.getLayoutManager().findViewByPosition(1);
        assertEquals("Categories", ((TextView) categories.findViewById(R.id.recommendCategoryTitle)).getText().toString());
        RecyclerView cells = categories.findViewById(R.id.recommendCategoryItemRecyclerview);
        // The inner grid needs its own pass; an AT_MOST height lets it size to its cells within
        // 1920.
        cells.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        cells.layout(0, 0, 1080, 1920);
        View firstCell = cells.getLayoutManager().findViewByPosition(0);
        // The expected query is read from the cell itself, so the assertion does not depend on how
        // the stub data orders the categories.
        String category = ((TextView) firstCell.findViewById(R.id.recommendCategoryItemTitle)).getText().toString();

        firstCell.performClick();
        assertEquals(category, searches.getValue().getQuery());
        // The search is tagged as coming from a product category rather than from a trending word.
        assertEquals(SearchActionType.PRODUCT_CATEGORY, searches.getValue().getSearchWordFrom());
    }
}
