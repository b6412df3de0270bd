/*
 * Tests the notes advanced filter drawer. launcher.start is given one single-choice group, and the
 * test builds the drawer from the intent it started. A tag is then found by its text in the
 * laid-out list and tapped. Finish only hands the picks back once the closing slide ends, so the
 * test draws frames until the activity is finishing and then reads the result intent.
 */
package com.lorvodex.lanbevio.search.result.notes.advanced_filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The notes results' advanced filter drawer: it lists the filter groups it is given, a tap picks a tag, Finish hands the picks back. */
@RunWith(RobolectricTestRunner.class)
public class ResultNoteAdvancedFilterActivityTest {

    @Test
    public void aPickedTagComesBackWhenFinished() {
        // A SINGLE group whose first tag starts selected, so picking Newest must also unselect it.
        ResultNoteFilterTagGroup sort = new ResultNoteFilterTagGroup("sort", "Sort", ResultNoteFilterTagGroup.SINGLE, false, false, "",
                List.of(new ResultNoteFilterTag("all", "全部", true, 0, null, null, null), new ResultNoteFilterTag("new", "Newest", false, 0, null, null, null)));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ResultNoteAdvancedFilterActivity.launcher.start(caller, new ResultNoteFilterTagGroupWrapper(List.of(sort)), "general", "", "lip", "confirm", "s1", 7);
        Intent started = shadowOf(caller).getNextStartedActivity();
        ActivityController<ResultNoteAdvancedFilterActivity> controller = Robolectric.buildActivity(ResultNoteAdvancedFilterActivity.class, started).setup();
        ResultNoteAdvancedFilterActivity activity = controller.get();
        // Runs the work posted during setup so the list is bound before it is laid out.
        ShadowLooper.idleMainLooper();

        RecyclerView list = activity.findViewById(R.id.mRightFilterViewLv);
        // Without a measure and layout pass the list would have no row views to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1800);
        // One group given, so exactly one row.
        assertEquals(1, list.getAdapter().getItemCount());
        ViewGroup tags = list.getChildAt(0).findViewById(R.id.mGoodFilterFlowLayout);
        assertEquals("Sort", ((TextView) list.getChildAt(0).findViewById(R.id.mGoodFilterTvTitle)).getText().toString());
        View newest = null;
        // The tag is found by its text rather than by position. If no tag matches, newest stays
        // null and the click below throws.
        for (int i = 0; i < tags.getChildCount(); i++) {
            View child = tags.getChildAt(i);
            if (child instanceof TextView && "Newest".contentEquals(((TextView) child).getText())) newest = child;
        }
        newest.performClick();
        ShadowLooper.idleMainLooper();

        // Finish closes the drawer; its slide runs as the screen draws, and once closed the picks go back.
        activity.findViewById(R.id.mRightFilterViewTvFinish).performClick();
        // Draws the real window so the slide animation advances. The canvas is at least 1 by 1
        // because Bitmap.createBitmap rejects a zero width or height, which the decor view can
        // have here.
        View screen = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888));
        // Up to 200 frames of 16 ms, 3.2 s of looper time, stopping as soon as the drawer is
        // finishing.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ResultNoteFilterTagGroupWrapper back = shadowOf(activity).getResultIntent().getParcelableExtra("outter_data");
        List<ResultNoteFilterTag> picked = back.getList().get(0).getFilterTags();
        // Single choice: picking Newest cleared the preselected first tag.
        assertFalse(picked.get(0).getSelected());
        assertTrue(picked.get(1).getSelected());
    }
}
