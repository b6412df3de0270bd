/*
 * Robolectric test of the picture preview page. It first checks that starting it with no pictures
 * opens nothing. It then starts it with two pictures and builds the page from the captured intent.
 * It pages from the first to the second picture, watching the "n/total" index, and taps back to
 * finish it.
 */
package com.lorvodex.lanbevio.pages.preview.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.preview.entities.PicPreviewData;
import com.lorvodex.lanbevio.pages.preview.entities.PreviewDataWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The product's picture preview: opened with its pictures, it pages through them and closes on back. */
@RunWith(RobolectricTestRunner.class)
public class PicAndVideoPreviewPageActivityTest {
    @Test
    public void pagesThroughThePicturesAndClosesOnBack() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View shared = new View(host);
        // With an empty picture list, start opens no activity, as the next assert checks.
        PicAndVideoPreviewPageActivity.Companion.start(host, "goods-1",
                new PreviewDataWrapper(Collections.<PicPreviewData>emptyList(), null), shared);
        assertNull(Shadows.shadowOf(host).getNextStartedActivity());

        PicAndVideoPreviewPageActivity.Companion.start(host, "goods-1", new PreviewDataWrapper(Arrays.asList(
                new PicPreviewData("http://127.0.0.1/a.jpg", 400, 600),
                new PicPreviewData("http://127.0.0.1/b.jpg", 0, 0)), null), shared);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        PicAndVideoPreviewPageActivity page = Robolectric.buildActivity(PicAndVideoPreviewPageActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        ViewPager pager = page.findViewById(R.id.previewViewPager);
        TextView index = page.findViewById(R.id.previewIndexTv);
        assertEquals(2, pager.getAdapter().getCount());
        // The index is one-based: "1/2" on the first of two pages.
        assertEquals("1/2", index.getText().toString());
        // Changing pages updates the index after the looper runs, to "2/2".
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals("2/2", index.getText().toString());

        // The back icon finishes the page.
        page.findViewById(R.id.previewBackIv).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }
}
