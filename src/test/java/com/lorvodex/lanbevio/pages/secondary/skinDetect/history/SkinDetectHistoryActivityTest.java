/*
 * First sets the user's skin type to oily through the API, blocking until it returns true, so the
 * page starts from a known value. The page then must list the skin type with the value Oily and a
 * skin concern property. Clicking the first property opens a sheet. Picking its first tile and
 * confirming must store dry on the server, and after a new layout the page must show Dry.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.secondary.SecondaryPageTestBase;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.api.SkinApis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The skin page lists the user's skin properties from the server; the sheet changes one of them. */
@RunWith(RobolectricTestRunner.class)
public class SkinDetectHistoryActivityTest extends SecondaryPageTestBase {
    @Test
    public void showsTheSkinPropertiesAndChangesOneInTheSheet() {
        // blockingFirst waits for the first emitted value; with the trampoline from the base class
        // the call completes before the page is built.
        assertTrue(SkinApis.INSTANCE.modifySkinCategory("skin_type", "oily").blockingFirst());
        SkinDetectHistoryActivity page = Robolectric.buildActivity(SkinDetectHistoryActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        layout(root);
        List<String> texts = texts(root);
        assertTrue(texts.toString(), texts.contains("Skin type") && texts.contains("Oily") && texts.contains("Skin concern"));

        RecyclerView props = root.findViewById(R.id.propsRv);
        // Child 0 must be the skin type row, since the change made through the sheet is checked
        // under skin_type.
        props.getChildAt(0).performClick();
        // The sheet is a dialog, so it is found through Robolectric's latest dialog and laid out
        // on its own window.
        Dialog sheet = ShadowDialog.getLatestDialog();
        View sheetRoot = sheet.getWindow().getDecorView();
        layout(sheetRoot);
        ViewGroup tiles = sheetRoot.findViewById(R.id.modifyItemsLayout);
        tiles.getChildAt(0).performClick();   // "Dry"
        sheetRoot.findViewById(R.id.confirmBtn).performClick();
        // Drains the work posted by confirm before the store and the page are read.
        ShadowLooper.idleMainLooper();

        assertEquals("dry", server.store().me().getAsJsonObject("skin").get("skin_type").getAsString());
        // Laid out again so the list rebinds with the changed value.
        layout(root);
        assertTrue(texts(root).contains("Dry"));
    }
}
