/*
 * Registers NoteItemAdapter in a MultiTypeAdapter, shows one note in a laid-out RecyclerView, and
 * checks the card's title and like count. It then taps the like area. The tap must set the note's
 * like flag, raise the shown count from 9 to 10, select the heart icon and send one click event
 * whose extras mark it as a like. Clicks are read through a TestObserver on the binder's click
 * subject, subscribed before the list exists so no event is missed.
 */
package search.note.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import io.reactivex.observers.TestObserver;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The note card of the product and place pages: it shows the note, and a tap on its heart likes it and reports the like. */
@RunWith(RobolectricTestRunner.class)
public class NoteItemAdapterTest {

    @Test
    public void showsTheNoteAndLikesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NoteItemAdapter binder = new NoteItemAdapter();
        // Likes are enabled before binding, and the tap on the like area below depends on it.
        binder.setLikeEnabled(true);
        TestObserver<Pair<SearchNoteItem, Map<String, Object>>> clicks = binder.getClickSubject().test();
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(SearchNoteItem.class, binder);
        // The note has id n1, a title and text that the card joins with one space, 9 likes and
        // false as its liked flag.
        SearchNoteItem note = new SearchNoteItem("n1", new SearchNoteItem.UserBean(), "Rose lip balm review", "Soft and pink", 9, false,
                "normal", null, null, null, null, null, null, 2 + 64 + 128 + 256 + 512 + 1024 + 2048 + 4096, null);
        adapter.setItems(Collections.singletonList(note));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // The list goes into the activity's content view so it has a window before layout.
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Measuring and laying out at 1080 by 1920 binds the first card, so
        // findViewHolderForAdapterPosition(0) returns a holder.
        list.layout(0, 0, 1080, 1920);

        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Rose lip balm review Soft and pink", ((TextView) card.findViewById(R.id.noteTitle)).getText().toString());
        TextView likes = card.findViewById(R.id.mResultNoteTvLikeNumber);
        // The count is compared trimmed, so whitespace around the shown number does not matter.
        assertEquals("9", likes.getText().toString().trim());

        card.findViewById(R.id.likeInfoLy).performClick();
        // Idling the main looper runs any work the tap posted before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(note.isLike());
        // The starting 9 plus this one like gives 10.
        assertEquals("10", likes.getText().toString().trim());
        assertTrue(card.findViewById(R.id.mResultNoteIvLike).isSelected());
        clicks.assertValueCount(1);
        assertEquals("note_click_pos_like", clicks.values().get(0).getSecond().get("note_click_pos"));
    }
}
