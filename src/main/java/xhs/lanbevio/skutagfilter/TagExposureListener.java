/*
 * Turns exposure callbacks from a tag list into position events. The exposure tracker calls it
 * with a position and a view, and it publishes that position on the helper's exposureSubject. It
 * does so only when the adapter's current item at that position is a FilterTag. The adapter and
 * the helper are held for the listener's lifetime. The view argument is checked to be non-null but
 * is otherwise ignored.
 */
package xhs.lanbevio.skutagfilter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.entities.bean.FilterTag;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Exposure callback: publishes the adapter position of each exposed FilterTag on the helper's
 * exposureSubject.
 */
final class TagExposureListener extends Lambda<Unit> implements Function2<Integer, View, Unit> {
    final MultiTypeAdapter adapter;
    final TagFilterRecyclerHelper helper;

    TagExposureListener(MultiTypeAdapter multiTypeAdapter, TagFilterRecyclerHelper tagFilterRecyclerHelper, RecyclerView recyclerView) {
        // The arity is 2: position and view.
        super(2);
        this.adapter = multiTypeAdapter;
        this.helper = tagFilterRecyclerHelper;
    }

    /**
     * Unboxes the position, so a null index throws.
     */
    public Unit invoke(Integer index, View view) {
        invoke(index.intValue(), view);
        return Unit.INSTANCE;
    }

    /**
     * With 5 items, position 5 is dropped; position 2 holding a FilterTag emits 2.
     */
    public final void invoke(int index, View view) {
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
        // The item list may have shrunk since the view was laid out. Positions past its end are
        // dropped, as are items that are not FilterTag.
        if (index < this.adapter.getItems().size()) {
            Object item = this.adapter.getItems().get(index);
            if (item instanceof FilterTag) {
                this.helper.getExposureSubject().onNext(Integer.valueOf(index));
            }
        }
    }
}
