/*
 * Builds a note ad card from its factory with a stub bridge, binds one note, and checks the user
 * name, title, like count and sponsor label. It then clicks the card and checks that the title
 * colour changed. The bridge counts calls to isVideo in a one-slot array, and isExposed reports
 * true only once that count is above zero.
 */
package ad.note.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.lorvodex.advert.search.note.NoteAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.ad.bean.IconBean;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class NoteAdCardTest {

    @Test
    public void cardShowsTheBoundNoteAndIsMarkedBrowsedOnClick() {
        Context context = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous bridge change the count from inside its methods.
        int[] opened = {0};
        NoteCardView view = NoteCardFactory.INSTANCE.createView(context);
        NoteCardPresenter presenter = NoteCardFactory.INSTANCE.createPresenter(view, new NoteCardBridge() {
            @Override
            public Drawable createDrawable(NoteIconType type) {
                return new ColorDrawable(0xFF000000);
            }

            @Override
            public boolean isClickable() {
                return true;
            }

            @Override
            public boolean isExposed() {
                return opened[0] > 0;
            }

            @Override
            public boolean isVideo() {
                // Counted per call, and exactly one call is expected once the click has been
                // handled.
                opened[0]++;
                return true;
            }

            // setBrowsed and setLiked do nothing here, so the colour change asserted below comes
            // from the card view itself, not from state kept by the bridge.
            @Override
            public void setBrowsed(boolean browsed) {
            }

            @Override
            public void setLiked(boolean liked) {
            }
        }, () -> Unit.INSTANCE);

        // The last argument, 12345, is the like count read back below.
        presenter.bind(new EventReporter("note1", 0, "Lorvo", true,
                new IconBean("https://cdn.test/note.jpg", 720, 960), null,
                "Spring looks", "three easy outfits", "Mia", "https://cdn.test/mia.jpg", 0, false, 12345));

        NoteAdView card = (NoteAdView) view;
        TextView title = card.findViewById(com.lorvodex.ads.R.id.adsTitleText);
        TextView likes = card.findViewById(com.lorvodex.ads.R.id.adsIconText);
        TextView user = card.findViewById(com.lorvodex.ads.R.id.adsUserName);
        TextView logo = card.findViewById(com.lorvodex.ads.R.id.adsLogoText);
        assertEquals("Mia", user.getText().toString());
        // Only the prefix is checked, since the title view may hold more than the bound title.
        assertTrue(title.getText().toString().startsWith("Spring looks"));
        // Counts are shown in units of ten thousand with one decimal: 12345 divided by 10000 is
        // 1.2345, shown as 1.2 万.
        assertEquals("1.2 万", likes.getText().toString());
        // logo types 0..4 are sponsored notes; the bean asks for the label
        assertEquals(context.getString(com.lorvodex.ads.R.string.ads_logo_sponsor), logo.getText().toString());
        assertEquals(View.VISIBLE, logo.getVisibility());
        // The colour before the click, kept to compare with the colour after it.
        int unread = title.getCurrentTextColor();

        card.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, opened[0]);
        // a clicked (browsed) note greys its title
        assertTrue(title.getCurrentTextColor() != unread);
    }
}
