/*
 * Robolectric tests drive GlobalSearchActivity against the stub server from ApiServerRule. Each
 * test builds its own activity, pumps the main looper with settle() so server responses reach the
 * views, then types, clicks and asserts on what the screen shows. The flag test writes to the
 * server's store before the activity is built. hotListRow walks the view tree to find the row to
 * click, and noteTitles reads the note titles back out of the result list's adapter.
 */
package com.lorvodex.lanbevio.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.lanbevio.search.result.SearchResultView;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.widgets.XYTabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.modules.capture.screenshot.ScreenshotHelper;
import kotlin.Unit;
import stubs.server.ApiServer;
import stubs.server.ApiServerRule;

/**
 * The program's start: the launcher opens the search screen on its recommend page; typing shows
 * the server's suggestions, submitting opens the result page.
 * (Waits in wip until GlobalSearchActivity compiles: see reports/launcher-s2.md.)
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchActivityTest {
    /**
     * JUnit makes a new test instance for each method, so each test gets its own rule and stub
     * server; tests reach its data through server.store().
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * Alternates a real sleep with draining the main looper 30 times, about 600 ms in all, so work
     * finishing on other threads can post to the main thread and then run; one idle would run only
     * what is already queued.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void typeSeeSuggestionsSubmitOpensResults() throws Exception {
        // The launch intent is resolved from the app's own manifest, so the test also proves that
        // GlobalSearchActivity is the launcher entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("the manifest names the launcher", launch);
        assertEquals(GlobalSearchActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives the activity through create, start and resume before any view is read.
        GlobalSearchActivity activity = Robolectric.buildActivity(GlobalSearchActivity.class, launch).setup().get();
        settle();
        // Views are looked up inside the container because its child is swapped as the page
        // changes; child 0 is later checked to be the result page.
        ViewGroup container = activity.findViewById(R.id.globalSearchContainer);
        EditText input = container.findViewById(R.id.mSearchToolBarEt);
        assertNotNull("the recommend page with its search bar is shown", input);

        // setText fires the field's text watchers; settle gives the suggestion request time to
        // answer.
        input.setText("tent");
        settle();
        RecyclerView suggestions = container.findViewById(R.id.lanbevioSimpleRv);
        assertNotNull("typing shows the autocomplete page", suggestions);
        assertTrue("the server's suggestions are listed", suggestions.getAdapter().getItemCount() > 0);

        container.findViewById(R.id.mSearchToolBarSearch).performClick();
        settle();
        View page = container.getChildAt(0);
        assertTrue("submitting opens the result page", page instanceof SearchResultView);
    }

    @Test
    public void trendingPageShowsTheExploreHotListsWhoseWordsSearchInPlace() throws Exception {
        GlobalSearchActivity activity = Robolectric.buildActivity(GlobalSearchActivity.class).setup().get();
        settle();
        XYTabLayout lists = activity.findViewById(R.id.tabBar);
        // Index 0 is the trending words tab, so index 1 is the first hot list.
        assertEquals("the trending words, then the server's two hot lists", 3, lists.getTabCount());
        assertEquals("Hot this week", lists.getTabAt(1).getText().toString());
        // A word of the hot list searches it in place.
        ((View) lists.getTabAt(1).getTextView().getParent()).performClick();
        // Views are measured and laid out at 1080 by 1920 three times, with a settle after each,
        // so rows that arrive with later responses are also laid out and can be found.
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 3; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            settle();
        }
        // hotListRow returns null when no row matches, so the click then throws and the test
        // fails.
        hotListRow(root, "tent").performClick();
        settle();
        assertEquals("tent", ((TextView) activity.findViewById(R.id.mSearchResultToolBarTv)).getText().toString());
        assertEquals(List.of("Tent setup in ten minutes"), noteTitles(activity));
    }

    @Test
    public void eachResultTabOpensItsPageAndTheFlagAddsPlaces() throws Exception {
        // The flag is added before the activity is built; with it the result page is expected to
        // have a fourth tab, places.
        server.store().me().add("flags", ApiServer.o("Android_search_result_poi_tab_exp", ApiServer.o("exp", "e1", "value", "1")));
        GlobalSearchActivity activity = Robolectric.buildActivity(GlobalSearchActivity.class).setup().get();
        settle();
        ((EditText) activity.findViewById(R.id.mSearchToolBarEt)).setText("tent");
        settle();
        activity.findViewById(R.id.mSearchToolBarSearch).performClick();
        settle();
        XYTabLayout tabs = activity.findViewById(R.id.mSearchResultTabBar);
        ViewPager pages = activity.findViewById(R.id.mSearchResultListContentViewPager);
        assertEquals("notes, goods, users and places", 4, tabs.getTabCount());
        // Tabs are walked from last to first so every click moves the pager; starting at 0 would
        // click the tab that is already selected.
        for (int i = tabs.getTabCount() - 1; i >= 0; i--) {
            ((View) tabs.getTabAt(i).getTextView().getParent()).performClick();
            settle();
            // The tab's text is the failure message; the pager index must equal the tab index.
            assertEquals(tabs.getTabAt(i).getText().toString(), i, pages.getCurrentItem());
        }
    }

    @Test
    public void emptyBoxSearchesTheFirstTrendingWordAndASecondSearchShowsItsOwnWord() throws Exception {
        GlobalSearchActivity activity = Robolectric.buildActivity(GlobalSearchActivity.class).setup().get();
        settle();
        EditText input = activity.findViewById(R.id.mSearchToolBarEt);
        assertEquals("the first trending word is the hint", "lip balm", input.getHint().toString());
        // Submits with the box still empty, which per the next assertion searches the hint word.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("lip balm", ((TextView) activity.findViewById(R.id.mSearchResultToolBarTv)).getText().toString());
        assertEquals(List.of("Rose lip balm review", "Everyday makeup with lip balm"), noteTitles(activity));

        // Back returns to the recommend page, whose search field is looked up again before typing.
        activity.findViewById(R.id.mSearchResultToolBarBackIv).performClick();
        settle();
        ((EditText) activity.findViewById(R.id.mSearchToolBarEt)).setText("tent");
        activity.findViewById(R.id.mSearchToolBarSearch).performClick();
        settle();
        assertEquals("tent", ((TextView) activity.findViewById(R.id.mSearchResultToolBarTv)).getText().toString());
        assertEquals(List.of("Tent setup in ten minutes"), noteTitles(activity));
    }

    @Test
    public void aBrandCardTagOpensTheResultsOfItsWord() throws Exception {
        GlobalSearchActivity activity = Robolectric.buildActivity(GlobalSearchActivity.class).setup().get();
        settle();
        ((EditText) activity.findViewById(R.id.mSearchToolBarEt)).setText("rosa");
        activity.findViewById(R.id.mSearchToolBarSearch).performClick();
        settle();
        View root = activity.getWindow().getDecorView();
        // One layout pass creates the result rows, so findViewsWithText can reach the brand card's
        // tags.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ArrayList<View> tags = new ArrayList<>();
        // This match ignores case and only needs the text to be contained; get(0) throws if no
        // view shows it.
        root.findViewsWithText(tags, "Lip balm", View.FIND_VIEWS_WITH_TEXT);
        tags.get(0).performClick();
        // The tag's click starts an activity rather than changing the page in place; the captured
        // intent is resolved through the manifest and then used to launch a second
        // GlobalSearchActivity.
        Intent link = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(GlobalSearchActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        GlobalSearchActivity results = Robolectric.buildActivity(GlobalSearchActivity.class, link).setup().get();
        settle();
        assertEquals("lip balm", ((TextView) results.findViewById(R.id.mSearchResultToolBarTv)).getText().toString());
        assertEquals(List.of("Rose lip balm review", "Everyday makeup with lip balm"), noteTitles(results));
    }

    @Test
    public void screenshotWorkThatAskedForStorageRunsOnceTheUserGrantsIt() throws Exception {
        GlobalSearchActivity activity = Robolectric.buildActivity(GlobalSearchActivity.class).setup().get();
        // A one-element array lets the lambda count runs, since a captured local must be
        // effectively final.
        int[] runs = {0};
        // The work is a Kotlin function, so the lambda returns Unit.INSTANCE.
        ScreenshotHelper.INSTANCE.execute(activity, () -> { runs[0]++; return Unit.INSTANCE; });
        assertEquals("without storage access the work waits", 0, runs[0]);
        // The recorded request supplies the request code and permissions that are echoed back in
        // the result.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        // The permission is granted in the shadow application before the callback, so any check
        // made during the callback sees it as held.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("the grant runs the work once", 1, runs[0]);
    }

    /** The row of a hot list (a numbered row) that shows that word; the trending words show it too. */
    private static View hotListRow(View view, String word) {
        // Depth-first, in child order. A match is a direct child of a RecyclerView that has an
        // index view, is shown and has a title equal to the word; isShown skips rows on pages that
        // are not visible. A matching row with no title view throws.
        if (view.getParent() instanceof RecyclerView && view.findViewById(R.id.index) != null && view.isShown()
                && word.contentEquals(((TextView) view.findViewById(R.id.title)).getText())) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = hotListRow(((ViewGroup) view).getChildAt(i), word);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Keeps only SearchNoteItem entries, in adapter order, so other kinds of items in the list are
     * skipped; an adapter that is not a MultiTypeAdapter throws ClassCastException.
     */
    private static List<String> noteTitles(GlobalSearchActivity activity) {
        RecyclerView notes = activity.findViewById(R.id.mSearchResultListContentTRv);
        return ((MultiTypeAdapter) notes.getAdapter()).getItems().stream().filter(SearchNoteItem.class::isInstance)
                .map(item -> ((SearchNoteItem) item).getTitle()).collect(Collectors.toList());
    }
}
