/*
 * Tests the sticky filter bar of the notes tab against ApiServerRule data. bar() finds the bar by
 * walking the window's view tree while skipping the result list, because the list holds a filter
 * row of the same type. tap() lays out a horizontal list and clicks the child whose text matches.
 * Each test loads a query, waits for the notes, clicks a sort, filter or tag, then waits for the
 * rows to change and checks the titles.
 */
package search.result.note;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.lanbevio.search.result.notes.sticker.ResultNoteStickerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import search.result.ResultTabs;
import search.result.ResultTabs.NotesTab;
import stubs.server.ApiServerRule;

/** The sticky filter bar over the notes: a sort, the video filter and a sub-tag word reload the notes with that choice. */
@RunWith(RobolectricTestRunner.class)
public class NoteFilterBarTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * Collects titles of SearchNoteItem rows in adapter order, skipping every other row type.
     */
    private static List<String> titles(NotesTab tab) {
        List<String> titles = new ArrayList<>();
        for (Object row : tab.rows()) if (row instanceof SearchNoteItem) titles.add(((SearchNoteItem) row).getTitle());
        return titles;
    }

    /** The sticky bar: the filter view outside the list (the list's own filter row looks the same). */
    private static View bar(View view, RecyclerView list) {
        // Depth-first search that returns the first ResultNoteStickerView found.
        if (view instanceof ResultNoteStickerView) return view;
        // Never descends into the result list, so the look-alike filter row inside it is never
        // returned.
        if (!(view instanceof ViewGroup) || view == list) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = bar(((ViewGroup) view).getChildAt(i), list);
            if (found != null) return found;
        }
        return null;
    }

    /** Lays the row out and taps its item that shows the text. */
    private static void tap(RecyclerView row, String text) {
        // Children exist only after layout, and only for items that fit on screen.
        ResultTabs.layOut(row);
        for (int i = 0; i < row.getChildCount(); i++) {
            // Assumes each child is a TextView and clicks every child whose text matches, not just
            // the first.
            if (((TextView) row.getChildAt(i)).getText().toString().equals(text)) row.getChildAt(i).performClick();
        }
    }

    @Test
    public void hotSortAndTheVideoFilterReloadTheNotes() throws Exception {
        // Raises the likes of store note "n5" before the tab loads. After the hot sort, "Everyday
        // makeup with lip balm" is expected first.
        server.store().notes.get("n5").addProperty("likes", 999);
        NotesTab tab = new NotesTab("lip balm");
        ResultTabs.await(() -> titles(tab).size() == 2);
        assertEquals(List.of("Rose lip balm review", "Everyday makeup with lip balm"), titles(tab));
        // Starts from the window's decor view, since the sticky bar sits outside the list.
        View bar = bar(tab.activity.getWindow().getDecorView(), tab.list);

        bar.findViewById(R.id.sortHotTv).performClick();
        // Waits until the order flips, which shows the reload with the new sort has arrived.
        ResultTabs.await(() -> titles(tab).get(0).startsWith("Everyday"));
        assertEquals(List.of("Everyday makeup with lip balm", "Rose lip balm review"), titles(tab));

        // The video filter leaves one of the two notes.
        bar.findViewById(R.id.filterVideoLayout).performClick();
        ResultTabs.await(() -> titles(tab).size() == 1);
        assertEquals(List.of("Everyday makeup with lip balm"), titles(tab));
    }

    @Test
    public void aPickedSubTagWordFiltersTheNotes() throws Exception {
        NotesTab tab = new NotesTab("camping");
        ResultTabs.await(() -> titles(tab).size() == 2);
        View bar = bar(tab.activity.getWindow().getDecorView(), tab.list);

        // Keeps the current items list; the wait below checks by reference that the tab has loaded
        // a new one.
        List<Object> rows = tab.rows();
        // Tapping the "camping" tag opens a popup with its second-level words.
        tap(bar.findViewById(R.id.tagListRv), "camping");
        // Reads the content of the popup window opened last in the application.
        RecyclerView words = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_secondary_tag);
        // Waits for both conditions: the popup lists two words, and the tab's rows have been
        // replaced.
        ResultTabs.await(() -> words.getAdapter().getItemCount() == 2 && tab.rows() != rows);
        tap(words, "food");
        ResultTabs.await(() -> titles(tab).size() == 1);
        // Picking "food" narrows the camping notes to one title.
        assertEquals(List.of("Folding stove breakfast"), titles(tab));
    }
}
