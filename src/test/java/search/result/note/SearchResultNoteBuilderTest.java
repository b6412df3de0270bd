/*
 * Checks the notes tab end to end against ApiServerRule data. The first test waits for the rows of
 * a query, checks the note titles and finds the first note's card on screen. The second seeds 25
 * matching notes to show that scrolling to the end loads a second page after the first 20. The
 * third searches a brand keyword and expects an AdInfo row drawn by BrandAdItemViewHolder.
 */
package search.result.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.lanbevio.search.result.notes.item.ads.BrandAdItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import lanbevio.search.model.AdInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import search.result.ResultTabs;
import search.result.ResultTabs.NotesTab;
import stubs.server.ApiServer;
import stubs.server.ApiServerRule;

/** The notes tab of the result page: a submitted query shows the matching notes from the server as cards. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultNoteBuilderTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void aQueryShowsItsNotesAsCards() throws Exception {
        NotesTab tab = new NotesTab("lip balm");
        RecyclerView list = tab.list;
        // Waits for at least three rows, one more than the two notes, then lays the list out.
        ResultTabs.settle(list, 3);

        List<String> titles = new ArrayList<>();
        int firstNote = -1;
        List<Object> rows = tab.rows();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof SearchNoteItem) {
                titles.add(((SearchNoteItem) rows.get(i)).getTitle());
                // Remembers the position of the first note row so its view holder can be looked
                // up.
                if (firstNote < 0) firstNote = i;
            }
        }
        assertEquals(List.of("Rose lip balm review", "Everyday makeup with lip balm"), titles);
        TextView cardTitle = list.findViewHolderForAdapterPosition(firstNote).itemView.findViewById(R.id.noteTitle);
        // Checks the start only, so the card text may carry more after the title.
        assertTrue(cardTitle.getText().toString().startsWith("Rose lip balm review"));
        // Drains what remains on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts only SearchNoteItem rows, so other rows do not affect the page counts.
     */
    private static int notes(NotesTab tab) {
        int count = 0;
        for (Object row : tab.rows()) if (row instanceof SearchNoteItem) count++;
        return count;
    }

    @Test
    public void scrollingPastTheFirstPageLoadsTheNext() throws Exception {
        // Adds 25 hiking notes by "u2". With 20 on a page, the first load gives 20 and the next
        // one the other 5.
        for (int i = 0; i < 25; i++) server.store().notes.put("h" + i, ApiServer.o("id", "h" + i, "title", "Hike day " + i, "type", "normal", "user", "u2", "tags", new String[] {"hiking"}));
        NotesTab tab = new NotesTab("hike");
        // Waits for at least 20 rows, then lays out the list.
        ResultTabs.settle(tab.list, 20);
        assertEquals("the first page", 20, notes(tab));
        // Scrolling to the last row and laying out again brings the end into view, which should
        // request the next page.
        tab.list.scrollToPosition(tab.rows().size() - 1);
        ResultTabs.layOut(tab.list);
        // 20 from the first page plus 5 from the second makes 25.
        ResultTabs.await(() -> notes(tab) == 25);
        assertEquals("the second page follows", 25, notes(tab));
    }

    @Test
    public void aBrandKeywordShowsItsBrandCard() throws Exception {
        NotesTab tab = new NotesTab("rosa");
        // Waits until any row is an AdInfo.
        ResultTabs.await(() -> tab.rows().stream().anyMatch(row -> row instanceof AdInfo));
        ResultTabs.layOut(tab.list);
        int card = 0;
        while (!(tab.rows().get(card) instanceof AdInfo)) card++;
        assertEquals("bz1", ((AdInfo) tab.rows().get(card)).getAdsId());
        // After layout, the brand card's row must be drawn by BrandAdItemViewHolder.
        assertTrue(tab.list.findViewHolderForAdapterPosition(card) instanceof BrandAdItemViewHolder);
    }
}
