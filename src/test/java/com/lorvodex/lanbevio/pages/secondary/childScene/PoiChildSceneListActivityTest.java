/*
 * Opens the list of places inside place s1 and lays it out with the base class helpers. It checks
 * that the child place's name appears exactly once among the window's texts. It then clicks that
 * place's row and checks the started intent: the place page class, the child's id s2 and its
 * category restaurant as extras.
 */
package com.lorvodex.lanbevio.pages.secondary.childScene;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.poi.activity.PoiActivity;
import com.lorvodex.lanbevio.pages.secondary.SecondaryPageTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/** The places inside a place: the list shows each once; a tap opens that place's page by its kind. */
@RunWith(RobolectricTestRunner.class)
public class PoiChildSceneListActivityTest extends SecondaryPageTestBase {
    @Test
    public void listsThePlacesInsideAndOpensTheTappedOne() {
        PoiChildSceneListActivity page = Robolectric.buildActivity(PoiChildSceneListActivity.class,
                new Intent().putExtra("poi_id", "s1")).setup().get();
        View root = page.getWindow().getDecorView();
        // Two layout passes, each with idling, so rows bound in the first pass and any work they
        // post are settled before the texts are counted.
        for (int i = 0; i < 2; i++) layout(root);
        // A frequency of exactly 1 fails both when the place is missing and when it is listed
        // twice.
        assertEquals(texts(root).toString(), 1, java.util.Collections.frequency(texts(root), "Lakeside noodle house"));

        RecyclerView list = root.findViewById(R.id.contentRv);
        View row = find(list, "Lakeside noodle house");
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        Intent opened = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(PoiActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("s2", opened.getStringExtra("poi_id"));
        assertEquals("restaurant", opened.getStringExtra("category"));
    }
}
