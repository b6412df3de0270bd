/*
 * Robolectric test of a restaurant's basic-info sheet, built from a place detail parsed with Gson
 * and shown on a bare AppCompatActivity. The test reads the sheet's texts for the section titles
 * and values. It taps the telephone, confirms in the dialog that opens, and checks the dial intent
 * the host starts.
 */
package com.lorvodex.lanbevio.pages.poi.dialog.info;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import poi.model.PoiDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lorvodex.lanbevio.pages.secondary.SecondaryPageTestBase.find;
import static com.lorvodex.lanbevio.pages.secondary.SecondaryPageTestBase.texts;

/** A place's basic-info sheet shows its hours, telephones and introduction; a telephone can be dialled. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantBasicInfoDialogTest {
    @Test
    public void showsTheBasicInfoAndDialsTheTappedTelephone() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The detail has one telephone, one line of hours and a description; the sheet shows each
        // under its own title.
        PoiDetail detail = new Gson().fromJson("{\"id\":\"p1\",\"name\":\"Lake Noodle House\",\"category\":\"restaurant\","
                + "\"telephones\":[\"0571-8888\"],\"business_hour_detail_str\":[\"Mon-Sun 10:00-21:00\"],"
                + "\"description\":\"Hand-pulled noodles by the lake.\"}", PoiDetail.class);
        RestaurantBasicInfoDialog sheet = new RestaurantBasicInfoDialog(host, detail);
        sheet.show();
        ShadowLooper.idleMainLooper();
        View root = sheet.getWindow().getDecorView();

        List<String> texts = texts(root);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Opening hours", "Mon-Sun 10:00-21:00", "Telephone",
                "0571-8888", "About the restaurant", "Hand-pulled noodles by the lake.")));

        // Tapping a number does not dial at once; it opens a confirmation dialog that names the
        // number.
        find(root, "0571-8888").performClick();
        ShadowLooper.idleMainLooper();
        // The latest dialog is the confirmation, shown over the sheet.
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(texts(call.getWindow().getDecorView()).contains("Call 0571-8888?"));
        find(call.getWindow().getDecorView(), "Confirm").performClick();
        // Confirming makes the host start ACTION_DIAL with a "tel:" URI of the number; nothing is
        // called directly.
        Intent dial = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-8888", dial.getDataString());
    }
}
