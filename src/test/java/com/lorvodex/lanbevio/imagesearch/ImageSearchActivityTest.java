/*
 * Robolectric test of image search: the activity is opened with a note and one of its images as
 * extras. After the server replacement answers, the test reads the goods titles from the bottom
 * sheet's list and checks its first row's title. It also checks that the loading layout is hidden.
 */
package com.lorvodex.lanbevio.imagesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.lorvodex.entities.ImageBean;
import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lanbevio.search.model.GoodsItem;
import stubs.server.ApiServerRule;

/** Image search: the image picked from a note finds the goods (and notes) that look like it. */
@RunWith(RobolectricTestRunner.class)
public class ImageSearchActivityTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * 30 rounds of 10 ms, about 0.3 s, draining the main looper after each, so server answers
     * posted from background threads are taken.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth first, returns the first RecyclerView under the view, or null when there is none.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pickedImageShowsTheGoodsFoundForIt() throws Exception {
        // Only the note's id and the image's file id are set; the activity receives both through
        // the "noteItem" and "image" extras.
        NoteItemBean note = new NoteItemBean();
        note.id = "n1";
        ImageBean image = new ImageBean();
        image.setFileid("f1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSearchActivity.class)
                .putExtra("noteItem", note).putExtra("image", image);
        ImageSearchActivity activity = Robolectric.buildActivity(ImageSearchActivity.class, intent).setup().get();
        settle();

        // The result list is the first RecyclerView inside the bottom sheet.
        RecyclerView list = firstList(activity.findViewById(R.id.bottomSheetLayout));
        List<String> goods = new ArrayList<>();
        // Only goods items are kept, in adapter order; notes and other item types in the same
        // adapter are skipped.
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            if (item instanceof GoodsItem) goods.add(((GoodsItem) item).getTitle());
        }
        assertEquals(List.of("Rose lip balm", "Lip gloss"), goods);
        // An exact 4000-pixel height gives the list room to create its rows, so child 0 exists and
        // is bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        TextView title = list.getChildAt(0).findViewById(R.id.mSearchGoodTvTitle);
        assertEquals("Rose lip balm", title.getText().toString());
        // After the results arrive, the loading layout must no longer be visible.
        assertTrue(activity.findViewById(R.id.loadingLayout).getVisibility() != View.VISIBLE);
    }
}
