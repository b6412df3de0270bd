/*
 * Registers a OneboxBinder for MixBoxInfo in a MultiTypeAdapter and shows one card with two SubBox
 * items in a RecyclerView in a plain activity. It reads the card's title and its nested list of
 * sub-cards. It then taps the second sub-card and checks that the binder's click stream emitted
 * exactly that SubBox.
 */
package app.search.onebox.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import io.reactivex.observers.TestObserver;

import java.util.Arrays;
import java.util.Collections;

import lanbevio.search.model.MixBoxInfo;
import lanbevio.search.model.SubBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A multi onebox card of the note results: its title and sub-cards show, and a tap on a sub-card is sent on. */
@RunWith(RobolectricTestRunner.class)
public class OneboxBinderTest {

    /**
     * Measures and lays out at an exact 1080 by 1920, so the list gets a size and creates its view
     * holders without a real screen pass.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void showsTheSubCardsAndSendsATap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OneboxBinder binder = new OneboxBinder();
        // Subscribed before anything is bound or tapped, so the observer sees every click the
        // binder emits.
        TestObserver<SubBox> taps = binder.getClickItemEvent().test();
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(MixBoxInfo.class, binder);
        // The fourth argument is the title and the one-element list is the description; the
        // sub-card shows both, as read back below.
        SubBox balm = new SubBox("s1", "spv", "", "Rose lip balm", Collections.singletonList("59 yuan"), Collections.emptyList(), "", "lanbevio://goods/c1");
        SubBox mask = new SubBox("s2", "spv", "", "Silk face mask", Collections.singletonList("129 yuan"), Collections.emptyList(), "", "lanbevio://goods/c2");
        adapter.setItems(Collections.singletonList(new MixBoxInfo("Goods in this search", "goods", "spv", Arrays.asList(balm, mask))));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list);
        ShadowLooper.idleMainLooper();
        // A second layout after idling the looper lets the nested sub-card list, filled during the
        // first pass, lay out its own rows before they are looked up.
        layout(list);

        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Goods in this search", ((TextView) card.findViewById(R.id.titleTv)).getText().toString());
        RecyclerView subCards = card.findViewById(R.id.relatedItemRv);
        assertEquals(2, subCards.getAdapter().getItemCount());
        View second = subCards.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Silk face mask", ((TextView) second.findViewById(R.id.subBoxTitle)).getText().toString());
        assertEquals("129 yuan", ((TextView) second.findViewById(R.id.subBoxDesc)).getText().toString());

        second.performClick();
        // assertValues passes only if exactly one value, the mask, was emitted, so the tap carried
        // the sub-card's own item and nothing else.
        taps.assertValues(mask);
    }
}
