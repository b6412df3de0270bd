/*
 * Drives the place picture page under Robolectric from its start helper to its close button. A
 * bare host activity calls the helper, and the intent recorded on the host's shadow is used to
 * build the page. The test then reads the page's list adapter. The head picture must be item 0 at
 * once, before any server reply, and the list must grow to three items within five seconds. A
 * click on the close icon must leave the page finishing.
 */
package com.lorvodex.lanbevio.pages.previewv2;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.preview.entities.PoiPreviewData;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.ApiServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A place's pictures: the head picture it was opened with, then the place's pictures from the server; close leaves. */
@RunWith(RobolectricTestRunner.class)
public class PoiPreviewImageActivityTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void showsTheHeadPictureThenThePlacesPictures() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The helper's start is only recorded on the host's shadow, not run, so the next line
        // takes that intent and builds the page from it.
        PoiPreviewImageActivity.Companion.start(host, "s1", "http://127.0.0.1/head.jpg");
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        PoiPreviewImageActivity page = Robolectric.buildActivity(PoiPreviewImageActivity.class, intent).setup().get();
        MultiTypeAdapter adapter = (MultiTypeAdapter) ((RecyclerView) page.findViewById(R.id.poiPreviewRv)).getAdapter();
        assertEquals("http://127.0.0.1/head.jpg", ((PoiPreviewData) adapter.getItems().get(0)).getUrl());
        // The server's pictures arrive later, so the loop drains the main looper every 20 ms until
        // three items are listed or five seconds pass. A timeout shows up only as the count
        // mismatch in the assertion after it.
        long end = System.currentTimeMillis() + 5000;
        while (adapter.getItemCount() < 3 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(3, adapter.getItemCount());

        page.findViewById(R.id.poiPreviewCloseIv).performClick();
        // The close click may post its work, so the looper is drained before isFinishing is read.
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }
}
