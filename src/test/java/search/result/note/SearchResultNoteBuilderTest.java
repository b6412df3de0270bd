package search.result.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.SearchNoteItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import search.result.ResultTabs;
import search.result.ResultTabs.NotesTab;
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
        ResultTabs.settle(list, 3);

        List<String> titles = new ArrayList<>();
        int firstNote = -1;
        List<Object> rows = tab.rows();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof SearchNoteItem) {
                titles.add(((SearchNoteItem) rows.get(i)).getTitle());
                if (firstNote < 0) firstNote = i;
            }
        }
        assertEquals(List.of("Rose lip balm review", "Everyday makeup with lip balm"), titles);
        TextView cardTitle = list.findViewHolderForAdapterPosition(firstNote).itemView.findViewById(R.id.noteTitle);
        assertTrue(cardTitle.getText().toString().startsWith("Rose lip balm review"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
