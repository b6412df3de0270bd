/*
 * Robolectric test of the hotel booking sheet: it is shown with two booking rows and an empty
 * summary item, laid out to a phone-sized window, and its second row is tapped. The test checks
 * the texts of both rows and the link the host then starts.
 */
package com.lorvodex.lanbevio.pages.poi.dialog.reserve;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import poi.model.PoiLinkItem;
import poi.model.ReserveInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lorvodex.lanbevio.pages.secondary.SecondaryPageTestBase.texts;

/** The hotel's booking sheet lists each way to book; a tap opens that booking's link. */
@RunWith(RobolectricTestRunner.class)
public class PoiHotelReserveInfoDialogTest {
    @Test
    public void listsTheBookingsAndOpensTheTappedOne() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Each item gives an empty image, a name, a note, a price, an action label and a link; the
        // second row's link is the one expected after the tap.
        ReserveInfo info = new ReserveInfo(Arrays.asList(
                new PoiLinkItem("", "Harbor site", "Free cancel", "399", "Book", "lanbevio://poi/s4/book"),
                new PoiLinkItem("", "Travel shop", "Breakfast", "420", "Book", "lanbevio://shop/s4")), new PoiLinkItem());
        PoiHotelReserveInfoDialog sheet = new PoiHotelReserveInfoDialog(host, info);
        sheet.show();
        View root = sheet.getWindow().getDecorView();
        ShadowLooper.idleMainLooper();
        // Exact width, height at most 1920, so the list creates and binds its rows before they are
        // read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, 1920);

        List<String> texts = texts(root);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Harbor site", "Free cancel", "Travel shop", "420")));
        RecyclerView rows = root.findViewById(R.id.reserveInfoRv);
        // Child 1 is the second row, so the started intent carries the "Travel shop" link.
        rows.getChildAt(1).performClick();
        Intent opened = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals("lanbevio://shop/s4", opened.getDataString());
    }
}
