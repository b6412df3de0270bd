/*
 * Binds FilterPriceRegionAdapter's view holder to a FilterPriceInfo that holds two recommended
 * ranges, then taps the second range and types a minimum price. The tap must select that range,
 * copy its bounds into the info, flag the price as changed and post an update-count event to the
 * injected subject. Typing a bound must overwrite the minimum and clear the range's selection. The
 * info and its PriceRange objects are shared with the adapter, so the test reads results straight
 * from them.
 */
package search.goods.filter.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lorvodex.lanbevio.entities.bean.FilterPriceInfo;
import com.lorvodex.lanbevio.entities.bean.PriceRange;
import com.lorvodex.lanbevio.search.result.goods.right_filter.item.ResultGoodsFilterPriceRegionViewHolder;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import search.model.FilterRefreshEvent;

/** In the goods filter drawer, picking a recommended price range fills the bounds and asks for a new count; typing a bound drops the range. */
@RunWith(RobolectricTestRunner.class)
public class FilterPriceRegionAdapterTest {
    @Test
    public void aPickedRangeFillsTheBoundsAndATypedBoundDropsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterPriceRegionAdapter adapter = new FilterPriceRegionAdapter();
        BehaviorSubject<Object> events = BehaviorSubject.create();
        // The event subject is injected before binding. A BehaviorSubject keeps its last event, so
        // getValue can read it after the tap.
        FilterPriceRegionAdapterInjector.injectFilterActionSubject(adapter, events);
        ResultGoodsFilterPriceRegionViewHolder holder = adapter.onCreateViewHolder(LayoutInflater.from(activity), new FrameLayout(activity));
        FilterPriceInfo info = new FilterPriceInfo();
        // Both ranges start with false as their last constructor argument, and middle's bounds are
        // 100 and 300, matching the asserts after the tap.
        PriceRange cheap = new PriceRange("0", "100", "48%", false);
        PriceRange middle = new PriceRange("100", "300", "30%", false);
        info.setRecommendPriceRangeList(new ArrayList<>(List.of(cheap, middle)));
        adapter.onBindViewHolder(holder, info);

        // Child 1 of the recommended range view is the second range, middle.
        holder.getRecommendRangeView().getChildAt(1).performClick();
        assertTrue(middle.getSelected());
        assertEquals("100", info.getMinPrice());
        assertEquals("300", info.getMaxPrice());
        assertTrue(info.getChangePriceInfo());
        assertEquals(FilterRefreshEvent.Companion.getACTION_UPDATE_COUNT(), ((FilterRefreshEvent) events.getValue()).getActionType());

        // The minimum is read back right after setText with no looper idling, so the edit text's
        // change handling must run synchronously.
        holder.getMinPriceEditText().setText("150");
        assertEquals("150", info.getMinPrice());
        assertFalse(middle.getSelected());
    }
}
