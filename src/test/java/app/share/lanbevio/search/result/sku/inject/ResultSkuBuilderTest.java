/*
 * Hosts the SKU tab as an activity's linker and feeds queries through the static ACTIONS subject.
 * The test checks that a query stays idle until the tab is shown. It then checks that the filter
 * button starts the right-filter screen for a result with the keyword and its tag groups. Finally,
 * a parcelled copy with one tag selected, returned as the activity result, narrows the cards.
 * Waits go through ResultScreens.await and compare card counts.
 */
package app.share.lanbevio.search.result.sku.inject;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterDataWrapper;
import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterTag;
import com.lorvodex.lanbevio.search.result.ResultScreens;
import com.lorvodex.lanbevio.search.result.sku.item.right_filter.ResultSkuRightFilterActivity;
import com.lorvodex.lanbevio.search.result.sku.page.ResultSkuView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Unit;
import stubs.server.ApiServerRule;

import static org.junit.Assert.assertEquals;

/**
 * The SKU tab of the search results, hosted the way the result page hosts it (its Dependency):
 * a query searches once the tab is shown, the filter button opens the right filter with the
 * keyword's tag groups, and the filter chosen there narrows the cards.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultSkuBuilderTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * Static, because Robolectric creates Host itself and the linker can only reach this subject
     * through a static field. As a BehaviorSubject it replays the last query to the tab, and that
     * value persists across tests in the same JVM.
     */
    static final BehaviorSubject<SearchActionData> ACTIONS = BehaviorSubject.create();

    /** A result page stand-in: hosts the tab with the dependency the result page serves. */
    public static class Host extends XhsActivity {
        @Override
        public ViewLinker<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup) {
            // The anonymous dependency's activity() needs the host instance, so the instance is
            // captured here.
            final XhsActivity self = this;
            return new ResultSkuBuilder(new ResultSkuBuilder.Dependency() {
                public Observable<SearchActionData> getActionEvents() { return ACTIONS; }
                public Observable<Unit> getRefreshEvents() { return Observable.never(); }
                public XhsActivity activity() { return self; }
            }).build(parentViewGroup);
        }
    }

    private static List<String> titles(RecyclerView list) {
        // Reads the shown SKU card titles through the shared screen helper, with false as its
        // second argument.
        return ResultScreens.skuCards(list, false);
    }

    private static List<String> waitFor(RecyclerView list, int count) throws InterruptedException {
        // Waits for an exact card count, then rereads the titles for the caller's assertion.
        ResultScreens.await(() -> titles(list).size() == count);
        return titles(list);
    }

    @Test
    public void aQueryShowsItsSkusAndTheChosenFilterNarrowsThem() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().visible().get();
        // The query is in the subject before the tab subscribes, so the tab receives it by replay.
        ACTIONS.onNext(new SearchActionData("camping", null, null, 6, null));
        ResultSkuView tab = (ResultSkuView) host.getLinker().getView();
        RecyclerView list = tab.findViewById(R.id.mSearchResultListContentTRv);
        ShadowLooper.idleMainLooper();
        // Even with the looper idled, no cards appear while the tab has not been marked visible.
        assertEquals(0, titles(list).size());

        tab.onVisibilityChanged(true);
        // Becoming visible triggers the search; "camping" yields two cards.
        assertEquals("[Two-person tent, Folding stove]", waitFor(list, 2).toString());

        tab.findViewById(R.id.mSkuFilterButton).performClick();
        // The click starts an activity for a result, and the shadow records that intent with its
        // request.
        ShadowActivity.IntentForResult filter = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ResultSkuRightFilterActivity.class.getName(), filter.intent.getComponent().getClassName());
        assertEquals("camping", filter.intent.getStringExtra("keyword"));
        ResultSkuFilterDataWrapper groups = filter.intent.getParcelableExtra("outter_data");
        List<String> tags = new ArrayList<>();
        for (ResultSkuFilterTag tag : groups.getSkuFilters().get(0).getFilterTags()) tags.add(tag.getId());
        // The first group's tag ids, in order; index 2 is "food".
        assertEquals("[camping, outdoor, food]", tags.toString());

        // the filter screen works on its own copy (the intent is parcelled between screens)
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // The round trip through a Parcel yields a separate wrapper, so selecting a tag on chosen
        // leaves groups untouched.
        groups.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ResultSkuFilterDataWrapper chosen = ResultSkuFilterDataWrapper.CREATOR.createFromParcel(parcel);
        chosen.getSkuFilters().get(0).getFilterTags().get(2).setSelected(true);
        // receiveResult pairs the answer with the recorded intent, so the host receives it as the
        // result of the filter request.
        Shadows.shadowOf(host).receiveResult(filter.intent, Activity.RESULT_OK, new Intent().putExtra("outter_data", chosen));
        // Selecting "food" leaves one card.
        assertEquals("[Folding stove]", waitFor(list, 1).toString());
    }
}
