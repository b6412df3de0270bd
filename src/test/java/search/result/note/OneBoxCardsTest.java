/*
 * Checks the onebox cards of the notes tab. search() builds a NotesTab, waits until some row is a
 * OneBoxItem, lays out the list and returns that row's view, so assertions read real text views.
 * The place test clicks the card and reads the intent of the next started activity. The user test
 * logs in as "u1", taps Follow and waits for the server store to record the follow. The After
 * method logs out so the login does not carry into the next test.
 */
package search.result.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static search.result.ResultTabs.await;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;

import java.util.List;

import account.AccountManager;

import lanbevio.search.model.OneBoxItem;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import search.result.ResultTabs;
import search.result.ResultTabs.NotesTab;
import stubs.server.ApiServerRule;
import stubs.server.ApiStore;

/**
 * The onebox cards of the notes tab: a place or a user that the query names shows as a card over
 * the notes; a tap on the place opens it, Follow on the user follows them.
 */
@RunWith(RobolectricTestRunner.class)
public class OneBoxCardsTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * Set by search() and read by cardRow(); each test calls search() before anything else.
     */
    private NotesTab tab;

    private int cardRow() {
        List<Object> rows = tab.rows();
        // Index of the first OneBoxItem in the adapter, or -1 when there is none yet.
        for (int j = 0; j < rows.size(); j++) if (rows.get(j) instanceof OneBoxItem) return j;
        return -1;
    }

    /** Searches the query on the notes tab and gives the row of its onebox card, laid out. */
    private View search(String query) throws InterruptedException {
        tab = new NotesTab(query);
        // cardRow() scans the rows again on each poll, since they fill asynchronously.
        await(() -> cardRow() >= 0);
        ResultTabs.layOut(tab.list);
        // Needs the layout above, or no view holder exists for the card's position.
        return tab.list.findViewHolderForAdapterPosition(cardRow()).itemView;
    }

    @After
    public void logout() {
        AccountManager.logout();
    }

    @Test
    public void aPlaceNamedByTheQueryShowsAsACardThatOpensIt() throws Exception {
        View card = search("the bund");
        assertEquals("The Bund", ((TextView) card.findViewById(R.id.mOneBoxPoiTvTitle)).getText().toString());
        assertEquals("Huangpu, Shanghai", ((TextView) card.findViewById(R.id.mOneBoxPoiTvDesc)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.mOneBoxPoiRefactorRightArrow).getVisibility());

        card.performClick();
        // Runs the work posted by the click before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(tab.activity).getNextStartedActivity();
        // The started intent's data must begin with the place route carrying its id and category
        // and a search_id parameter; the value after search_id is not checked.
        assertTrue(opened.getData().toString(), opened.getData().toString().startsWith("lanbevio://poi/s3?poi_id=s3&category=scene&search_id="));
    }

    @Test
    public void followOnAUserCardFollowsTheUser() throws Exception {
        // Logged in before searching, so Follow acts for "u1" instead of starting sign-in.
        ResultTabs.logIn("u1");
        View card = search("leo");
        TextView follow = card.findViewById(R.id.mOneBoxUserTvFollow);
        assertEquals("Follow", follow.getText().toString());

        follow.performClick();
        // Waits until the store records "u2" among the follows of the logged-in user.
        await(() -> ApiStore.marked(server.store().me(), "follows", "u2"));
        assertTrue(ApiStore.marked(server.store().me(), "follows", "u2"));
        // The button label switches to Following in the same card view.
        assertEquals("Following", follow.getText().toString());
    }
}
