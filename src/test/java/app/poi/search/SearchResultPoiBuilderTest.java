/*
 * Builds the place tab of the search results by hand. openPlaceTab gives SearchResultPoiBuilder a
 * dependency whose action stream starts with the query, attaches the controller and marks the page
 * visible; settle then lets the stub server's replies reach the list. The tests read the list
 * through placeNames, which keeps only place items, and find filter rows anywhere in the window
 * with rowWithText. They cover the city filter narrowing the results, the single end row after an
 * empty next page, and the empty tip for a query that finds no places.
 */
package app.poi.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.lanbevio.search.result.poi.SearchResultPoiView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import lanbevio.search.model.SearchActionType;
import search.model.SearchInputAction;
import search.poi.model.SearchPoiItemBase;
import search.result.page.ResultType;
import stubs.server.ApiServerRule;

/** The place tab of the search results: the places found for a query, then narrowed by the city filter. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultPoiBuilderTest {

    /** Stands for the search result screen that hosts the place tab. */
    public static class HostActivity extends XhsActivity {
    }

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * Runs 30 turns of a 10 ms sleep and a main looper idle, about 0.3 seconds, so replies handled
     * on other threads get posted and then run. It waits a fixed time and checks no condition.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<String> placeNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // The adapter mixes place items with rows such as the end row or the empty placeholder.
        // Only SearchPoiItemBase items are named, so those other rows never appear in the returned
        // list.
        for (Object item : ((com.lorvodex.redview.multiadapter.MultiTypeAdapter) list.getAdapter()).getItems()) {
            if (item instanceof SearchPoiItemBase) names.add(((SearchPoiItemBase) item).getName());
        }
        return names;
    }

    /**
     * Searches the view tree depth first and returns the first TextView whose whole text equals
     * the given text, or null when none does. The callers pass the decor view, so rows added
     * anywhere in the activity window are found.
     */
    private static View rowWithText(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // The text is compared in full, so "cn" does not match a longer label that merely
            // contains it.
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) return child;
            if (child instanceof ViewGroup) {
                View found = rowWithText((ViewGroup) child, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static SearchResultPoiView openPlaceTab(XhsActivity activity, String query) {
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // A BehaviorSubject created with a default replays the query to the tab when it
        // subscribes, so the search starts on attach without a later emit.
        BehaviorSubject<SearchActionData> actions = BehaviorSubject.createDefault(new SearchActionData(query, SearchActionType.SEARCH_WORD_DEFAULT, ""));
        // The other streams are fresh subjects that nothing in these tests ever emits on.
        SearchResultPoiController linker = new SearchResultPoiBuilder(new SearchResultPoiBuilder.SearchResultPoiDependency() {
            public Observable<SearchActionData> actionEvents() { return actions; }
            public Observable<ResultType> noteUpdates() { return PublishSubject.create(); }
            public PublishSubject<Boolean> visibilityEvents() { return PublishSubject.create(); }
            public PublishSubject<SearchInputAction> trackEvents() { return PublishSubject.create(); }
            public XhsActivity activity() { return activity; }
        }).build(parent);
        SearchResultPoiView page = linker.getView();
        parent.addView(page);
        // The controller is attached first and the tab is then marked visible; the results
        // themselves arrive only after the caller's settle.
        linker.dispatchAttach(null);
        page.onVisibilityChanged(true);
        return page;
    }

    @Test
    public void placesOfTheQueryShowThenTheCityFilterNarrowsThem() throws Exception {
        XhsActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        SearchResultPoiView page = openPlaceTab(activity, "scenic");
        settle();
        RecyclerView list = page.findViewById(R.id.searchResultPoiContentRv);
        // For the query "scenic" the stub server returns these two places, in this order.
        assertEquals(List.of("West Lake", "The Bund"), placeNames(list));

        // Open the city filter, pick the country, then Shanghai under it.
        page.findViewById(R.id.poiFilterCity).performClick();
        settle();
        ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        // The filter lists the country first; clicking its row opens its cities, where Shanghai is
        // picked next.
        rowWithText(window, "cn").performClick();
        settle();
        rowWithText(window, "Shanghai").performClick();
        settle();

        // Picking Shanghai reloads the list with only The Bund, and the filter button now shows
        // the city. The cn row is gone from the window, so the filter has closed.
        assertEquals(List.of("The Bund"), placeNames(list));
        assertEquals("Shanghai", ((TextView) page.findViewById(R.id.poiFilterCity)).getText().toString());
        assertTrue(rowWithText(window, "cn") == null);
    }

    @Test
    public void aShortListEndsWithOneEndRowAfterTheNextPageComesBackEmpty() throws Exception {
        XhsActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        SearchResultPoiView page = openPlaceTab(activity, "scenic");
        settle();
        RecyclerView list = page.findViewById(R.id.searchResultPoiContentRv);
        // Laid out with every row in view, the list asks for the next page, which is empty.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        settle();
        List<?> items = ((com.lorvodex.redview.multiadapter.MultiTypeAdapter) list.getAdapter()).getItems();
        assertEquals(List.of("West Lake", "The Bund"), placeNames(list));
        // Three items means the two places plus exactly one LoadingItem as the end row at index 2,
        // with no duplicate added after the empty page.
        assertEquals(3, items.size());
        assertTrue(items.get(2) instanceof app.search.loading.LoadingItem);
    }

    @Test
    public void aQueryThatFindsNoPlaceShowsTheEmptyTip() throws Exception {
        XhsActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // A query the stub server matches to no place at all.
        SearchResultPoiView page = openPlaceTab(activity, "no such place");
        settle();
        RecyclerView list = page.findViewById(R.id.searchResultPoiContentRv);
        assertTrue(placeNames(list).isEmpty());
        // With no results, the first adapter item is the EmptyPlaceholderItem, and the tip string
        // from resources is shown somewhere in the page.
        assertTrue(((com.lorvodex.redview.multiadapter.MultiTypeAdapter) list.getAdapter()).getItems().get(0) instanceof app.search.loading.EmptyPlaceholderItem);
        assertTrue(rowWithText(page, activity.getString(R.string.lanbevio_result_poi_empty_tip)) != null);
    }
}
