/*
 * Uses ResultTabs.NotesTab to open a notes result tab for a query against the stub server. An
 * entry in the store's ads map for note n5 turns that note into an ad row. adRow finds the first
 * AdsBean row, and card digs out that row's NoteCardView once layOut has created the view holders.
 * One test taps and long-presses the ad; the other checks that an ad whose note has no images
 * still shows a card.
 */
package lanbevio.result.recommend.queries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static search.result.ResultTabs.await;
import static search.result.ResultTabs.layOut;
import static stubs.server.ApiServer.o;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import ad.note.card.NoteCardView;

import com.google.gson.JsonArray;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import lanbevio.search.model.AdsBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import search.result.ResultTabs.NotesTab;
import stubs.server.ApiServerRule;
import stubs.server.ApiStore;

/** The notes tab's card actions: a tap on a note ad opens its note; its "not interested" pick is sent and drops the card. */
@RunWith(RobolectricTestRunner.class)
public class NoteActionHandlerTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * Depth-first search for the first NoteCardView at or under the view; it returns null if there
     * is none. The loop test stops at once for views that are not ViewGroups.
     */
    private static View card(View view) {
        if (view instanceof NoteCardView) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = card(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Index of the first AdsBean in the adapter's items, or -1 when none is present; the polls
     * below rely on the -1.
     */
    private static int adRow(MultiTypeAdapter adapter) {
        for (int i = 0; i < adapter.getItems().size(); i++) if (adapter.getItems().get(i) instanceof AdsBean) return i;
        return -1;
    }

    @Test
    public void aNoteAdOpensItsNoteAndNotInterestedDropsIt() throws Exception {
        // Marks note n5 as an ad, giving it an ad id and a track id.
        server.store().ads.put("n5", o("ads_id", "ad1", "track_id", "tr1"));
        NotesTab tab = new NotesTab("lip balm");
        RecyclerView list = tab.list;
        MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
        await(() -> adRow(adapter) >= 0);
        // Lays the list out so that view holders exist for findViewHolderForAdapterPosition.
        layOut(list);
        View ad = card(list.findViewHolderForAdapterPosition(adRow(adapter)).itemView);

        // A tap on the ad opens its note.
        ad.performClick();
        Intent note = shadowOf(tab.activity).getNextStartedActivity();
        // The data string is passed as the assertion message, so a failure shows which note was
        // opened.
        assertTrue(note.getDataString(), note.getDataString().contains("n5"));

        // A long press offers the "not interested" choices; the pick is sent and the card goes.
        ad.performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // The long press offers two choices; the click below picks the first.
        assertEquals(2, menu.getListView().getAdapter().getCount());
        menu.getListView().performItemClick(null, 0, 0);
        // The card is removed asynchronously, so the test waits until no ad row is left.
        await(() -> adRow(adapter) < 0);
        // The store records the pick as "disliked" for n5 under the current user.
        assertTrue(ApiStore.marked(server.store().me(), "disliked", "n5"));
        assertFalse(adapter.getItems().stream().anyMatch(AdsBean.class::isInstance));
    }

    @Test
    public void aNoteAdWhoseNoteHasNoImagesStillShowsItsCard() throws Exception {
        server.store().ads.put("n5", o("ads_id", "ad1", "track_id", "tr1"));
        // Gson's JsonObject.add replaces any existing "images_list" member, so the note now has no
        // images.
        server.store().notes.get("n5").add("images_list", new JsonArray());
        NotesTab tab = new NotesTab("lip balm");
        MultiTypeAdapter adapter = (MultiTypeAdapter) tab.list.getAdapter();
        await(() -> adRow(adapter) >= 0);
        layOut(tab.list);
        // The ad row still holds a NoteCardView despite the note having no images.
        assertTrue(card(tab.list.findViewHolderForAdapterPosition(adRow(adapter)).itemView) != null);
    }
}
