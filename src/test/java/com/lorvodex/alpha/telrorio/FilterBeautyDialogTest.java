/*
 * Fetches filters from the stub server through a fresh BeautifyFilterManager and waits until all
 * three are listed with non-empty paths. It then opens the filter dialog and drives it: pick the
 * second row, move the strength bar, and turn filters off. The dialog and the manager share state,
 * so each step is checked both on the listener's last model and on the manager's current filter.
 */
package com.lorvodex.alpha.telrorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.telrorio.filter.AlphaFilterModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.telrorio.filter.BeautifyFilterManager;
import kotlin.Unit;
import stubs.server.ApiServerRule;

/**
 * The host's filter panel: the filters come from the server and are downloaded; the host picks
 * one, sets its strength on the bar (kept for the next live), or turns filters off.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterBeautyDialogTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void hostPicksAFilterSetsItsStrengthAndTurnsFiltersOff() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clearing the singleton makes getOrCreate build a new manager for this activity instead
        // of reusing one left by another test.
        BeautifyFilterManager.setInstance(null);
        BeautifyFilterManager filters = BeautifyFilterManager.Companion.getOrCreate(activity);
        filters.fetchFilters();
        // Waits until the list holds three filters and every one has a non-empty path. The helper
        // gives up silently, so the next assertion repeats the path check.
        waitFor(() -> filters.getFilterList2().size() == 3
                && filters.getFilterList2().stream().allMatch(f -> f.getFilterPath().length() > 0));
        assertEquals(3, filters.getFilterList2().stream().filter(f -> f.getFilterPath().length() > 0).count());

        FilterBeautyDialog dialog = new FilterBeautyDialog(activity, true);
        List<AlphaFilterModel> applied = new ArrayList<>();
        dialog.setFilterSettingChangedListener(model -> { applied.add(model); return Unit.INSTANCE; });
        dialog.showFilter(101L, true);

        // filterSettingView is read directly from the dialog. Its list is measured and laid out by
        // hand at 1080×300 so the rows exist to click.
        RecyclerView list = dialog.filterSettingView.findViewById(R.id.filterEditRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        // The second row selects the filter with id "2".
        list.getChildAt(1).performClick();
        assertEquals("2", filters.getCurrentFilter().getFilterId());

        SeekBar bar = dialog.findViewById(R.id.beautyFilterEditSeekBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The listener is called directly with fromUser true, as a drag would do. Progress 80
        // becomes a strength of 0.8, that is 80 / 100.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 80, true);
        assertEquals("2", applied.get(applied.size() - 1).getFilterId());
        assertEquals(0.8f, filters.getCurrentFilterModel().getStrength(), 0.001f);

        dialog.filterSettingView.findViewById(R.id.noFilterView).performClick();
        // Turning filters off reports null to the listener rather than a model.
        assertNull(applied.get(applied.size() - 1));
        assertTrue(filters.isNoFilterUser());
    }

    /**
     * Polls for up to about 15 seconds, idling the main looper after each 10 ms sleep, and never
     * fails by itself.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
