/*
 * Robolectric tests of the place page, which loads a place by its "poi_id" extra from the server
 * replacement and shows its sections. Some tests add fields to place "s2" in the store before
 * opening it. The last test follows links from a search card to a scene, to a hotel and to one of
 * its rooms. It redirects RxJava's io scheduler into a deque, and open() drains that deque newest
 * first. layout, texts and find come from the base class along with the server.
 */
package com.lorvodex.lanbevio.pages.poi.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.secondary.SecondaryPageTestBase;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Deque;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import lanbevio.search.model.OneBoxItem;
import search.result.ResultTabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The place page opens on a place's id and shows its name and address from the server; a hotel's rooms show their beds and guests and open their links. */
@RunWith(RobolectricTestRunner.class)
public class PoiActivityTest extends SecondaryPageTestBase {
    @Test
    public void opensAPlaceAndShowsItsName() {
        Intent intent = new Intent().putExtra("poi_id", "s2").putExtra("category", "restaurant");
        PoiActivity page = Robolectric.buildActivity(PoiActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        // The page is laid out three times before its texts are read.
        for (int i = 0; i < 3; i++) layout(root);
        List<String> texts = texts(root);
        assertTrue(texts.toString(), texts.contains("Lakeside noodle house"));
        assertTrue(texts.toString(), texts.contains("Xihu, Hangzhou"));
    }

    @Test
    public void aPlaceWithOpeningHoursButNoPhoneOffersItsOpeningHours() {
        // Place s2 gets opening hours but no telephone; the page is then expected to offer
        // "Opening hours and more".
        server.store().pois.get("s2").add("business_hour_detail_str", JsonParser.parseString("[\"10:00-22:00\"]"));
        Intent intent = new Intent().putExtra("poi_id", "s2").putExtra("category", "restaurant");
        View root = Robolectric.buildActivity(PoiActivity.class, intent).setup().get().getWindow().getDecorView();
        for (int i = 0; i < 3; i++) layout(root);
        assertTrue(texts(root).toString(), texts(root).contains("Opening hours and more"));
    }

    @Test
    public void aBookingWithAOneCharacterPriceShowsItsTitle() {
        // The booking's price is the one-character "0"; the test checks only that the title still
        // shows.
        server.store().pois.get("s2").add("reserve_info", JsonParser.parseString("{\"summary_info\": {\"title\": \"Book a table\", \"price\": \"0\", \"action\": \"Book\"},"
                + " \"details\": [{\"title\": \"Lunch\"}, {\"title\": \"Dinner\"}]}"));
        Intent intent = new Intent().putExtra("poi_id", "s2").putExtra("category", "restaurant");
        View root = Robolectric.buildActivity(PoiActivity.class, intent).setup().get().getWindow().getDecorView();
        for (int i = 0; i < 3; i++) layout(root);
        assertTrue(texts(root).toString(), texts(root).contains("Book a table"));
    }

    /** Opens the page that the intent resolves to, the server answering the last request first; gives its root, laid out. */
    private static View open(Intent intent, Deque<Runnable> answers) {
        assertEquals(PoiActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        View root = Robolectric.buildActivity(PoiActivity.class, intent).setup().get().getWindow().getDecorView();
        for (int i = 0; i < 50 && !answers.isEmpty(); i++) answers.pollLast().run();
        for (int i = 0; i < 3; i++) layout(root);
        return root;
    }

    @Test
    public void aPlaceCardsLinkOpensItsPageWithTheSectionsOfItsKind() throws Exception {
        ResultTabs.NotesTab tab = new ResultTabs.NotesTab("the bund");
        // Waits until the notes tab for "the bund" lists a place card.
        ResultTabs.await(() -> tab.rows().stream().anyMatch(r -> r instanceof OneBoxItem));
        ResultTabs.layOut(tab.list);
        View card = find(tab.list, "The Bund");
        while (card.getParent() != tab.list) card = (View) card.getParent();
        card.performClick();
        Intent link = Shadows.shadowOf(tab.activity).getNextStartedActivity();

        Deque<Runnable> answers = new ConcurrentLinkedDeque<>();
        // From here on, each io task is queued in the deque instead of run, so open() decides when
        // the server answers arrive and in what order.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(answers::add));
        // The Bund is a scene: it shows the place inside it, a hotel, whose page shows its rooms.
        View scene = open(link, answers);
        View child = find(scene, "Harbor hotel");
        assertTrue(texts(scene).toString(), child != null);
        while (!(child.getParent() instanceof RecyclerView) || ((View) child.getParent()).getId() != R.id.poiRv) child = (View) child.getParent();
        child.performClick();
        // The hotel link is taken from the application's started-activity queue, not the scene
        // activity's.
        View hotel = open(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), answers);
        assertTrue(texts(hotel).toString(), texts(hotel).contains("Lake view double"));
        // Its room row shows the beds and guests, and a tap opens the room's link.
        assertTrue(texts(hotel).toString(), texts(hotel).contains("1 beds · 2 guests"));
        View room = find(hotel, "Lake view double");
        while (!(room.getParent() instanceof RecyclerView) || ((View) room.getParent()).getId() != R.id.roomRv) room = (View) room.getParent();
        room.performClick();
        Intent roomLink = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The room link carries the room path together with the hotel's id and category as query
        // parameters.
        assertEquals("lanbevio://poi/s4/rooms/s4-r1?poi_id=s4&category=hotel", String.valueOf(roomLink.getData()));
    }
}
