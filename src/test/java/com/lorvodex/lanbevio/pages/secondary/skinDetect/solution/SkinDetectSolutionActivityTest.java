/*
 * Opens the skin solution page for one property, skin_type with value dry, and lays it out with
 * the base class helpers. It checks that the page's texts include the value itself and the title
 * of a note loaded from the server.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.lorvodex.lanbevio.pages.secondary.SecondaryPageTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** The skin solution page shows the knowledge of one skin property and the notes about it, from the server. */
@RunWith(RobolectricTestRunner.class)
public class SkinDetectSolutionActivityTest extends SecondaryPageTestBase {
    @Test
    public void showsTheKnowledgeAndTheRelatedNotes() {
        // The explicit component intent carries the property in category and its value in
        // subcategory.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkinDetectSolutionActivity.class)
                .putExtra("category", "skin_type").putExtra("subcategory", "dry");
        SkinDetectSolutionActivity page = Robolectric.buildActivity(SkinDetectSolutionActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        layout(root);
        List<String> texts = texts(root);
        assertTrue(texts.toString(), texts.contains("dry") && texts.contains("Silk face mask after a week"));
    }
}
