/*
 * Sets up a host activity whose content holds a vertical RecyclerView, with one onebox binder
 * registered for OneBoxItem, so binder tests can show cards and reach their rows. The constructor
 * registers the binder. show then sets the items and lays out the list so its rows are bound.
 */
package search.onebox.user;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import lanbevio.search.model.OneBoxItem;

import org.robolectric.Robolectric;

/** Test helper: onebox cards shown by their binder in a list on a host screen, as the result list shows them. */
final class OneBoxCards {
    /** Stands for the search result screen that shows the cards. */
    public static class HostActivity extends XhsActivity {
    }

    /**
     * Field initializers run before the constructor body, so activity already exists when list is
     * created and when the constructor uses it.
     */
    final XhsActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    final RecyclerView list = new RecyclerView(activity);
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();

    OneBoxCards(OneBoxBaseBinder binder) {
        list.setLayoutManager(new LinearLayoutManager(activity));
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(list);
        activity.setContentView(parent);
        // The binder is registered under OneBoxItem's Kotlin class, obtained through
        // JvmClassMappingKt.
        adapter.register(JvmClassMappingKt.getKotlinClass(OneBoxItem.class), binder);
    }

    /** Shows the cards in the list, laid out 1080 wide and that high. */
    void show(List<OneBoxItem> cards, int height) {
        adapter.setItems(cards);
        // The adapter is set after the items on every show. Measure and layout then bind only the
        // rows that fit in the given height, so a row beyond that height has no holder.
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }
}
