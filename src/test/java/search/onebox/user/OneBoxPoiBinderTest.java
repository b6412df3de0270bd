/*
 * Shows five cards through OneBoxPoiBinder and checks which trailing control each row shows and
 * which taps reach the binder's click subject. Type, tag, action and link vary from card to card:
 * a city poi, a scenic poi, a brand, an event and a poi with no link. Of the two cards tapped,
 * only the scenic poi with a link is expected to send a tap.
 */
package search.onebox.user;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;

import io.reactivex.observers.TestObserver;

import java.util.List;

import lanbevio.search.model.OneBoxItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import search.result.convert.FollowEventData;
import search.result.convert.PoiClickEvent;

/** The place card's trailing control follows the card's type, and a card without a link sends no tap. */
@RunWith(RobolectricTestRunner.class)
public class OneBoxPoiBinderTest {
    /**
     * Builds a card that passes id twice; type, link, tag, action and the showAr flag vary between
     * cards, and the remaining arguments are fixed.
     */
    private static OneBoxItem card(String id, String type, String tag, String action, boolean showAr, String link) {
        return new OneBoxItem(id, type, id, "", "", "", link, tag, action, showAr, false, 0, "", null, null, null);
    }

    @Test
    public void theTypePicksTheControlAndOnlyLinkedCardsSendTaps() {
        OneBoxPoiBinder binder = new OneBoxPoiBinder();
        TestObserver<FollowEventData> taps = binder.getClickSubject().test();
        OneBoxCards cards = new OneBoxCards(binder);
        RecyclerView list = cards.list;
        // The city tag comes from the app's string resource rather than from a literal.
        OneBoxItem city = card("city", "poi", cards.activity.getString(R.string.lanbevio_city), "Go", false, "lanbevio://poi/c");
        OneBoxItem place = card("place", "poi", "scenic", "", false, "lanbevio://poi/p");
        OneBoxItem brand = card("brand", "brand", "", "Try on", true, "lanbevio://brand/b");
        OneBoxItem event = card("event", "event", "", "Join", false, "");
        OneBoxItem unlinked = card("unlinked", "poi", "scenic", "", false, "");
        // A height of 3000 leaves room for all five rows, so each has a holder in the loop below.
        cards.show(List.of(city, place, brand, event, unlinked), 3000);

        // which of the three trailing controls shows: place button, event button, arrow
        String[] shown = new String[5];
        // Each entry joins the names of the visible controls: "" means none shows, and two names
        // would mean two show at once.
        for (int i = 0; i < 5; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            shown[i] = (row.findViewById(R.id.mOneBoxPoiButton).getVisibility() == View.VISIBLE ? "button" : "")
                    + (row.findViewById(R.id.mOneBoxEventButton).getVisibility() == View.VISIBLE ? "event" : "")
                    + (row.findViewById(R.id.mOneBoxPoiRefactorRightArrow).getVisibility() == View.VISIBLE ? "arrow" : "");
        }
        // City and brand show the place button, the scenic poi shows the arrow, the event shows
        // its own button, and the unlinked poi shows none.
        assertEquals(List.of("button", "arrow", "button", "event", ""), List.of(shown));

        // The unlinked card is tapped first, then the scenic one. A single recorded value means
        // the unlinked tap sent nothing.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, taps.values().size());
        // The event's data must be the very card bound at row 1.
        assertEquals(place, ((PoiClickEvent) taps.values().get(0)).getData());
    }
}
